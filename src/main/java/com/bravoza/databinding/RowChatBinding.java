/*
 * Gives typed access to the views of the row_chat layout: the CircleImageView imgUser and three
 * SlcTextViews for message, name and time, each kept in a final field. Rows are built from
 * R.layout.row_chat with the inflate overloads, or wrapped with bind when the view already exists.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Only those deprecated overloads call ViewDataBinding.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

/**
 * Views of row_chat.
 */
public abstract class RowChatBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgUser;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtMessage;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtName;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTime;

    /**
     * ViewDataBinding gets the component, root and observed-field count first. The views then
     * follow in field-name order: imgUser, txtMessage, txtName, txtTime.
     */
    protected RowChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView imgUser
        , com.bravoza.utils.custom_view.SlcTextView txtMessage
        , com.bravoza.utils.custom_view.SlcTextView txtName
        , com.bravoza.utils.custom_view.SlcTextView txtTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUser = imgUser;
        this.txtMessage = txtMessage;
        this.txtName = txtName;
        this.txtTime = txtTime;
    }

    @NonNull
    public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the row becomes a child of root; otherwise root only lends
        // layout parameters.
        return ViewDataBinding.<RowChatBinding>inflateInternal(inflater, R.layout.row_chat, root, attachToRoot, component);
    }

    @NonNull
    public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the row with no parent and leaves it unattached, so the caller adds its root
        // view.
        return ViewDataBinding.<RowChatBinding>inflateInternal(inflater, R.layout.row_chat, null, false, component);
    }

    @NonNull
    public static RowChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowChatBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated row_chat layout.
        return ViewDataBinding.<RowChatBinding>bind(component, view, R.layout.row_chat);
    }
}
