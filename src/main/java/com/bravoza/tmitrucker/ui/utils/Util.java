/*
 * Builds three kinds of alert for the app's screens: a spoken text-to-speech message, a
 * high-priority local notification that reopens the main activity when tapped, and a dialog
 * explaining the location permission. The methods are static and keep no state of their own.
 */
package com.bravoza.tmitrucker.ui.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.bravoza.tmitrucker.R;
import com.bravoza.utils.UtilClass;

import java.util.Locale;

public class Util {
    /**
     * The same id serves as the pending intent's request code and as the notification id, so
     * raising the alert again replaces the earlier notification instead of adding a second one.
     */
    private static final int SUGGESTION_NOTIFICATION_ID = 4001;

    /** Speaks text once the engine reports a successful init. */
    public static void playAlert(Context context, TextToSpeech tts, int initStatus, String text) {
        // The status passed in is the one the engine reported at init; anything other than
        // SUCCESS, or a null engine, means nothing is spoken.
        if (initStatus != TextToSpeech.SUCCESS || tts == null) return;
        tts.setLanguage(Locale.US);
        // QUEUE_FLUSH drops any speech still playing or queued, so only the newest alert is heard.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "alert");
    }

    /** Local "approaching drop-off" notification; a tap opens MainActivity. */
    public static void showOnlyNotification(Context context) {
        if (context == null) return;
        String title = context.getString(R.string.app_name);
        String message = "Is this the location you are looking for?";
        Intent intent = new Intent(context, UtilClass.getClassName(".ui.activities.MainActivity"))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents on API 31 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, SUGGESTION_NOTIFICATION_ID, intent, flags);
        // Vibration pattern of alternating off and on durations in milliseconds, starting with a
        // 100 ms wait.
        long[] vibration = {100, 200, 300, 400, 500, 400, 300, 200, 400};

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "my_package_channel_1";
            // The channel is created only once; after that the system keeps its importance and
            // vibration, so changing these values here does not alter an existing channel.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, "my_package_channel", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(message);
                channel.enableVibration(true);
                channel.setLightColor(Color.GREEN);
                channel.setVibrationPattern(vibration);
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            // Before API 26 there are no channels, so high priority stands in for the channel's
            // importance.
            builder = new NotificationCompat.Builder(context).setPriority(Notification.PRIORITY_HIGH);
        }
        // Auto-cancel removes the notification once it is tapped.
        builder.setContentTitle(title).setContentText(message).setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setTicker(title)
                .setContentIntent(pendingIntent).setVibrate(vibration);
        notificationManager.notify(SUGGESTION_NOTIFICATION_ID, builder.build());
    }

    /** Explains the location permission; Proceed runs onProceed (which asks for it). */
    public static void showLocationPermissionDescription(Context context, DialogInterface.OnClickListener onProceed) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.location_rationale)
                .setPositiveButton("Proceed", onProceed)
                .show();
    }
}
