/*
 * Handles a tap on the trucker Delete button: it reaches the fragment through its swipe helper,
 * shows the confirmation dialog and hands the tapped position to a TruckerDeleteConfirmListener.
 */
package com.bravoza.ui.fragments;

import com.bravoza.R;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.SwipeToRecyclerHelper;

class TruckerDeleteClickListener implements SwipeToRecyclerHelper.UnderlayButtonClickListener {
    /**
     * Source of the fragment, its activity and strings.
     */
    final TruckerSwipeHelper helper;

    TruckerDeleteClickListener(TruckerSwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(int pos) {
        ((BaseActivity) helper.fragment.getActivity()).confirmShowDialog(helper.fragment.getActivity(), helper.fragment.getString(R.string.str_are_you_delete_conversation), new TruckerDeleteConfirmListener(this, pos));
    }
}
