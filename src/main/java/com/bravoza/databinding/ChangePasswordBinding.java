/*
 * Declares the abstract view holder for the change_password layout: three password text fields,
 * each wrapped in a Material TextInputLayout, a logo image and a submit text view. The inflate and
 * bind overloads all resolve R.layout.change_password through ViewDataBinding. Those without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the mapped
 * views to the constructor in the parameter order shown.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bravoza.R;
import com.bravoza.utils.custom_view.SlcEditText;
import com.bravoza.utils.custom_view.SlcTextView;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    /**
     * edtConPWD, edtCurrentPwd and edtPWD are the editable inputs. Each sits inside the matching
     * tl* layout, which shows its hint and error.
     */
    @NonNull
    public final SlcEditText edtConPWD;
    @NonNull
    public final SlcEditText edtCurrentPwd;
    @NonNull
    public final SlcEditText edtPWD;
    @NonNull
    public final ImageView logo;
    /**
     * The TextInputLayout wrappers are exposed separately, so errors can be set on the wrapper
     * rather than on the field.
     */
    @NonNull
    public final TextInputLayout tlConPwd;
    @NonNull
    public final TextInputLayout tlCurrentPwd;
    @NonNull
    public final TextInputLayout tlPwd;
    @NonNull
    public final SlcTextView txtSubmit;

    /**
     * The parameters are in alphabetical field order. A subclass must cast each mapped view to the
     * type in the same position, or the constructor call will not compile.
     */
    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    SlcEditText edtConPWD, SlcEditText edtCurrentPwd, SlcEditText edtPWD,
                                    ImageView logo, TextInputLayout tlConPwd, TextInputLayout tlCurrentPwd,
                                    TextInputLayout tlPwd, SlcTextView txtSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtConPWD = edtConPWD;
        this.edtCurrentPwd = edtCurrentPwd;
        this.edtPWD = edtPWD;
        this.logo = logo;
        this.tlConPwd = tlConPwd;
        this.tlCurrentPwd = tlCurrentPwd;
        this.tlPwd = tlPwd;
        this.txtSubmit = txtSubmit;
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot false with a non-null root gives the view the parent's layout
        // parameters without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.change_password, root, attachToRoot, component);
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent-less form is for callers such as dialogs that attach the root themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.change_password, null, false, component);
    }

    @NonNull
    public static ChangePasswordBinding bind(@NonNull View view) {
        // Binds a view already inflated from change_password rather than creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // bind ties the holder to the layout id, so a view from another layout is not expected
        // here.
        return ViewDataBinding.<ChangePasswordBinding>bind(component, view, R.layout.change_password);
    }
}
