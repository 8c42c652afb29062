/*
 * Concrete binding for signup_activity that shows one of two sections of the screen based on
 * isBusinessOrTrucker. The constructor fills a 31-slot view array through mapBindings, hands it to
 * the parent in a fixed index order, and calls invalidateAll so the first executeBindings pass
 * runs. setIsBusinessOrTrucker and invalidateAll set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings then snapshots and clears those bits and shows one LinearLayout while
 * hiding the other. No observable fields are tracked, so onFieldChange has nothing to handle.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.BR;
import com.bravoza.R;

public class SignupActivityBindingImpl extends SignupActivityBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed; the
        // constructor reads those three views (scrollview, mboundView1, mboundView2) from the
        // array and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.edtBusinessName, 4);
        sViewsWithIds.put(R.id.edtBusinessContactName, 5);
        sViewsWithIds.put(R.id.edtBusinessNumber, 6);
        sViewsWithIds.put(R.id.edtBusinessExtension, 7);
        sViewsWithIds.put(R.id.edtEmail, 8);
        sViewsWithIds.put(R.id.tl_business_pwd, 9);
        sViewsWithIds.put(R.id.edtPwd, 10);
        sViewsWithIds.put(R.id.tl_business_con_pwd, 11);
        sViewsWithIds.put(R.id.edtConPwd, 12);
        sViewsWithIds.put(R.id.txtBusinessTermCondition, 13);
        sViewsWithIds.put(R.id.txtBusinessSignUp, 14);
        sViewsWithIds.put(R.id.txtBusinessLogin, 15);
        sViewsWithIds.put(R.id.edtFirstName, 16);
        sViewsWithIds.put(R.id.edtLastName, 17);
        sViewsWithIds.put(R.id.edtNickname, 18);
        sViewsWithIds.put(R.id.edtEmailId, 19);
        sViewsWithIds.put(R.id.edtBusiness, 20);
        sViewsWithIds.put(R.id.edtPhone, 21);
        sViewsWithIds.put(R.id.ll_pwd, 22);
        sViewsWithIds.put(R.id.tl_pwd, 23);
        sViewsWithIds.put(R.id.edtPassword, 24);
        sViewsWithIds.put(R.id.tl_con_pwd, 25);
        sViewsWithIds.put(R.id.edtTruckerConPwd, 26);
        sViewsWithIds.put(R.id.txtTruckerTermCondition, 27);
        sViewsWithIds.put(R.id.txtTruckerSignUp, 28);
        sViewsWithIds.put(R.id.txtTruckerLogin, 29);
        sViewsWithIds.put(R.id.fmTerms, 30);
    }
    /**
     * Two containers whose visibility executeBindings sets in opposite directions: mboundView1
     * shows when isBusinessOrTrucker is true, and mboundView2 when it is false or null.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * mapBindings walks root and fills a 31-element array indexed as in sViewsWithIds; the private
     * constructor then unpacks it.
     */
    public SignupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SignupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since this binding observes no fields. Each slot is cast
        // to the type the matching parent parameter expects, so an index must stay in step with
        // both sViewsWithIds and the parameter order. For example, edtBusiness is slot 20 and is
        // the first view parameter.
        super(bindingComponent, root, 0
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[20]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[5]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[7]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[4]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[6]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[12]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[8]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[19]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[16]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[17]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[18]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[24]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[21]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[10]
            , (com.bravoza.utils.custom_view.SlcEditText) bindings[26]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[15]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[14]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[13]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[29]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[28]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[27]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollview.setTag(null);
        // invalidateAll comes last so the first rebind is requested only after every field,
        // including mboundView1 and mboundView2 that executeBindings dereferences, has been
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with bit 1 alone. executeBindings tests 0x3 (bits 0 and 1), so either
        // this call or a setter call triggers a visibility update.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones initial value held until
        // invalidateAll replaces it.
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
        if (BR.isBusinessOrTrucker == variableId) {
            setIsBusinessOrTrucker((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBusinessOrTrucker(@Nullable Boolean IsBusinessOrTrucker) {
        // The value is stored before the dirty bit is set, so the pass that bit triggers reads the
        // new value. notifyPropertyChanged informs registered callbacks, then requestRebind
        // schedules executeBindings.
        this.mIsBusinessOrTrucker = IsBusinessOrTrucker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBusinessOrTrucker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields were declared to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running concurrently adds its bit to
        // the fresh mask and gets another pass, instead of having its bit lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both visibilities come from the same value even if the setter
        // runs meanwhile.
        java.lang.Boolean isBusinessOrTrucker = mIsBusinessOrTrucker;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;
        boolean safeUnboxIsBusinessOrTrucker = false;

        // 0x3 covers bit 0 (variable changed) and bit 1 (rebind all); when neither is set, the
        // views keep their current visibility. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read safeUnbox(isBusinessOrTrucker)
                    safeUnboxIsBusinessOrTrucker = androidx.databinding.ViewDataBinding.safeUnbox(isBusinessOrTrucker);
                if((dirtyFlags & 0x3L) != 0) {
                    if(safeUnboxIsBusinessOrTrucker) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read safeUnbox(isBusinessOrTrucker) ? View.GONE : View.VISIBLE
                mboundView2Visibility = (safeUnboxIsBusinessOrTrucker) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read safeUnbox(isBusinessOrTrucker) ? View.VISIBLE : View.GONE
                mboundView1Visibility = (safeUnboxIsBusinessOrTrucker) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: true gives mboundView1 VISIBLE and mboundView2 GONE; false or null gives
            // the reverse, so exactly one of the two is visible after each pass.
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
    }
    // bit 0: isBusinessOrTrucker changed, bit 1: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
