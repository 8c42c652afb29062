/*
 * Typed handles for the activity_address layout: its included header as a nested UcHeaderBinding,
 * a LinearLayout list container and the address RecyclerView. Static inflate overloads build it
 * from the layout, with or without a parent, and bind overloads attach it to an already inflated
 * activity_address view; each shorter overload passes the default component on to a deprecated
 * one.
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
public abstract class ActivityAddressBinding extends ViewDataBinding {
    @NonNull
    public final com.bravoza.databinding.UcHeaderBinding header;
    @NonNull
    public final android.widget.LinearLayout llList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAddress;

    /**
     * Views arrive already looked up, in the order header, llList, rvAddress.
     */
    protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.databinding.UcHeaderBinding header
        , android.widget.LinearLayout llList
        , androidx.recyclerview.widget.RecyclerView rvAddress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.llList = llList;
        this.rvAddress = rvAddress;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the layout is not
        // added to it.
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is not attached anywhere.
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
    }
    public static ActivityAddressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_address layout, matching the layout id
        // passed here.
        return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
    }
}
