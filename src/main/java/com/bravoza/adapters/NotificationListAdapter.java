/*
 * Shows notification rows in a RecyclerView, each with a title, message, date and avatar, and
 * reports taps back through OnCLickListener. The adapter owns one list: addAllData fills it,
 * clearList empties it and removeItem drops one row. Each of these calls notifyDataSetChanged, so
 * every visible row is rebound. A tap hands the caller the notification's trip id, while a long
 * press hands the notification's own id and its row position, which the caller can pass back to
 * removeItem.
 */
package com.bravoza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoza.R;
import com.bravoza.databinding.RowNotificationBinding;
import com.bravoza.models.NotificationModel;
import com.bravoza.utils.UtilClass;

import java.util.ArrayList;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {

    public Context mContext;
    /**
     * Set to an empty list in the constructor; the adapter's own methods only change its contents
     * and never reassign it.
     */
    public ArrayList<NotificationModel.Notification> notificationArrayList;
    public OnCLickListener mListener;

    public NotificationListAdapter(Context mContext, OnCLickListener mListener) {
        this.mContext = mContext;
        this.notificationArrayList = new ArrayList<>();
        this.mListener = mListener;
    }

    public void clearList() {
        // Notifies only when rows were actually removed, so clearing a list that is already empty
        // triggers no redraw.
        if (notificationArrayList != null && notificationArrayList.size() > 0) {
            notificationArrayList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowNotificationBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_notification, parent, false);
        return new NotificationViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        holder.binding.txtTitle.setText(notificationArrayList.get(position).getName());
        holder.binding.txtMessage.setText(notificationArrayList.get(position).getMessage());
        // UtilClass converts the stored system time from its saved pattern to a month/day/year
        // pattern for display.
        holder.binding.txtDate.setText(UtilClass.convertDateFormate("yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy", notificationArrayList.get(position).getSysTime()));

        // Both Glide caches are turned off, so each bind fetches the avatar again; the default
        // drawable shows while loading and stays if the load fails.
        Glide.with(mContext).load(notificationArrayList.get(position).getAvatar()).
                error(R.drawable.taxid_default).
                placeholder(R.drawable.taxid_default).
                apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).
                into(holder.binding.imgLogo);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time; every change to the list ends in
                // notifyDataSetChanged, which rebinds the rows, so the captured position keeps
                // matching the data.
                mListener.onClick(notificationArrayList.get(position).getTripId());
            }
        });

        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mListener.onLongClick(notificationArrayList.get(position).getId(), position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationArrayList.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public RowNotificationBinding binding;

        public NotificationViewHolder(RowNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCLickListener {
        void onClick(String id);

        void onLongClick(String id, int pos);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. A full notify rebinds
     * every row, so the positions captured in the other rows' click listeners shift along with the
     * data.
     */
    public void removeItem(int position) {
        notificationArrayList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * With isClear false the items are appended: for example, 10 rows shown plus 10 loaded gives
     * 20 rows. With isClear true the same call leaves only the 10 new rows.
     */
    public void addAllData(List<NotificationModel.Notification> resultsList, final boolean isClear) {
        if (isClear) {
            notificationArrayList.clear();
        }

        notificationArrayList.addAll(resultsList);
        notifyDataSetChanged();
    }

}
