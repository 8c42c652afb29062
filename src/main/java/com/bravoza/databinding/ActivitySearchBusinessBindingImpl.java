/*
 * Connects the search-business screen's views to a single variable, a BusinessAdapter, which it
 * hands to the RecyclerView. The constructor gets the views from mapBindings and ends with
 * invalidateAll, so the first binding pass applies everything. Pending work is kept in
 * mDirtyFlags, a bit set guarded by synchronized(this). Setters and change callbacks OR bits into
 * it, and executeBindings reads and clears it in one locked step before acting. The included
 * header binding, appBar, is kept in step: invalidation, pending checks, lifecycle owner and
 * binding passes are all forwarded to it.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.BR;
import com.bravoza.R;

public class ActivitySearchBusinessBindingImpl extends ActivitySearchBusinessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots in all. Slot 2 is the uc_header include, which sits under the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"uc_header"}, new int[]{2}, new int[]{R.layout.uc_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the search field (slot 3) and the no-data image (slot 4) are found by id. Slot 1,
        // the RecyclerView, is not in this map, and its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.imgNoData, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySearchBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for appBar, which is the case onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (com.bravoza.databinding.UcHeaderBinding) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        );
        // Registers appBar as a child binding, so its changes come back here through
        // onFieldChange.
        setContainedBinding(this.appBar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on the bound views once they have been mapped.
        this.mboundView0.setTag(null);
        this.recBusiness.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x4 set. 0x4 lies inside the 0x6 mask, so the
            // adapter is reapplied. The appBar bit is not needed because appBar is invalidated
            // directly on the next line.
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued inside the header also counts as pending here.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the businessAdapter id is accepted. Any other id returns false so the caller knows
        // it was ignored.
        if (BR.businessAdapter == variableId) {
            setBusinessAdapter((com.bravoza.ui.activities.BusinessAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBusinessAdapter(@Nullable com.bravoza.ui.activities.BusinessAdapter BusinessAdapter) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mBusinessAdapter = BusinessAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.businessAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBar((com.bravoza.databinding.UcHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppBar(UcHeaderBinding AppBar, int fieldId) {
        // Field id 0 means the whole appBar binding changed. It sets 0x1, which executeBindings
        // never masks for, so it only makes hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a setter that runs during the pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravoza.ui.activities.BusinessAdapter businessAdapter = mBusinessAdapter;
        // Example: setBusinessAdapter leaves 0x2, and 0x2 & 0x6 = 0x2, so setAdapter runs. An
        // appBar change alone leaves 0x1, and 0x1 & 0x6 = 0, so the adapter is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recBusiness.setAdapter(businessAdapter);
        }
        // Runs on every pass whatever the flags, so the header always gets a chance to flush its
        // own pending work.
        executeBindingsOn(appBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): businessAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
