/*
 * Declares the binding type for the row_search_trucker_business layout, exposing its user image
 * and two text views as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads go through
 * ViewDataBinding's bind helper. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass finds and casts the views, then passes them to
 * the protected constructor.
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
public abstract class RowSearchTruckerBusinessBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgUser;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtBusinessContactName;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtName;

    /**
     * The views arrive already looked up and cast; _localFieldCount is how many observable fields
     * the subclass tracks.
     */
    protected RowSearchTruckerBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView imgUser
        , com.bravoza.utils.custom_view.SlcTextView txtBusinessContactName
        , com.bravoza.utils.custom_view.SlcTextView txtName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUser = imgUser;
        this.txtBusinessContactName = txtBusinessContactName;
        this.txtName = txtName;
    }

@NonNull
    public static RowSearchTruckerBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
@Deprecated
    public static RowSearchTruckerBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only while this layout id resolves to a binding of this type.
        return (RowSearchTruckerBusinessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_search_trucker_business, parent, attachToParent, component);
    }
    @NonNull
    public static RowSearchTruckerBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
@Deprecated
    public static RowSearchTruckerBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RowSearchTruckerBusinessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.row_search_trucker_business, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static RowSearchTruckerBusinessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@Deprecated
    public static RowSearchTruckerBusinessBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type; the view must come from
        // row_search_trucker_business.
        return (RowSearchTruckerBusinessBinding)bind(component, view, R.layout.row_search_trucker_business);
    }
}
