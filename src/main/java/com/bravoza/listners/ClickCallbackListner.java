/*
 * Callback that reports only the position of a clicked row.
 */
package com.bravoza.listners;

public interface ClickCallbackListner {
    void onClick(int position);
}
