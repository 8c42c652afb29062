/*
 * Declares the views of create_trip as final fields: two SlcEditText inputs, a RelativeLayout and
 * an SlcTextView. It also provides static factories that inflate the layout or bind to one that is
 * already inflated. The constructor only stores the views a subclass passes in. Overloads that
 * take no component use DataBindingUtil's default component and call the deprecated overloads that
 * do the work.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * This covers the unchecked cast in the bind overload below.
 */
@SuppressWarnings("unchecked")
public abstract class CreateTripBinding extends ViewDataBinding {
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtDestination;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtSource;
    @NonNull
    public final android.widget.RelativeLayout rlMap;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtApply;

    /**
     * The parameters follow the alphabetical field order, so a subclass must pass each view in its
     * matching position.
     */
    protected CreateTripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.utils.custom_view.SlcEditText edtDestination
        , com.bravoza.utils.custom_view.SlcEditText edtSource
        , android.widget.RelativeLayout rlMap
        , com.bravoza.utils.custom_view.SlcTextView txtApply
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtDestination = edtDestination;
        this.edtSource = edtSource;
        this.rlMap = rlMap;
        this.txtApply = txtApply;
    }

    @NonNull
    public static CreateTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreateTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: true adds the inflated view to root, while false
        // uses root only for layout parameters.
        return ViewDataBinding.<CreateTripBinding>inflateInternal(inflater, R.layout.create_trip, root, attachToRoot, component);
    }
    @NonNull
    public static CreateTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreateTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CreateTripBinding>inflateInternal(inflater, R.layout.create_trip, null, false, component);
    }
    /**
     * The view must be the root of an inflated create_trip layout, and the default component is
     * used.
     */
    public static CreateTripBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateTripBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type.
        return (CreateTripBinding)bind(component, view, R.layout.create_trip);
    }
}
