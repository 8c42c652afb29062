/*
 * Maps the trip history card and its five text views into the base binding's fields and does
 * nothing else on rebind, since this layout has no variables. The constructor gathers the views by
 * slot, passes them up, clears the root's binding tag, registers the binding on the root and calls
 * invalidateAll. executeBindings then just resets the dirty flag.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.R;

public class ItemTripHistoryBindingImpl extends ItemTripHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The text views take slots 1 to 5 by id; slot 0 is the card root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTruckerName, 1);
        sViewsWithIds.put(R.id.tripSource, 2);
        sViewsWithIds.put(R.id.tripDestination, 3);
        sViewsWithIds.put(R.id.txtDate, 4);
        sViewsWithIds.put(R.id.txtStatus, 5);
    }

    public ItemTripHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTripHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: destination is 3,
        // source 2, date 4, status 5 and trucker name 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[3]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[4]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[5]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[1]
            );
        this.driverCurrentJobsCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables, nothing is stored and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
