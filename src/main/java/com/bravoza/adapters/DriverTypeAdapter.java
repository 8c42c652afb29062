/*
 * Shows driver types as tappable text rows, at most one of them selected. The selected row gets a
 * primary-colour fill with white text, the others a white fill with primary text, all with a
 * primary border; a tap stores the row's position, redraws every row and then reports that
 * position to the callback.
 */
package com.bravoza.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.SyncUserModel;
import com.bravoza.utils.custom_view.SlcTextView;

import java.util.ArrayList;

/**
 * Single-choice list of driver types for the entrance_feedback picker dialog. selectPos is -1
 * while nothing has been picked.
 */
public class DriverTypeAdapter extends RecyclerView.Adapter<DriverTypeAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SyncUserModel.DriverType> driverTypes;
    private final ClickCallbackListner listner;
    /**
     * Also becomes -1 if a row is tapped while it has no adapter position, which clears the
     * visible selection.
     */
    private int selectPos = -1;

    public DriverTypeAdapter(Context context, ArrayList<SyncUserModel.DriverType> driverTypes, ClickCallbackListner listner) {
        this.context = context;
        this.driverTypes = driverTypes;
        this.listner = listner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows follow the caller's list, which the adapter keeps by reference.
        holder.feedback.setText(driverTypes.get(position).getTitle());
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        // The casts below expect the row background to be a LayerDrawable whose bg_border and
        // bg_solid layers are GradientDrawables; any other background throws ClassCastException.
        boolean selected = selectPos == position;
        // Each row has its own mutated background, so colouring one row leaves the others alone.
        LayerDrawable background = (LayerDrawable) holder.feedback.getBackground();
        ((GradientDrawable) background.findDrawableByLayerId(R.id.bg_border)).setColor(primary);
        ((GradientDrawable) background.findDrawableByLayerId(R.id.bg_solid)).setColor(selected ? primary : Color.WHITE);
        holder.feedback.setTextColor(selected ? Color.WHITE : primary);

        holder.itemView.setOnClickListener(view -> {
            // Read at tap time, so the position stays right after rows move.
            selectPos = holder.getAdapterPosition();
            // A full refresh repaints the previously selected row white again.
            notifyDataSetChanged();
            listner.onClick(selectPos);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return driverTypes == null ? 0 : driverTypes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SlcTextView feedback;

        public ViewHolder(View view) {
            super(view);
            feedback = view.findViewById(R.id.feedback);
            // Done once per holder, so each bind only sets colours on the already separated
            // drawable.
            feedback.setBackground(feedback.getBackground().mutate());
        }
    }
}
