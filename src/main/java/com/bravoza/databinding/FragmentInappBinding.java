/*
 * Holds typed references to the views of fragment_inapp: a content container and four text views,
 * set once by a subclass constructor. The static inflate overloads build R.layout.fragment_inapp
 * through ViewDataBinding.inflateInternal; the bind overloads attach to a view that is already
 * inflated. Each overload without a component argument calls its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent(), so both paths meet at the same base-class call.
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
 * Views of fragment_inapp.
 */
public abstract class FragmentInappBinding extends ViewDataBinding {
    /**
     * The binding writes nothing into these views; text and click handling are left to the code
     * that holds the binding.
     */
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtCancel;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtPayNow;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtPriceDetail;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtSubExpireDate;

    /**
     * The view parameters are in alphabetical order of field name. The four SlcTextView arguments
     * share one type, so passing them in the wrong order still compiles but wires the wrong view
     * to each field.
     */
    protected FragmentInappBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llContent
        , com.bravoza.utils.custom_view.SlcTextView txtCancel
        , com.bravoza.utils.custom_view.SlcTextView txtPayNow
        , com.bravoza.utils.custom_view.SlcTextView txtPriceDetail
        , com.bravoza.utils.custom_view.SlcTextView txtSubExpireDate
        ) {
        // The count of observable fields is handed to the base class; the in-app implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.txtCancel = txtCancel;
        this.txtPayNow = txtPayNow;
        this.txtPriceDetail = txtPriceDetail;
        this.txtSubExpireDate = txtSubExpireDate;
    }

    @NonNull
    public static FragmentInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<FragmentInappBinding>inflateInternal(inflater, R.layout.fragment_inapp, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInappBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInappBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false are passed together, since attaching to a missing
        // parent is not possible.
        return ViewDataBinding.<FragmentInappBinding>inflateInternal(inflater, R.layout.fragment_inapp, null, false, component);
    }

    @NonNull
    public static FragmentInappBinding bind(@NonNull View view) {
        // Forwards with the default component; the root-view requirement of the two-argument form
        // applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInappBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_inapp layout.
        return ViewDataBinding.<FragmentInappBinding>bind(component, view, R.layout.fragment_inapp);
    }
}
