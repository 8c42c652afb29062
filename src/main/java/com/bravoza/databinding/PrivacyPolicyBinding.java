/*
 * Gives typed access to the WebView of the privacy_policy layout through the final wvMain field.
 * Instances come from the inflate overloads, which build the view tree, or from bind, which wraps
 * a view already inflated from this layout. The short overloads forward DataBindingUtil's default
 * component to the deprecated long ones, and those hand the layout id to ViewDataBinding.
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
 * Views of privacy_policy.
 */
public abstract class PrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView wvMain;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding before it stores the
     * WebView.
     */
    protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView wvMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wvMain = wvMain;
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates privacy_policy under root; the tree is attached to root only when attachToRoot
        // is true.
        return ViewDataBinding.<PrivacyPolicyBinding>inflateInternal(inflater, R.layout.privacy_policy, root, attachToRoot, component);
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the binding's root view itself.
        return ViewDataBinding.<PrivacyPolicyBinding>inflateInternal(inflater, R.layout.privacy_policy, null, false, component);
    }

    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated privacy_policy layout.
        return ViewDataBinding.<PrivacyPolicyBinding>bind(component, view, R.layout.privacy_policy);
    }
}
