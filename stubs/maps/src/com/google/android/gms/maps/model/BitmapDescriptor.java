// Stand-in for the Google Maps SDK's BitmapDescriptor: the served SDK needs Google Play services; this holds the marker's bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
