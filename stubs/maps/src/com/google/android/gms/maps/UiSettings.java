// Stand-in for the Google Maps SDK's UiSettings: the served SDK needs Google Play services; this one keeps the gesture flags the code sets.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomGestures = true;
    private boolean scrollGestures = true;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
        scrollGestures = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }
}
