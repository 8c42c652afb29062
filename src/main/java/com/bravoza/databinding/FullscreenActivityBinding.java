/*
 * Gives typed access to four views of the fullscreen_activity layout: three ImageViews and the
 * root RelativeLayout. Callers get an instance by inflating the layout with an inflate overload,
 * or by wrapping an already inflated view with bind. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones, and only those call
 * ViewDataBinding with R.layout.fullscreen_activity. The fields are final and set once in the
 * constructor, so each keeps the view it was given.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Views of fullscreen_activity. The root RelativeLayout is the rlMain field.
 */
public abstract class FullscreenActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgMain;
    @NonNull
    public final android.widget.ImageView imgSendImage;
    @NonNull
    public final android.widget.RelativeLayout rlMain;

    /**
     * Passes the component, root and count of observed local fields to ViewDataBinding first, then
     * stores the views a subclass found in the inflated tree.
     */
    protected FullscreenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgMain
        , android.widget.ImageView imgSendImage
        , android.widget.RelativeLayout rlMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgMain = imgMain;
        this.imgSendImage = imgSendImage;
        this.rlMain = rlMain;
    }

    @NonNull
    public static FullscreenActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FullscreenActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the new tree becomes a child of root; if it is false, root,
        // when given, only supplies layout parameters.
        return ViewDataBinding.<FullscreenActivityBinding>inflateInternal(inflater, R.layout.fullscreen_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FullscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FullscreenActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the root view itself.
        return ViewDataBinding.<FullscreenActivityBinding>inflateInternal(inflater, R.layout.fullscreen_activity, null, false, component);
    }

    @NonNull
    public static FullscreenActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FullscreenActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fullscreen_activity layout.
        return ViewDataBinding.<FullscreenActivityBinding>bind(component, view, R.layout.fullscreen_activity);
    }
}
