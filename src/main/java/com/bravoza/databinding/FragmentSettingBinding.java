/*
 * Holds typed references to the two switches of fragment_setting, each set once through the
 * constructor. The static inflate overloads build R.layout.fragment_setting with
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component forward to deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so each path reaches the same base-class call.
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
 * Views of fragment_setting.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    /**
     * The binding sets no checked state or listener on either switch; both are left to the caller.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchStatusBroadcast;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchStatusChat;

    /**
     * Both parameters are SwitchCompat, so swapping the two arguments compiles but attaches each
     * field to the other switch. The order here is broadcast first, then chat.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat switchStatusBroadcast
        , androidx.appcompat.widget.SwitchCompat switchStatusChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchStatusBroadcast = switchStatusBroadcast;
        this.switchStatusChat = switchStatusChat;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        // Forwards with the default component; the root-view requirement of the two-argument form
        // applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_setting layout.
        return ViewDataBinding.<FragmentSettingBinding>bind(component, view, R.layout.fragment_setting);
    }
}
