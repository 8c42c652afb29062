/*
 * Connects the views of the bottom-sheet dialog layout, whose root is a ScrollView, to the typed
 * fields of FragmentBottomSheetDialogBinding. A static table gives each view id a slot number. The
 * public constructor has mapBindings fill a 12-slot array from the view tree, and the private
 * constructor casts those slots into the parent's fields and then marks the binding dirty. No
 * variables or observable fields are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the object's lock.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

public class FragmentBottomSheetDialogBindingImpl extends FragmentBottomSheetDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-bearing view to a slot index. Slot 0 is kept for the root, so the ids start at
     * 1, and the highest index, 11, sets the array size of 12 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtFromDate, 1);
        sViewsWithIds.put(R.id.edtToDate, 2);
        sViewsWithIds.put(R.id.chkAll, 3);
        sViewsWithIds.put(R.id.chkPending, 4);
        sViewsWithIds.put(R.id.chkArrAtPick, 5);
        sViewsWithIds.put(R.id.chkPick, 6);
        sViewsWithIds.put(R.id.chkArrAtDropOff, 7);
        sViewsWithIds.put(R.id.chkComplete, 8);
        sViewsWithIds.put(R.id.chkCancelled, 9);
        sViewsWithIds.put(R.id.txtCancel, 10);
        sViewsWithIds.put(R.id.txtApply, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor, because the parent's fields are
        // final and must receive the views as constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. The arguments follow the parent's
        // parameter order, not slot order: bindings[3], the chkAll slot, comes first, and
        // bindings[11] is passed before bindings[10]. Adding a view needs a new id entry, a larger
        // array size and a cast in the matching position.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[1]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[11]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root once its slot has been filled.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so the binding can later be found from the root
        // view.
        setRootTag(root);
        // Runs after every field is set and leaves mDirtyFlags at 0x1, so hasPendingBindings
        // reports true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules a binding pass rather than running executeBindings
        // at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones start value and the 0x1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and object without storing either, and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields there is nothing to observe, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the only effect of a pass; hasPendingBindings then returns false until
        // invalidateAll runs again.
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
