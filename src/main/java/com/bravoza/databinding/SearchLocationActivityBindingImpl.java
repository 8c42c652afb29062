/*
 * Binds the search location screen, whose LinearLayout root contains an included uc_header layout
 * and seven tagged views. The header binding is watched as local field 0, and two dirty bits track
 * state: 0x1 when the header reports a change and 0x2 after a full invalidate. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the header, so the pair acts as
 * one unit. executeBindings clears this binding's flags and then runs the header's pending
 * bindings.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravoza.BR;
import com.bravoza.R;

public class SearchLocationActivityBindingImpl extends SearchLocationActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the bindings array size; setIncludes(0, ...) says the view in slot 0 (the
        // root) holds an include tagged uc_header, which goes in slot 1 using layout uc_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"uc_header"}
            , new int[] {1}
            , new int[] {R.layout.uc_header});
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 2 because slot 0 is the root and slot 1 is the included header.
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.search_edt, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.txtApply, 5);
        sViewsWithIds.put(R.id.txtSelectAddress, 6);
        sViewsWithIds.put(R.id.imgCenterPin, 7);
        sViewsWithIds.put(R.id.list_search, 8);
    }

    public SearchLocationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the header include and seven tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchLocationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, which onFieldChange reads as the header under id 0.
        // Slot 1 is cast to UcHeaderBinding because includes are stored as bindings, not views.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.bravoza.databinding.UcHeaderBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[5]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[6]
            );
        // Here the root is the parent field itself, so its mapping tag is cleared there instead of
        // on a separate root field.
        this.parent.setTag(null);
        // Links the header to this binding, so the header's rebind requests are routed through
        // this one.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full invalidate; the header keeps its own flags, so it must
                // be invalidated separately.
                mDirtyFlags = 0x2L;
        }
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
        // A pending pass in the header also counts, even when this binding's flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included header observes with the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the header, is tracked; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.bravoza.databinding.UcHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.bravoza.databinding.UcHeaderBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // BR._all means every property of the header may have changed; for example, a header
            // change notification sets flag 0x1, so hasPendingBindings returns true, and returning
            // true here asks for a rebind.
            case BR._all: {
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
        synchronized(this) {
            // Clears both the header-change bit and the full-invalidate bit in one step.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass, so the header and this screen
        // update together.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
