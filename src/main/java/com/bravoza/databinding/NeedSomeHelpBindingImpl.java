/*
 * Finds the eleven id-bearing views of the need_some_help layout under its RelativeLayout root and
 * hands them to NeedSomeHelpBinding. It has no variables and no observed fields, and
 * executeBindings only clears the dirty flags. A rebind therefore changes no view.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.R;

public class NeedSomeHelpBindingImpl extends NeedSomeHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot the constructor reads it from; for example, edtNumber goes to
        // slot 3 and is cast to MaskedEditText, while slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.imgCall, 2);
        sViewsWithIds.put(R.id.edtNumber, 3);
        sViewsWithIds.put(R.id.callUs, 4);
        sViewsWithIds.put(R.id.imgMail, 5);
        sViewsWithIds.put(R.id.edtEmail, 6);
        sViewsWithIds.put(R.id.txtDrop, 7);
        sViewsWithIds.put(R.id.rlContactUs, 8);
        sViewsWithIds.put(R.id.imgContactUs, 9);
        sViewsWithIds.put(R.id.txtContactUs, 10);
        sViewsWithIds.put(R.id.txtPleaseSubmit, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public NeedSomeHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root plus the eleven ids above; there are no includes, so
        // sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NeedSomeHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[4]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[6]
                , (com.bravoza.utils.custom_view.MaskedEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[10]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[7]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[11]
        );
        // The root from slot 0 is kept in a private field, because the base class exposes no field
        // for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x1; executeBindings clears it without touching views, so
            // hasPendingBindings returns false after the next pass.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
