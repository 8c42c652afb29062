/*
 * Exposes the views of trip_details_activity as public final fields: a map container, driver and
 * business logos and names, a trip-status RecyclerView, and the nested binding of the included
 * uc_header bar. The concrete subclass resolves every view and passes it to the protected
 * constructor, which stores each one once, so callers reach the views through these fields instead
 * of looking them up. The inflate and bind overloads route through ViewDataBinding with
 * R.layout.trip_details_activity, and fill in DataBindingUtil's default component when the caller
 * gives none.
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
public abstract class TripDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView businessLogo;
    /**
     * Holds the binding of the included uc_header layout rather than a View, so the header's own
     * views are reached through it, for example header.title or header.imgMenu.
     */
    @NonNull
    public final com.bravoza.databinding.UcHeaderBinding header;
    @NonNull
    public final android.widget.LinearLayout llBusiness;
    @NonNull
    public final android.widget.RelativeLayout rlMap;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tripStatusRecycler;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView truckerLogo;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtBusinessContactName;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtBusinessContactNumber;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtBusinessName;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtDriverName;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtDriverNickName;

    /**
     * Parameters come in the same alphabetical order as the fields. The subclass picks each
     * argument from its bindings array by the slot it mapped, so the order of these parameters and
     * the order of the casts in TripDetailsActivityBindingImpl must stay in step.
     */
    protected TripDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView businessLogo
        , com.bravoza.databinding.UcHeaderBinding header
        , android.widget.LinearLayout llBusiness
        , android.widget.RelativeLayout rlMap
        , androidx.recyclerview.widget.RecyclerView tripStatusRecycler
        , de.hdodenhof.circleimageview.CircleImageView truckerLogo
        , com.bravoza.utils.custom_view.SlcTextView txtBusinessContactName
        , com.bravoza.utils.custom_view.SlcTextView txtBusinessContactNumber
        , com.bravoza.utils.custom_view.SlcTextView txtBusinessName
        , com.bravoza.utils.custom_view.SlcTextView txtDriverName
        , com.bravoza.utils.custom_view.SlcTextView txtDriverNickName
        ) {
        // TripDetailsActivityBindingImpl passes 1 here, one local field slot for the observed
        // header binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.businessLogo = businessLogo;
        this.header = header;
        this.llBusiness = llBusiness;
        this.rlMap = rlMap;
        this.tripStatusRecycler = tripStatusRecycler;
        this.truckerLogo = truckerLogo;
        this.txtBusinessContactName = txtBusinessContactName;
        this.txtBusinessContactNumber = txtBusinessContactNumber;
        this.txtBusinessName = txtBusinessName;
        this.txtDriverName = txtDriverName;
        this.txtDriverNickName = txtDriverNickName;
    }

    @NonNull
    public static TripDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TripDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. If root is non-null and attachToRoot is true, the inflated layout is
        // added to root, following LayoutInflater's contract.
        return ViewDataBinding.<TripDetailsActivityBinding>inflateInternal(inflater, R.layout.trip_details_activity, root, attachToRoot, component);
    }
    @NonNull
    public static TripDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TripDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TripDetailsActivityBinding>inflateInternal(inflater, R.layout.trip_details_activity, null, false, component);
    }
    public static TripDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TripDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (TripDetailsActivityBinding)bind(component, view, R.layout.trip_details_activity);
    }
}
