/*
 * Gives typed access to the views of the row_blog layout: the ImageView imgBlog and three
 * SlcTextViews for title, description and date, held in final fields. The inflate overloads build
 * the row from R.layout.row_blog, and bind wraps a row already built. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated counterpart. Only that
 * counterpart calls ViewDataBinding.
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
 * Views of row_blog.
 */
public abstract class RowBlogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBlog;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtDate;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtDescription;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTitle;

    /**
     * Hands the component, root and count of observed fields to ViewDataBinding, then stores the
     * four views. They arrive in field-name order: imgBlog, txtDate, txtDescription, txtTitle.
     */
    protected RowBlogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBlog
        , com.bravoza.utils.custom_view.SlcTextView txtDate
        , com.bravoza.utils.custom_view.SlcTextView txtDescription
        , com.bravoza.utils.custom_view.SlcTextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBlog = imgBlog;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static RowBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the row is added to root or only takes layout parameters
        // from it.
        return ViewDataBinding.<RowBlogBinding>inflateInternal(inflater, R.layout.row_blog, root, attachToRoot, component);
    }

    @NonNull
    public static RowBlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the row with no parent and leaves attaching it to the caller.
        return ViewDataBinding.<RowBlogBinding>inflateInternal(inflater, R.layout.row_blog, null, false, component);
    }

    @NonNull
    public static RowBlogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowBlogBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated row_blog layout.
        return ViewDataBinding.<RowBlogBinding>bind(component, view, R.layout.row_blog);
    }
}
