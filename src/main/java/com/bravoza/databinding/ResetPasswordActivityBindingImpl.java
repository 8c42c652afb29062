/*
 * Fills the reset_password_activity binding from the inflated tree and records whether a binding
 * pass is still due. mapBindings walks the tree from root into a five-slot array, using
 * sViewsWithIds to place each view. The private constructor casts the slots into the superclass
 * fields and the ScrollView root, then calls invalidateAll to set a dirty bit and request a
 * rebind. executeBindings clears the bit and hasPendingBindings reports it, both under
 * synchronized(this).
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Binds reset_password_activity; no variables.
 */
public class ResetPasswordActivityBindingImpl extends ResetPasswordActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold edtOtp, edtPWD, edtConPWD and txtSubmit in that order; with the root
        // in slot 0, mapBindings gets a size of 5.
        sViewsWithIds.put(R.id.edtOtp, 1);
        sViewsWithIds.put(R.id.edtPWD, 2);
        sViewsWithIds.put(R.id.edtConPWD, 3);
        sViewsWithIds.put(R.id.txtSubmit, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ResetPasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResetPasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the superclass's parameter order; for example, edtConPWD sits in
        // slot 3 but is the first view argument.
        super(bindingComponent, root, 0
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[3]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[1]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any set bit counts as pending, including the all-ones starting value.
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
