/*
 * Declares the email field and reset-password text view of the forgot_activity layout, with static
 * factories that inflate or bind that layout. Each route ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.forgot_activity. The overloads without a component use
 * DataBindingUtil's default component. ForgotActivityBindingImpl supplies the two views through
 * the protected constructor.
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
 * Views of forgot_activity.
 */
public abstract class ForgotActivityBinding extends ViewDataBinding {
    /**
     * Both fields are final and assigned only in the constructor.
     */
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtEmailId;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtResetPassword;

    protected ForgotActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.utils.custom_view.SlcEditText edtEmailId
        , com.bravoza.utils.custom_view.SlcTextView txtResetPassword
        ) {
        // The implementation passes 0 here because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtEmailId = edtEmailId;
        this.txtResetPassword = txtResetPassword;
    }

    @NonNull
    public static ForgotActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component and forwards it to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgotActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot have their usual LayoutInflater meaning: attach when true,
        // otherwise use root only for layout parameters.
        return ViewDataBinding.<ForgotActivityBinding>inflateInternal(inflater, R.layout.forgot_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ForgotActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view tree; the caller decides where to add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgotActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ForgotActivityBinding>inflateInternal(inflater, R.layout.forgot_activity, null, false, component);
    }

    @NonNull
    public static ForgotActivityBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgotActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated forgot_activity layout.
        return ViewDataBinding.<ForgotActivityBinding>bind(component, view, R.layout.forgot_activity);
    }
}
