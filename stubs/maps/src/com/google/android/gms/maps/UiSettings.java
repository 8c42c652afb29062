// Stand-in for the Google Maps SDK's UiSettings: the served SDK needs Google Play services; the drawn map takes no gestures, so the flags the code sets change nothing.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
