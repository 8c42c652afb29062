/*
 * Fills in the change_password holder. It looks up eight views by id under the root RelativeLayout
 * and passes them to the base constructor. The layout has no variables or observed fields, so
 * mDirtyFlags only records that a pass is owed. executeBindings just clears it.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.R;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There is no include in this layout, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 through 8 are all found by id. Slot 0 is the root itself.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.tlCurrentPwd, 2);
        sViewsWithIds.put(R.id.edtCurrentPwd, 3);
        sViewsWithIds.put(R.id.tl_pwd, 4);
        sViewsWithIds.put(R.id.edtPWD, 5);
        sViewsWithIds.put(R.id.tlConPwd, 6);
        sViewsWithIds.put(R.id.edtConPWD, 7);
        sViewsWithIds.put(R.id.txtSubmit, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the base
        // constructor's order, so edtConPWD, at slot 7, comes first.
        super(bindingComponent, root, 0
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[7]
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[3]
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root needs its mapping tag cleared, since the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag, so the first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, 0x1, stands for all pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id while storing nothing, since the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is the whole pass. Nothing reads the flags, because no views are bound to
        // expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
