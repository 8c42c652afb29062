/*
 * Gives typed access to the views of the row_notification layout: the CircleImageView imgLogo and
 * three SlcTextViews for date, message and title, each stored once in a final field. The inflate
 * overloads build the row from R.layout.row_notification, and bind wraps a row already built. The
 * overloads without a component argument hand DataBindingUtil's default component to the
 * deprecated ones, which do the work through ViewDataBinding.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

@SuppressWarnings("unchecked")
public abstract class RowNotificationBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgLogo;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtDate;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtMessage;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTitle;

    /**
     * After ViewDataBinding receives the component, root and observed-field count, the views are
     * stored in field-name order: imgLogo, txtDate, txtMessage, txtTitle.
     */
    protected RowNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView imgLogo
        , com.bravoza.utils.custom_view.SlcTextView txtDate
        , com.bravoza.utils.custom_view.SlcTextView txtMessage
        , com.bravoza.utils.custom_view.SlcTextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.txtDate = txtDate;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root is used only for
        // layout parameters.
        return ViewDataBinding.<RowNotificationBinding>inflateInternal(inflater, R.layout.row_notification, root, attachToRoot, component);
    }
    @NonNull
    public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller places the root view.
        return ViewDataBinding.<RowNotificationBinding>inflateInternal(inflater, R.layout.row_notification, null, false, component);
    }
    public static RowNotificationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the inherited ViewDataBinding.bind; view must be the root of an
        // inflated row_notification layout.
        return (RowNotificationBinding)bind(component, view, R.layout.row_notification);
    }
}
