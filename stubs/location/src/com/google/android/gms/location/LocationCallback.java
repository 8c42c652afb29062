// Stand-in for Google Play services' LocationCallback: the served fused client needs Play services; the stand-in client calls this with each LocationManager fix.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
