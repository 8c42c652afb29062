// Stand-in for the Google Maps SDK's GoogleMap: the served SDK needs Google Play services; this map keeps what the code sets (markers, polylines, camera, my-location flag, listener) and draws its lines, markers and own position on a plain ground.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraTarget;
    private LatLngBounds cameraBounds;
    private float cameraZoom;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    View view; // the fragment's view, redrawn on each change

    GoogleMap() {
    }

    private void changed() {
        if (view != null) view.postInvalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraBounds = update.bounds;
        // A bounds update leaves cameraZoom as it was, so getCameraZoom reports the earlier zoom.
        // The SDK's camera takes the zoom that fits the bounds.
        if (!Float.isNaN(update.zoom)) cameraZoom = update.zoom;
        changed();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once with no animation and no callback, unlike the SDK.
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only a flag is set. The SDK throws SecurityException when location permission is
        // missing.
        myLocationEnabled = enabled;
        changed();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // The listener is only stored; no touch on the drawn map ever reaches it.
        onMarkerClickListener = listener;
    }

    // Read-back of the map's state (for tests).
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /** The bounds of the last bounds update, or null when the last update was to a point. */
    public LatLngBounds getCameraBounds() {
        return cameraBounds;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    /** Web Mercator around the camera target; a bounds update picks the zoom that fits the bounds. */
    void draw(Canvas canvas, int w, int h, Context context) {
        canvas.drawColor(0xFFE8E6E1);
        if (cameraTarget == null) return;
        double zoom = cameraZoom;
        if (cameraBounds != null) {
            double dx = Math.abs(x(cameraBounds.northeast.longitude) - x(cameraBounds.southwest.longitude));
            double dy = Math.abs(y(cameraBounds.northeast.latitude) - y(cameraBounds.southwest.latitude));
            // The padding given to newLatLngBounds is not used here; a fixed 48-pixel margin per
            // side is applied instead.
            zoom = Math.min(21, Math.log(Math.min((w - 96) / Math.max(dx, 1e-9), (h - 96) / Math.max(dy, 1e-9))) / Math.log(2));
        }
        double[] view = {x(cameraTarget.longitude), y(cameraTarget.latitude), Math.pow(2, zoom), w, h};
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            Path path = new Path();
            for (LatLng p : line.getPoints()) {
                float[] q = px(p, view);
                if (path.isEmpty()) path.moveTo(q[0], q[1]);
                else path.lineTo(q[0], q[1]);
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : markers) {
            float[] q = px(m.getPosition(), view);
            Bitmap icon = m.getIconBitmap();
            if (icon != null) canvas.drawBitmap(icon, q[0] - icon.getWidth() / 2f, q[1] - icon.getHeight(), null);
            else canvas.drawCircle(q[0], q[1], 12, paint);
        }
        Location me = null;
        try {
            if (myLocationEnabled) me = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException ignored) {
        }
        if (me != null) {
            float[] q = px(new LatLng(me.getLatitude(), me.getLongitude()), view);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(q[0], q[1], 16, paint);
            paint.setColor(0xFF1A73E8);
            canvas.drawCircle(q[0], q[1], 11, paint);
        }
    }

    private static double x(double lng) {
        return (lng + 180) / 360 * 256;
    }

    private static double y(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * 256;
    }

    /** view: camera x, camera y, scale, width, height. */
    private static float[] px(LatLng p, double[] view) {
        return new float[]{(float) (view[3] / 2 + (x(p.longitude) - view[0]) * view[2]), (float) (view[4] / 2 + (y(p.latitude) - view[1]) * view[2])};
    }
}
