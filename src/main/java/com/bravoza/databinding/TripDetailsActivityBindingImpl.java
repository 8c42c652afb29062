/*
 * Concrete binding for trip_details_activity that also manages the nested uc_header binding. The
 * static tables tell mapBindings where each view lands in a 12-slot array, and the private
 * constructor casts those slots into the parent's fields, registers the header as a contained
 * binding and schedules the first pass. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on the header as well. Header changes that arrive
 * through onFieldChange set bit 0x1 of mDirtyFlags so this binding rebinds too.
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

public class TripDetailsActivityBindingImpl extends TripDetailsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the bindings array: slot 0 is the root, slot 1 the included header,
        // and slots 2 to 11 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under the view in slot 0 (the root), is named uc_header, lands in slot
        // 1 and inflates R.layout.uc_header.
        sIncludes.setIncludes(0
            , new String[] {"uc_header"}
            , new int[] {1}
            , new int[] {R.layout.uc_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMap, 2);
        sViewsWithIds.put(R.id.truckerLogo, 3);
        sViewsWithIds.put(R.id.txtDriverName, 4);
        sViewsWithIds.put(R.id.txtDriverNickName, 5);
        sViewsWithIds.put(R.id.llBusiness, 6);
        sViewsWithIds.put(R.id.businessLogo, 7);
        sViewsWithIds.put(R.id.txtBusinessName, 8);
        sViewsWithIds.put(R.id.txtBusinessContactName, 9);
        sViewsWithIds.put(R.id.txtBusinessContactNumber, 10);
        sViewsWithIds.put(R.id.tripStatusRecycler, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TripDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TripDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. For example,
        // businessLogo comes first and is bindings[7] because R.id.businessLogo maps to 7 in the
        // table above.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (com.bravoza.databinding.UcHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[9]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[10]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[8]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[4]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the header's container, so a rebind the header requests is scheduled
        // through this binding and run inside its passes.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this layout's own flag, and bit 0x1 is kept for header changes (see
                // onChangeHeader). The constructor calls this after the all-ones field initializer
                // has run, so the flags hold exactly 0x2 once construction ends.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes the next pass rerun the header's bindings along
        // with this layout's.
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
        // Pending work in the header counts as pending here, because executeBindings runs the
        // header's pass.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the header follows the same lifecycle as this
        // binding.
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
    /**
     * Only BR._all is handled: it sets bit 0x1 and returns true to ask for a rebind. Any other
     * field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeHeader(com.bravoza.databinding.UcHeaderBinding Header, int fieldId) {
        switch (fieldId) {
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
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the header's pending bindings run inside this same
        // pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
