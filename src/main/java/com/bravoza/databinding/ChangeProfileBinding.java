/*
 * Declares the abstract view holder for the change_profile layout. The root ScrollView holds an
 * image area with a round CircleImageView logo and a spacer view, a driver-name label, seven
 * profile text fields and a submit text view. Every inflate and bind overload resolves
 * R.layout.change_profile through ViewDataBinding. Those lacking a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass maps the views and hands them to the
 * protected constructor, which stores each one in a final field.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;
import com.bravoza.utils.custom_view.SlcEditText;
import com.bravoza.utils.custom_view.SlcTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChangeProfileBinding extends ViewDataBinding {
    /**
     * The seven SlcEditText fields run from edtBusiness to edtPhone. They are exposed so the
     * screen can read and fill each profile value directly.
     */
    @NonNull
    public final SlcEditText edtBusiness;
    @NonNull
    public final SlcEditText edtEmailID;
    @NonNull
    public final SlcEditText edtFirstName;
    @NonNull
    public final SlcEditText edtLastName;
    @NonNull
    public final SlcEditText edtLicense;
    @NonNull
    public final SlcEditText edtNickname;
    @NonNull
    public final SlcEditText edtPhone;
    /**
     * CircleImageView, from the de.hdodenhof library, draws the image clipped to a circle.
     */
    @NonNull
    public final CircleImageView logo;
    /**
     * rlImage groups the logo with viewBlank. The image area is reachable as one view for showing,
     * hiding or click handling.
     */
    @NonNull
    public final RelativeLayout rlImage;
    /**
     * scrollview is also the layout's root view, as the subclass maps it from slot 0.
     */
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final SlcTextView txtDriverName;
    @NonNull
    public final SlcTextView txtSubmit;
    /**
     * viewBlank is a plain View, typed no more narrowly than that.
     */
    @NonNull
    public final View viewBlank;

    /**
     * There are thirteen view parameters in alphabetical field order. Each argument a subclass
     * passes must match the type in its position.
     */
    protected ChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   SlcEditText edtBusiness, SlcEditText edtEmailID, SlcEditText edtFirstName,
                                   SlcEditText edtLastName, SlcEditText edtLicense, SlcEditText edtNickname,
                                   SlcEditText edtPhone, CircleImageView logo, RelativeLayout rlImage,
                                   ScrollView scrollview, SlcTextView txtDriverName, SlcTextView txtSubmit,
                                   View viewBlank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBusiness = edtBusiness;
        this.edtEmailID = edtEmailID;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtLicense = edtLicense;
        this.edtNickname = edtNickname;
        this.edtPhone = edtPhone;
        this.logo = logo;
        this.rlImage = rlImage;
        this.scrollview = scrollview;
        this.txtDriverName = txtDriverName;
        this.txtSubmit = txtSubmit;
        this.viewBlank = viewBlank;
    }

    @NonNull
    public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated ScrollView is added to root or only takes its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChangeProfileBinding>inflateInternal(inflater, R.layout.change_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChangeProfileBinding>inflateInternal(inflater, R.layout.change_profile, null, false, component);
    }

    @NonNull
    public static ChangeProfileBinding bind(@NonNull View view) {
        // Wraps an existing view that must have come from change_profile.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument is passed through untouched, and null is accepted.
        return ViewDataBinding.<ChangeProfileBinding>bind(component, view, R.layout.change_profile);
    }
}
