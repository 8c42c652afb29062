/*
 * Declares the public view handles and bindable variables of the messages_sender_receiver row
 * layout, and leaves the setters to a concrete subclass. Each view field is assigned once from the
 * constructor arguments. Each variable is a protected boxed field that the subclass setter writes
 * and the getter here returns, so any of them may be null until set. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.messages_sender_receiver. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.bravoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravoza.R;
import com.bravoza.listners.OnChatListner;
import com.bravoza.models.ChatResponse;
import com.bravoza.utils.custom_view.SlcTextView;

public abstract class MessagesSenderReceiverBinding extends ViewDataBinding {

    /**
     * Views of the row, set once by the constructor; the rl and img pairs split the row into a
     * receiver half and a sender half.
     */
    public final ImageView imgReceiverImage;
    public final ImageView imgReceiverLocation;
    public final ImageView imgSenderImage;
    public final ImageView imgSenderLocation;
    public final LinearLayout llParent;
    public final LinearLayout llReceiveTime;
    public final LinearLayout llTime;
    public final RelativeLayout rlReceiver;
    public final RelativeLayout rlSender;
    public final SlcTextView txtReceiverMsg;
    public final SlcTextView txtReceiverTime;
    public final SlcTextView txtSenderMsg;
    public final SlcTextView txtSenderTime;
    /**
     * Row index that the subclass hands to the click listener with each image or location tap.
     */
    @Bindable
    protected Integer mPosition;
    /**
     * True shows the receiver half of the row; false or null shows the sender half.
     */
    @Bindable
    protected Boolean mIsSenderReceiver;
    @Bindable
    protected ChatResponse.Conversation mChat;
    @Bindable
    protected Boolean mIsBroadcast;
    /**
     * Content kind, compared against 10 for text, 20 for image and 30 for location when views
     * update; any other value, or null, hides all three.
     */
    @Bindable
    protected Integer mType;
    /**
     * Receives image and map clicks; while it is null, clicks do nothing.
     */
    @Bindable
    protected OnChatListner mClick;
    protected MessagesSenderReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgReceiverImage
            , android.widget.ImageView imgReceiverLocation
            , android.widget.ImageView imgSenderImage
            , android.widget.ImageView imgSenderLocation
            , android.widget.LinearLayout llParent
            , android.widget.LinearLayout llReceiveTime
            , android.widget.LinearLayout llTime
            , android.widget.RelativeLayout rlReceiver
            , android.widget.RelativeLayout rlSender
            , com.bravoza.utils.custom_view.SlcTextView txtReceiverMsg
            , com.bravoza.utils.custom_view.SlcTextView txtReceiverTime
            , com.bravoza.utils.custom_view.SlcTextView txtSenderMsg
            , com.bravoza.utils.custom_view.SlcTextView txtSenderTime
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass watches;
        // the row subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgReceiverImage = imgReceiverImage;
        this.imgReceiverLocation = imgReceiverLocation;
        this.imgSenderImage = imgSenderImage;
        this.imgSenderLocation = imgSenderLocation;
        this.llParent = llParent;
        this.llReceiveTime = llReceiveTime;
        this.llTime = llTime;
        this.rlReceiver = rlReceiver;
        this.rlSender = rlSender;
        this.txtReceiverMsg = txtReceiverMsg;
        this.txtReceiverTime = txtReceiverTime;
        this.txtSenderMsg = txtSenderMsg;
        this.txtSenderTime = txtSenderTime;
    }

    public Integer getPosition() {
        return (Integer) mPosition;
    }

    /**
     * The setters are abstract so the subclass can store the value, mark its dirty bit and request
     * a rebind in one call.
     */
    public abstract void setPosition(@Nullable Integer position);

    public Boolean getIsSenderReceiver() {
        return (Boolean) mIsSenderReceiver;
    }

    public abstract void setIsSenderReceiver(@Nullable Boolean isSenderReceiver);

    public ChatResponse.Conversation getChat() {
        return (ChatResponse.Conversation) mChat;
    }

    public abstract void setChat(@Nullable ChatResponse.Conversation chat);

    public Boolean getIsBroadcast() {
        return (Boolean) mIsBroadcast;
    }

    public abstract void setIsBroadcast(@Nullable Boolean isBroadcast);

    public Integer getType() {
        return (Integer) mType;
    }

    public abstract void setType(@Nullable Integer type);

    public OnChatListner getClick() {
        return (OnChatListner) mClick;
    }

    public abstract void setClick(@Nullable OnChatListner click);

    /**
     * Inflates a new row; with attachToRoot false and a parent given, the parent only supplies
     * layout parameters.
     */
    @NonNull
    public static MessagesSenderReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessagesSenderReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MessagesSenderReceiverBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.messages_sender_receiver, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static MessagesSenderReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessagesSenderReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MessagesSenderReceiverBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.messages_sender_receiver, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from messages_sender_receiver, instead of inflating a
     * new one.
     */
    @NonNull
    public static MessagesSenderReceiverBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessagesSenderReceiverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MessagesSenderReceiverBinding) bind(bindingComponent, view, R.layout.messages_sender_receiver);
    }
}
