/*
 * Holds the views of activity_search_business and the businessAdapter variable, along with static
 * factories that inflate or bind that layout. A subclass passes in the included header binding and
 * the three views, and it implements setBusinessAdapter. The getter here returns whatever
 * mBusinessAdapter holds. Factories that take no component use DataBindingUtil's default component
 * and call the deprecated overloads.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Views of activity_search_business, plus the businessAdapter variable that the implementation sets on recBusiness.
 */
public abstract class ActivitySearchBusinessBinding extends ViewDataBinding {
    @NonNull
    public final com.bravoza.databinding.UcHeaderBinding appBar;
    @NonNull
    public final android.widget.ImageView imgNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recBusiness;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText search;
    @Bindable
    protected com.bravoza.ui.activities.BusinessAdapter mBusinessAdapter;

    protected ActivitySearchBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravoza.databinding.UcHeaderBinding appBar
        , android.widget.ImageView imgNoData
        , androidx.recyclerview.widget.RecyclerView recBusiness
        , androidx.appcompat.widget.AppCompatEditText search
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.imgNoData = imgNoData;
        this.recBusiness = recBusiness;
        this.search = search;
    }

    @Nullable
    public com.bravoza.ui.activities.BusinessAdapter getBusinessAdapter() {
        return mBusinessAdapter;
    }

    /**
     * The subclass decides how the value is stored and applied; the getter above reads
     * mBusinessAdapter.
     */
    public abstract void setBusinessAdapter(@Nullable com.bravoza.ui.activities.BusinessAdapter businessAdapter);

    @NonNull
    public static ActivitySearchBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchBusinessBinding>inflateInternal(inflater, R.layout.activity_search_business, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout parameters from a container, and the caller must
        // add it itself.
        return ViewDataBinding.<ActivitySearchBusinessBinding>inflateInternal(inflater, R.layout.activity_search_business, null, false, component);
    }

    @NonNull
    public static ActivitySearchBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBusinessBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_search_business layout.
        return ViewDataBinding.<ActivitySearchBusinessBinding>bind(component, view, R.layout.activity_search_business);
    }
}
