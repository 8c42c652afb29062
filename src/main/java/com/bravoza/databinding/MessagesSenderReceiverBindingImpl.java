/*
 * Fills one chat row that shows either the receiver half or the sender half. Within that half it
 * shows a text message, an image or a location, chosen by a numeric type. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only the views whose inputs changed; bit 0x40 stands
 * for a full refresh. Clicks on the four image views reach one callback method keyed by source id,
 * which reads the current position and listener at click time and forwards to the OnChatListner.
 */
package com.bravoza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoza.BR;
import com.bravoza.R;
import com.bravoza.listners.OnChatListner;
import com.bravoza.models.ChatResponse;

public class MessagesSenderReceiverBindingImpl extends MessagesSenderReceiverBinding implements com.bravoza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the four time views are looked up by id, in slots 9 to 12; mapBindings finds the
        // other views the constructor reads, slots 0 to 8, without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTime, 9);
        sViewsWithIds.put(R.id.txtSenderTime, 10);
        sViewsWithIds.put(R.id.llReceiveTime, 11);
        sViewsWithIds.put(R.id.txtReceiverTime, 12);
    }
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public MessagesSenderReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MessagesSenderReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so the local field count is 0 and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[6]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[12]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[2]
                , (com.bravoza.utils.custom_view.SlcTextView) bindings[10]
        );
        this.imgReceiverImage.setTag(null);
        this.imgReceiverLocation.setTag(null);
        this.imgSenderImage.setTag(null);
        this.imgSenderLocation.setTag(null);
        this.llParent.setTag(null);
        this.rlReceiver.setTag(null);
        this.rlSender.setTag(null);
        this.txtReceiverMsg.setTag(null);
        this.txtSenderMsg.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on, as wired in
        // executeBindings: 1 is the sender image, 2 the sender location, 3 the receiver image and
        // 4 the receiver location.
        mCallback4 = new com.bravoza.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.bravoza.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.bravoza.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.bravoza.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit, and every block in executeBindings tests it, so the
            // next pass sets every bound property and attaches the click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variable id leaves the binding untouched and returns false; a value of the
        // wrong type for a known id throws ClassCastException at the cast.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.isSenderReceiver == variableId) {
            setIsSenderReceiver((Boolean) variable);
        } else if (BR.chat == variableId) {
            setChat((ChatResponse.Conversation) variable);
        } else if (BR.is_broadcast == variableId) {
            setIsBroadcast((Boolean) variable);
        } else if (BR.type == variableId) {
            setType((Integer) variable);
        } else if (BR.click == variableId) {
            setClick((OnChatListner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // No block in executeBindings tests bit 0x1, so a new position changes no view; clicks
            // read mPosition directly when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setIsSenderReceiver(@Nullable Boolean IsSenderReceiver) {
        this.mIsSenderReceiver = IsSenderReceiver;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSenderReceiver);
        super.requestRebind();
    }

    @Override
    public void setChat(@Nullable ChatResponse.Conversation Chat) {
        this.mChat = Chat;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }

    @Override
    public void setIsBroadcast(@Nullable Boolean IsBroadcast) {
        this.mIsBroadcast = IsBroadcast;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable OnChatListner Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x20 also drives no view update; the listener is read from mClick on each click,
            // so a replacement takes effect without a rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from the same values.
        Integer position = mPosition;
        Boolean isSenderReceiver = mIsSenderReceiver;
        java.lang.String chatMessage = null;
        ChatResponse.Conversation chat = mChat;
        Integer type = mType;
        OnChatListner click = mClick;
        int rlSenderVisibility = 0;
        int imageVisibility = 0;
        int locationVisibility = 0;
        int rlReceiverVisibility = 0;
        int messageVisibility = 0;
        boolean isSenderReceiverBoolean = false;

        // Runs when isSenderReceiver changed or on a full refresh (0x42 = 0x40 | 0x2); a null
        // value unboxes to false, which shows the sender half and hides the receiver half.
        if ((dirtyFlags & 0x42L) != 0) {


            // read isSenderReceiver
            isSenderReceiverBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSenderReceiver);
            if ((dirtyFlags & 0x42L) != 0) {
                if (isSenderReceiverBoolean) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // read (isSenderReceiver) ? (View.VISIBLE) : (View.GONE)
            rlReceiverVisibility = isSenderReceiverBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            // read (isSenderReceiver) ? (View.GONE) : (View.VISIBLE)
            rlSenderVisibility = isSenderReceiverBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x44L) != 0) {


            // A null chat leaves chatMessage null, so both message views get null text.
            if (chat != null) {
                // read chat.message
                chatMessage = chat.getMessage();
            }
        }
        // Example: type 20 makes imageVisibility VISIBLE and the location and message visibilities
        // GONE; a null type unboxes to 0, which matches none of 10, 20 or 30, so all three are
        // hidden.
        if ((dirtyFlags & 0x50L) != 0) {


            // read ((type) == (30))
            boolean mTypeInt30 = androidx.databinding.ViewDataBinding.safeUnbox(type) == 30;
            if ((dirtyFlags & 0x50L) != 0) {
                if (mTypeInt30) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read ((type) == (20))
            boolean mTypeInt20 = androidx.databinding.ViewDataBinding.safeUnbox(type) == 20;
            if ((dirtyFlags & 0x50L) != 0) {
                if (mTypeInt20) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read ((type) == (10))
            boolean mTypeInt10 = androidx.databinding.ViewDataBinding.safeUnbox(type) == 10;
            if ((dirtyFlags & 0x50L) != 0) {
                if (mTypeInt10) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // read (((type) == (30))) ? (View.VISIBLE) : (View.GONE)
            locationVisibility = mTypeInt30 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read (((type) == (20))) ? (View.VISIBLE) : (View.GONE)
            imageVisibility = mTypeInt20 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read (((type) == (10))) ? (View.VISIBLE) : (View.GONE)
            messageVisibility = mTypeInt10 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full refresh because the callback objects never change;
        // the current mClick is looked up when a click happens.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imgReceiverImage.setOnClickListener(mCallback4);
            this.imgReceiverLocation.setOnClickListener(mCallback5);
            this.imgSenderImage.setOnClickListener(mCallback2);
            this.imgSenderLocation.setOnClickListener(mCallback3);
        }
        // Both halves get the same image, location and message visibility, because rlReceiver and
        // rlSender already decide which half is shown.
        if ((dirtyFlags & 0x50L) != 0) {
            this.imgReceiverImage.setVisibility(imageVisibility);
            this.imgReceiverLocation.setVisibility(locationVisibility);
            this.imgSenderImage.setVisibility(imageVisibility);
            this.imgSenderLocation.setVisibility(locationVisibility);
            this.txtReceiverMsg.setVisibility(messageVisibility);
            this.txtSenderMsg.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.rlReceiver.setVisibility(rlReceiverVisibility);
            this.rlSender.setVisibility(rlSenderVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text is already equal to
            // the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReceiverMsg, chatMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSenderMsg, chatMessage);
        }
    }

    /**
     * Source ids 1 and 3, the sender and receiver images, call onImageClick; ids 2 and 4, the two
     * location views, call onMapClick; each call passes the current position.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                boolean clickNotNull = false;
                java.lang.Integer position = mPosition;
                com.bravoza.listners.OnChatListner click = mClick;


                // With no listener set, the click is ignored; a null position is passed on as it
                // is.
                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    click.onImageClick(position);
                }
                break;
            }
            case 2: {
                boolean clickNotNull = false;
                java.lang.Integer position = mPosition;
                com.bravoza.listners.OnChatListner click = mClick;


                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    click.onMapClick(position);
                }
                break;
            }
            case 3: {
                boolean clickNotNull = false;
                java.lang.Integer position = mPosition;
                com.bravoza.listners.OnChatListner click = mClick;


                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    click.onImageClick(position);
                }
                break;
            }
            case 4: {
                boolean clickNotNull = false;
                java.lang.Integer position = mPosition;
                com.bravoza.listners.OnChatListner click = mClick;


                clickNotNull = (click) != (null);
                if (clickNotNull) {


                    click.onMapClick(position);
                }
                break;
            }
        }
    }
}
