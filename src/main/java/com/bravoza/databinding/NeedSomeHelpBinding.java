/*
 * Declares the view handles of the need_some_help layout and the static ways to inflate or bind
 * it. It declares no bindable variables, so a binding only hands out views, each set once from the
 * constructor arguments and never reassigned. Every overload without a component delegates to its
 * twin with DataBindingUtil.getDefaultComponent(). That twin casts the result of
 * ViewDataBinding.inflateInternal or bind to this type.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;
import com.bravoza.utils.custom_view.MaskedEditText;
import com.bravoza.utils.custom_view.SlcTextView;

public abstract class NeedSomeHelpBinding extends ViewDataBinding {

    /**
     * Eleven view handles whose types follow the layout rather than their names; for example,
     * edtEmail is an SlcTextView and imgCall is an AppCompatTextView.
     */
    public final SlcTextView callUs;
    public final SlcTextView edtEmail;
    public final MaskedEditText edtNumber;
    public final AppCompatImageView image;
    public final AppCompatTextView imgCall;
    public final AppCompatTextView imgContactUs;
    public final AppCompatTextView imgMail;
    public final RelativeLayout rlContactUs;
    public final SlcTextView txtContactUs;
    public final SlcTextView txtDrop;
    public final SlcTextView txtPleaseSubmit;
    protected NeedSomeHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.bravoza.utils.custom_view.SlcTextView callUs
            , com.bravoza.utils.custom_view.SlcTextView edtEmail
            , com.bravoza.utils.custom_view.MaskedEditText edtNumber
            , androidx.appcompat.widget.AppCompatImageView image
            , androidx.appcompat.widget.AppCompatTextView imgCall
            , androidx.appcompat.widget.AppCompatTextView imgContactUs
            , androidx.appcompat.widget.AppCompatTextView imgMail
            , android.widget.RelativeLayout rlContactUs
            , com.bravoza.utils.custom_view.SlcTextView txtContactUs
            , com.bravoza.utils.custom_view.SlcTextView txtDrop
            , com.bravoza.utils.custom_view.SlcTextView txtPleaseSubmit
    ) {
        // The subclass passes 0 as the local field count, since nothing in this layout is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.callUs = callUs;
        this.edtEmail = edtEmail;
        this.edtNumber = edtNumber;
        this.image = image;
        this.imgCall = imgCall;
        this.imgContactUs = imgContactUs;
        this.imgMail = imgMail;
        this.rlContactUs = rlContactUs;
        this.txtContactUs = txtContactUs;
        this.txtDrop = txtDrop;
        this.txtPleaseSubmit = txtPleaseSubmit;
    }

    /**
     * Inflates the layout into an optional parent; attachToRoot decides whether the inflated root
     * is added to that parent.
     */
    @NonNull
    public static NeedSomeHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NeedSomeHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NeedSomeHelpBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.need_some_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NeedSomeHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NeedSomeHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (NeedSomeHelpBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.need_some_help, null, false, bindingComponent);
    }

    @NonNull
    public static NeedSomeHelpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NeedSomeHelpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from need_some_help, cast to this type.
        return (NeedSomeHelpBinding) bind(bindingComponent, view, R.layout.need_some_help);
    }
}
