/*
 * Holds typed references to the views of fragment_chat and offers static ways to obtain them. The
 * constructor stores each view once into a public final field; a subclass finds the views in the
 * inflated tree and passes them in. The inflate overloads build R.layout.fragment_chat through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent().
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
 * Views of fragment_chat.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
    /**
     * None of these fields is reassigned after construction, so a caller can keep a reference for
     * as long as the binding lives.
     */
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final android.widget.ImageView imgHeaderBusiness;
    @NonNull
    public final android.widget.ImageView imgHeaderTrucker;
    @NonNull
    public final android.widget.ImageView imgNoDataBusiness;
    @NonNull
    public final android.widget.ImageView imgNoDataTrucker;
    @NonNull
    public final android.widget.LinearLayout llHeader;
    @NonNull
    public final android.widget.RelativeLayout rlBusiness;
    @NonNull
    public final android.widget.RelativeLayout rlBusinessList;
    @NonNull
    public final android.widget.RelativeLayout rlTrucker;
    @NonNull
    public final android.widget.RelativeLayout rlTruckerList;
    /**
     * The binding sets no adapter or layout manager on these lists, and a RecyclerView with none
     * set shows no items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBusinessRooms;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTruckerRooms;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtBusiness;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTrucker;

    /**
     * The view arguments come in alphabetical order of field name, and a subclass must pass them
     * in exactly that order. Only the types are checked, so the four ImageView parameters, or the
     * four RelativeLayout ones, could be swapped without a compile error.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtSearch
        , android.widget.ImageView imgHeaderBusiness
        , android.widget.ImageView imgHeaderTrucker
        , android.widget.ImageView imgNoDataBusiness
        , android.widget.ImageView imgNoDataTrucker
        , android.widget.LinearLayout llHeader
        , android.widget.RelativeLayout rlBusiness
        , android.widget.RelativeLayout rlBusinessList
        , android.widget.RelativeLayout rlTrucker
        , android.widget.RelativeLayout rlTruckerList
        , androidx.recyclerview.widget.RecyclerView rvBusinessRooms
        , androidx.recyclerview.widget.RecyclerView rvSearch
        , androidx.recyclerview.widget.RecyclerView rvTruckerRooms
        , com.bravoza.utils.custom_view.SlcTextView txtBusiness
        , com.bravoza.utils.custom_view.SlcTextView txtTrucker
        ) {
        // _localFieldCount sizes the base class's tracking of observable fields; the chat
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.imgHeaderBusiness = imgHeaderBusiness;
        this.imgHeaderTrucker = imgHeaderTrucker;
        this.imgNoDataBusiness = imgNoDataBusiness;
        this.imgNoDataTrucker = imgNoDataTrucker;
        this.llHeader = llHeader;
        this.rlBusiness = rlBusiness;
        this.rlBusinessList = rlBusinessList;
        this.rlTrucker = rlTrucker;
        this.rlTruckerList = rlTruckerList;
        this.rvBusinessRooms = rvBusinessRooms;
        this.rvSearch = rvSearch;
        this.rvTruckerRooms = rvTruckerRooms;
        this.txtBusiness = txtBusiness;
        this.txtTrucker = txtTrucker;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters, and the caller attaches the view later.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the layout's root element are not
        // applied at inflation time.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false; the single-argument overload relies
        // on this.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        // Forwards with the default component; the same root-view requirement applies as for the
        // two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_chat layout.
        return ViewDataBinding.<FragmentChatBinding>bind(component, view, R.layout.fragment_chat);
    }
}
