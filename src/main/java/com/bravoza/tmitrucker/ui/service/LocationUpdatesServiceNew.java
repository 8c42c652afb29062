/*
 * Runs a location-tracking service for a trip. Fused location fixes arrive through a callback,
 * which stores them in the static location field and in preferences, and writes them to a Firebase
 * node for the trip when the online_or_offline preference is true. A separate main-thread timer
 * calls updateLocation every 30 seconds. updateLocation reads the trip state from Pref, and while
 * the trip status is "30" it measures the distance to the drop-off and to any suggested gate. When
 * close enough it raises event-bus messages, a notification and spoken prompts, and it then posts
 * the position to the REST API. Bound clients reach the service through LocalBinder to start or
 * stop fixes, and the service promotes itself to the foreground when the last client unbinds while
 * updates are on. Preference flags carry state between ticks so prompts and the suggestion flag
 * are not repeated on every tick.
 */
package com.bravoza.tmitrucker.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.bravoza.BravoZaApplication;
import com.bravoza.eventbus.MessageEvent;
import com.bravoza.models.ChangeLocationModel;
import com.bravoza.models.LiveTrackModel;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.utils.Util;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationUpdatesServiceNew extends Service {
    public static final String TAG = "LocationUpdatesServiceNew";
    /**
     * Identifies the notification passed to startForeground, so the same entry is replaced rather
     * than duplicated.
     */
    private static final int NOTIFICATION_ID = 12345678;
    private static final String CHANNEL_ID = "channel_01";
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * 10000 / 2 gives 5000 ms, so fixes may arrive twice as often as requested when other apps ask
     * for location.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private final IBinder mBinder = new LocalBinder();
    /**
     * Static tick counter for the timer runnable; being static, it keeps its count if the service
     * is created again in the same process.
     */
    public static int interval;
    private Handler timerHandler;
    private Runnable runnable;
    /**
     * Latest known fix, shared statically so other classes can read it; it stays null until
     * getLastLocation or the callback supplies one.
     */
    public static Location location;
    private Handler mServiceHandler;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private NotificationManager mNotificationManager;
    private DatabaseReference mDatabase;

    /**
     * Set when the configuration changes and cleared on bind, so an unbind caused by a client
     * being recreated does not promote the service to the foreground.
     */
    private boolean mChangingConfiguration = false;

    private LocationCallback mLocationCallback;
    private TextToSpeech toSpeech;

    @Override
    public void onCreate() {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // A stored user id of 0 stops further fixes, but the rest of this callback still
                // handles the current one.
                if(Pref.getValue(getApplicationContext(), "PREF_USER_ID", 0) == 0) {
                    removeLocationUpdates();
                }

                location = locationResult.getLastLocation();

                Log.i(TAG,":::>>>>LOC<<<:::"+"onLocationChanged:::" + location.getLatitude() + "," + location.getLongitude());

                // Coordinates are stored as strings, so readers must parse them back with
                // Double.parseDouble.
                Pref.setValue(getApplicationContext(), "CURRENT_LATITUDE", String.valueOf(location.getLatitude()));
                Pref.setValue(getApplicationContext(), "CURRENT_LONGITUDE", String.valueOf(location.getLongitude()));

                if(Pref.getValue(getApplicationContext(), "online_or_offline", false)) {
                    updateFirebaseLocation(location);
                }
            }
        };

        // The request must exist before requestLocationUpdates uses mLocationRequest, and
        // getLastLocation seeds the static location so the first timer tick can report without
        // waiting for a fresh fix.
        createLocationRequest();
        getLastLocation();

        // The handler thread gets its own looper, which onDestroy quits; fixes themselves are
        // delivered on the looper of whichever thread calls requestLocationUpdates.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        mServiceHandler = new Handler(handlerThread.getLooper());

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O onward, and getNotification sets this
        // same channel id on those versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }

        startUpdateLocation();
    }

    public void startUpdateLocation() {

        // The handler and runnable are created lazily and kept, so onDestroy can remove the exact
        // runnable that was posted.
        if(this.timerHandler == null) {
            this.timerHandler = new Handler();
        }

        // Ticks once a second; every 30th tick sends the location to the server
        if(this.runnable == null) {
            this.runnable = new Runnable() {
                @Override
                public void run() {
                    // Rescheduling comes first, so the ticks continue even when updateLocation
                    // returns early. The check runs before the increment, so the first send
                    // happens on the 31st tick: the first tick runs after 15 s and the 31st 30 s
                    // later, at about 45 s, then every 30 s.
                    timerHandler.postDelayed(runnable, 1000);

                    if (LocationUpdatesServiceNew.interval == 30) {
                        LocationUpdatesServiceNew.interval = 0;
                        LocationUpdatesServiceNew.this.updateLocation();
                    }

                    LocationUpdatesServiceNew.interval++;
                }
            };
        }

        // The first tick is delayed 15 s, which gives getLastLocation time to fill in the
        // location.
        timerHandler.postDelayed(this.runnable, 15000);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Service started");
        // The system does not recreate the service after killing it; it runs again only when
        // started or bound anew.
        return START_NOT_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mChangingConfiguration = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "in onBind()");
        // While a client is bound the service does not need foreground status, so its notification
        // is removed.
        stopForeground(true);
        mChangingConfiguration = false;
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(TAG, "in onRebind()");
        stopForeground(true);
        mChangingConfiguration = false;
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "Last client unbound from service");

        // The service goes foreground only if updates are still requested and the unbind did not
        // come from a configuration change.
        if (!mChangingConfiguration && UtilClass.requestingLocationUpdates(this)) {
            Log.i(TAG, "Starting foreground service");
            startForeground(NOTIFICATION_ID, getNotification());
        }
        // Returning true makes the system call onRebind instead of onBind when a client binds
        // again.
        return true;
    }

    @Override
    public void onDestroy() {
        // Clears pending work and ends the handler thread's looper after any queued messages; the
        // timer runnable is removed too, so updateLocation stops running.
        mServiceHandler.removeCallbacksAndMessages(null);
        mServiceHandler.getLooper().quitSafely();
        timerHandler.removeCallbacks(runnable);
    }

    public void requestLocationUpdates() {
        Log.i(TAG, "Requesting location updates");

        UtilClass.setRequestingLocationUpdates(this, true);
        // Starting the service, and not only binding it, keeps it alive after the last client
        // unbinds, which is when onUnbind can promote it to the foreground.
        startService(new Intent(getApplicationContext(), LocationUpdatesServiceNew.class));
        try {

            // Fixes are delivered on the calling thread's looper, so this must be called from a
            // thread that has one.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

        } catch (SecurityException unlikely) {
            // The flag is rolled back so the stored state matches the failed request.
            UtilClass.setRequestingLocationUpdates(this, false);
            Log.e(TAG, "Lost location permission. Could not request updates. " + unlikely);
        }
    }

    public void removeLocationUpdates() {
        Log.i(TAG, "Removing location updates");
        // Every notification of the app is cancelled, not just this service's, before updates stop
        // and the service stops itself.
        try {

            ((NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE)).cancelAll();
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            UtilClass.setRequestingLocationUpdates(this, false);
            stopSelf();

        } catch (SecurityException unlikely) {
            // Removal failed, so the flag stays true because updates may still be active.
            UtilClass.setRequestingLocationUpdates(this, true);
            Log.e(TAG, "Lost location permission. Could not remove updates. " + unlikely);
        }
    }

    /**
     * Builds the ongoing notification shown while the service runs in the foreground after the
     * last client unbinds.
     */
    private Notification getNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentText("Location Service")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Location Service")
                .setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        return builder.build();
    }

    private void getLastLocation() {
        try {
            mFusedLocationClient.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(Task<Location> task) {
                            // A failed task or a null result leaves the previous value of location
                            // unchanged.
                            if (task.isSuccessful() && task.getResult() != null) {
                                location = task.getResult();
                            } else {
                                Log.w(TAG, "Failed to get location.");
                            }
                        }
                    });
        } catch (SecurityException unlikely) {
            Log.e(TAG, "Lost location permission." + unlikely);
        }
    }

    private void createLocationRequest() {
        // High accuracy, a 10 s interval and a 5 s fastest interval are set before any call to
        // requestLocationUpdates.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Gives bound clients a direct reference to this service so they can call its public methods
     * in the same process.
     */
    public class LocalBinder extends Binder {
        public LocationUpdatesServiceNew getService() {
            return LocationUpdatesServiceNew.this;
        }
    }

    /**
     * Shared between updateLocation and its response callback; onResponse reads the value held
     * when the response arrives, which a later tick may already have reset.
     */
    int suggestion = 0;

    private void updateLocation() {

        // Without a trip id there is nothing to report, so the tick does nothing.
        if(Pref.getValue(this, "PREF_TRIP_ID", "").isEmpty()) {
            return;
        }

        double distanceFromDropOff = 0;
        double distanceFromSuggestion = 0;
        // Reset on each tick, so outside status "30" the server receives suggestion 0 and both
        // distances as 0.
        suggestion = 0;

        if (location == null) {
            Log.i(TAG,"::::location NULL::::::");
            return;
        }else {
            Log.i(TAG,"::::::location:::" + location.getLatitude() + "::" + location.getLongitude());
        }
        // Only trip status "30" measures distances and triggers prompts; other statuses report the
        // bare position.
        if (Pref.getValue(getApplicationContext(), "PREF_TRIP_STATUS", "").equalsIgnoreCase("30")) {
            distanceFromDropOff = UtilClass.getDistance(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(Pref.getValue(getApplicationContext(), "PREF_TRIP_DROPOFF_LATITUDE", "")),
                    Double.parseDouble(Pref.getValue(getApplicationContext(), "PREF_TRIP_DROPOFF_LONGITUDE", "")));

            // A suggested gate needs both coordinates stored; if either is empty the drop-off
            // distance is used in its place.
            if (!Pref.getValue(LocationUpdatesServiceNew.this, "PREF_TRIP_SUGGEST_LATITUDE", "").isEmpty() && !Pref.getValue(LocationUpdatesServiceNew.this, "PREF_TRIP_SUGGEST_LONGITUDE", "").isEmpty()) {

                distanceFromSuggestion = UtilClass.getDistance(location.getLatitude(), location.getLongitude(),
                        Double.parseDouble(Pref.getValue(getApplicationContext(), "PREF_TRIP_SUGGEST_LATITUDE", "")),
                        Double.parseDouble(Pref.getValue(getApplicationContext(), "PREF_TRIP_SUGGEST_LONGITUDE", "")));
            } else {
                // No suggestion: a confirmed drop-off is measured as the drop-off itself.
                distanceFromSuggestion = distanceFromDropOff;
            }

            Log.i(TAG,"::::distanceFromDropOff::::" + distanceFromDropOff);
            Log.i(TAG,"::::distanceFromSuggestion::::" + distanceFromSuggestion);
            Log.i(TAG,":::PREF_SUGGEST_NEAREST_GATE_DISTANCE SERVICE:::"+Pref.getValue(LocationUpdatesServiceNew.this, "PREF_SUGGEST_NEAREST_GATE_DISTANCE", "1"));

            // The nearest-gate threshold defaults to "1" when unset. For example, a drop-off
            // distance of 0.8 against a threshold of 1 enters this branch, while 1.2 sets
            // suggestion to 0.
            if (distanceFromDropOff <= Double.parseDouble(Pref.getValue(getApplicationContext(), "PREF_SUGGEST_NEAREST_GATE_DISTANCE", "1"))) {

                // The preference key includes a trailing space and must be used exactly as
                // written. This flag makes the event, notification and first spoken prompt fire
                // once until something clears it.
                if(!Pref.getValue(LocationUpdatesServiceNew.this, "is_notification_show ",false)) {
                    Pref.setValue(LocationUpdatesServiceNew.this, "is_notification_show ",true);
                    EventBus.getDefault().post(new MessageEvent("ACTION_SUGGESTION_WITH_BUTTON"));
                    Util.showOnlyNotification(this);

                    if (toSpeech != null) toSpeech.shutdown(); // the one it replaces says nothing more
                    // The one-element array is filled by the assignment, so onInit speaks through
                    // the engine it belongs to rather than toSpeech, which a later prompt may have
                    // replaced.
                    final TextToSpeech[] engine = new TextToSpeech[1]; // each prompt speaks through its own engine
                    toSpeech = engine[0] = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            Util.playAlert(LocationUpdatesServiceNew.this,engine[0], status, "Is this the location you are looking for?");
                        }
                    });
                }

                boolean isInSuggestionArea = false;
                Log.i(TAG,":::PREF_CONSIDER_NEAREST_GATE_DISTANCE SERVICE:::"+Pref.getValue(LocationUpdatesServiceNew.this, "PREF_CONSIDER_NEAREST_GATE_DISTANCE", "1"));
                // Click type 1 measures against the suggested gate; any other value measures
                // against the drop-off and also posts ACTION_SUGGESTION_ONLY.
                if(Pref.getValue(LocationUpdatesServiceNew.this,"PREF_YES_NO_CLICK_TYPE",0) == 1) {

                    isInSuggestionArea = distanceFromSuggestion <= Double.parseDouble(Pref.getValue(LocationUpdatesServiceNew.this, "PREF_CONSIDER_NEAREST_GATE_DISTANCE", "1"));
                    Log.i(TAG,"::::::isInSuggestionArea::::::" + isInSuggestionArea);
                    if (isInSuggestionArea) {

                        EventBus.getDefault().post(new MessageEvent("ACTION_BLINK"));
                        // The flag is set only inside onInit, so until an engine finishes
                        // initialising, each later tick can start a new prompt.
                        if (!Pref.getValue(this, "PREF_01_MILE_SPEAK", false)) {

                            if (toSpeech != null) toSpeech.shutdown(); // the one it replaces says nothing more
                            final TextToSpeech[] engine = new TextToSpeech[1]; // each prompt speaks through its own engine
                            toSpeech = engine[0] = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                @Override
                                public void onInit(int status) {
                                    Pref.setValue(getApplicationContext(), "PREF_01_MILE_SPEAK", true);
                                    Util.playAlert(LocationUpdatesServiceNew.this,engine[0], status, "Have you reached your Gate location? If so, please pinpoint it");
                                }
                            });
                        }

                    }

                }else {

                    // This uses the consider threshold, which also defaults to "1". With the
                    // default thresholds both checks use the same limit, so a tick that enters
                    // this block also blinks.
                    if (distanceFromDropOff <= Double.parseDouble(Pref.getValue(LocationUpdatesServiceNew.this, "PREF_CONSIDER_NEAREST_GATE_DISTANCE", "1"))) {

                        EventBus.getDefault().post(new MessageEvent("ACTION_BLINK"));
                        EventBus.getDefault().post(new MessageEvent("ACTION_SUGGESTION_ONLY"));

                        if (!Pref.getValue(this, "PREF_01_MILE_SPEAK", false)) {

                            if (toSpeech != null) toSpeech.shutdown(); // the one it replaces says nothing more
                            final TextToSpeech[] engine = new TextToSpeech[1]; // each prompt speaks through its own engine
                            toSpeech = engine[0] = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                                @Override
                                public void onInit(int status) {
                                    Pref.setValue(getApplicationContext(), "PREF_01_MILE_SPEAK", true);
                                    Util.playAlert(LocationUpdatesServiceNew.this,engine[0], status, "Have you reached your Gate Entrance? If so, please pinpoint it");
                                }
                            });
                        }

                    }
                }

                // Suggestion becomes 1 only until the server has accepted one for the drop-off;
                // after that PREF_TRY_DROPOFF_SUGGESTION keeps it at 0.
                if (!Pref.getValue(getApplicationContext(), "PREF_TRY_DROPOFF_SUGGESTION", false)) {
                    suggestion = 1;
                } else {
                    suggestion = 0;
                }
            } else {
                suggestion = 0;
            }
        }

        // Offline ticks are skipped and not queued, so the next report is the position at a later
        // tick.
        if(!UtilClass.isOnline(this)) {
            return;
        }
        // The request is enqueued asynchronously, and the callbacks run after this method has
        // returned.
        BravoZaApplication.getRestClient().getApiService()
                .updateLocation(String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()),
                        Pref.getValue(this, "PREF_TRIP_ID", ""),
                        suggestion,
                        distanceFromDropOff,
                        distanceFromSuggestion).enqueue(new Callback<ChangeLocationModel>() {
            @Override
            public void onResponse(Call<ChangeLocationModel> call, Response<ChangeLocationModel> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // After a successful response with suggestion 1, a "10" status marks the
                    // pickup suggestion as tried and a "30" status marks the drop-off suggestion
                    // as tried.
                    if (suggestion == 1) {

                        if (Pref.getValue(getApplicationContext(), "PREF_TRIP_STATUS", "").equalsIgnoreCase("10") && suggestion == 1) {
                            Pref.setValue(getApplicationContext(), "PREF_TRY_PICKUP_SUGGESTION", true);
                        }

                        if (Pref.getValue(getApplicationContext(), "PREF_TRIP_STATUS", "").equalsIgnoreCase("30") && suggestion == 1) {
                            Pref.setValue(getApplicationContext(), "PREF_TRY_DROPOFF_SUGGESTION", true);
                        }

                    }
                }
            }

            // A failed request is dropped, and the next tick sends a fresh position.
            @Override
            public void onFailure(Call<ChangeLocationModel> call, Throwable t) {

            }
        });
    }

    /**
     * Writes the fix for live tracking; it is called from the location callback only when the
     * online_or_offline preference is true.
     */
    public void updateFirebaseLocation(Location location) {
        // The reference is recreated if it is missing, so this method also works when called
        // before onCreate has set it.
        if(mDatabase == null) {
            mDatabase = FirebaseDatabase.getInstance().getReference();
        }
        if(Pref.getValue(getApplicationContext(), "PREF_IS_TRACKING", false)) {
            // Only trip statuses "10" and "30" publish a live position; other statuses write
            // nothing.
            if(Pref.getValue(getApplicationContext(), "PREF_TRIP_STATUS", "").equalsIgnoreCase("10") ||
                    Pref.getValue(getApplicationContext(), "PREF_TRIP_STATUS", "").equalsIgnoreCase("30")) {
                LiveTrackModel liveTrackModel = new LiveTrackModel();
                liveTrackModel.latitude = String.valueOf(location.getLatitude());
                liveTrackModel.longitude = String.valueOf(location.getLongitude());
                liveTrackModel.bearing = location.getBearing();
                // setValue replaces the whole TRACK_TRUCKER/<trip id> node, so it always holds
                // only the latest latitude, longitude and bearing.
                mDatabase.child("TRACK_TRUCKER").child(Pref.getValue(this, "PREF_TRIP_ID", "")).setValue(liveTrackModel).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i(TAG,":::::::onSuccess:::::aVoid:::");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }
}
