/*
 * Declares the four input fields and the submit view of the fragment_advertising layout, with
 * static factories that inflate or bind that layout. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, all with
 * R.layout.fragment_advertising. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). The implementation class passes the found views to the
 * protected constructor, which stores them in final fields.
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
 * Views of fragment_advertising.
 */
public abstract class FragmentAdvertisingBinding extends ViewDataBinding {
    /**
     * The edt fields are SlcEditText inputs for company name, email, name and phone, ordered
     * alphabetically as in the constructor.
     */
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtCompanyName;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtEmail;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtName;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtPhone;
    /**
     * The submit control is an SlcTextView, not a Button.
     */
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView submit;

    /**
     * The parameter order here fixes which binding slot the implementation must pass in each
     * position.
     */
    protected FragmentAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.utils.custom_view.SlcEditText edtCompanyName
        , com.bravoza.utils.custom_view.SlcEditText edtEmail
        , com.bravoza.utils.custom_view.SlcEditText edtName
        , com.bravoza.utils.custom_view.SlcEditText edtPhone
        , com.bravoza.utils.custom_view.SlcTextView submit
        ) {
        // _localFieldCount sizes ViewDataBinding's observable tracking and is 0 for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCompanyName = edtCompanyName;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.submit = submit;
    }

    @NonNull
    public static FragmentAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null when none is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the new view to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentAdvertisingBinding>inflateInternal(inflater, R.layout.fragment_advertising, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdvertisingBinding>inflateInternal(inflater, R.layout.fragment_advertising, null, false, component);
    }

    @NonNull
    public static FragmentAdvertisingBinding bind(@NonNull View view) {
        // Uses the default component to bind an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_advertising layout.
        return ViewDataBinding.<FragmentAdvertisingBinding>bind(component, view, R.layout.fragment_advertising);
    }
}
