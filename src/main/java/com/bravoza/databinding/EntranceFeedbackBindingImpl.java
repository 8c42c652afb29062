/*
 * Finds seven views by id under a LinearLayout root and passes them to EntranceFeedbackBinding; no
 * variables or expressions are bound. The static id table guides mapBindings, the private
 * constructor casts the resulting slots into the superclass fields, and a single dirty flag tracks
 * whether a pass is owed.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Binds entrance_feedback; no variables.
 */
public class EntranceFeedbackBindingImpl extends EntranceFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7 in this order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.imgCancle, 2);
        sViewsWithIds.put(R.id.imgEntrance, 3);
        sViewsWithIds.put(R.id.rec_feedback, 4);
        sViewsWithIds.put(R.id.llAction, 5);
        sViewsWithIds.put(R.id.txtCancel, 6);
        sViewsWithIds.put(R.id.txtSubmit, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EntranceFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EntranceFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. llAction comes from
        // slot 5 before recFeedback from slot 4, and txtTitle, from slot 1, goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[6]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[7]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[1]
            );
        // The cast requires the root of entrance_feedback to be a LinearLayout; any other root
        // type throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the rebind it requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so invalidating sets exactly that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
