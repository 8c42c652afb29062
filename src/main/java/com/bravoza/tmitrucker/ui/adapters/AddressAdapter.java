/*
 * Binds each drop-off suggestion's address to a row_address row and reports row taps by position
 * through the ClickCallbackListner. The caller maps that position back to a suggestion in the same
 * list. The adapter keeps the list passed to its constructor, so the row count and text follow
 * whatever that list holds.
 */
package com.bravoza.tmitrucker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.Trip;
import com.bravoza.tmitrucker.R;
import com.bravoza.utils.custom_view.SlcTextView;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    private Context context;
    private ArrayList<Trip.DropoffSuggestion> dropoffSuggestionArrayList;
    private ClickCallbackListner listner;

    public AddressAdapter(Context context, ArrayList<Trip.DropoffSuggestion> dropoffSuggestionArrayList, ClickCallbackListner listner) {
        this.context = context;
        this.dropoffSuggestionArrayList = dropoffSuggestionArrayList;
        this.listner = listner;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.row_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.txtSuggestionShippingAddress.setText(dropoffSuggestionArrayList.get(position).getAddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, which stays correct only
                // while the list is not changed after binding.
                listner.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; its size is the number of rows.
        return dropoffSuggestionArrayList.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public SlcTextView txtSuggestionShippingAddress;

        public AddressViewHolder(View view) {
            super(view);
            txtSuggestionShippingAddress = view.findViewById(R.id.txtSuggestionShippingAddress);
        }
    }
}
