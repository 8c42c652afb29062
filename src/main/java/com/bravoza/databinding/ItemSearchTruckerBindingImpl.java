/*
 * Fills three text views of the trucker search row from a Trucker's nickname, license number and
 * full name, and turns clicks on the root RelativeLayout into
 * ClickCallbackListner.onClick(position). Each setter stores its variable, ORs in its own dirty
 * bit, notifies property observers and requests a rebind. executeBindings takes and clears the
 * bits under the lock and reads the trucker's getters only when the trucker or full-invalidation
 * bit is set. It then writes the text and, on full invalidation, attaches the shared listener.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.BR;
import com.bravoza.R;

public class ItemSearchTruckerBindingImpl extends ItemSearchTruckerBinding implements com.bravoza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the logo has an id here, in slot 4; the root and the three text views fill slots 0
        // to 3 through their binding tags.
        sViewsWithIds.put(R.id.imgBusinessLogo, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSearchTruckerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchTruckerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up: logo 4, nickname 2, license 3, full name 1.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three text views get the string tag "101" in place of their binding tags, while the
        // root's tag is cleared.
        this.txtNickname.setTag("101");
        this.txtTruckerLicense.setTag("101");
        this.txtTruckerName.setTag("101");
        setRootTag(root);
        // listeners
        mCallback1 = new com.bravoza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind and replaces any bits already pending.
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
        if (BR.trucker == variableId) {
            setTrucker((com.bravoza.models.Trucker) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bravoza.listners.ClickCallbackListner) variable);
        }
        else {
            // Ids other than trucker, position and click are refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrucker(@Nullable com.bravoza.models.Trucker Trucker) {
        this.mTrucker = Trucker;
        synchronized(this) {
            // 0x1 is the only setter bit that any mask in executeBindings tests, so only a new
            // trucker changes text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trucker);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask tests 0x2; the new position reaches the listener through mPosition at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bravoza.listners.ClickCallbackListner Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask tests 0x4 either; the shared listener reads mClick when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trucker1Nickname = null;
        com.bravoza.models.Trucker Trucker = mTrucker;
        java.lang.String truckerFullName = null;
        java.lang.Integer Position = mPosition;
        com.bravoza.listners.ClickCallbackListner Click = mClick;
        java.lang.String truckerLicenseNumber = null;

        // 0x9 is trucker 0x1 plus invalidateAll 0x8. After setTrucker, dirtyFlags is 0x1 and 0x1 &
        // 0x9 is 1, so the getters run; after setPosition it is 0x2 and 0x2 & 0x9 is 0, so they do
        // not.
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null trucker the three strings stay null and are still written, so each
                // text view is given null.
                if (Trucker != null) {
                    // read trucker.nickname
                    trucker1Nickname = Trucker.getNickname();
                    // read trucker.licenseNumber
                    truckerLicenseNumber = Trucker.getLicenseNumber();
                    // read trucker.fullName
                    truckerFullName = Trucker.getFullName();
                }
        }
        // The listener is attached only on a full pass, such as the first one.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNickname, trucker1Nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTruckerLicense, truckerLicenseNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTruckerName, truckerFullName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Values are read at click time, not taken from the last rebind.
        java.lang.Integer Position = mPosition;
        boolean ClickJavaLangObjectNull = false;
        com.bravoza.listners.ClickCallbackListner Click = mClick;

        ClickJavaLangObjectNull = (Click) != (null);
        // Without a listener the click is ignored; a null position is passed unchanged.
        if (ClickJavaLangObjectNull) {
            Click.onClick(Position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trucker
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
