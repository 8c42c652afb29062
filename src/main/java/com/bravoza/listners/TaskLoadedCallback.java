package com.bravoza.listners;

/** values[0] is the route's PolylineOptions. */
public interface TaskLoadedCallback {
    void onTaskDone(Object... values);
}
