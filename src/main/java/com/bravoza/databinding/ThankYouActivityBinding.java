/*
 * Holds non-null references to the views of thank_you_activity, including header, a nested
 * UcHeaderBinding for an included layout, and declares no bindable variables. inflate builds the
 * tree from R.layout.thank_you_activity, and bind attaches to an existing one. Each overload
 * without a component argument forwards with DataBindingUtil.getDefaultComponent().
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

public abstract class ThankYouActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.bravoza.utils.custom_view.SlcTextView content;

  /**
   * A child binding, not a View; the header's own views are reached through it.
   */
  @NonNull
  public final com.bravoza.databinding.UcHeaderBinding header;

  @NonNull
  public final ImageView imgThank;

  @NonNull
  public final com.bravoza.utils.custom_view.SlcTextView thankForRegi;

  @NonNull
  public final com.bravoza.utils.custom_view.SlcTextView txtGo;

  /**
   * content, thankForRegi and txtGo share SlcTextView, so the caller's argument order alone
   * decides which view each of those fields gets.
   */
  protected ThankYouActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.bravoza.utils.custom_view.SlcTextView content, UcHeaderBinding header,
      ImageView imgThank, com.bravoza.utils.custom_view.SlcTextView thankForRegi,
      com.bravoza.utils.custom_view.SlcTextView txtGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.header = header;
    this.imgThank = imgThank;
    this.thankForRegi = thankForRegi;
    this.txtGo = txtGo;
  }

  /**
   * attachToRoot true adds the inflated tree to root, as LayoutInflater does.
   */
  @NonNull
  public static ThankYouActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ThankYouActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ThankYouActivityBinding)ViewDataBinding.<ThankYouActivityBinding>inflateInternal(inflater, R.layout.thank_you_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ThankYouActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent: root is null and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ThankYouActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ThankYouActivityBinding)ViewDataBinding.<ThankYouActivityBinding>inflateInternal(inflater, R.layout.thank_you_activity, null, false, bindingComponent);
  }

  @NonNull
  public static ThankYouActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ThankYouActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the base class build the binding for thank_you_activity.
    return (ThankYouActivityBinding)bind(bindingComponent, view, R.layout.thank_you_activity);
  }
}
