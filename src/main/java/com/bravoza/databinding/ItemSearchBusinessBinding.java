/*
 * Declares the view fields and bindable variables of the item_search_business row, and the static
 * ways to obtain a binding for it. The inflate and bind overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.item_search_business. The concrete
 * subclass supplies the setters, and the getters here only return the value last stored, which is
 * null until one is set.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.SearchBusiness;
import com.bravoza.utils.custom_view.SlcTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSearchBusinessBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgBusinessLogo;

  @NonNull
  public final SlcTextView txtBusinessContactName;

  @NonNull
  public final SlcTextView txtBusinessName;

  /**
   * Bindable variables are protected so the subclass setters can write them; the subclass reads
   * mClick and mPosition when the row is clicked.
   */
  @Bindable
  protected ClickCallbackListner mClick;

  @Bindable
  protected SearchBusiness mBusiness;

  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
   */
  protected ItemSearchBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgBusinessLogo, SlcTextView txtBusinessContactName,
      SlcTextView txtBusinessName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBusinessLogo = imgBusinessLogo;
    this.txtBusinessContactName = txtBusinessContactName;
    this.txtBusinessName = txtBusinessName;
  }

  public abstract void setClick(@Nullable ClickCallbackListner click);

  @Nullable
  public ClickCallbackListner getClick() {
    return mClick;
  }

  public abstract void setBusiness(@Nullable SearchBusiness business);

  @Nullable
  public SearchBusiness getBusiness() {
    return mBusiness;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSearchBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_business into root, attaching it only when attachToRoot is true, and
    // returns the binding made for the new view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_business, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached from any ViewGroup.
    return ViewDataBinding.<ItemSearchBusinessBinding>inflateInternal(inflater, R.layout.item_search_business, null, false, component);
  }

  public static ItemSearchBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_search_business.
    return (ItemSearchBusinessBinding)bind(component, view, R.layout.item_search_business);
  }
}
