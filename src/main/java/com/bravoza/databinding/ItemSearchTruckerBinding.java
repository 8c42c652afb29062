/*
 * Exposes the logo and three text views of item_search_trucker as final fields, declares the
 * click, trucker and position variables, and offers static factories for the layout. Calls without
 * a component fill in DataBindingUtil's default component and fall through to the deprecated
 * overloads. Those pass R.layout.item_search_trucker to ViewDataBinding's inflateInternal or bind.
 * Setters are left to the subclass, and each getter returns the stored value, which stays null
 * until set.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.Trucker;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSearchTruckerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgBusinessLogo;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtTruckerLicense;

  @NonNull
  public final AppCompatTextView txtTruckerName;

  /**
   * Protected so the subclass setters can assign them; the subclass turns mTrucker into text and
   * hands mPosition to mClick on a click.
   */
  @Bindable
  protected ClickCallbackListner mClick;

  @Bindable
  protected Trucker mTrucker;

  @Bindable
  protected Integer mPosition;

  /**
   * The view arguments are stored once and never reassigned.
   */
  protected ItemSearchTruckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgBusinessLogo, AppCompatTextView txtNickname,
      AppCompatTextView txtTruckerLicense, AppCompatTextView txtTruckerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBusinessLogo = imgBusinessLogo;
    this.txtNickname = txtNickname;
    this.txtTruckerLicense = txtTruckerLicense;
    this.txtTruckerName = txtTruckerName;
  }

  public abstract void setClick(@Nullable ClickCallbackListner click);

  @Nullable
  public ClickCallbackListner getClick() {
    return mClick;
  }

  public abstract void setTrucker(@Nullable Trucker trucker);

  @Nullable
  public Trucker getTrucker() {
    return mTrucker;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSearchTruckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTruckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_trucker, attaching it to root only if attachToRoot is true, and returns
    // the binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_trucker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTruckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTruckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new row is not attached anywhere.
    return ViewDataBinding.<ItemSearchTruckerBinding>inflateInternal(inflater, R.layout.item_search_trucker, null, false, component);
  }

  public static ItemSearchTruckerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTruckerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_search_trucker.
    return (ItemSearchTruckerBinding)bind(component, view, R.layout.item_search_trucker);
  }
}
