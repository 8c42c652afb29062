/*
 * Declares the binding type for the signin_activity layout, exposing its logo, email and password
 * inputs with their containers, a password TextInputLayout, three text actions and a bottom line
 * container as public final fields. Inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout id and bind overloads in ViewDataBinding's bind helper. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass looks up, casts and hands over
 * all eleven views through the protected constructor.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

@SuppressWarnings("unchecked")
public abstract class SigninActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomLine;
    /**
     * Input for the email id; the password input is edtPWD, inside the TextInputLayout tlPwd.
     */
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtEmailId;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtPWD;
    @NonNull
    public final android.widget.LinearLayout llEmail;
    @NonNull
    public final android.widget.LinearLayout llLogin;
    @NonNull
    public final android.widget.LinearLayout llPwd;
    @NonNull
    public final android.widget.ImageView logo;
    /**
     * Wraps the password edit text; edtPWD holds the text itself.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tlPwd;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtForgat;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtLogin;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtRegistration;

    /**
     * Every view is passed in already found; _localFieldCount is the number of observable slots
     * the subclass reserves.
     */
    protected SigninActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLine
        , com.bravoza.utils.custom_view.SlcEditText edtEmailId
        , com.bravoza.utils.custom_view.SlcEditText edtPWD
        , android.widget.LinearLayout llEmail
        , android.widget.LinearLayout llLogin
        , android.widget.LinearLayout llPwd
        , android.widget.ImageView logo
        , com.google.android.material.textfield.TextInputLayout tlPwd
        , com.bravoza.utils.custom_view.SlcTextView txtForgat
        , com.bravoza.utils.custom_view.SlcTextView txtLogin
        , com.bravoza.utils.custom_view.SlcTextView txtRegistration
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.edtEmailId = edtEmailId;
        this.edtPWD = edtPWD;
        this.llEmail = llEmail;
        this.llLogin = llLogin;
        this.llPwd = llPwd;
        this.logo = logo;
        this.tlPwd = tlPwd;
        this.txtForgat = txtForgat;
        this.txtLogin = txtLogin;
        this.txtRegistration = txtRegistration;
    }

@NonNull
    public static SigninActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent; false only uses parent for layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
@Deprecated
    public static SigninActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds as long as signin_activity yields a SigninActivityBinding.
        return (SigninActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.signin_activity, parent, attachToParent, component);
    }
    @NonNull
    public static SigninActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
@Deprecated
    public static SigninActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument overload with parent null and attachToParent false.
        return (SigninActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.signin_activity, null, false, component);
    }
    public static SigninActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from signin_activity.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@Deprecated
    public static SigninActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's bind helper resolves the binding for the view, which is then cast to
        // this type.
        return (SigninActivityBinding)bind(component, view, R.layout.signin_activity);
    }
}
