/*
 * On Yes, looks up the room id at the stored position in the fragment's trucker adapter and
 * deletes it as a trucker room, isBusiness false; No does nothing.
 */
package com.bravoza.ui.fragments;

import com.bravoza.ui.BaseActivity;

class TruckerDeleteConfirmListener implements BaseActivity.OnDialogClickListener {
    final TruckerDeleteClickListener listener;
    /**
     * The adapter position from the swipe, used for both the lookup and the removal.
     */
    final int position;

    TruckerDeleteConfirmListener(TruckerDeleteClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void OnYesClick() {
        listener.helper.fragment.deleteSingleChatRoom(listener.helper.fragment.roomListTruckerAdapter.getResults(position).getRoomId(), position, false);
    }

    @Override
    public void OnNoClick() {

    }
}
