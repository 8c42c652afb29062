/*
 * Holds typed references to the views of tax_id_activity, including header, a nested
 * UcHeaderBinding for an included layout, plus one bindable Boolean whose setter a subclass
 * supplies. The inflate overloads create the tree from R.layout.tax_id_activity, and the bind
 * overloads attach to an existing one. Each shorter overload forwards with
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TaxIdActivityBinding extends ViewDataBinding {
  /**
   * Nullable backing value; getIsBusinessOrTrucker returns it as stored, so null means unset
   * rather than false.
   */
  @Bindable
  protected Boolean mIsBusinessOrTrucker;

  public final CircleImageView camera;

  public final com.bravoza.utils.custom_view.SlcEditText edtTaxID;

  /**
   * A child binding rather than a View: callers reach the header's own views through it, and the
   * subclass forwards invalidation, lifecycle owner and execution to it.
   */
  public final com.bravoza.databinding.UcHeaderBinding header;

  public final AppCompatTextView hint;

  public final LinearLayout llTax;

  public final RelativeLayout rlCenterlogo;

  public final AppCompatTextView truckerName;

  public final com.bravoza.utils.custom_view.SlcTextView txtContinue;

  public final AppCompatTextView txtIsTrucker;

  public final CircleImageView userLogo;

  /**
   * Fields are assigned in parameter order. camera and userLogo share CircleImageView, and hint,
   * truckerName and txtIsTrucker share AppCompatTextView, so a reordered argument compiles and
   * binds the wrong view.
   */
  protected TaxIdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView camera, com.bravoza.utils.custom_view.SlcEditText edtTaxID,
      com.bravoza.databinding.UcHeaderBinding header, AppCompatTextView hint,
      LinearLayout llTax, RelativeLayout rlCenterlogo, AppCompatTextView truckerName,
      com.bravoza.utils.custom_view.SlcTextView txtContinue, AppCompatTextView txtIsTrucker,
      CircleImageView userLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.edtTaxID = edtTaxID;
    this.header = header;
    this.hint = hint;
    this.llTax = llTax;
    this.rlCenterlogo = rlCenterlogo;
    this.truckerName = truckerName;
    this.txtContinue = txtContinue;
    this.txtIsTrucker = txtIsTrucker;
    this.userLogo = userLogo;
  }

  /**
   * Left abstract so the subclass can set its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setIsBusinessOrTrucker(@Nullable Boolean isBusinessOrTrucker);

  @Nullable
  public Boolean getIsBusinessOrTrucker() {
    return mIsBusinessOrTrucker;
  }

  /**
   * Forwards with the default component; attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static TaxIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static TaxIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TaxIdActivityBinding)ViewDataBinding.<TaxIdActivityBinding>inflateInternal(inflater, R.layout.tax_id_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TaxIdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent: root is null and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static TaxIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TaxIdActivityBinding)ViewDataBinding.<TaxIdActivityBinding>inflateInternal(inflater, R.layout.tax_id_activity, null, false, bindingComponent);
  }

  @NonNull
  public static TaxIdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static TaxIdActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the base class builds the binding that matches tax_id_activity.
    return (TaxIdActivityBinding)bind(bindingComponent, view, R.layout.tax_id_activity);
  }
}
