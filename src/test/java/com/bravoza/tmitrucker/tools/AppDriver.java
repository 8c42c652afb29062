/*
 * Runs the app under Robolectric as a device and a person would. A stack of activity controllers,
 * with parallel lists of starting intents and request codes, plays the task: start pushes and
 * applies clear and single-top rules, remove pops and hands results down, and route turns the
 * starts Robolectric recorded and the activities that finished into moves on that stack. pump and
 * waitFor drive the main looper and call route until the looper, the stub server and network
 * threads stay quiet. Test calls such as click, type, row, back and push act on the shown screen
 * and then pump; foreign intents go to answerExternal.
 */
package com.bravoza.tmitrucker.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.stubserver.StubServer;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTextToSpeech;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host for the app under Robolectric, as a device would be: it starts the activities the app
 * asks for, hands back results, answers camera and gallery intents, gives locations, and lets a
 * person or a test click, type and look. It supplies no class of the project.
 */
public class AppDriver {

    /**
     * Stub server started per driver; its base and Google URLs become the server.url and
     * google.url properties when those are unset.
     */
    public final StubServer server;
    public final Application app;
    /**
     * Parallel lists: index i of stack, requests and requestCodes describe the same activity,
     * bottom first; start adds to all three and remove takes from all three, so they must never be
     * changed separately.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    /**
     * A code of -1 means no result was asked for; remove and answerExternal deliver results only
     * for codes of 0 or more.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Every intent aimed outside the app's package, in order, for tests to inspect.
     */
    public final List<Intent> external = new ArrayList<>();
    /**
     * Handle whose shadow reads Robolectric's started-activity queues, which all activities share;
     * set to the newest started or re-created activity.
     */
    private Activity anyActivity;
    /**
     * Counts pushes so message ids differ even within the same millisecond.
     */
    private int pushes;
    /**
     * The speech engine already told it is ready, so route reports init once per instance.
     */
    private TextToSpeech ttsReady;

