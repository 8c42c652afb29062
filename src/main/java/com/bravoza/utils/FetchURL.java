/*
 * Fetches a directions JSON reply off the main thread and turns the first route's encoded overview
 * polyline into blue, 10-pixel-wide PolylineOptions. doInBackground downloads the text, picks
 * routes[0].overview_polyline.points and decodes it with decodePolyline; onPostExecute runs on the
 * UI thread and passes a non-null result to the callback. Any exception, and a reply with no
 * routes, becomes null, and the callback is then not called.
 */
package com.bravoza.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.bravoza.listners.TaskLoadedCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a Directions answer (execute(url, mode)) and hands the decoded route of routes[0] to
 * the callback on the UI thread. Nothing is reported when the download or parsing fails.
 */
public class FetchURL extends AsyncTask<String, Void, PolylineOptions> {
    private static final String GOOGLE_PREFIX = "https://maps.googleapis.com/";
    private final TaskLoadedCallback callback;

    public FetchURL(Context context, TaskLoadedCallback callback) {
        this.callback = callback;
    }

    @Override
    protected PolylineOptions doInBackground(String... params) {
        try {
            String url = params[0];
            // A URL on the fixed Google host can be redirected: when the system property
            // google.url is set it replaces that prefix, and the rest of the path and query is
            // kept; without the property the URL is unchanged.
            if (url.startsWith(GOOGLE_PREFIX)) {
                url = System.getProperty("google.url", GOOGLE_PREFIX) + url.substring(GOOGLE_PREFIX.length());
            }
            JSONArray routes = new JSONObject(download(url)).optJSONArray("routes");
            // A missing or empty "routes" array, as in a reply with no route found, yields null
            // rather than an exception.
            if (routes == null || routes.length() == 0) return null;
            String points = routes.getJSONObject(0).getJSONObject("overview_polyline").getString("points");
            PolylineOptions options = new PolylineOptions().width(10f).color(Color.BLUE);
            for (LatLng point : decodePolyline(points)) options.add(point);
            return options;
        } catch (Exception e) {
            Log.e("FetchURL", "directions failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(PolylineOptions polylineOptions) {
        if (polylineOptions != null && callback != null) callback.onTaskDone(polylineOptions);
    }

    private static String download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both waits are 15 seconds; a timeout throws and ends in the catch as a null result.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                // Bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
                // across two reads stays intact.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs after the stream is closed, whether reading succeeded or threw.
            connection.disconnect();
        }
    }

    /** Encoded polyline algorithm: zig-zag signed deltas in 5-bit chunks (+63), 1e-5 degrees. */
    static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        // Each pass reads one latitude delta and then one longitude delta; a string cut off
        // mid-value throws StringIndexOutOfBoundsException, which doInBackground catches.
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int b, shift = 0, result = 0;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Undoes the zig-zag encoding, where an odd result is negative. Example: result 3
                // gives ~1 = -2, and result 4 gives 2.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            // The running sums are in units of 1e-5 degrees, so 3850000 becomes 38.5 degrees.
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
