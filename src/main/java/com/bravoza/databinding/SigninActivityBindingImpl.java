/*
 * Binds the sign-in screen: a ScrollView root and eleven tagged views passed to the base class's
 * fields. No variables or observed fields exist, so the only state is one dirty bit, set at
 * construction and by invalidateAll and cleared by executeBindings. The constructor maps the tree
 * once, untags the root, stores this binding on it and requests a rebind.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

public class SigninActivityBindingImpl extends SigninActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 11, with the root in slot 0, hence the array size of 12 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.ll_login, 2);
        sViewsWithIds.put(R.id.ll_email, 3);
        sViewsWithIds.put(R.id.edtEmailId, 4);
        sViewsWithIds.put(R.id.ll_pwd, 5);
        sViewsWithIds.put(R.id.tl_pwd, 6);
        sViewsWithIds.put(R.id.edtPWD, 7);
        sViewsWithIds.put(R.id.txt_login, 8);
        sViewsWithIds.put(R.id.txt_forgat, 9);
        sViewsWithIds.put(R.id.bottom_line, 10);
        sViewsWithIds.put(R.id.txt_registration, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public SigninActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root and every id in sViewsWithIds into one array before the private
        // constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SigninActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[4]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[9]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[8]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the root's mapping tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so assigning it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 leaves nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only marks the binding clean; no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