    public AppDriver() {
        server = StubServer.start(Integer.getInteger("stub.port", 0));
        // A person may point the app elsewhere with -Dserver.url / -Dgoogle.url.
        if (System.getProperty("server.url") == null) System.setProperty("server.url", server.baseUrl());
        if (System.getProperty("google.url") == null) System.setProperty("google.url", server.googleUrl());
        System.setProperty("robolectric.bindRealServices", "true"); // bindService reaches the app's own service, as on a device
        // Hands this server to HostGeocoder through a static field, so the last driver created is
        // the one it sees.
        HostGeocoder.server = server;
        app = RuntimeEnvironment.getApplication();
        // Grants location, camera and storage permissions up front, so permission checks pass
        // without any prompt.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Both location providers are on, as on a device with location enabled.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    public void stop() {
        // Closes from the top down, as the task would unwind; no results are delivered here.
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).pause().stop().destroy();
        stack.clear();
        server.stop();
    }

    /** Starts the launcher activity of the manifest. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // -1: the launcher is not started for a result.
        start(intent, -1);
        waitFor(1500); // the splash waits a second before it syncs
        return top();
    }

    /** Closes every activity and starts the app again, as a person would; prefs and the server stay. */
    public Activity restart() {
        while (!stack.isEmpty()) remove(stack.size() - 1, false);
        return launch();
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // The intent is copied before its class is set, so the caller's intent is not altered;
        // pump then lets the new screen load.
        start(new Intent(intent).setClass(app, cls), -1);
        pump();
        // Throws ClassCastException when, after pump, another activity is on top, such as one the
        // new screen started itself.
        return cls.cast(top());
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        // No component, or another package, means the intent is not one of the app's screens; it
        // is recorded and perhaps answered instead.
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            answerExternal(intent, requestCode);
            return;
        }
        Class<? extends Activity> cls;
        try {
            // Loads the class by name from the test classpath; the unchecked cast takes the
            // component to be an activity.
            cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        // CLEAR_TASK empties the stack, without delivering results, before the new activity is
        // pushed.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) remove(stack.size() - 1, false);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || isSingleTop(cls)) {
            // The loop keeps overwriting found, so the topmost instance of the class wins.
            int found = -1;
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass() == cls) found = i;
            boolean singleTop = isSingleTop(cls);
            // Nothing is cleared unless an instance exists; a singleTop activity below the top,
            // without CLEAR_TOP, falls through and gets a new instance.
            if (found >= 0 && (singleTop || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                if (found == stack.size() - 1 || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    while (stack.size() - 1 > found) remove(stack.size() - 1, false);
                    // Activities above the found one are closed without results; a singleTop
                    // target then takes the intent through pause, onNewIntent and resume instead
                    // of being rebuilt.
                    if (singleTop) {
                        ActivityController<? extends Activity> c = stack.get(found);
                        c.pause();
                        c.newIntent(intent);
                        c.resume();
                        return;
                    }
                    // Not singleTop: the old instance is closed too, and a fresh one is pushed on
                    // what remains.
                    remove(found, false);
                }
            }
        }
        // The covered activity is paused and stopped before the new one is created.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        // The request intent and code sit at the new activity's index, so remove can route its
        // result.
        requests.add(intent);
        requestCodes.add(requestCode);
        // The newest activity becomes the handle route uses to read the shared queues.
        anyActivity = controller.get();
        // setup runs create, start, post-create, resume and visible, so the screen can be queried
        // right after.
        controller.setup();
    }

    private boolean isSingleTop(Class<?> cls) {
        try {
            // Reads the manifest launch mode; any lookup failure counts as not singleTop.
            return app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (Exception e) {
            return false;
        }
    }

    /** Camera and gallery answer as a device would; anything else is noted and left. */
    private void answerExternal(Intent intent, int requestCode) {
        // Every foreign intent is recorded and printed, even those that get no answer.
        external.add(intent);
        System.out.println("external intent: " + intent + (intent.getData() != null ? " " + intent.getData() : ""));
        Activity requester = top();
        // Only a request with a code of 0 or more, from a running activity, gets a result.
        if (requester == null || requestCode < 0) return;
        Intent result = null;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            // Camera answer: a 160×120 bitmap in the data extra, the thumbnail form of a capture
            // result.
            result = new Intent().putExtra("data", photo(Color.rgb(0, 150, 136)));
        } else if (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) {
            // Uptime in the path makes each picked image a distinct content URI.
            Uri uri = Uri.parse("content://media/external/images/media/" + SystemClock.uptimeMillis());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Encoded once as JPEG at quality 90; the supplier hands out these same bytes each
            // time the URI is opened.
            photo(Color.rgb(255, 152, 0)).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray())); // each open reads anew
            result = new Intent().setData(uri);
        }
        // The result reaches the requester's onActivityResult through its shadow; other actions
        // leave the requester without an answer.
        if (result != null) shadowOf(requester).receiveResult(intent, Activity.RESULT_OK, result);
    }

    private static Bitmap photo(int color) {
        // Solid-colour 160×120 image; the two callers use different colours, so camera and gallery
        // picks can be told apart.
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void remove(int index, boolean deliverResult) {
        // Takes the same index from all three parallel lists before closing the activity.
        ActivityController<? extends Activity> c = stack.remove(index);
        Intent request = requests.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity activity = c.get();
        try {
            // A failure while closing is printed, not thrown, so one failing teardown does not
            // stop the removal.
            c.pause().stop().destroy();
        } catch (RuntimeException e) {
            System.out.println("while closing " + activity.getClass().getSimpleName() + ": " + e);
        }
        // A result goes back only if one was asked for, something lies beneath, and the removed
        // activity was the top: after removal, index == size means nothing was above it. E.g.
        // closing index 2 of 3 hands its result code and data to index 1.
        if (deliverResult && requestCode >= 0 && index > 0 && index == stack.size()) {
            ShadowActivity shadow = shadowOf(activity);
            shadowOf(stack.get(index - 1).get()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /** Runs the main looper and the network until the app is quiet. */
    public void pump() {
        // Gives up after 15 s of wall time even if the app never quiets, so a polling screen
        // cannot hang a test.
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // Quiet means eight rounds in a row found nothing pending; each round advances the looper
        // 50 ms and sleeps 40 ms of real time, so settling takes at least about 0.3 s.
        while (quiet < 8 && System.currentTimeMillis() < end) {
            // Busy is sampled before idling, so work that this round runs still resets the count.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || server.busy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // route starting or closing activities counts as work, and so does a network thread
            // whose answer is still to come.
            busy |= route() || networkBusy();
            quiet = busy ? 0 : quiet + 1;
            try {
                // Real sleep gives background threads time to finish and post their callbacks to
                // the main looper.
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // On interrupt, restores the flag and stops pumping at once.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** An HTTP call of the app is on its way: OkHttp names its thread after the call, AsyncTask downloads run. */
    private static boolean networkBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Idle AsyncTask pool threads sit waiting, so only a runnable one counts.
            if (t.getName().startsWith("OkHttp http") || (t.getName().startsWith("AsyncTask") && t.getState() == Thread.State.RUNNABLE)) return true;
        }
        return false;
    }

    /** Lets simulated time pass (timers, delayed posts). */
    public void waitFor(long millis) {
        // Advances in slices of at most 500 ms, routing between them so activities started or
        // finished mid-wait are handled; e.g. 1200 ms runs 500, 500, then 200.
        for (long t = 0; t < millis; t += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(500, millis - t)));
            route();
        }
        // pump afterwards also lets network answers, triggered by the waited time, arrive.
        pump();
    }

    /** Starts what the app asked for and closes what it finished; true when anything moved. */
    private boolean route() {
        boolean moved = false;
        // Walks from the top down, so a removal does not shift indexes still to be visited; the
        // size check guards against a stack that changed meanwhile.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                // true: a finishing top activity hands its result to the one below.
                remove(i, true);
                // The uncovered activity is restarted and resumed, so it sees onRestart, onStart
                // and onResume, as when a person returns to it.
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                moved = true;
            }
        }
        // The speech engine reports it is ready, as a device's does.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && tts != ttsReady) {
            ttsReady = tts;
            // Each new engine instance gets onInit(SUCCESS) once; ttsReady stops repeats on later
            // rounds.
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            moved = true;
        }
        // Robolectric logs every start twice, in queues shared by all activities; the
        // for-result queue has the request code.
        ShadowActivity.IntentForResult next;
        while (anyActivity != null && (next = shadowOf(anyActivity).getNextStartedActivityForResult()) != null) {
            // The matching entry of the plain queue is dropped, so the two queues stay in step.
            shadowOf(anyActivity).getNextStartedActivity();
            // Each recorded start goes through start, so it may push, clear or reach
            // answerExternal.
            start(next.intent, next.requestCode);
            moved = true;
        }
        return moved;
    }

    /** Turns the device, as a person would: the top activity is made anew from its saved state. */
    public void rotate() {
        // Only the top activity is re-created; those beneath keep their old configuration.
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        Configuration config = new Configuration(app.getResources().getConfiguration());
        // Flips between portrait and landscape; any other orientation value becomes landscape.
        config.orientation = config.orientation == Configuration.ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange re-creates the activity unless its manifest handles the change, in
        // which case onConfigurationChanged runs instead.
        c.configurationChange(config);
        // Keeps the queue handle on the live instance after re-creation.
        anyActivity = c.get();
    }

    /** Runs the steps while the server holds its answers back, as a slow network would, then lets them come. */
    public void whileServerWaits(Runnable steps) {
        // The steps run while this thread holds the server object's monitor; pumping waits until
        // the monitor is released.
        synchronized (server) {
            steps.run();
        }
        pump();
    }

    /** A tap that lets the screen settle but waits for no answer of the network. */
    public void tap(String idName) {
        view(idName).performClick();
        // idle runs only what is already due on the main looper, without pump's wait for the
        // network.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the device off the network, or puts it back on Wi-Fi. */
    public void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; on gives a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Gives the device a position, as its GPS would. */
    public void location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // An accuracy of 5 m and current times make the fix look fresh and precise.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // simulateLocation reaches listeners registered with the location manager; pump then lets
        // the app react.
        shadowOf(lm).simulateLocation(location);
        pump();
    }

    public Dialog dialog() {
        Dialog last = null;
        // Keeps the last showing dialog in shown order, taken as the one on top; null when none is
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) last = d;
        return last;
    }

    /** The root the person sees: the top dialog, else the top activity. */
    public View screen() {
        Dialog d = dialog();
        // With no dialog and no activity, top() is null and this throws.
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    public View view(String idName) {
        View found = find(screen(), idName);
        // Falls back to the activity under a dialog, so a test can still reach its views while a
        // dialog shows.
        if (found == null && dialog() != null) found = find(top().getWindow().getDecorView(), idName);
        if (found == null) throw new IllegalArgumentException("no view " + idName + " on " + top().getClass().getSimpleName());
        return found;
    }

    private View find(View root, String idName) {
        // App ids are tried first, then the platform's, so "button1", a platform id, reaches an
        // AlertDialog button.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        return id == 0 ? null : findShown(root, id);
    }

    private static View findShown(View v, int id) {
        // A shown match returns at once; a hidden one is returned only when its own children hold
        // no match, so the first hidden match in a subtree can still beat a shown one in a later
        // sibling.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return v.getId() == id ? v : null;
    }

    public void click(String idName) {
        View v = view(idName);
        v.performClick();
        // pump, unlike tap, also waits out the network calls the click started.
        pump();
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        pump();
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** Taps row N of a list. */
    public void row(String listId, int position, boolean longPress) {
        if (view(listId) instanceof AdapterView) { // a ListView, e.g. the items of an AlertDialog
            AdapterView<?> items = (AdapterView<?>) view(listId);
            // The child is found by its offset from the first visible row, so the row must be on
            // screen; e.g. position 5 with first visible 3 uses child 2.
            items.performItemClick(items.getChildAt(position - items.getFirstVisiblePosition()), position, items.getItemIdAtPosition(position));
            pump();
            return;
        }
        RecyclerView list = (RecyclerView) view(listId);
        // Scrolling, then idling, lets the adapter bind the row before its holder is asked for; a
        // row still not laid out has no holder and fails.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new IllegalArgumentException(listId + " has no row " + position);
        if (longPress) holder.itemView.performLongClick();
        else holder.itemView.performClick();
        pump();
    }

    /** Taps the view ID inside row N of a list. */
    public void row(String listId, int position, String idName) {
        RecyclerView list = (RecyclerView) view(listId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new IllegalArgumentException(listId + " has no row " + position);
        // The id is looked up inside this row only, so the same id in other rows is not matched.
        View v = find(holder.itemView, idName);
        if (v == null) throw new IllegalArgumentException("row " + position + " has no view " + idName);
        v.performClick();
        pump();
    }

    /** Scrolls a list until row N shows. */
    public void scroll(String listId, int position) {
        ((RecyclerView) view(listId)).scrollToPosition(position);
        pump();
    }

    /** A finger down and up on a view (what touch listeners see), then a click if it takes one. */
    public void touch(String idName) {
        View v = view(idName);
        long t = SystemClock.uptimeMillis();
        // Both events land at (1,1) in the view's own coordinates, 50 ms apart, so onTouch
        // listeners and the view's own click handling both see a quick tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        pump();
    }

    /** Turns the shown date picker to a day ("yyyy-MM-dd"), as a person scrolling it would. */
    public void date(String day) {
        // The month is written 1-based and turned into the picker's 0-based month, e.g. 3 becomes
        // 2; the cast throws if the top dialog is not a date picker.
        String[] p = day.split("-");
        ((DatePickerDialog) dialog()).updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        pump();
    }

    public void back() {
        Dialog d = dialog();
        // Back goes to the top dialog when one shows, else to the top activity; an activity it
        // finishes is closed by route during pump.
        if (d != null) d.onBackPressed();
        else top().onBackPressed();
        pump();
    }

    /** The visible views with their ids and texts. */
    public String dump() {
        StringBuilder sb = new StringBuilder(top().getClass().getSimpleName()).append(dialog() != null ? " + dialog" : "").append('\n');
        dump(screen(), 0, sb);
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only positive ids are named; ids with no resource name print bare.
        String id = v.getId() > 0 ? safeName(v.getId()) : "";
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
        // Views with neither id nor text are not printed, but their children still are, one depth
        // deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            // Texts over 80 characters are cut to 80 plus an ellipsis; checkables show [x] or [ ],
            // and lists show their adapter's row count.
            sb.append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id)
                    .append(text.isEmpty() ? "" : " \"" + (text.length() > 80 ? text.substring(0, 80) + "…" : text) + "\"")
                    .append(v instanceof Checkable ? (((Checkable) v).isChecked() ? " [x]" : " [ ]") : "")
                    .append(v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? " rows=" + ((RecyclerView) v).getAdapter().getItemCount() : "")
                    .append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
    }

    private String safeName(int id) {
        try {
            // An id with no entry name throws, which is caught and turned into an empty name.
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Saves what the screen shows, the top dialog over a dimmed activity included. */
    public File shot(String name) throws IOException {
        View root = top().getWindow().getDecorView();
        // At least 1×1, so createBitmap does not throw when the window has not been laid out.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View dv = d.getWindow().getDecorView();
            // Each showing dialog dims what lies under it, so a second dialog dims the first
            // again.
            canvas.drawColor(0x99000000);
            int[] loc = new int[2];
            dv.getLocationOnScreen(loc);
            canvas.save();
            // Without a screen position, a dialog is centred in the activity's window; e.g. a
            // 600-wide dialog over 1080 starts at x 240.
            canvas.translate(loc[0] != 0 ? loc[0] : (root.getWidth() - dv.getWidth()) / 2f, loc[1] != 0 ? loc[1] : (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory; the same name overwrites the earlier file.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Delivers a data push as Play services would, to the manifest's messaging service. As newer
     * Android does, the running tasks are the app's own (its screens, in front or not), and the
     * process is in front only when a screen of it is.
     */
    @SuppressWarnings("unchecked")
    public void push(boolean inFront, Map<String, String> data) {
        // Running tasks come from the top activity only; with no activity the list is empty and
        // the process counts as cached.
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (top() != null) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = top().getComponentName();
            task.baseActivity = task.topActivity;
            tasks.add(task);
        }
        ActivityManager am = (ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(tasks);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = inFront && top() != null ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(java.util.Collections.singletonList(process));
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : data.entrySet()) bundle.putString(e.getKey(), e.getValue());
        // The id joins the time and the pushes counter: the third push at time T gets "0:T.3".
        bundle.putString("google.message_id", "0:" + System.currentTimeMillis() + "." + (++pushes));
        Intent action = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Uses the first service answering the messaging action; throws if the manifest declares
        // none.
        String name = app.getPackageManager().queryIntentServices(action, 0).get(0).serviceInfo.name;
        try {
            org.robolectric.android.controller.ServiceController<? extends Service> service =
                    Robolectric.buildService((Class<? extends Service>) Class.forName(name), action).create();
            ((FirebaseMessagingService) service.get()).onMessageReceived(new RemoteMessage(bundle));
            // Destroyed right after one message, so each push builds a fresh service instance.
            service.destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        pump();
    }

    public Notification notification(int id) {
        // Null when no notification with that id was posted or it was cancelled.
        return shadowOf((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** The notifications shown, one a line: id, title, text, and whether a tap opens anything. */
    public String notifications() {
        StringBuilder sb = new StringBuilder();
        NotificationManager nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification n : shadowOf(nm).getActiveNotifications()) {
            Bundle extras = n.getNotification().extras;
            // A missing title or text prints as "null".
            sb.append("notification ").append(n.getId()).append(": ").append(extras.getCharSequence(Notification.EXTRA_TITLE)).append(" / ")
                    .append(extras.getCharSequence(Notification.EXTRA_TEXT)).append(n.getNotification().contentIntent == null ? "" : " [tap]").append('\n');
        }
        return sb.toString();
    }

    /** Taps notification id as the status bar would: starts its content intent; false when it has none. */
    public boolean tapNotification(int id) {
        Notification n = notification(id);
        // A cancelled pending intent counts as nothing to open.
        if (n == null || n.contentIntent == null || shadowOf(n.contentIntent).isCanceled()) return false;
        PendingIntent tap = n.contentIntent;
        // Auto-cancel notifications are removed and one-shot intents are spent, so with either
        // flag a second tap returns false.
        if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
            ((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(id);
        if ((shadowOf(tap).getFlags() & PendingIntent.FLAG_ONE_SHOT) != 0) tap.cancel();
        // A copy of the saved intent goes through start like any other, so a foreign one is
        // recorded as external; -1 asks for no result.
        start(new Intent(shadowOf(tap).getSavedIntent()), -1);
        pump();
        return true;
    }
}
