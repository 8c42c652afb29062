/*
 * Exposes the id-bearing views of the message_activity layout, among them an EditText, a
 * RecyclerView and several ImageViews, as final fields, plus header, which holds another binding
 * object instead of a view. The static inflate and bind methods all end in ViewDataBinding with
 * R.layout.message_activity, which creates the concrete subclass that fills these fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and otherwise
 * match their deprecated versions.
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.utils.custom_view.SlcTextView;

public abstract class MessageActivityBinding extends ViewDataBinding {

  @NonNull
  public final EditText chatMessageView;

  @NonNull
  public final ImageView chatSendBtn;

  /**
   * Typed as UcHeaderBinding rather than a View, so callers reach that part's views through this
   * object's own fields; the subclass passes it in just as it passes the views.
   */
  @NonNull
  public final UcHeaderBinding header;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgInstruction;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final LinearLayout llChatBox;

  @NonNull
  public final RecyclerView messagesRecycler;

  @NonNull
  public final RelativeLayout rlInstruction;

  @NonNull
  public final SlcTextView txtDateTime;

  @NonNull
  public final SlcTextView txtGotIt;

  /**
   * Parameter order mirrors field order; imgCamera, imgInstruction and imgLocation share
   * ImageView, and txtDateTime and txtGotIt share SlcTextView, so swapping any such pair still
   * compiles but binds the wrong view.
   */
  protected MessageActivityBinding(Object bindingComponent, View root, int localFieldCount,
      EditText chatMessageView, ImageView chatSendBtn, UcHeaderBinding header, ImageView imgCamera,
      ImageView imgInstruction, ImageView imgLocation, LinearLayout llChatBox,
      RecyclerView messagesRecycler, RelativeLayout rlInstruction, SlcTextView txtDateTime,
      SlcTextView txtGotIt) {
    super(bindingComponent, root, localFieldCount);
    this.chatMessageView = chatMessageView;
    this.chatSendBtn = chatSendBtn;
    this.header = header;
    this.imgCamera = imgCamera;
    this.imgInstruction = imgInstruction;
    this.imgLocation = imgLocation;
    this.llChatBox = llChatBox;
    this.messagesRecycler = messagesRecycler;
    this.rlInstruction = rlInstruction;
    this.txtDateTime = txtDateTime;
    this.txtGotIt = txtGotIt;
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters for the root, and attachToRoot decides whether the
    // root is added to that parent immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.message_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return the root detached, with no container layout
    // parameters.
    return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.message_activity, null, false, component);
  }

  public static MessageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from message_activity; the cast relies on that layout id
    // mapping to a MessageActivityBinding subclass.
    return (MessageActivityBinding)bind(component, view, R.layout.message_activity);
  }
}
