/*
 * Swipe helper for trucker rooms that gives each row one Delete button in the accent color;
 * tapping it goes through TruckerDeleteClickListener, which reaches the fragment through this
 * helper's fragment field.
 */
package com.bravoza.ui.fragments;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.utils.SwipeToRecyclerHelper;

import java.util.List;

class TruckerSwipeHelper extends SwipeToRecyclerHelper {
    /**
     * Read by TruckerDeleteClickListener and TruckerDeleteConfirmListener to reach the fragment's
     * activity, strings and trucker adapter.
     */
    final ChatFragment fragment;

    TruckerSwipeHelper(ChatFragment fragment, Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.fragment = fragment;
    }

    @Override
    public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
        underlayButtons.add(new UnderlayButton(
                fragment.getString(R.string.delete), 0, ContextCompat.getColor(fragment.getActivity(), R.color.colorAccent),
                new TruckerDeleteClickListener(this)
        ));
    }
}
