/*
 * Fills in the change_profile holder. It looks up twelve views by id beneath the root ScrollView,
 * which serves both as slot 0 and as the scrollview field. There are no variables or observed
 * fields, so the single dirty bit only forces one initial pass, and executeBindings merely clears
 * it. All flag access is under synchronized(this).
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.R;

public class ChangeProfileBindingImpl extends ChangeProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There is no include table, because the layout pulls in no other layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 through 12 in layout order. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.rlImage, 1);
        sViewsWithIds.put(R.id.viewBlank, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.txtDriverName, 4);
        sViewsWithIds.put(R.id.edtFirstName, 5);
        sViewsWithIds.put(R.id.edtLastName, 6);
        sViewsWithIds.put(R.id.edtNickname, 7);
        sViewsWithIds.put(R.id.edtEmailID, 8);
        sViewsWithIds.put(R.id.edtBusiness, 9);
        sViewsWithIds.put(R.id.edtPhone, 10);
        sViewsWithIds.put(R.id.edtLicense, 11);
        sViewsWithIds.put(R.id.txtSubmit, 12);
    }

    public ChangeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChangeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, not slot order. For
        // example edtBusiness is slot 9 but goes first, and scrollview is slot 0 but tenth.
        super(bindingComponent, root, 0
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[9]
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[8]
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[5]
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[6]
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[11]
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[7]
                , (com.bravoza.utils.custom_view.SlcEditText) bindings[10]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ScrollView) bindings[0]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[4]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[12]
                , (android.view.View) bindings[2]
        );
        // The root is kept in scrollview rather than in a separate root field, so its tag is
        // cleared there.
        this.scrollview.setTag(null);
        setRootTag(root);
        // Sets 0x1, so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1, replacing the all-ones starting value, since this layout only uses one
            // bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending only while 0x1 is set. There is no child binding to consult.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as set, and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags completes the pass, because no view depends on a binding expression.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
