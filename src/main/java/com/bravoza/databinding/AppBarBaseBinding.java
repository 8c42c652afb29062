/*
 * Declares the abstract view holder for the app_bar_base layout: a container frame, the root
 * RelativeLayout and the included header binding. Every static inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.app_bar_base.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass resolves the views and passes them to the protected constructor.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

public abstract class AppBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RelativeLayout coordinateMain;
    @NonNull
    public final UcHeaderBinding header;

    /**
     * _localFieldCount tells ViewDataBinding how many child observables the subclass watches. The
     * view arguments must arrive already cast to these types.
     */
    protected AppBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout container, RelativeLayout coordinateMain,
                                UcHeaderBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.coordinateMain = coordinateMain;
        this.header = header;
    }

    @NonNull
    public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppBarBaseBinding>inflateInternal(inflater, R.layout.app_bar_base, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root view gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppBarBaseBinding>inflateInternal(inflater, R.layout.app_bar_base, null, false, component);
    }

    @NonNull
    public static AppBarBaseBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from app_bar_base instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppBarBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.<AppBarBaseBinding>bind(component, view, R.layout.app_bar_base);
    }
}
