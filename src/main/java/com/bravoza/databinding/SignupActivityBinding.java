/*
 * Holds typed references to the views of the signup_activity layout and one bindable Boolean,
 * isBusinessOrTrucker, whose setter a subclass supplies. The static inflate overloads build the
 * view tree from R.layout.signup_activity through ViewDataBinding.inflateInternal. The bind
 * overloads attach to a view tree that already exists. Each overload without a component argument
 * forwards to the one that takes it, passing DataBindingUtil.getDefaultComponent(). Every view
 * field is final and set once in the constructor, so callers read them after inflate or bind
 * returns.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bravoza.R;
import com.bravoza.utils.custom_view.SlcEditText;
import com.bravoza.utils.custom_view.SlcTextView;

public abstract class SignupActivityBinding extends ViewDataBinding {
  /**
   * Backing value for isBusinessOrTrucker; null is allowed and getIsBusinessOrTrucker returns it
   * unchanged, so callers must treat null as unset rather than assume false.
   */
  @Bindable
  protected Boolean mIsBusinessOrTrucker;

  /**
   * Final references into the inflated tree, each handed in already located by the constructor's
   * caller.
   */
  public final SlcEditText edtBusiness;

  public final SlcEditText edtBusinessContactName;

  public final SlcEditText edtBusinessExtension;

  public final SlcEditText edtBusinessName;

  public final SlcEditText edtBusinessNumber;

  public final SlcEditText edtConPwd;

  public final SlcEditText edtEmail;

  public final SlcEditText edtEmailId;

  public final SlcEditText edtFirstName;

  public final SlcEditText edtLastName;

  public final SlcEditText edtNickname;

  public final SlcEditText edtPassword;

  public final SlcEditText edtPhone;

  public final SlcEditText edtPwd;

  public final SlcEditText edtTruckerConPwd;

  public final FrameLayout fmTerms;

  public final LinearLayout llPwd;

  public final ImageView logo;

  public final ScrollView scrollview;

  public final TextInputLayout tlBusinessConPwd;

  public final TextInputLayout tlBusinessPwd;

  public final TextInputLayout tlConPwd;

  public final TextInputLayout tlPwd;

  public final SlcTextView txtBusinessLogin;

  public final SlcTextView txtBusinessSignUp;

  public final SlcTextView txtBusinessTermCondition;

  public final SlcTextView txtTruckerLogin;

  public final SlcTextView txtTruckerSignUp;

  public final SlcTextView txtTruckerTermCondition;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; SignupActivityBindingImpl passes 0. Views
   * are stored in parameter order. Fifteen parameters share SlcEditText and six share SlcTextView,
   * so an argument swapped by the caller compiles and silently binds the wrong view to a field.
   */
  protected SignupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlcEditText edtBusiness, SlcEditText edtBusinessContactName, SlcEditText edtBusinessExtension,
      SlcEditText edtBusinessName, SlcEditText edtBusinessNumber, SlcEditText edtConPwd,
      SlcEditText edtEmail, SlcEditText edtEmailId, SlcEditText edtFirstName,
      SlcEditText edtLastName, SlcEditText edtNickname, SlcEditText edtPassword,
      SlcEditText edtPhone, SlcEditText edtPwd, SlcEditText edtTruckerConPwd,
      FrameLayout fmTerms, LinearLayout llPwd, ImageView logo, ScrollView scrollview,
      TextInputLayout tlBusinessConPwd, TextInputLayout tlBusinessPwd, TextInputLayout tlConPwd,
      TextInputLayout tlPwd, SlcTextView txtBusinessLogin, SlcTextView txtBusinessSignUp,
      SlcTextView txtBusinessTermCondition, SlcTextView txtTruckerLogin,
      SlcTextView txtTruckerSignUp, SlcTextView txtTruckerTermCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtBusiness = edtBusiness;
    this.edtBusinessContactName = edtBusinessContactName;
    this.edtBusinessExtension = edtBusinessExtension;
    this.edtBusinessName = edtBusinessName;
    this.edtBusinessNumber = edtBusinessNumber;
    this.edtConPwd = edtConPwd;
    this.edtEmail = edtEmail;
    this.edtEmailId = edtEmailId;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtNickname = edtNickname;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtTruckerConPwd = edtTruckerConPwd;
    this.fmTerms = fmTerms;
    this.llPwd = llPwd;
    this.logo = logo;
    this.scrollview = scrollview;
    this.tlBusinessConPwd = tlBusinessConPwd;
    this.tlBusinessPwd = tlBusinessPwd;
    this.tlConPwd = tlConPwd;
    this.tlPwd = tlPwd;
    this.txtBusinessLogin = txtBusinessLogin;
    this.txtBusinessSignUp = txtBusinessSignUp;
    this.txtBusinessTermCondition = txtBusinessTermCondition;
    this.txtTruckerLogin = txtTruckerLogin;
    this.txtTruckerSignUp = txtTruckerSignUp;
    this.txtTruckerTermCondition = txtTruckerTermCondition;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit and request a rebind along with storing
   * the value; writing mIsBusinessOrTrucker directly would skip both and leave the views stale.
   */
  public abstract void setIsBusinessOrTrucker(@Nullable Boolean isBusinessOrTrucker);

  @Nullable
  public Boolean getIsBusinessOrTrucker() {
    return mIsBusinessOrTrucker;
  }

  /**
   * Resolves the default binding component and defers to the four-argument overload; with
   * attachToRoot true the inflated tree is added to root, as LayoutInflater does.
   */
  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.signup_activity and casts the result to this type; the cast holds only while
   * that layout is bound to this class.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SignupActivityBinding)ViewDataBinding.<SignupActivityBinding>inflateInternal(inflater, R.layout.signup_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, the same as passing a null root and attachToRoot false to the
   * overload it reaches.
   */
  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SignupActivityBinding)ViewDataBinding.<SignupActivityBinding>inflateInternal(inflater, R.layout.signup_activity, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from signup_activity, using the default component.
   */
  @NonNull
  public static SignupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SignupActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding to build for the given view.
    return (SignupActivityBinding)bind(bindingComponent, view, R.layout.signup_activity);
  }
}
