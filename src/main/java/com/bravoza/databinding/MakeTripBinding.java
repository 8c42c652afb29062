/*
 * Typed holder for the five id-bearing views of the make_trip layout, with the same inflate and
 * bind entry points as the other bindings in this package. Each entry point resolves to
 * ViewDataBinding with R.layout.make_trip, which constructs the concrete subclass that supplies
 * the views, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;
import com.bravoza.utils.custom_view.SlcTextView;

public abstract class MakeTripBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageAvailable;

  @NonNull
  public final RelativeLayout llAvailable;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final SlcTextView txtAvailable;

  @NonNull
  public final SlcTextView txtCreateTrip;

  /**
   * Parameters follow field order and the subclass passes them by position; txtAvailable and
   * txtCreateTrip share a type, so swapping them would still compile but bind the wrong views.
   */
  protected MakeTripBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageAvailable, RelativeLayout llAvailable, SwitchCompat switchStatus,
      SlcTextView txtAvailable, SlcTextView txtCreateTrip) {
    super(bindingComponent, root, localFieldCount);
    this.imageAvailable = imageAvailable;
    this.llAvailable = llAvailable;
    this.switchStatus = switchStatus;
    this.txtAvailable = txtAvailable;
    this.txtCreateTrip = txtCreateTrip;
  }

  @NonNull
  public static MakeTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and attachToRoot controls whether the inflated root
    // is added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MakeTripBinding>inflateInternal(inflater, R.layout.make_trip, root, attachToRoot, component);
  }

  @NonNull
  public static MakeTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the inflated root detached and without container layout
    // parameters.
    return ViewDataBinding.<MakeTripBinding>inflateInternal(inflater, R.layout.make_trip, null, false, component);
  }

  public static MakeTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only while make_trip maps to a
    // MakeTripBinding subclass.
    return (MakeTripBinding)bind(component, view, R.layout.make_trip);
  }
}
