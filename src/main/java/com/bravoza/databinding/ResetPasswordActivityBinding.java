/*
 * Gives typed access to the views of reset_password_activity: three SlcEditText inputs and the
 * SlcTextView txtSubmit, each stored once in a final field. The inflate overloads create the view
 * tree from the layout, and bind wraps a view already inflated from it. Each short overload
 * supplies DataBindingUtil's default component and forwards to its deprecated counterpart. Only
 * those counterparts call ViewDataBinding with R.layout.reset_password_activity.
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
 * Views of reset_password_activity.
 */
public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtConPWD;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtOtp;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtPWD;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtSubmit;

    /**
     * ViewDataBinding gets the component, root and observed-field count first. The views then
     * follow in field-name order: edtConPWD, edtOtp, edtPWD, txtSubmit. This differs from the slot
     * order the subclass's id mapping uses, so arguments must be passed in this order.
     */
    protected ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.utils.custom_view.SlcEditText edtConPWD
        , com.bravoza.utils.custom_view.SlcEditText edtOtp
        , com.bravoza.utils.custom_view.SlcEditText edtPWD
        , com.bravoza.utils.custom_view.SlcTextView txtSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtConPWD = edtConPWD;
        this.edtOtp = edtOtp;
        this.edtPWD = edtPWD;
        this.txtSubmit = txtSubmit;
    }

    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false and root is given, root only supplies layout parameters and
        // the new tree stays detached.
        return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement of the root view to the
        // caller.
        return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, null, false, component);
    }

    @NonNull
    public static ResetPasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResetPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated reset_password_activity layout.
        return ViewDataBinding.<ResetPasswordActivityBinding>bind(component, view, R.layout.reset_password_activity);
    }
}
