/*
 * Declares the seven view references of the entrance_feedback layout and the static entry points
 * that produce a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.entrance_feedback. Each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them
 * through the protected constructor, which only stores them.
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
 * Views of entrance_feedback (feedback / driver-type picker dialog).
 */
public abstract class EntranceFeedbackBinding extends ViewDataBinding {
    /**
     * All seven fields are final and set once, in the constructor, from views found in the
     * inflated layout.
     */
    @NonNull
    public final android.widget.ImageView imgCancle;
    @NonNull
    public final android.widget.ImageView imgEntrance;
    @NonNull
    public final android.widget.LinearLayout llAction;
    /**
     * In the layout this view's id is rec_feedback, which differs from the field name.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recFeedback;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtCancel;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtSubmit;
    @NonNull
    public final com.bravoza.utils.custom_view.SlcTextView txtTitle;

    /**
     * _localFieldCount sizes ViewDataBinding's tracking of observable fields; the implementation
     * passes 0.
     */
    protected EntranceFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCancle
        , android.widget.ImageView imgEntrance
        , android.widget.LinearLayout llAction
        , androidx.recyclerview.widget.RecyclerView recFeedback
        , com.bravoza.utils.custom_view.SlcTextView txtCancel
        , com.bravoza.utils.custom_view.SlcTextView txtSubmit
        , com.bravoza.utils.custom_view.SlcTextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCancle = imgCancle;
        this.imgEntrance = imgEntrance;
        this.llAction = llAction;
        this.recFeedback = recFeedback;
        this.txtCancel = txtCancel;
        this.txtSubmit = txtSubmit;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static EntranceFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component registered with DataBindingUtil, which is null if none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EntranceFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<EntranceFeedbackBinding>inflateInternal(inflater, R.layout.entrance_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static EntranceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EntranceFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here matches the single-argument overload's contract of a
        // detached root.
        return ViewDataBinding.<EntranceFeedbackBinding>inflateInternal(inflater, R.layout.entrance_feedback, null, false, component);
    }

    @NonNull
    public static EntranceFeedbackBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EntranceFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated entrance_feedback layout.
        return ViewDataBinding.<EntranceFeedbackBinding>bind(component, view, R.layout.entrance_feedback);
    }
}
