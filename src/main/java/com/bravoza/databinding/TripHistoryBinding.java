/*
 * Exposes the three views of trip_history: the txtFilterRange label, the tripRecycler list and the
 * imgNoData image. The subclass resolves them and passes them to the protected constructor. The
 * inflate and bind overloads all use R.layout.trip_history and fall back to DataBindingUtil's
 * default component when the caller supplies none.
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
public abstract class TripHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tripRecycler;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtFilterRange;

    /**
     * Arguments match the field order; TripHistoryBindingImpl supplies imgNoData from slot 3,
     * tripRecycler from slot 2 and txtFilterRange from slot 1.
     */
    protected TripHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgNoData
        , androidx.recyclerview.widget.RecyclerView tripRecycler
        , com.bravoza.utils.custom_view.SlcTextView txtFilterRange
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNoData = imgNoData;
        this.tripRecycler = tripRecycler;
        this.txtFilterRange = txtFilterRange;
    }

    @NonNull
    public static TripHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TripHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TripHistoryBinding>inflateInternal(inflater, R.layout.trip_history, root, attachToRoot, component);
    }
    @NonNull
    public static TripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TripHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root is returned detached and can be
        // given to setContentView or addView.
        return ViewDataBinding.<TripHistoryBinding>inflateInternal(inflater, R.layout.trip_history, null, false, component);
    }
    public static TripHistoryBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TripHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (TripHistoryBinding)bind(component, view, R.layout.trip_history);
    }
}
