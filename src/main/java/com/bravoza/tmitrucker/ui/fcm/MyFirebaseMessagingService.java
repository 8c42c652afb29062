/*
 * Turns incoming FCM data messages into notifications and screen updates, branching on the "ac"
 * key into trip actions, chat messages and conversation deletion. Each branch first copies title,
 * message and an id into the shared fields, because getHomeIntent, getPendingIntent and
 * showOnlyNotification read those fields rather than taking them as arguments. isAppForground
 * picks the path. With the app in front, the payload is packed into extras and MainActivity or
 * MessageActivity is started directly, and any notification posted carries no tap action. In the
 * background, the notification's tap opens MainActivity through a one-shot PendingIntent keyed by
 * notificationId.
 */
package com.bravoza.tmitrucker.ui.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bravoza.models.ChatResponse;
import com.bravoza.models.RoomModel;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.activities.MessageActivity;
import com.bravoza.utils.UtilClass;

import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Holds the last Intent built by getHomeIntent or getHomeIntentForMessage; each call
     * overwrites it and also returns it.
     */
    private Intent intent;
    /**
     * Body text for the next notification and the ARG_MESSAGE extra; nothing here clears it
     * between messages.
     */
    public String message;
    /**
     * Empty until the first message sets a title.
     */
    public String title = "";
    /**
     * Used both as the id passed to notify and as the PendingIntent request code, so one value
     * ties a notification to its tap action; starts at 0.
     */
    public int notificationId;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        UtilClass.logPrint("::::::::::::::" + remoteMessage.getData());
        // The four trip actions share one path and differ only in the "ac" value passed on as
        // ARG_ACTION. For example, trip_id "42" gives notificationId 42, so a later message for
        // trip 42 lands on the same notification.
        if (remoteMessage.getData().get("ac").equals("TRACKING_REQUEST") ||
                remoteMessage.getData().get("ac").equals("CANCELLED_REQUEST") ||
                remoteMessage.getData().get("ac").equals("CANCELLED_TRIP") ||
                remoteMessage.getData().get("ac").equals("STOP_TRACKING")
        ) {
            message = remoteMessage.getData().get("message");
            title = remoteMessage.getData().get("title");
            // The notification id comes from "trip_id". When the key is absent, notificationId keeps
            // its value from an earlier message.
            String tripId = remoteMessage.getData().get("trip_id");
            if (tripId != null)
                notificationId = Integer.parseInt(tripId);
            /*Notification*/
            if (isAppForground(this)) {//if app is in foreground
                // In front, the notification gets a null content intent, so tapping it only
                // dismisses it, and the screen is opened directly instead.
                showOnlyNotification(null);
                // getHomeIntent adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                // activity is started from a Service context rather than an Activity.
                startActivity(getHomeIntent(remoteMessage.getData().get("ac")));
            } else {//if app is in background
                // In the background, the user reaches MainActivity only by tapping, and the intent
                // carries just the message and the action.
                showOnlyNotification(getPendingIntent(getHomeIntent(remoteMessage.getData().get("ac"))));
            }
        } else if (remoteMessage.getData().get("ac").equals("MESSAGE_RECEIVED") || remoteMessage.getData().get("ac").equals("BROADCAST_MESSAGE_RECEIVED")) {
            // Every message of one room maps to one notification id, so a new message in room "7"
            // replaces the last one for that room. Integer.parseInt throws NumberFormatException
            // if room_id is absent or not a number.
            message = remoteMessage.getData().get("message");
            title = remoteMessage.getData().get("title");
            notificationId = Integer.parseInt(remoteMessage.getData().get("room_id"));
            /*Notification*/
            if (isAppForground(this)) {//if app is in foreground
                ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
                // Only the top activity of the front task is read, and it is matched by full class
                // name ignoring case; if any other screen is on top, no activity is started and
                // only the notification below is posted.
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                if (taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase("com.bravoza.tmitrucker.ui.activities.MainActivity")) {
                    // MainActivity receives the message as a room-list entry, with room_type
                    // passed separately as ARG_ROOM_TYPE.
                    RoomModel.Trucker trucker = new RoomModel().new Trucker();
                    trucker.setAvatar(remoteMessage.getData().get("avatar"));
                    trucker.setLastMessage(remoteMessage.getData().get("message"));
                    trucker.setName(remoteMessage.getData().get("name"));
                    trucker.setRoomId(remoteMessage.getData().get("room_id"));
                    trucker.setSysTime(remoteMessage.getData().get("sys_time"));
                    // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                    // MainActivity in the task, so the data arrives at that instance rather than
                    // at a new copy stacked on top.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class)
                            .putExtra("ARG_ACTION", remoteMessage.getData().get("ac"))
                            .putExtra("ARG_DATA", trucker)
                            .putExtra("ARG_ROOM_TYPE", remoteMessage.getData().get("room_type"))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));

                } else if (taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase("com.bravoza.ui.activities.MessageActivity")) {
                    // MessageActivity receives the message as one chat line, with the room passed
                    // separately as ARG_ROOM_ID.
                    ChatResponse.Conversation conversation = new ChatResponse().new Conversation();
                    conversation.setId(remoteMessage.getData().get("id"));
                    conversation.setUserId(remoteMessage.getData().get("user_id"));
                    conversation.setType(remoteMessage.getData().get("type"));
                    conversation.setMessage(remoteMessage.getData().get("message"));
                    conversation.setImageUrl(remoteMessage.getData().get("image_url"));
                    conversation.setThumbnailUrl(remoteMessage.getData().get("thumbnail_url"));
                    conversation.setLatitude(remoteMessage.getData().get("latitude"));
                    conversation.setLongitude(remoteMessage.getData().get("longitude"));
                    conversation.setSysTime(remoteMessage.getData().get("sys_time"));
                    startActivity(new Intent(getApplicationContext(), MessageActivity.class)
                            .putExtra("ARG_ACTION", remoteMessage.getData().get("ac"))
                            .putExtra("ARG_DATA", conversation)
                            .putExtra("ARG_ROOM_ID", remoteMessage.getData().get("room_id"))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // Posted after the screen has been handed the data; it has no tap action.
                showOnlyNotification(null);
            } else {//if app is in background
                // The background path packs a fuller Conversation, including name and room_type,
                // because MainActivity receives only the extras when the notification is tapped.
                showOnlyNotification(getPendingIntent(getHomeIntentForMessage(remoteMessage)));
            }
        }
        else if(remoteMessage.getData().get("ac").equals("DELELE_CONVERSATION")){
            // In front, a deletion posts no notification and leaves message, title and
            // notificationId unchanged.
            if (isAppForground(this)) {//if app is in foreground
                ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                if (taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase("com.bravoza.ui.activities.MessageActivity")) {
                    // Unlike the chat branch, this Conversation also carries conversation_id and
                    // room_id.
                    ChatResponse.Conversation conversation = new ChatResponse().new Conversation();
                    conversation.setId(remoteMessage.getData().get("id"));
                    conversation.setUserId(remoteMessage.getData().get("user_id"));
                    conversation.setType(remoteMessage.getData().get("type"));
                    conversation.setMessage(remoteMessage.getData().get("message"));
                    conversation.setConversation_id(remoteMessage.getData().get("conversation_id"));
                    conversation.setRoom_id(remoteMessage.getData().get("room_id"));
                    conversation.setImageUrl(remoteMessage.getData().get("image_url"));
                    conversation.setThumbnailUrl(remoteMessage.getData().get("thumbnail_url"));
                    conversation.setLatitude(remoteMessage.getData().get("latitude"));
                    conversation.setLongitude(remoteMessage.getData().get("longitude"));
                    conversation.setSysTime(remoteMessage.getData().get("sys_time"));
                    startActivity(new Intent(getApplicationContext(), MessageActivity.class)
                            .putExtra("ARG_ACTION", remoteMessage.getData().get("ac"))
                            .putExtra("ARG_DATA", conversation)
                            .putExtra("ARG_ROOM_ID", remoteMessage.getData().get("room_id"))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));

                } else if (taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase("com.bravoza.tmitrucker.ui.activities.MainActivity")) {
                    RoomModel.Trucker trucker = new RoomModel().new Trucker();
                    trucker.setAvatar(remoteMessage.getData().get("avatar"));
                    trucker.setLastMessage(remoteMessage.getData().get("message"));
                    trucker.setName(remoteMessage.getData().get("name"));
                    trucker.setRoomId(remoteMessage.getData().get("room_id"));
                    trucker.setSysTime(remoteMessage.getData().get("sys_time"));
                    startActivity(new Intent(getApplicationContext(), MainActivity.class)
                            .putExtra("ARG_ACTION", remoteMessage.getData().get("ac"))
                            .putExtra("ARG_DATA", trucker)
                            .putExtra("ARG_ROOM_TYPE", remoteMessage.getData().get("room_type"))
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {//if app is in background
                message = remoteMessage.getData().get("message");
                title = remoteMessage.getData().get("title");
                // These fields must be set before getHomeIntent, which copies message into the
                // Intent, and before showOnlyNotification, which uses title, message and notificationId.
                notificationId = Integer.parseInt(remoteMessage.getData().get("room_id"));
                showOnlyNotification(getPendingIntent(getHomeIntent(remoteMessage.getData().get("ac"))));
            }
        }
    }

    /**
     * Reads the message field, so it must run after onMessageReceived has set it. The Conversation
     * takes its image URL from "avatar", not from "image_url", and its broadcast flag from
     * "room_type".
     */
    public Intent getHomeIntentForMessage(RemoteMessage remoteMessage) {
        ChatResponse.Conversation conversation = new ChatResponse().new Conversation();
        conversation.setId(remoteMessage.getData().get("id"));
        conversation.setName(remoteMessage.getData().get("name"));
        conversation.setUserId(remoteMessage.getData().get("user_id"));
        conversation.setRoom_id(remoteMessage.getData().get("room_id"));
        conversation.setType(remoteMessage.getData().get("type"));
        conversation.setIsBroadcast(remoteMessage.getData().get("room_type"));
        conversation.setMessage(remoteMessage.getData().get("message"));
        conversation.setImageUrl(remoteMessage.getData().get("avatar"));
        conversation.setThumbnailUrl(remoteMessage.getData().get("thumbnail_url"));
        conversation.setLatitude(remoteMessage.getData().get("latitude"));
        conversation.setLongitude(remoteMessage.getData().get("longitude"));
        conversation.setSysTime(remoteMessage.getData().get("sys_time"));
        // Same flags as the other home intents, since this Intent is also sent from a Service
        // context through a PendingIntent.
        intent = new Intent(this, MainActivity.class);
        intent.putExtra("ARG_MESSAGE", message);
        intent.putExtra("ARG_DATA", conversation);
        intent.putExtra("ARG_ACTION", remoteMessage.getData().get("ac"));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    //Method to get the Home Intent
    public Intent getHomeIntent(String action) {
        // Carries only the message field and the action, so message must already be set for the
        // current payload.
        intent = new Intent(this, MainActivity.class);
        intent.putExtra("ARG_MESSAGE", message);
        intent.putExtra("ARG_ACTION", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    //Method to get PendingIntent from Intent
    public PendingIntent getPendingIntent(Intent intent) {
        // These Intents differ only in extras, which Android does not compare when matching
        // PendingIntents: the notification id as request code keeps each notification's own
        // extras. FLAG_ONE_SHOT lets each one be sent only once.
        return PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //Method to check if app is inForeground or not
    public boolean isAppForground(Context mContext) {
        // Foreground here means two checks both hold: this process has IMPORTANCE_FOREGROUND and
        // the top task's top activity belongs to this package.
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(1);
        // An empty task list: no screen of the app is up.
        if (tasks.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo topTask = tasks.get(0);
        // Newer Android lists the app's own tasks alone, in front or not, so the process must be
        // the one in front too.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        // Fills process with the state of the calling process, giving the importance value read
        // below.
        ActivityManager.getMyMemoryState(process);
        return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && topTask.topActivity.getPackageName().equals(mContext.getPackageName());
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void showOnlyNotification(PendingIntent pendingIntent) {
        Notification notification;
        NotificationCompat.Builder notificationBuilder;
        // Builds the notification entirely from the fields title, message and notificationId, with
        // pendingIntent as the tap action or null for none.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification must name a channel, and its importance and vibration
        // come from that channel rather than from the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "my_package_channel_1"; // The id of the channel.
            CharSequence name = "my_package_channel"; // The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // The channel is created only once. Because setDescription runs only at that moment,
            // the channel description is the message of the first notification ever posted, and
            // later messages do not change it.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);

                mChannel.setDescription(message);
                mChannel.enableVibration(true);
                mChannel.setLightColor(Color.GREEN);
                // Vibration patterns alternate off and on durations in milliseconds, starting with
                // a delay: wait 100, vibrate 200, wait 300, and so on.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(mChannel);
            }
            // setTicker is called twice, and the later call with title is the one that takes
            // effect.
            notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setContentTitle(title).setSmallIcon(R.mipmap.ic_launcher).setContentText(message)
                    .setDefaults(Notification.DEFAULT_ALL).setTicker("Notification - Driver").setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(title)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Before O there is no channel, so setPriority with PRIORITY_HIGH sets the
            // notification's urgency on the builder instead.
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true).setTicker("Notification - Driver")
                    .setContentIntent(pendingIntent)
                    .setTicker(title)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
        }
        notification = notificationBuilder.build();
        // A later notify with the same id replaces the earlier notification.
        notificationManager.notify(notificationId, notification);
    }
}
