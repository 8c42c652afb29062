/*
 * Binds the message screen layout: a RelativeLayout root, one included header layout and ten views
 * found by id, all exposed through the fields of MessageActivityBinding. It declares no variables
 * of its own, so its work is keeping the included header in step. Invalidation, pending-binding
 * checks, the lifecycle owner and execution are all passed on to the header binding.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.bravoza.BR;
import com.bravoza.R;

public class MessageActivityBindingImpl extends MessageActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots hold the root at index 0, the included header at 1 and the id-mapped views
        // at 2 to 11, which is why the constructor asks mapBindings for 12 entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Inside the root at index 0, the include named uc_header goes into slot 1 as its own
        // binding of R.layout.uc_header rather than as a plain view.
        sIncludes.setIncludes(0, new String[]{"uc_header"}, new int[]{1}, new int[]{R.layout.uc_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messages_recycler, 2);
        sViewsWithIds.put(R.id.txtDateTime, 3);
        sViewsWithIds.put(R.id.ll_chat_box, 4);
        sViewsWithIds.put(R.id.imgCamera, 5);
        sViewsWithIds.put(R.id.imgLocation, 6);
        sViewsWithIds.put(R.id.chat_message_view, 7);
        sViewsWithIds.put(R.id.chat_send_btn, 8);
        sViewsWithIds.put(R.id.rlInstruction, 9);
        sViewsWithIds.put(R.id.imgInstruction, 10);
        sViewsWithIds.put(R.id.txtGotIt, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MessageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MessageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the header binding, which onFieldChange
        // routes to onChangeHeader.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (com.bravoza.databinding.UcHeaderBinding) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[3]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[11]
        );
        // Makes this binding the header's container, so a rebind requested by the header is
        // scheduled through this binding.
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and 0x1 is the bit that onChangeHeader sets when the
            // header changes.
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
        // Own flags are checked first under the lock, then the header's, so dirt on either side
        // reports true.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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

    private boolean onChangeHeader(com.bravoza.databinding.UcHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Only a whole-object change (BR._all) marks this binding dirty; any other field
                // id returns false and causes no rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the header runs, so a header change that arrives during the run
        // sets them again for the next pass.
        executeBindingsOn(header);
    }
}
