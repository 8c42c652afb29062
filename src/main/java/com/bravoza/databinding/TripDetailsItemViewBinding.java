/*
 * Holds the views of the trip_details_item_view layout: status name, time, address, coordinate and
 * feedback texts, plus a separate txtLine view. The concrete subclass resolves these from the
 * inflated layout and passes them to the protected constructor, which keeps them in public final
 * fields. Every inflate overload uses R.layout.trip_details_item_view, and the bind overloads wrap
 * a view that is already inflated.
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
public abstract class TripDetailsItemViewBinding extends ViewDataBinding {
    /**
     * Typed as a plain View rather than SlcTextView, so only View methods such as setVisibility
     * can be used on it without a cast.
     */
    @NonNull
    public final android.view.View txtLine;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTripLatLong;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTripStatusAddress;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTripStatusFeedback;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTripStatusName;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTripStatusTime;

    /**
     * Arguments follow the field order, and the subclass pulls each one from its bindings array by
     * its mapped slot; for example, txtLine comes from slot 2 and txtTripStatusTime from slot 1.
     */
    protected TripDetailsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View txtLine
        , com.bravoza.utils.custom_view.SlcTextView txtTripLatLong
        , com.bravoza.utils.custom_view.SlcTextView txtTripStatusAddress
        , com.bravoza.utils.custom_view.SlcTextView txtTripStatusFeedback
        , com.bravoza.utils.custom_view.SlcTextView txtTripStatusName
        , com.bravoza.utils.custom_view.SlcTextView txtTripStatusTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLine = txtLine;
        this.txtTripLatLong = txtTripLatLong;
        this.txtTripStatusAddress = txtTripStatusAddress;
        this.txtTripStatusFeedback = txtTripStatusFeedback;
        this.txtTripStatusName = txtTripStatusName;
        this.txtTripStatusTime = txtTripStatusTime;
    }

    /**
     * Passing a parent with attachToRoot false lets the inflater apply the parent's layout
     * parameters to the root without adding the view to that parent.
     */
    @NonNull
    public static TripDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TripDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TripDetailsItemViewBinding>inflateInternal(inflater, R.layout.trip_details_item_view, root, attachToRoot, component);
    }
    @NonNull
    public static TripDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TripDetailsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the root until the view
        // is added to a container.
        return ViewDataBinding.<TripDetailsItemViewBinding>inflateInternal(inflater, R.layout.trip_details_item_view, null, false, component);
    }
    /**
     * Reuses a view inflated elsewhere; no new inflation happens.
     */
    public static TripDetailsItemViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TripDetailsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (TripDetailsItemViewBinding)bind(component, view, R.layout.trip_details_item_view);
    }
}
