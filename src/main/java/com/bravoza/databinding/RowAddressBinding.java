/*
 * Gives typed access to the single SlcTextView of the row_address layout,
 * txtSuggestionShippingAddress. The inflate overloads build the row, and bind wraps a row that is
 * already built. The forms without a component argument pass DataBindingUtil's default component
 * to the deprecated forms, which call ViewDataBinding with R.layout.row_address.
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
public abstract class RowAddressBinding extends ViewDataBinding {
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtSuggestionShippingAddress;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores the text
     * view.
     */
    protected RowAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.utils.custom_view.SlcTextView txtSuggestionShippingAddress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtSuggestionShippingAddress = txtSuggestionShippingAddress;
    }

    @NonNull
    public static RowAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new row is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<RowAddressBinding>inflateInternal(inflater, R.layout.row_address, root, attachToRoot, component);
    }
    @NonNull
    public static RowAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller attaches the row's root view itself.
        return ViewDataBinding.<RowAddressBinding>inflateInternal(inflater, R.layout.row_address, null, false, component);
    }
    public static RowAddressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind and casts its result; view must be the
        // root of an inflated row_address layout.
        return (RowAddressBinding)bind(component, view, R.layout.row_address);
    }
}
