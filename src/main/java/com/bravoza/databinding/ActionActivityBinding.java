/*
 * Typed access to the two text views of the action_activity layout, with static factories that
 * either inflate the layout or attach to an already inflated one. The overloads without a
 * component pass the default binding component to their deprecated counterparts, which hand the
 * action_activity layout id to the ViewDataBinding helpers that build the concrete binding.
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
 * Views of action_activity (sign in / sign up choice).
 */
public abstract class ActionActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtSignUp;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtSignin;

    /**
     * Receives the views already looked up by the concrete binding, txtSignUp first, then
     * txtSignin.
     */
    protected ActionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.utils.custom_view.SlcTextView txtSignUp
        , com.bravoza.utils.custom_view.SlcTextView txtSignin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtSignUp = txtSignUp;
        this.txtSignin = txtSignin;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionActivityBinding>inflateInternal(inflater, R.layout.action_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ActionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActionActivityBinding>inflateInternal(inflater, R.layout.action_activity, null, false, component);
    }

    @NonNull
    public static ActionActivityBinding bind(@NonNull View view) {
        // Binds to a view inflated elsewhere instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated action_activity layout.
        return ViewDataBinding.<ActionActivityBinding>bind(component, view, R.layout.action_activity);
    }
}
