/*
 * Lists chat rooms with name, last message, time and avatar, and forwards taps and long presses to
 * the shared OnClickListener. The adapter owns roomList, and every method that changes it ends
 * with notifyDataSetChanged. addAllData replaces or appends a batch, addData moves or inserts one
 * room near the top, and removeItem drops one row. A tap passes the row position, room id, a false
 * flag, avatar and name; a long press passes the room id and position.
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
import com.bravoza.databinding.RowChatBinding;
import com.bravoza.listners.OnClickListener;
import com.bravoza.models.RoomModel;
import com.bravoza.utils.UtilClass;

import java.util.ArrayList;
import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.RoomViewHolder> {

    public Context mContext;
    public ArrayList<RoomModel.Trucker> roomList;
    public OnClickListener mListener;

    public RoomListAdapter(Context mContext, OnClickListener mListener) {
        this.mContext = mContext;
        this.roomList = new ArrayList<>();
        this.mListener = mListener;
    }

    public void clearList() {
        if (roomList != null && roomList.size() > 0) {
            roomList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowChatBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_chat, parent, false);
        return new RoomViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final RoomViewHolder holder, final int position) {
        holder.binding.txtName.setText(roomList.get(position).getName());
        holder.binding.txtMessage.setText(roomList.get(position).getLastMessage());
        // UtilClass.getTime turns the stored system time into the text shown in the time column.
        holder.binding.txtTime.setText(UtilClass.getTime(roomList.get(position).getSysTime()));

        // Caches are off, so the avatar is fetched again on every bind; the default drawable
        // covers both loading and failure.
        Glide.with(mContext).load(roomList.get(position).getAvatar()).
                error(R.drawable.taxid_default).
                placeholder(R.drawable.taxid_default).
                apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).
                into(holder.binding.imgUser);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constant false fills the boolean slot of the shared listener that
                // SearchTruckerBusinessAdapter sets per row from isTrucker.
                mListener.onClick(position, roomList.get(position).getRoomId(),false, roomList.get(position).getAvatar(), roomList.get(position).getName());
            }
        });

        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mListener.onLongClick(roomList.get(position).getRoomId(), position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        public RowChatBinding binding;

        public RoomViewHolder(RowChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Throws IndexOutOfBoundsException for an invalid position; the full notify refreshes the
     * positions captured in every row's listeners.
     */
    public void removeItem(int position) {
        roomList.remove(position);
        notifyDataSetChanged();
    }

    public void addAllData(List<RoomModel.Trucker> resultsList, final boolean isClear) {
        if (isClear) {
            roomList.clear();
        }

        roomList.addAll(resultsList);
        notifyDataSetChanged();
    }

    /**
     * Moves a room to the top or inserts it there. A room with the same id, compared ignoring
     * case, is removed first so it never appears twice. With isFromTop the room goes to index 1
     * and row 0 stays put; otherwise it goes to index 0. Example: [A, B, C] updated with C gives
     * [A, C, B] with isFromTop and [C, A, B] without. With isFromTop and no row left after the
     * removal, the room becomes row 0.
     */
    public void addData(RoomModel.Trucker result, final boolean isFromTop) {
        for (int i = 0; i < roomList.size(); i++) {
            // A null room id on result throws NullPointerException here; a null id on a stored row
            // just fails to match, because equalsIgnoreCase returns false for null.
            if (result.getRoomId().equalsIgnoreCase(roomList.get(i).getRoomId())) {
                // The old copy is removed first, so Math.min(1, size) sees the list without it: if
                // the list held only this room, the size is 0 and the room goes back to row 0.
                roomList.remove(i);
                if (isFromTop)
                    roomList.add(Math.min(1, roomList.size()), result);
                else roomList.add(0, result);
                notifyDataSetChanged();
                // Only the first matching row is removed and the method ends here, so the insert
                // below is not run a second time.
                return;
            }
        }
        // No room matched, so the list is one longer than in the match case: [A, B] updated with a
        // new C gives [A, C, B] with isFromTop and [C, A, B] without.
        if (isFromTop)
            roomList.add(Math.min(1, roomList.size()), result);
        else roomList.add(0, result);
        notifyDataSetChanged();

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public RoomModel.Trucker getResults(int position){
        return roomList.get(position);
    }
}
