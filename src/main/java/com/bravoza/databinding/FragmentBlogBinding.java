/*
 * Declares the search bar, list, placeholder image and web view of the fragment_blog layout, with
 * static factories to inflate or bind it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload in ViewDataBinding.bind, with
 * R.layout.fragment_blog. The overloads without a component take
 * DataBindingUtil.getDefaultComponent(). The implementation passes the found views to the
 * protected constructor, which stores them.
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
 * Views of fragment_blog.
 */
public abstract class FragmentBlogBinding extends ViewDataBinding {
    /**
     * The six view fields are final and set once from the inflated layout.
     */
    @NonNull
    public final android.widget.ImageView imgNoData;
    @NonNull
    public final android.widget.ImageView imgSearch;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBlog;
    /**
     * A plain EditText, unlike the Slc custom views used elsewhere in these bindings.
     */
    @NonNull
    public final android.widget.EditText search;
    /**
     * A WebView sits in the same layout as the RecyclerView list.
     */
    @NonNull
    public final android.webkit.WebView wbBlog;

    protected FragmentBlogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgNoData
        , android.widget.ImageView imgSearch
        , android.widget.LinearLayout llSearch
        , androidx.recyclerview.widget.RecyclerView rvBlog
        , android.widget.EditText search
        , android.webkit.WebView wbBlog
        ) {
        // _localFieldCount is 0 from the implementation because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNoData = imgNoData;
        this.imgSearch = imgSearch;
        this.llSearch = llSearch;
        this.rvBlog = rvBlog;
        this.search = search;
        this.wbBlog = wbBlog;
    }

    @NonNull
    public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component, which is null if none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<FragmentBlogBinding>inflateInternal(inflater, R.layout.fragment_blog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBlogBinding>inflateInternal(inflater, R.layout.fragment_blog, null, false, component);
    }

    @NonNull
    public static FragmentBlogBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_blog view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBlogBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_blog layout.
        return ViewDataBinding.<FragmentBlogBinding>bind(component, view, R.layout.fragment_blog);
    }
}
