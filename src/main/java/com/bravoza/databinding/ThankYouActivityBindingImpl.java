/*
 * Fills the thank_you_activity binding from the inflated tree, including a nested binding for the
 * included uc_header layout, and keeps the two in step. mapBindings uses sIncludes and
 * sViewsWithIds to fill six slots. The private constructor casts the slots into the superclass
 * fields and links header as a contained binding. Invalidation, pending checks, the lifecycle
 * owner and binding passes are each passed on to header. A whole-object change reported by header
 * sets bit 0 through onFieldChange.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Binds thank_you_activity and its included header; no variables.
 */
public class ThankYouActivityBindingImpl extends ThankYouActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root view in slot 0 holds one include, and its uc_header binding goes in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"uc_header"},
            new int[] {1},
            new int[] {R.layout.uc_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold imgThank, thankForRegi, content and txtGo; with the root and the
        // header that makes 6 slots.
        sViewsWithIds.put(R.id.imgThank, 2);
        sViewsWithIds.put(R.id.thankForRegi, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.txtGo, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ThankYouActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThankYouActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included uc_header is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[4]
            , (com.bravoza.databinding.UcHeaderBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[3]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks header as contained in this binding, so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; bit 0 is reserved for header changes, which onChangeHeader
                // sets.
                mDirtyFlags = 0x2L;
        }
        // Invalidating header as well makes the next pass rebind the included layout too.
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
        // Work pending in header counts as pending here, even when none of this binding's own bits
        // is set.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives header the same owner, so both bindings follow one lifecycle.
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
    private boolean onChangeHeader(com.bravoza.databinding.UcHeaderBinding Header, int fieldId) {
        // Only field id 0 sets bit 0 and reports a change; any other id returns false and leaves
        // the bits as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions of its own; only the included layout is run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Because the bits are cleared first, a header change that arrives while header runs sets
        // a fresh bit instead of being wiped.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
