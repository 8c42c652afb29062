/*
 * Holds the root card and five SlcTextView fields of item_trip_history, with no bindable
 * variables, plus factories that inflate or attach that layout. Overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.item_trip_history. No setter exists, so
 * the views are reached only through these fields.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;
import com.bravoza.utils.custom_view.SlcTextView;

public abstract class ItemTripHistoryBinding extends ViewDataBinding {
  /**
   * The card is the layout's root view, slot 0 in the subclass.
   */
  @NonNull
  public final CardView driverCurrentJobsCardView;

  @NonNull
  public final SlcTextView tripDestination;

  @NonNull
  public final SlcTextView tripSource;

  @NonNull
  public final SlcTextView txtDate;

  @NonNull
  public final SlcTextView txtStatus;

  @NonNull
  public final SlcTextView txtTruckerName;

  /**
   * Each view is assigned once here; the subclass passes 0 observable fields.
   */
  protected ItemTripHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView driverCurrentJobsCardView, SlcTextView tripDestination, SlcTextView tripSource,
      SlcTextView txtDate, SlcTextView txtStatus, SlcTextView txtTruckerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverCurrentJobsCardView = driverCurrentJobsCardView;
    this.tripDestination = tripDestination;
    this.tripSource = tripSource;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.txtTruckerName = txtTruckerName;
  }

  @NonNull
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root; the binding is returned
    // either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trip_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card is left detached.
    return ViewDataBinding.<ItemTripHistoryBinding>inflateInternal(inflater, R.layout.item_trip_history, null, false, component);
  }

  public static ItemTripHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_trip_history.
    return (ItemTripHistoryBinding)bind(component, view, R.layout.item_trip_history);
  }
}
