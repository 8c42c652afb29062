/*
 * Backs a trip history list that starts empty and is filled through addAllData, either replacing
 * or appending, or emptied through clearList. Each row shows the pickup and dropoff addresses, the
 * start time reformatted for display, and a status label whose text and colour come from the
 * cancelled flag and then the status code. Tapping a row hands that row's Trips object to the
 * OnCLickListener given at construction. The same object is also bound to the row layout's trucker
 * variable.
 */
package com.bravoza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.BR;
import com.bravoza.R;
import com.bravoza.databinding.ItemTripHistoryBinding;
import com.bravoza.models.Trips;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.TripHistoryItemHolder> {

    private Context context;
    private List<Trips> list;
    /**
     * Receives the Trips object of whichever row was tapped.
     */
    private OnCLickListener mListener;

    private DateFormat inputFormat;
    private DateFormat outputFormat;

    public TripHistoryAdapter(Context context, OnCLickListener onClickListener) {
        inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Turns stored "yyyy-MM-dd HH:mm:ss" strings into month/day/year with 12-hour time.
        outputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        this.context = context;
        list = new ArrayList<>();
        this.mListener = onClickListener;
    }


    /**
     * Callback through which the hosting screen learns which trip was tapped.
     */
    public interface OnCLickListener {
        public void onClick(Trips trip);
    }


    /**
     * Notifies the list only when something was actually removed, so clearing an empty list
     * redraws nothing.
     */
    public void clearList() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public TripHistoryItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTripHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_trip_history, parent, false);
        return new TripHistoryItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TripHistoryItemHolder holder, int position) {
        holder.binding.tripSource.setText(list.get(position).getPickupAddress());
        holder.binding.tripDestination.setText(list.get(position).getDropoffAddress());
        try {
            // The start time is parsed from its string form, so 14:05:00 is shown as "02:05 PM"
            // after the MM/dd/yyyy date. On a parse failure the date view is emptied.
            Date startTime = inputFormat.parse(list.get(position).getStartTime());
            String output = outputFormat.format(startTime);
            holder.binding.txtDate.setText(output);
        } catch (Exception e) {
            holder.binding.txtDate.setText("");
            e.printStackTrace();
        }
        // The cancelled flag outranks the status code: "1" shows the cancelled label in red,
        // whatever the status.
        if (list.get(position).getIs_cancelled().equals("1")) {
            holder.binding.txtStatus.setText(context.getString(R.string.str_cancelled));
            holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
        } else {
            // Codes 10 to 40 show red labels (20 with empty text) and 50 shows green; any other
            // code leaves the label and colour from an earlier bind.
            switch (list.get(position).getStatus()) {
                case "10":
                    holder.binding.txtStatus.setText(context.getString(R.string.pending));
                    holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                    break;
                case "20":
                    holder.binding.txtStatus.setText("");
                    holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                    break;
                case "30":
                    holder.binding.txtStatus.setText(context.getString(R.string.action_pickup));
                    holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                    break;
                case "40":
                    holder.binding.txtStatus.setText(context.getString(R.string.arr_drop_up));
                    holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
                    break;
                case "50":
                    holder.binding.txtStatus.setText(context.getString(R.string.complete));
                    holder.binding.txtStatus.setTextColor(context.getResources().getColor(R.color.dark_green));
                    break;
            }
        }
        // A fresh listener is set on each bind; it captures the bind-time position and reads the
        // list at tap time.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mListener.onClick(list.get(position));
            }
        });
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * With isClear true the new trips replace the old ones; otherwise they are appended. Either
     * way every row is rebound.
     */
    public void addAllData(List<Trips> history, boolean isClear) {
        if (isClear)
            list.clear();
        list.addAll(history);
        notifyDataSetChanged();
    }

    public class TripHistoryItemHolder extends RecyclerView.ViewHolder {

        ItemTripHistoryBinding binding;

        public TripHistoryItemHolder(@NonNull ItemTripHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the trip to the layout's trucker variable and applies it immediately.
         */
        public void bind(Object obj) {
            binding.setVariable(BR.trucker, obj);
            binding.executePendingBindings();
        }
    }

}
