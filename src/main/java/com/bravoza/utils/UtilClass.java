/*
 * Static helpers for the app's screens: logging and HTTP status text, date formatting in the US
 * locale on the device time zone, haversine distance and geocoding, connectivity and
 * location-provider checks, and storage. Storage is split across two files: the location-updates
 * flag goes through Pref and so is wiped by Pref.clearData, while driver types and feedback
 * options are stored as Gson JSON in a separate preferences file that logout leaves in place.
 * Image helpers offer a camera or gallery choice, write bitmaps to the cache directory, and load
 * URLs with Glide only while the target Activity is alive.
 */
package com.bravoza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bravoza.models.SyncUserModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UtilClass {
    private static final String TAG = "UtilClass";
    /** Package of the app module; getClassName resolves relative names against it. */
    private static final String APP_PACKAGE = "com.bravoza.tmitrucker";
    /** Master data from sync_master; kept apart from Pref so that logout (Pref.clearData) keeps it. */
    private static final String MASTER_FILE = "bravoza_master_data";
    private static final String KEY_DRIVER_TYPES = "driver_types";
    private static final String KEY_FEEDBACK_OPTIONS = "feedback_options";
    private static final String KEY_REQUESTING_UPDATES = "requesting_location_updates";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public interface DialogClickListener {
        void onClick(int index);
    }

    public static void logPrint(String message) {
        // A null message is logged as the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    /** "" when the HTTP status counts as success, otherwise the message to show. */
    public static String isSuccessRestclient(int httpCode) {
        // Any 2xx code, for example 201 or 204, counts as success; 404 gives "Server error (404).
        // Please try again later."
        if (httpCode >= 200 && httpCode <= 299) return "";
        return "Server error (" + httpCode + "). Please try again later.";
    }

    /** The caller has already shown a dialog; only log here. */
    public static void sendError(Activity activity, Throwable t) {
        Log.e(TAG, "request failed", t);
    }

    public static Class<?> getClassName(String relativeName) {
        try {
            // The name is appended as it is, so it must begin with a dot: ".X" resolves to
            // com.bravoza.tmitrucker.X.
            return Class.forName(APP_PACKAGE + relativeName);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as an unchecked exception, never as a null return.
            throw new IllegalStateException("Class not found: " + APP_PACKAGE + relativeName, e);
        }
    }

    public static String getCurrentDate(String pattern) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" on the device clock (the app's date-time format). */
    public static String getDateFromMilliSecond(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date(millis));
    }

    /** Returns the input unchanged when it does not match inPattern. */
    public static String convertDateFormate(String inPattern, String outPattern, String date) {
        try {
            return new SimpleDateFormat(outPattern, Locale.US).format(new SimpleDateFormat(inPattern, Locale.US).parse(date));
        } catch (Exception e) {
            // Parse failures include a null date as well as text that does not match inPattern.
            return date;
        }
    }

    /** Room-list label: "h:mm a" for today, else "MM/dd/yyyy". */
    public static String getTime(String sysTime) {
        try {
            Date date = new SimpleDateFormat(DATE_TIME, Locale.US).parse(sysTime);
            // isToday compares against the device's current date in the default time zone.
            String pattern = DateUtils.isToday(date.getTime()) ? "h:mm a" : "MM/dd/yyyy";
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        } catch (Exception e) {
            // Text that cannot be parsed is shown raw; null becomes "".
            return sysTime == null ? "" : sysTime;
        }
    }

    /** Great-circle (haversine) distance in miles. */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // 3958.8 is Earth's mean radius in miles. Example: one degree of latitude along a meridian
        // gives about 69.1 miles.
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** First address line for the point, "" when none is found. */
    public static String getAddressFromGeoCoder(Context context, LatLng latLng) {
        try {
            // This is a blocking lookup; a geocoder or network error lands in the catch and yields
            // "".
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                return list.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            Log.w(TAG, "geocoder failed", e);
        }
        return "";
    }

    public static boolean isLocationEnabled(LocationManager locationManager, Context context) {
        if (locationManager == null) {
            // A null manager is replaced with the system service.
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // Either GPS or network location is enough.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Connectivity check without any UI. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, or no active network, counts as offline.
        return info != null && info.isConnected();
    }

    private static SharedPreferences master(Context context) {
        return context.getSharedPreferences(MASTER_FILE, Context.MODE_PRIVATE);
    }

    public static boolean requestingLocationUpdates(Context context) {
        // Stored in Pref, so logout resets it to false.
        return Pref.getValue(context, KEY_REQUESTING_UPDATES, false);
    }

    public static void setRequestingLocationUpdates(Context context, boolean requesting) {
        Pref.setValue(context, KEY_REQUESTING_UPDATES, requesting);
    }

    public static void saveDriverType(Context context, List<SyncUserModel.DriverType> list) {
        // Written as JSON; apply saves it in the background.
        master(context).edit().putString(KEY_DRIVER_TYPES, new Gson().toJson(list)).apply();
    }

    /** Never null. */
    public static ArrayList<SyncUserModel.DriverType> getDriverType(Context context) {
        // An absent key reads as "[]", an empty list; the null check covers a stored JSON "null".
        ArrayList<SyncUserModel.DriverType> list = new Gson().fromJson(master(context).getString(KEY_DRIVER_TYPES, "[]"),
                new TypeToken<ArrayList<SyncUserModel.DriverType>>() {
                }.getType());
        return list == null ? new ArrayList<SyncUserModel.DriverType>() : list;
    }

    public static void saveFeedBackList(Context context, List<SyncUserModel.FeedbackOption> list) {
        master(context).edit().putString(KEY_FEEDBACK_OPTIONS, new Gson().toJson(list)).apply();
    }

    /** Never null. */
    public static ArrayList<SyncUserModel.FeedbackOption> getFeedBackList(Context context) {
        ArrayList<SyncUserModel.FeedbackOption> list = new Gson().fromJson(master(context).getString(KEY_FEEDBACK_OPTIONS, "[]"),
                new TypeToken<ArrayList<SyncUserModel.FeedbackOption>>() {
                }.getType());
        return list == null ? new ArrayList<SyncUserModel.FeedbackOption>() : list;
    }

    /** Index 0 = camera, 1 = gallery. */
    public static void imageOptionDialog(Activity activity, final DialogClickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onClick(which);
                })
                .show();
    }

    /** Writes the bitmap as a JPEG into the cache dir; returns its absolute path, "" on failure. */
    public static String getBitmapToPath(Context context, Bitmap bitmap) {
        if (bitmap == null) return "";
        // The file name uses the current milliseconds; files stay in the cache dir, which the
        // system may clear.
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "could not write image", e);
            return "";
        }
    }

    /** Glide request, or null when the context can no longer load (gone or destroyed activity). */
    private static RequestBuilder<Drawable> load(Context context, String url, int placeholderRes) {
        if (context == null) return null;
        // Glide.with rejects a destroyed Activity, so finishing or destroyed screens skip the
        // load.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return null;
        // The placeholder also serves as the error image.
        return Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes);
    }

    public static void uploadImgWithoutCrop(Context context, String url, int placeholderRes, ImageView imageView) {
        RequestBuilder<Drawable> request = load(context, url, placeholderRes);
        // dontTransform keeps Glide from fitting or cropping the image to the ImageView's scale
        // type.
        if (request != null) request.dontTransform().into(imageView);
    }

    public static void uploadRoundedImageCache(Context context, String url, int placeholderRes, ImageView imageView) {
        RequestBuilder<Drawable> request = load(context, url, placeholderRes);
        // Cropped to a circle; ALL keeps both the source and the transformed result on disk.
        if (request != null) request.circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void uploadImageCache(Context context, String url, int placeholderRes, ImageView imageView) {
        RequestBuilder<Drawable> request = load(context, url, placeholderRes);
        if (request != null) request.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
