/*
 * Holds typed references to the close text and web view of fragment_dialog, both set once by the
 * subclass constructor. The static inflate overloads build R.layout.fragment_dialog through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument forwards to a deprecated one with
 * DataBindingUtil.getDefaultComponent().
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
 * Views of fragment_dialog, the terms dialog.
 */
public abstract class FragmentDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtClose;
    /**
     * The binding loads no content into this WebView; any page or HTML must be loaded by the
     * caller.
     */
    @NonNull
    public final android.webkit.WebView wvTerms;

    /**
     * The parameter order is txtClose then wvTerms; a subclass must pass its casts in this order.
     */
    protected FragmentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.utils.custom_view.SlcTextView txtClose
        , android.webkit.WebView wvTerms
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtClose = txtClose;
        this.wvTerms = wvTerms;
    }

    @NonNull
    public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the tree is not
        // added to it.
        return ViewDataBinding.<FragmentDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout_ attributes are ignored during
        // inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog, null, false, component);
    }

    @NonNull
    public static FragmentDialogBinding bind(@NonNull View view) {
        // Forwards with the default component; the root-view requirement of the two-argument form
        // applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_dialog layout.
        return ViewDataBinding.<FragmentDialogBinding>bind(component, view, R.layout.fragment_dialog);
    }
}
