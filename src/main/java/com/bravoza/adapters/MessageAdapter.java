package com.bravoza.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.databinding.MessagesSenderReceiverBinding;
import com.bravoza.listners.OnChatListner;
import com.bravoza.models.ChatResponse;
import com.bravoza.ui.activities.MessageActivity;
import com.bravoza.utils.Pref;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Message rows of a chat room. A row is "received" (left) when its user id differs from the
 * signed-in user's id. A long press toggles the message's selection; while any message is
 * selected the MessageActivity header shows the delete icon.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private final Context context;
    private final boolean isBroadcast;
    private final OnChatListner listener;
    private final List<ChatResponse.Conversation> results = new ArrayList<>();
    private final String myUserId;

    public MessageAdapter(Context context, boolean isBroadcast, OnChatListner listener) {
        this.context = context;
        this.isBroadcast = isBroadcast;
        this.listener = listener;
        this.myUserId = String.valueOf(Pref.getValue(context, "PREF_USER_ID", 0));
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessagesSenderReceiverBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.messages_sender_receiver, parent, false);
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        MessagesSenderReceiverBinding binding = holder.binding;
        ChatResponse.Conversation item = results.get(position);
        boolean received = !myUserId.equals(item.getUserId());
        int type = parseType(item.getType());

        binding.setChat(item);
        binding.setPosition(position);
        binding.setClick(listener);
        binding.setIsBroadcast(isBroadcast);
        binding.setIsSenderReceiver(received);
        binding.setType(type);
        binding.executePendingBindings();

        String time = formatTime(item.getSysTime());
        binding.txtSenderTime.setText(time);
        binding.txtReceiverTime.setText(time);
        if (type == 20) {
            String url = TextUtils.isEmpty(item.getThumbnailUrl()) ? item.getImageUrl() : item.getThumbnailUrl();
            ImageView target = received ? binding.imgReceiverImage : binding.imgSenderImage;
            Glide.with(context).load(url).placeholder(R.color.deep_grey).error(R.color.deep_grey).into(target);
        }
        binding.llParent.setBackgroundColor(item.isSelected()
                ? ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.colorPrimary), 64) : Color.TRANSPARENT);

        View.OnLongClickListener longClick = v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return false;
            ChatResponse.Conversation conversation = results.get(pos);
            conversation.setSelected(!conversation.isSelected());
            notifyItemChanged(pos);
            if (listener != null) listener.onLongClick(pos);
            // true = no message selected any more, so the header goes back to the avatar.
            if (context instanceof MessageActivity)
                ((MessageActivity) context).showProfileOrDeleteImage(getDeleteArray().length == 0);
            return true;
        };
        binding.llParent.setOnLongClickListener(longClick);
        binding.imgSenderImage.setOnLongClickListener(longClick);
        binding.imgReceiverImage.setOnLongClickListener(longClick);
        binding.imgSenderLocation.setOnLongClickListener(longClick);
        binding.imgReceiverLocation.setOnLongClickListener(longClick);

        if (listener != null) listener.onUpdateDate(dateLabel(item.getSysTime()));
    }

    /** The date chip, as MessageActivity labels a row: "Today" under a day old, "Yesterday" under two, else MM/dd/yyyy; "" when ahead of the clock or unparsable. */
    private static String dateLabel(String sysTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(sysTime);
            long age = System.currentTimeMillis() - date.getTime(), day = 24 * 60 * 60 * 1000L;
            if (age <= 0) return "";
            return age < day ? "Today" : age < 2 * day ? "Yesterday" : new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    private static int parseType(String type) {
        try {
            return Integer.parseInt(type.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" → "hh:mm a"; "" when missing or unparsable. */
    private static String formatTime(String sysTime) {
        if (sysTime == null) return "";
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(sysTime));
        } catch (ParseException e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /** The live list; callers may remove items and then call notifyDataSetChanged. */
    public List<ChatResponse.Conversation> getResult() {
        return results;
    }

    /** First page: replaces the list. */
    public void addData(List<ChatResponse.Conversation> list) {
        results.clear();
        if (list != null) results.addAll(list);
        notifyDataSetChanged();
    }

    /** An older page (its last id below the first shown) goes on top; synced messages are appended. */
    public void addNewData(List<ChatResponse.Conversation> list) {
        if (list == null || list.isEmpty()) return;
        if (!results.isEmpty() && id(list.get(list.size() - 1)) < id(results.get(0))) {
            results.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
            return;
        }
        int start = results.size();
        results.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** One sent or pushed message, appended at the bottom. */
    public void updateSendMessage(ChatResponse.Conversation conversation) {
        if (conversation == null) return;
        results.add(conversation);
        notifyItemInserted(results.size() - 1);
    }

    /** Highest numeric message id in the list (0 when none), sent as last_message_id. */
    public int lastMessageId() {
        int max = 0;
        for (ChatResponse.Conversation conversation : results) max = Math.max(max, id(conversation));
        return max;
    }

    /** A message's numeric id; 0 when it is not a number. */
    private static int id(ChatResponse.Conversation conversation) {
        try {
            return Integer.parseInt(conversation.getId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Ids of the selected messages. */
    public String[] getDeleteArray() {
        List<String> ids = new ArrayList<>();
        for (ChatResponse.Conversation conversation : results) {
            if (conversation.isSelected()) ids.add(conversation.getId());
        }
        return ids.toArray(new String[0]);
    }

    /** Clears the selection; the caller refreshes the list. */
    public void removeDeleteID() {
        for (ChatResponse.Conversation conversation : results) {
            conversation.setSelected(false);
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        final MessagesSenderReceiverBinding binding;

        MessageViewHolder(MessagesSenderReceiverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
