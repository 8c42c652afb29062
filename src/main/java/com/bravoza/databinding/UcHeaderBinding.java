/*
 * Typed handle on the uc_header bar: title and time texts, menu and delete image views, and a
 * circular filter image. Including layouts receive it as a nested binding
 * (TripDetailsActivityBinding keeps it in its header field). Standalone callers inflate or bind it
 * through the static overloads, which route to ViewDataBinding with R.layout.uc_header.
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
 * Views of the shared uc_header bar. Its root id is set by the including layout (header, appBar or containt).
 */
public abstract class UcHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgFilter;
    @NonNull
    public final android.widget.ImageView imgMenu;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView time;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView title;

    /**
     * UcHeaderBindingImpl calls this with _localFieldCount 0 and, in parameter order, views taken
     * from slots 4, 5, 1, 3 and 2 of its bindings array.
     */
    protected UcHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgDelete
        , de.hdodenhof.circleimageview.CircleImageView imgFilter
        , android.widget.ImageView imgMenu
        , com.bravoza.utils.custom_view.SlcTextView time
        , com.bravoza.utils.custom_view.SlcTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.imgFilter = imgFilter;
        this.imgMenu = imgMenu;
        this.time = time;
        this.title = title;
    }

    /**
     * When the bar is included, the including binding's mapBindings creates this binding; these
     * methods are for inflating the bar on its own.
     */
    @NonNull
    public static UcHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UcHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UcHeaderBinding>inflateInternal(inflater, R.layout.uc_header, root, attachToRoot, component);
    }

    @NonNull
    public static UcHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UcHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UcHeaderBinding>inflateInternal(inflater, R.layout.uc_header, null, false, component);
    }

    @NonNull
    public static UcHeaderBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component; the returned binding reads the views already
        // in view's tree rather than inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UcHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated uc_header layout.
        return ViewDataBinding.<UcHeaderBinding>bind(component, view, R.layout.uc_header);
    }
}
