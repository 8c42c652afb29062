/*
 * Fills in the app_bar_base holder. It maps three views out of the inflated root: the root
 * RelativeLayout, the included uc_header binding, and the container frame found by id. The layout
 * has no variables, so a binding pass only clears the flags and forwards to the header.
 * Invalidation, pending checks and the lifecycle owner are also passed down to the header.
 * mDirtyFlags is guarded by synchronized(this) and starts with every bit set.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.R;

public class AppBarBaseBindingImpl extends AppBarBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the uc_header include under it, and 2 is the container
        // found through R.id.container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"uc_header"}, new int[]{1}, new int[]{R.layout.uc_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    public AppBarBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppBarBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: container is slot 2,
        // coordinateMain slot 0 and header slot 1. A local field count of 1 reserves field 0 for
        // header.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.bravoza.databinding.UcHeaderBinding) bindings[1]
        );
        this.coordinateMain.setTag(null);
        // Registers header as a child binding, so its changes come back through onFieldChange case
        // 0.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x2 bit is set. The header bit is skipped because header.invalidateAll on
            // the next line covers it.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with queued work makes this binding pending too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((com.bravoza.databinding.UcHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(UcHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Field id 0 means the whole header changed. The 0x1 bit is never read except
                // through the nonzero check in hasPendingBindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, because there is no variable whose change needs
        // applying.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Lets the header apply its own pending bindings in the same pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared. Every id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
