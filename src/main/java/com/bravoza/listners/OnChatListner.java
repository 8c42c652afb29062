/*
 * Callbacks from chat rows: long press, map and image by position, plus a date string.
 */
package com.bravoza.listners;

public interface OnChatListner {
    void onLongClick(int position);

    void onMapClick(int position);

    void onImageClick(int position);

    void onUpdateDate(String date);
}
