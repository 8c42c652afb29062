/*
 * Declares the binding type for the search_location_activity layout: a search box with a clear
 * icon, an apply and a select-address text, a centre pin image, a result list and an included
 * header. The header is exposed as a nested UcHeaderBinding rather than as a view, and the root
 * LinearLayout is the field named parent. Inflate overloads finish in
 * ViewDataBinding.inflateInternal with this layout id, bind overloads in ViewDataBinding's bind
 * helper, and overloads that take no component use DataBindingUtil.getDefaultComponent(). A
 * subclass supplies every view already cast.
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
public abstract class SearchLocationActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clear;
    /**
     * A binding object for the included layout, so code reaches its views through its own fields.
     */
    @NonNull
    public final com.bravoza.databinding.UcHeaderBinding header;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCenterPin;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listSearch;
    /**
     * The root view of this layout; it is a field, distinct from the ViewGroup parameter that the
     * inflate methods also call parent.
     */
    @NonNull
    public final android.widget.LinearLayout parent;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText searchEdt;
    @NonNull
    public final android.widget.RelativeLayout searchLayout;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtApply;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtSelectAddress;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
     * subclass.
     */
    protected SearchLocationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView clear
        , com.bravoza.databinding.UcHeaderBinding header
        , androidx.appcompat.widget.AppCompatImageView imgCenterPin
        , androidx.recyclerview.widget.RecyclerView listSearch
        , android.widget.LinearLayout parent
        , com.bravoza.utils.custom_view.SlcEditText searchEdt
        , android.widget.RelativeLayout searchLayout
        , com.bravoza.utils.custom_view.SlcTextView txtApply
        , com.bravoza.utils.custom_view.SlcTextView txtSelectAddress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.header = header;
        this.imgCenterPin = imgCenterPin;
        this.listSearch = listSearch;
        this.parent = parent;
        this.searchEdt = searchEdt;
        this.searchLayout = searchLayout;
        this.txtApply = txtApply;
        this.txtSelectAddress = txtSelectAddress;
    }

@NonNull
    public static SearchLocationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true adds the root to the given ViewGroup; false only uses it for
        // layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
@Deprecated
    public static SearchLocationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast relies on this layout id producing a SearchLocationActivityBinding.
        return (SearchLocationActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_location_activity, parent, attachToParent, component);
    }
    @NonNull
    public static SearchLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is detached and has no parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
@Deprecated
    public static SearchLocationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as the four-argument overload with parent null and attachToParent false.
        return (SearchLocationActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_location_activity, null, false, component);
    }
    public static SearchLocationActivityBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@Deprecated
    public static SearchLocationActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's bind helper resolves the binding for the view and layout id, which is
        // then cast to this type.
        return (SearchLocationActivityBinding)bind(component, view, R.layout.search_location_activity);
    }
}
