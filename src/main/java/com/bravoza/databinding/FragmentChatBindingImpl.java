/*
 * Connects the views of fragment_chat, whose root is a RelativeLayout, to the fields of
 * FragmentChatBinding. A static table assigns fifteen view ids the slots 1 to 15. The public
 * constructor has mapBindings fill a 16-slot array from the view tree, and the private constructor
 * hands the casts to the parent, clears the root tag, tags the root with this binding and marks it
 * dirty. mDirtyFlags is the only mutable state; invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under the object's lock.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Binds fragment_chat; no variables.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 belongs to the root, so the fifteen ids fill slots 1 to 15, and the array size
     * becomes 16. A new view needs the next free slot and a larger count in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.rlTrucker, 2);
        sViewsWithIds.put(R.id.txtTrucker, 3);
        sViewsWithIds.put(R.id.imgHeaderTrucker, 4);
        sViewsWithIds.put(R.id.rlBusiness, 5);
        sViewsWithIds.put(R.id.txtBusiness, 6);
        sViewsWithIds.put(R.id.imgHeaderBusiness, 7);
        sViewsWithIds.put(R.id.edtSearch, 8);
        sViewsWithIds.put(R.id.rlTruckerList, 9);
        sViewsWithIds.put(R.id.rvTruckerRooms, 10);
        sViewsWithIds.put(R.id.imgNoDataTrucker, 11);
        sViewsWithIds.put(R.id.rlBusinessList, 12);
        sViewsWithIds.put(R.id.rvBusinessRooms, 13);
        sViewsWithIds.put(R.id.imgNoDataBusiness, 14);
        sViewsWithIds.put(R.id.rvSearch, 15);
    }
    /**
     * The root is kept here because the parent has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs mapBindings first, because the parent's final fields can only be set by passing the
        // views to its constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the parent's parameter order, not slot order. For example, edtSearch sits in
        // slot 8 but is the first view argument, and bindings[3] (txtTrucker) is passed last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[6]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root after it has been mapped to slot 0.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so the binding can be looked up from the view.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so a binding pass is pending from construction onward.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This returns true from construction until the first executeBindings pass sets the flags to
     * 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The count of local fields is 0, so no observed change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only clears the flags.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
