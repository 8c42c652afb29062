/*
 * Declares seven status checkboxes, two date inputs and the apply and cancel controls of the
 * fragment_bottom_sheet_dialog layout, with static factories to inflate or bind it. Both inflate
 * overloads with a component go to ViewDataBinding.inflateInternal with
 * R.layout.fragment_bottom_sheet_dialog; the other two resolve DataBindingUtil's default component
 * first. Binding an existing view goes through the inherited ViewDataBinding.bind with the same
 * layout id, followed by a cast. The subclass supplies all eleven views through the protected
 * constructor, which only stores them.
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
 * Applies to the whole class and silences unchecked-conversion warnings in its methods.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentBottomSheetDialogBinding extends ViewDataBinding {
    /**
     * The checkboxes cover all, pending, picked up, arrived at pickup, arrived at drop-off,
     * completed and cancelled, listed alphabetically rather than in layout order.
     */
    @NonNull
    public final android.widget.CheckBox chkAll;
    @NonNull
    public final android.widget.CheckBox chkArrAtDropOff;
    @NonNull
    public final android.widget.CheckBox chkArrAtPick;
    @NonNull
    public final android.widget.CheckBox chkCancelled;
    @NonNull
    public final android.widget.CheckBox chkComplete;
    @NonNull
    public final android.widget.CheckBox chkPending;
    @NonNull
    public final android.widget.CheckBox chkPick;
    /**
     * The from and to date fields are SlcEditText inputs.
     */
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtFromDate;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcEditText edtToDate;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtApply;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtCancel;

    /**
     * Parameter order follows the field declarations, so a subclass must pass the views in this
     * sequence.
     */
    protected FragmentBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox chkAll
        , android.widget.CheckBox chkArrAtDropOff
        , android.widget.CheckBox chkArrAtPick
        , android.widget.CheckBox chkCancelled
        , android.widget.CheckBox chkComplete
        , android.widget.CheckBox chkPending
        , android.widget.CheckBox chkPick
        , com.bravoza.utils.custom_view.SlcEditText edtFromDate
        , com.bravoza.utils.custom_view.SlcEditText edtToDate
        , com.bravoza.utils.custom_view.SlcTextView txtApply
        , com.bravoza.utils.custom_view.SlcTextView txtCancel
        ) {
        // _localFieldCount sizes ViewDataBinding's observable tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.chkAll = chkAll;
        this.chkArrAtDropOff = chkArrAtDropOff;
        this.chkArrAtPick = chkArrAtPick;
        this.chkCancelled = chkCancelled;
        this.chkComplete = chkComplete;
        this.chkPending = chkPending;
        this.chkPick = chkPick;
        this.edtFromDate = edtFromDate;
        this.edtToDate = edtToDate;
        this.txtApply = txtApply;
        this.txtCancel = txtCancel;
    }

    @NonNull
    public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Names DataBindingUtil in full, as it is not imported in this file.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog, null, false, component);
    }
    public static FragmentBottomSheetDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // With three arguments, the unqualified call resolves to the inherited
        // ViewDataBinding.bind(Object, View, int), not to the two-argument overloads here. Its
        // result is then cast to this type.
        return (FragmentBottomSheetDialogBinding)bind(component, view, R.layout.fragment_bottom_sheet_dialog);
    }
}
