package com.bravoza.listners;

/** Room / search row listener (not View.OnClickListener). */
public interface OnClickListener {
    void onClick(int position, String id, boolean flag, String image, String name);

    void onLongClick(String id, int position);
}
