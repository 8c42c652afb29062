/*
 * Shows feedback options as coloured rows with at most one selected. An unselected row uses the
 * option's colour for its border and text on a white fill, and the selected row is filled with
 * that colour and uses white text. Tapping a row stores its position in selectPos, redraws every
 * row so the previous choice goes back to the unselected style, and then reports the position to
 * the listener. Each option's colour string goes through Color.parseColor.
 */
package com.bravoza.tmitrucker.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.SyncUserModel;
import com.bravoza.tmitrucker.R;
import com.bravoza.utils.custom_view.SlcTextView;

import java.util.ArrayList;

public class EntranceFeedbackAdapter extends RecyclerView.Adapter<EntranceFeedbackAdapter.FeedbackViewHolder> {
    private Context context;
    private ArrayList<SyncUserModel.FeedbackOption> feedbackOptionArrayList;
    private ClickCallbackListner listner;
    /**
     * -1 matches no position, so every row starts unselected.
     */
    private int selectPos = -1;

    public EntranceFeedbackAdapter(Context context, ArrayList<SyncUserModel.FeedbackOption> feedbackOptionArrayList, ClickCallbackListner listner) {
        this.context = context;
        this.feedbackOptionArrayList = feedbackOptionArrayList;
        this.listner = listner;
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        holder.feedback.setText(feedbackOptionArrayList.get(position).getMessage());
        // The row background must be a LayerDrawable whose bg_border and bg_solid layers are both
        // GradientDrawables, or these casts fail. mutate() gives the row its own layers, so the
        // colours set below stay out of the other rows.
        LayerDrawable rowBackground = (LayerDrawable) holder.feedback.getBackground().mutate();
        GradientDrawable bg_border = (GradientDrawable) rowBackground.findDrawableByLayerId(R.id.bg_border);

        // The selected branch sets only the fill, and the border layer keeps the colour it was
        // last given. For example, an option with "#3366CC" gets a #3366CC border and text on
        // white when unselected, and a #3366CC fill with white text when selected.
        if (selectPos == position) {
            GradientDrawable bg_solid = (GradientDrawable) rowBackground.findDrawableByLayerId(R.id.bg_solid);
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a few colour names, and throws
            // IllegalArgumentException for anything else.
            bg_solid.setColor(Color.parseColor(feedbackOptionArrayList.get(position).getColor()));
            holder.feedback.setTextColor(Color.WHITE);
        } else {
            bg_border.setColor(Color.parseColor(feedbackOptionArrayList.get(position).getColor()));
            GradientDrawable bg_solid = (GradientDrawable) rowBackground.findDrawableByLayerId(R.id.bg_solid);
            bg_solid.setColor(Color.WHITE);
            holder.feedback.setTextColor(Color.parseColor(feedbackOptionArrayList.get(position).getColor()));
        }

        // selectPos is set before notifyDataSetChanged() so the rebind draws the new selection.
        // The listener is told afterwards, with the position captured at bind time.
        holder.feedback.setOnClickListener((view) -> {
            selectPos = position;
            notifyDataSetChanged();
            listner.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; its size is the number of rows.
        return feedbackOptionArrayList.size();
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public SlcTextView feedback;

        public FeedbackViewHolder(View view) {
            super(view);
            feedback = view.findViewById(R.id.feedback);
        }
    }
}
