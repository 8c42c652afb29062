/*
 * Concrete binding for tax_id_activity that sets the text of hint from isBusinessOrTrucker and
 * drives the included header binding. The constructor maps 11 slots, with slot 2 holding the
 * header binding, registers header as a contained binding and calls invalidateAll. Invalidation,
 * pending checks, lifecycle owner and executeBindings each also pass through to header, which
 * keeps the child in step with this binding. The setter, invalidateAll and onChangeHeader set bits
 * in mDirtyFlags under a lock, and executeBindings clears them.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.BR;
import com.bravoza.R;

public class TaxIdActivityBindingImpl extends TaxIdActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One included layout, uc_header, sits inside view 0 (the root RelativeLayout) and goes to
        // slot 2 of the bindings array; 11 is the array size.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"uc_header"},
            new int[] {2},
            new int[] {R.layout.uc_header});
        // Slots 0 to 2 are not listed: slot 0 is the root, slot 1 the hint view and slot 2 the
        // header binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tax, 3);
        sViewsWithIds.put(R.id.rl_centerlogo, 4);
        sViewsWithIds.put(R.id.user_logo, 5);
        sViewsWithIds.put(R.id.camera, 6);
        sViewsWithIds.put(R.id.truckerName, 7);
        sViewsWithIds.put(R.id.txtIsTrucker, 8);
        sViewsWithIds.put(R.id.edtTaxID, 9);
        sViewsWithIds.put(R.id.txtContinue, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public TaxIdActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TaxIdActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the header binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[9]
            , (com.bravoza.databinding.UcHeaderBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            );
        this.hint.setTag("101");
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers header as a child, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.header);
        setRootTag(root);
        // Must run after header is assigned, because invalidateAll calls header.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone; executeBindings tests 0x6 (bits 1 and 2), so a full invalidate or a
                // setter call recomputes the hint.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty state, separate from this mask, so it is invalidated as
        // well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this mask or the header has work, so a caller waiting on this binding
        // also waits for the header.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isBusinessOrTrucker == variableId) {
            setIsBusinessOrTrucker((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBusinessOrTrucker(@Nullable Boolean IsBusinessOrTrucker) {
        this.mIsBusinessOrTrucker = IsBusinessOrTrucker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBusinessOrTrucker);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header uses the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.bravoza.databinding.UcHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0 and reports a change; other ids return false. Bit 0 lies outside the
     * 0x6 mask, so a header change alone leaves the hint text as it is, while
     * executeBindingsOn(header) still runs on every pass.
     */
    private boolean onChangeHeader(com.bravoza.databinding.UcHeaderBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock so a concurrent setter's bit lands in the
        // fresh mask and starts another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBusinessOrTrucker = mIsBusinessOrTrucker;
        java.lang.String hintText = null;
        boolean safeUnboxIsBusinessOrTrucker = false;

        // Example: true selects str_tax_number, and false or null (safeUnbox turns null into
        // false) selects str_driver_license. The string is read from hint's resources each time
        // this block runs.
        if ((dirtyFlags & 0x6L) != 0) {

            // read safeUnbox(isBusinessOrTrucker)
            safeUnboxIsBusinessOrTrucker = androidx.databinding.ViewDataBinding.safeUnbox(isBusinessOrTrucker);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxIsBusinessOrTrucker) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(isBusinessOrTrucker) ? @string/str_tax_number : @string/str_driver_license
                hintText = ((safeUnboxIsBusinessOrTrucker) ? hint.getResources().getString(R.string.str_tax_number) : hint.getResources().getString(R.string.str_driver_license));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint, hintText);
        }
        // Runs the header's pending bindings after this binding's own, whether or not any bit of
        // this mask was set.
        executeBindingsOn(header);
    }
    // bit 0: header changed, bit 1: isBusinessOrTrucker changed, bit 2: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
