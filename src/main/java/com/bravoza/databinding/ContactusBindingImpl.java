/*
 * Binds the contact-us layout, which has one variable, isBusinessOrTrucker, and no observed
 * fields. mapBindings places the ScrollView root in slot 0 and seven views with ids in slots 1 to
 * 7 of an 8-slot array, and the constructor hands these slots to the base class. Setting the
 * variable sets dirty bit 0x1, announces the change and asks for a rebind. invalidateAll uses bit
 * 0x2 for a full rebind, and a pass clears every bit.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.BR;
import com.bravoza.R;

/**
 * Binds contactus. isBusinessOrTrucker is stored and announced; no view expression reads it.
 */
public class ContactusBindingImpl extends ContactusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor reads these slots back in field order, not slot order; for example,
        // bottomLine comes first, from slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.contactForm, 2);
        sViewsWithIds.put(R.id.edtEmail, 3);
        sViewsWithIds.put(R.id.edtTitle, 4);
        sViewsWithIds.put(R.id.edtMessage, 5);
        sViewsWithIds.put(R.id.bottomLine, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ContactusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContactusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed, matching onFieldChange, which returns false for any
        // call.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[3]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[5]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any bits, so a pending 0x1 becomes 0x2, the full rebind bit.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, which tells the caller the variable was not set here.
        if (BR.isBusinessOrTrucker == variableId) {
            // The cast needs a Boolean or null; any other type throws ClassCastException.
            setIsBusinessOrTrucker((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBusinessOrTrucker(@Nullable Boolean IsBusinessOrTrucker) {
        // The value is stored before the bit is set, so a pass scheduled by the calls below sees
        // the new value.
        this.mIsBusinessOrTrucker = IsBusinessOrTrucker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding receive this BR id as the changed property.
        notifyPropertyChanged(BR.isBusinessOrTrucker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view expression uses the variable, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBusinessOrTrucker
        flag 1 (0x2L): null
    flag mapping end*/
}
