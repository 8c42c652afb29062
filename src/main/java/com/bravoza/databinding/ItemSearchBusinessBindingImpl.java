/*
 * Binds the business search row: a single click listener on the inner RelativeLayout forwards
 * clicks, with the current position, to the ClickCallbackListner variable. setPosition and
 * setClick store their value, set a dirty bit, notify property observers and request a rebind.
 * executeBindings takes and clears the bits under the lock and attaches the listener only on a
 * full invalidation. No text or image is written here, and the business variable is only stored.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.BR;
import com.bravoza.R;

public class ItemSearchBusinessBindingImpl extends ItemSearchBusinessBinding implements com.bravoza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the logo and the two text views carry ids, in slots 2 to 4; slots 0 and 1 hold the
        // card root and the RelativeLayout, which are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBusinessLogo, 2);
        sViewsWithIds.put(R.id.txtBusinessName, 3);
        sViewsWithIds.put(R.id.txtBusinessContactName, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemSearchBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[4]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Binding tags are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.bravoza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending position or click bit; nothing is
                // lost, since executeBindings reads the fields directly.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bravoza.listners.ClickCallbackListner) variable);
        }
        else if (BR.business == variableId) {
            setBusiness((com.bravoza.models.SearchBusiness) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so a position change alone updates no view;
            // the new value is used at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bravoza.listners.ClickCallbackListner Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setBusiness(@Nullable com.bravoza.models.SearchBusiness Business) {
        // Only stores the value: no dirty bit is set, no observer is told and no rebind is
        // requested.
        this.mBusiness = Business;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = mPosition;
        com.bravoza.listners.ClickCallbackListner Click = mClick;

        // On the first pass dirtyFlags is 0x8, so the listener is attached; after setClick alone
        // it is 0x2, and 0x2 & 0x8 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the latest position and listener apply even before a
        // rebind runs.
        java.lang.Integer Position = mPosition;
        com.bravoza.listners.ClickCallbackListner Click = mClick;
        boolean ClickJavaLangObjectNull = false;

        ClickJavaLangObjectNull = (Click) != (null);
        // A null listener makes the click a no-op; a null position is passed on as is.
        if (ClickJavaLangObjectNull) {
            Click.onClick(Position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): click
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
