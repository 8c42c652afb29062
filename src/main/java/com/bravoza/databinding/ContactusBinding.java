/*
 * Declares the abstract view holder for the contactus layout: email, title and message fields, a
 * submit text view, an image and two linear layouts. Unlike the others it carries one bindable
 * variable, a nullable Boolean named isBusinessOrTrucker. The subclass supplies the setter, and
 * the getter here reads the stored value. The inflate and bind overloads all resolve
 * R.layout.contactus, filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;
import com.bravoza.utils.custom_view.SlcEditText;
import com.bravoza.utils.custom_view.SlcTextView;

public abstract class ContactusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLine;
    @NonNull
    public final LinearLayout contactForm;
    @NonNull
    public final SlcEditText edtEmail;
    @NonNull
    public final SlcEditText edtMessage;
    @NonNull
    public final SlcEditText edtTitle;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final SlcTextView submit;
    /**
     * Protected so the subclass setter can write it. The Boolean is boxed, so it is null until
     * set.
     */
    @Bindable
    protected Boolean mIsBusinessOrTrucker;

    /**
     * The subclass must pass the seven views in this exact order and type. The constructor does
     * not touch the bindable variable.
     */
    protected ContactusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout bottomLine, LinearLayout contactForm, SlcEditText edtEmail,
                               SlcEditText edtMessage, SlcEditText edtTitle, AppCompatImageView image,
                               SlcTextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.contactForm = contactForm;
        this.edtEmail = edtEmail;
        this.edtMessage = edtMessage;
        this.edtTitle = edtTitle;
        this.image = image;
        this.submit = submit;
    }

    @NonNull
    public static ContactusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root. False only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContactusBinding>inflateInternal(inflater, R.layout.contactus, root, attachToRoot, component);
    }

    @NonNull
    public static ContactusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the returned view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ContactusBinding>inflateInternal(inflater, R.layout.contactus, null, false, component);
    }

    @NonNull
    public static ContactusBinding bind(@NonNull View view) {
        // Binds a view already inflated from contactus.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactusBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up or created for the given view, using the supplied component,
        // which may be null.
        return ViewDataBinding.<ContactusBinding>bind(component, view, R.layout.contactus);
    }

    public Boolean getIsBusinessOrTrucker() {
        // Returns the raw field, so callers must handle null before any value has been set.
        return mIsBusinessOrTrucker;
    }

    /**
     * The subclass implementation stores the value and schedules a rebind. Null is accepted.
     */
    public abstract void setIsBusinessOrTrucker(@Nullable Boolean IsBusinessOrTrucker);
}
