/*
 * Fills ActivityMainBinding's view fields from a 22-slot array and keeps the included app_bar_base
 * binding in step with this one. Following the static tables, mapBindings puts the DrawerLayout
 * root in slot 0, the app_bar_base include in slot 1 and the twenty views with ids in slots 2 to
 * 21. The layout declares no variables, so each pass only resets the dirty bits and runs the
 * included binding. Invalidation, pending checks and the lifecycle owner are passed on to that
 * binding in the same way.
 */
package com.bravoza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Binds activity_main; no variables.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the full slot count (the root, one include and twenty ids), and it must equal the
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits in the root at index 0, and its tag name app_bar_base is matched to
        // slot 1 and to the layout used to bind it.
        sIncludes.setIncludes(0,
            new String[] {"app_bar_base"},
            new int[] {1},
            new int[] {R.layout.app_bar_base});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the constructor reads back, so renumbering one also
        // means changing its cast there.
        sViewsWithIds.put(R.id.navView, 2);
        sViewsWithIds.put(R.id.imgDrawerAvatar, 3);
        sViewsWithIds.put(R.id.txtDrawerName, 4);
        sViewsWithIds.put(R.id.txtDrawerDriverType, 5);
        sViewsWithIds.put(R.id.navHomeTrucker, 6);
        sViewsWithIds.put(R.id.navTripHistoryTrucker, 7);
        sViewsWithIds.put(R.id.navNotification, 8);
        sViewsWithIds.put(R.id.navMessages, 9);
        sViewsWithIds.put(R.id.navProfileTrucker, 10);
        sViewsWithIds.put(R.id.navChangePasswordTrucker, 11);
        sViewsWithIds.put(R.id.navSetting, 12);
        sViewsWithIds.put(R.id.navSubscription, 13);
        sViewsWithIds.put(R.id.navBlog, 14);
        sViewsWithIds.put(R.id.navAdvertising, 15);
        sViewsWithIds.put(R.id.navContactUsTrucker, 16);
        sViewsWithIds.put(R.id.navAboutUs, 17);
        sViewsWithIds.put(R.id.navPrivacyPolicy, 18);
        sViewsWithIds.put(R.id.navTerms, 19);
        sViewsWithIds.put(R.id.navLogout, 20);
        sViewsWithIds.put(R.id.navDeleteAccount, 21);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are listed in field order, so the slots come out of sequence; for example,
     * navAboutUs takes slot 17 and navAdvertising takes slot 15.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included app_bar_base is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.bravoza.databinding.AppBarBaseBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[17]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[15]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[14]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[11]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[16]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[21]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[6]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[20]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[9]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[8]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[18]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[10]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[12]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[13]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[19]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[5]
            , (com.bravoza.utils.custom_view.SlcTextView) bindings[4]
            );
        // Because the DrawerLayout is the root, its layout tag is the one cleared here.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.containt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every bit is replaced with 0x2, the full rebind bit, so for example flags of 0x1
                // become 0x2, not 0x3.
                mDirtyFlags = 0x2L;
        }
        containt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in app_bar_base counts as pending here, even when every bit of this binding
        // is clear.
        if (containt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Observed field 0 holds containt, so the object is cast to its binding type.
                return onChangeContaint((com.bravoza.databinding.AppBarBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContaint(com.bravoza.databinding.AppBarBaseBinding Containt, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions of its own; only the included layout is run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs whatever the flags held, so the included binding is given every pass.
        executeBindingsOn(containt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containt
        flag 1 (0x2L): null
    flag mapping end*/
}
