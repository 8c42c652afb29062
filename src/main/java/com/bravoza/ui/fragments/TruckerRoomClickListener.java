/*
 * Opens MessageActivity for a tapped trucker room, with the same extras as the fragment's own room
 * handler: room id parsed from the id string, user id 0, broadcast false. Taps are ignored while a
 * search is in flight, and request code 7004 makes the fragment's onActivityResult reload the room
 * list.
 */
package com.bravoza.ui.fragments;

import android.content.Intent;

import com.bravoza.listners.OnClickListener;
import com.bravoza.ui.activities.MessageActivity;

class TruckerRoomClickListener implements OnClickListener {
    final ChatFragment fragment;

    TruckerRoomClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int pos, String id, boolean isBroadCast, String image, String name) {
        if (fragment.isLoading) return;
        // id must be a numeric string or parseInt throws before anything opens.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), MessageActivity.class).putExtra("ARG_ROOM_ID", Integer.parseInt(id))
                .putExtra("IS_BROADCAST", false).putExtra("ARG_USER_ID", 0)
                .putExtra("ARG_USER_NAME", name)
                .putExtra("ARG_AVATAR", image), 7004);
    }

    @Override
    public void onLongClick(String id, int pos) {

    }
}
