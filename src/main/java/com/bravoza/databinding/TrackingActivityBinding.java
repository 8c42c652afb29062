/*
 * Gives typed access to the tracking_activity layout, which exposes no child views as fields. The
 * inflate overloads without a component pass DataBindingUtil's default component to their
 * counterparts, which hand R.layout.tracking_activity to ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated rather than inflating a new one.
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
public abstract class TrackingActivityBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * TrackingActivityBindingImpl passes 0 because nothing in this layout is observed.
     */
    protected TrackingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TrackingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TrackingActivityBinding>inflateInternal(inflater, R.layout.tracking_activity, root, attachToRoot, component);
    }
    @NonNull
    public static TrackingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrackingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root comes back detached and the
        // caller must add it to a hierarchy itself.
        return ViewDataBinding.<TrackingActivityBinding>inflateInternal(inflater, R.layout.tracking_activity, null, false, component);
    }
    public static TrackingActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrackingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // R.layout.tracking_activity tells ViewDataBinding which layout the existing view was
        // inflated from.
        return (TrackingActivityBinding)bind(component, view, R.layout.tracking_activity);
    }
}
