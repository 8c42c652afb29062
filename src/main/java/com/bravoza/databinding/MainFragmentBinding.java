/*
 * Exposes every view of the main_fragment layout that has an id as a public final field, and
 * offers static entry points that either inflate that layout or attach to a view already inflated
 * from it. Each inflate and bind call ends in ViewDataBinding with the layout id
 * R.layout.main_fragment, and that id picks the concrete subclass whose constructor fills these
 * fields. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and otherwise behave like their deprecated counterparts. No binding variables or observable
 * fields are declared, so the object works as a typed view holder: callers read the fields once
 * construction has finished.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bravoza.R;
import com.bravoza.utils.custom_view.SlcTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, with a protected constructor, so callers obtain instances through the static inflate
 * and bind methods, which build the subclass chosen for the layout id.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView businessInfoMain;

  @NonNull
  public final CircleImageView businessLogo;

  @NonNull
  public final CardView cardActiveTrip;

  @NonNull
  public final LinearLayout clientInfo;

  @NonNull
  public final RelativeLayout cvSuggetionShipping;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView imageAvailable;

  @NonNull
  public final ImageView imgParking;

  @NonNull
  public final LinearLayout llAcceptDecline;

  @NonNull
  public final RelativeLayout llAvailable;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCancelDetails;

  @NonNull
  public final LinearLayout llRemember;

  @NonNull
  public final LinearLayout llStopTrack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlClientMain;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final LinearLayout sourceAddress;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final SlcTextView txtAccept;

  @NonNull
  public final SlcTextView txtActiveNavigation;

  @NonNull
  public final SlcTextView txtActiveStatus;

  @NonNull
  public final SlcTextView txtAvailable;

  @NonNull
  public final SlcTextView txtClientBusinessName;

  @NonNull
  public final SlcTextView txtClientName;

  @NonNull
  public final SlcTextView txtClientNumber;

  @NonNull
  public final SlcTextView txtDecline;

  @NonNull
  public final SlcTextView txtDestination;

  @NonNull
  public final SlcTextView txtDropOffTimerAddress;

  @NonNull
  public final SlcTextView txtFeedbackShipping;

  @NonNull
  public final SlcTextView txtNo;

  @NonNull
  public final SlcTextView txtProgress;

  @NonNull
  public final SlcTextView txtSource;

  @NonNull
  public final SlcTextView txtStopTrack;

  @NonNull
  public final SlcTextView txtSuggestionShippingAddress;

  @NonNull
  public final SlcTextView txtSuggestionShippingNavigation;

  @NonNull
  public final SlcTextView txtSuggestionShippingTitle;

  @NonNull
  public final SlcTextView txtTripActive;

  @NonNull
  public final SlcTextView txtTripCancel;

  @NonNull
  public final SlcTextView txtTripDetails;

  @NonNull
  public final SlcTextView txtYes;

  /**
   * Takes the views in the same order as the fields are declared, which is alphabetical by field
   * name. The subclass passes them by position, so reordering here without reordering there swaps
   * views silently whenever both have the same type, for example txtAccept and
   * txtActiveNavigation, which are both SlcTextView.
   */
  protected MainFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      MaterialCardView businessInfoMain, CircleImageView businessLogo, CardView cardActiveTrip,
      LinearLayout clientInfo, RelativeLayout cvSuggetionShipping,
      AppCompatImageView icon, ImageView imageAvailable, ImageView imgParking,
      LinearLayout llAcceptDecline, RelativeLayout llAvailable, LinearLayout llButtons,
      LinearLayout llCancelDetails, LinearLayout llRemember, LinearLayout llStopTrack,
      ProgressBar progressBar, RelativeLayout rlClientMain, RelativeLayout rlProgress,
      LinearLayout sourceAddress, SwitchCompat switchStatus, SlcTextView txtAccept,
      SlcTextView txtActiveNavigation, SlcTextView txtActiveStatus, SlcTextView txtAvailable,
      SlcTextView txtClientBusinessName, SlcTextView txtClientName, SlcTextView txtClientNumber,
      SlcTextView txtDecline, SlcTextView txtDestination, SlcTextView txtDropOffTimerAddress,
      SlcTextView txtFeedbackShipping, SlcTextView txtNo, SlcTextView txtProgress,
      SlcTextView txtSource, SlcTextView txtStopTrack, SlcTextView txtSuggestionShippingAddress,
      SlcTextView txtSuggestionShippingNavigation, SlcTextView txtSuggestionShippingTitle,
      SlcTextView txtTripActive, SlcTextView txtTripCancel, SlcTextView txtTripDetails,
      SlcTextView txtYes) {
    // localFieldCount sizes the base class's tracking of observable fields; the subclass passes 0
    // because this layout observes none.
    super(bindingComponent, root, localFieldCount);
    this.businessInfoMain = businessInfoMain;
    this.businessLogo = businessLogo;
    this.cardActiveTrip = cardActiveTrip;
    this.clientInfo = clientInfo;
    this.cvSuggetionShipping = cvSuggetionShipping;
    this.icon = icon;
    this.imageAvailable = imageAvailable;
    this.imgParking = imgParking;
    this.llAcceptDecline = llAcceptDecline;
    this.llAvailable = llAvailable;
    this.llButtons = llButtons;
    this.llCancelDetails = llCancelDetails;
    this.llRemember = llRemember;
    this.llStopTrack = llStopTrack;
    this.progressBar = progressBar;
    this.rlClientMain = rlClientMain;
    this.rlProgress = rlProgress;
    this.sourceAddress = sourceAddress;
    this.switchStatus = switchStatus;
    this.txtAccept = txtAccept;
    this.txtActiveNavigation = txtActiveNavigation;
    this.txtActiveStatus = txtActiveStatus;
    this.txtAvailable = txtAvailable;
    this.txtClientBusinessName = txtClientBusinessName;
    this.txtClientName = txtClientName;
    this.txtClientNumber = txtClientNumber;
    this.txtDecline = txtDecline;
    this.txtDestination = txtDestination;
    this.txtDropOffTimerAddress = txtDropOffTimerAddress;
    this.txtFeedbackShipping = txtFeedbackShipping;
    this.txtNo = txtNo;
    this.txtProgress = txtProgress;
    this.txtSource = txtSource;
    this.txtStopTrack = txtStopTrack;
    this.txtSuggestionShippingAddress = txtSuggestionShippingAddress;
    this.txtSuggestionShippingNavigation = txtSuggestionShippingNavigation;
    this.txtSuggestionShippingTitle = txtSuggestionShippingTitle;
    this.txtTripActive = txtTripActive;
    this.txtTripCancel = txtTripCancel;
    this.txtTripDetails = txtTripDetails;
    this.txtYes = txtYes;
  }

  /**
   * Usual entry for fragments and list items: the parent supplies layout parameters for the
   * inflated root, and attachToRoot decides whether the root is added to that parent right away.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_fragment and returns the binding attached to the new
    // root; the caller-supplied component replaces the default one.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the single-argument inflate produce a detached
    // root.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_fragment instead of inflating a new tree.
   */
  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes R.layout.main_fragment resolves to a MainFragmentBinding subclass; the
    // layout id, not the view passed in, selects the binding class.
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
