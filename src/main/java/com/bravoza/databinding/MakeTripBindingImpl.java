/*
 * Builds a MakeTripBinding from an inflated make_trip tree: mapBindings places each view with an
 * id into a six-slot array, slot 0 being the root RelativeLayout, and slots 1 to 5 go to the
 * parent constructor in field order. A single dirty-flag long holds the rebinding state;
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.R;

public class MakeTripBindingImpl extends MakeTripBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here drive the constructor casts; for example R.id.txtCreateTrip is slot 5
        // and is read back as bindings[5].
        sViewsWithIds.put(R.id.ll_available, 1);
        sViewsWithIds.put(R.id.txtAvailable, 2);
        sViewsWithIds.put(R.id.imageAvailable, 3);
        sViewsWithIds.put(R.id.switch_status, 4);
        sViewsWithIds.put(R.id.txtCreateTrip, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MakeTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six covers slots 0 through 5, so any id added to the table needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MakeTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set, so hasPendingBindings returns true until executeBindings runs once.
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
        // make_trip declares no variables, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so running the bindings only marks the object clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
