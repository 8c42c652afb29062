/*
 * Fills the fields of MainFragmentBinding by mapping the inflated view tree into an array of 42
 * slots and handing those slots to the parent constructor in field order. The static sViewsWithIds
 * table gives each view id its slot, slot 0 is the root RelativeLayout, and mapBindings walks the
 * tree to place each view. Because the layout declares no variables and no observable fields, the
 * rebinding state reduces to one dirty-flag long: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each inside a block synchronized on this object.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.R;

public class MainFragmentBindingImpl extends MainFragmentBinding  {

    /**
     * No included layouts are described, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots 1 to 41 each appear
        // exactly once, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.ll_available maps to slot 1, and the private constructor reads
        // bindings[1] back as llAvailable.
        sViewsWithIds.put(R.id.ll_available, 1);
        sViewsWithIds.put(R.id.txtAvailable, 2);
        sViewsWithIds.put(R.id.imageAvailable, 3);
        sViewsWithIds.put(R.id.switch_status, 4);
        sViewsWithIds.put(R.id.businessInfoMain, 5);
        sViewsWithIds.put(R.id.rl_client_main, 6);
        sViewsWithIds.put(R.id.business_logo, 7);
        sViewsWithIds.put(R.id.client_info, 8);
        sViewsWithIds.put(R.id.txtClientBusinessName, 9);
        sViewsWithIds.put(R.id.txtClientName, 10);
        sViewsWithIds.put(R.id.icon, 11);
        sViewsWithIds.put(R.id.txtClientNumber, 12);
        sViewsWithIds.put(R.id.ll_accept_decline, 13);
        sViewsWithIds.put(R.id.txtAccept, 14);
        sViewsWithIds.put(R.id.txtDecline, 15);
        sViewsWithIds.put(R.id.llStopTrack, 16);
        sViewsWithIds.put(R.id.txtStopTrack, 17);
        sViewsWithIds.put(R.id.cardActiveTrip, 18);
        sViewsWithIds.put(R.id.txt_trip_active, 19);
        sViewsWithIds.put(R.id.source_address, 20);
        sViewsWithIds.put(R.id.txtSource, 21);
        sViewsWithIds.put(R.id.txtDestination, 22);
        sViewsWithIds.put(R.id.txtActiveStatus, 23);
        sViewsWithIds.put(R.id.txtActiveNavigation, 24);
        sViewsWithIds.put(R.id.imgParking, 25);
        sViewsWithIds.put(R.id.ll_cancel_details, 26);
        sViewsWithIds.put(R.id.txtTripDetails, 27);
        sViewsWithIds.put(R.id.txtTripCancel, 28);
        sViewsWithIds.put(R.id.cvSuggetionShipping, 29);
        sViewsWithIds.put(R.id.txtSuggestionShippingTitle, 30);
        sViewsWithIds.put(R.id.txtDropOffTimerAddress, 31);
        sViewsWithIds.put(R.id.txtSuggestionShippingAddress, 32);
        sViewsWithIds.put(R.id.txtFeedbackShipping, 33);
        sViewsWithIds.put(R.id.txtSuggestionShippingNavigation, 34);
        sViewsWithIds.put(R.id.rlProgress, 35);
        sViewsWithIds.put(R.id.progressBar, 36);
        sViewsWithIds.put(R.id.txtProgress, 37);
        sViewsWithIds.put(R.id.llButtons, 38);
        sViewsWithIds.put(R.id.txtYes, 39);
        sViewsWithIds.put(R.id.txtNo, 40);
        sViewsWithIds.put(R.id.llRemember, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 42 must exceed the largest slot in sViewsWithIds, which is 41; a new id
        // given slot 42 would need this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching parameter, so a slot holding a different view
     * type fails here with ClassCastException, which is how a mismatch between the layout and the
     * field types surfaces.
     */
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[36]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[14]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[24]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[23]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[9]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[10]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[12]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[15]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[22]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[31]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[33]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[40]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[37]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[21]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[17]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[32]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[34]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[30]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[19]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[28]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[27]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[39]
            );
        // Slot 0 is the layout's own root view, kept in a private field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears whatever tag the inflated root carried before setRootTag associates this binding
        // with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty from construction, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit this layout uses for a
                // full rebind; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the check is true after construction or
            // invalidateAll and false only once executeBindings has reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id and the result is
        // always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable is registered, so no field change ever leads to a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag, since there are no expressions writing to the views; the
            // view fields keep whatever state callers give them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
