/*
 * Runs the signed-in trucker's home screen: drawer clicks swap fragments in one container, and
 * init/sync_user decides between the trip card and the create-trip screen. That same sync result
 * then starts or stops a bound location service. State is shared through Pref keys: the sync
 * writes the trip id, the online flag and the subscription expiry, which isSubscribed,
 * startLocationService and offerParking read later. A push intent is handled in onCreate or
 * onNewIntent, and onCreate skips its own sync when the push already loaded a screen. Logout and
 * account deletion stop the service and clear preferences before restarting at ActionActivity.
 */
package com.bravoza.tmitrucker.ui.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.ActivityMainBinding;
import com.bravoza.models.ChatResponse;
import com.bravoza.models.HeaderResponse;
import com.bravoza.models.RoomModel;
import com.bravoza.models.SyncUserResponse;
import com.bravoza.models.TaxIDResponse;
import com.bravoza.models.Trip;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.fragments.AboutUsFragment;
import com.bravoza.tmitrucker.ui.fragments.AdvertisingFragment;
import com.bravoza.tmitrucker.ui.fragments.BlogFragment;
import com.bravoza.tmitrucker.ui.fragments.ChangePasswordFragment;
import com.bravoza.tmitrucker.ui.fragments.ChangeProfileFragment;
import com.bravoza.tmitrucker.ui.fragments.InAppFragment;
import com.bravoza.tmitrucker.ui.fragments.MainFragment;
import com.bravoza.tmitrucker.ui.fragments.MakeTripFragment;
import com.bravoza.tmitrucker.ui.fragments.NeedSomeHelpFragment;
import com.bravoza.tmitrucker.ui.fragments.NotificationFragment;
import com.bravoza.tmitrucker.ui.fragments.PrivacyPolicyFragment;
import com.bravoza.tmitrucker.ui.fragments.SettingFragment;
import com.bravoza.tmitrucker.ui.fragments.TermAndConditionFragment;
import com.bravoza.tmitrucker.ui.fragments.TripHistoryFragment;
import com.bravoza.tmitrucker.ui.service.LocationUpdatesServiceNew;
import com.bravoza.ui.BaseActivity;
import com.bravoza.ui.activities.ActionActivity;
import com.bravoza.ui.fragments.ChatFragment;
import com.bravoza.utils.BmpUtils;
import com.bravoza.utils.Config;
import com.bravoza.utils.FileCache;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pub.devrel.easypermissions.EasyPermissions;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Home of the signed-in trucker: the drawer, the header that the fragments drive, the dashboard
 * synced from init/sync_user, the location service and the push messages.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Request codes; distinct values keep the branches of onPermissionsGranted and
     * onActivityResult apart.
     */
    private static final int REQ_CAMERA_PERMISSION = 1810;
    private static final int INTENT_REQUEST_CAMERA = 3001;
    private static final int INTENT_REQUEST_GET_IMAGES = 3002;
    private static final int REQ_PARKING = 3003;

    /**
     * Public, so other classes can reach the header and drawer views through it.
     */
    public ActivityMainBinding binding;
    /**
     * Set only by serviceConnection; bound guards bindService and unbindService so that neither
     * runs twice.
     */
    private LocationUpdatesServiceNew service;
    private boolean bound;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((LocationUpdatesServiceNew.LocalBinder) binder).getService();
            bound = true;
            // Updates start only once the binder has arrived, since service is null until this
            // callback.
            service.requestLocationUpdates();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            // Android calls this only when the service dies unexpectedly, never after
            // unbindService, so stopLocationService and onDestroy reset bound themselves.
            bound = false;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener or header call below touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.containt.header.imgMenu.setOnClickListener(this);
        // Every drawer row shares onClick, which tells the rows apart by view id.
        for (TextView row : navRows()) row.setOnClickListener(this);
        binding.imgDrawerAvatar.setOnClickListener(this);
        // Fills the drawer's name, driver type and avatar from preferences.
        setDriverType();
        // handlePush returns false when there is no ARG_ACTION and for a room update, so a plain
        // launch still syncs.
        if (!handlePush(getIntent())) callMasterAPI();
    }

    private TextView[] navRows() {
        return new TextView[]{binding.navHomeTrucker, binding.navTripHistoryTrucker, binding.navNotification, binding.navMessages,
                binding.navProfileTrucker, binding.navChangePasswordTrucker, binding.navSetting, binding.navSubscription, binding.navBlog,
                binding.navAdvertising, binding.navContactUsTrucker, binding.navAboutUs, binding.navPrivacyPolicy, binding.navTerms,
                binding.navLogout, binding.navDeleteAccount};
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgMenu) {
            // Shown as a back arrow over an added screen or an open blog post.
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
            // Example: with one added screen on the back stack the count is 1, so the tap goes
            // back instead of opening the drawer.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0 || (current instanceof BlogFragment && ((BlogFragment) current).isWebViewOpen())) onBackPressed();
            else binding.drawerLayout.openDrawer(Gravity.START);
            return;
        }
        if (id == R.id.imgDrawerAvatar) {
            // With the inherited CameraPermissions missing, the request's answer arrives in
            // onPermissionsGranted, which opens the picker from there.
            if (EasyPermissions.hasPermissions(this, CameraPermissions)) pickAvatar();
            else EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), REQ_CAMERA_PERMISSION, CameraPermissions);
            return;
        }
        // Every drawer row closes the drawer first, including logout and delete, whose dialogs
        // then open over the current screen.
        binding.drawerLayout.closeDrawer(Gravity.START);
        // Logout and delete keep the current title and highlight, since the dialog may be
        // cancelled and the screen stays.
        if (id != R.id.navLogout && id != R.id.navDeleteAccount) {
            // Screens that drive the header set it again in onResume; the others keep this one.
            setHeaderTitle(((TextView) v).getText().toString(), true);
            setNavigateIndicator(id);
        }
        // Home goes through the sync, so the fragment arrives later from showDashboard and matches
        // the server's trip state.
        if (id == R.id.navHomeTrucker) callMasterAPI();
        else if (id == R.id.navTripHistoryTrucker) replaceFragment(new TripHistoryFragment());
        else if (id == R.id.navNotification) replaceFragment(new NotificationFragment());
        else if (id == R.id.navMessages) {
            // The chat is behind the monthly subscription.
            if (isSubscribed()) loadMessageActivity();
            else replaceFragment(inApp(false));
        } else if (id == R.id.navProfileTrucker) replaceFragment(new ChangeProfileFragment());
        else if (id == R.id.navChangePasswordTrucker) replaceFragment(new ChangePasswordFragment());
        else if (id == R.id.navSetting) replaceFragment(new SettingFragment());
        else if (id == R.id.navSubscription) replaceFragment(inApp(true));
        else if (id == R.id.navBlog) replaceFragment(new BlogFragment());
        else if (id == R.id.navAdvertising) replaceFragment(new AdvertisingFragment());
        else if (id == R.id.navContactUsTrucker) replaceFragment(new NeedSomeHelpFragment());
        else if (id == R.id.navAboutUs) replaceFragment(cms(new AboutUsFragment(), 1, getString(R.string.str_about_us), id));
        else if (id == R.id.navPrivacyPolicy) replaceFragment(cms(new PrivacyPolicyFragment(), 2, getString(R.string.str_privacy_policy), id));
        else if (id == R.id.navTerms) replaceFragment(cms(new TermAndConditionFragment(), 3, getString(R.string.str_terms_and_conditions), id));
        else if (id == R.id.navLogout) confirmShowDialog(this, getString(R.string.str_are_you_logout), endSession(false));
        else if (id == R.id.navDeleteAccount) confirmShowDialog(this, getString(R.string.str_are_you_delete_account), endSession(true));
    }

    /**
     * Builds the subscription screen: fromMenu is true only from the Subscription row, and false
     * when a locked chat sends the trucker there.
     */
    private Fragment inApp(boolean fromMenu) {
        Fragment fragment = new InAppFragment();
        Bundle args = new Bundle();
        args.putBoolean("ARG_FROM_SUBSCRIPTION_MENU", fromMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Packs the page number (onClick passes 1 for about, 2 for privacy, 3 for terms), the header
     * title and the drawer row id under CMS, TITLE and NAVIGATION_ID.
     */
    private Fragment cms(Fragment fragment, int cms, String title, int navigationId) {
        Bundle args = new Bundle();
        args.putInt("CMS", cms);
        args.putString("TITLE", title);
        args.putInt("NAVIGATION_ID", navigationId);
        fragment.setArguments(args);
        return fragment;
    }

    /** Log out or delete the account on the server, then clear everything and start over. */
    private OnDialogClickListener endSession(final boolean delete) {
        // The listener does nothing until Yes is tapped; No leaves the session as it is.
        return new OnDialogClickListener() {
            @Override
            public void OnYesClick() {
                // Offline, Yes sends nothing and nothing is cleared.
                if (!isOnline()) return;
                // Both endpoints answer with the plain envelope, so one callback serves both.
                Call<HeaderResponse> call = delete ? BravoZaApplication.getRestClient().getApiService().delete()
                        : BravoZaApplication.getRestClient().getApiService().logout();
                call.enqueue(new MyCallback<>(MainActivity.this, new RequestListener<HeaderResponse>() {
                    @Override
                    public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                        // An unsuccessful HTTP status, or a code that is neither SUCCESS nor FAIL,
                        // shows nothing and keeps the session.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            // Location updates stop and the service unbinds before preferences
                            // clear; the new-task flags then drop this stack, so back cannot
                            // return to a signed-out home.
                            stopLocationService();
                            Pref.clearData(MainActivity.this);
                            startActivity(new Intent(MainActivity.this, ActionActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                            startAnimation();
                        } else if (response.isSuccessful() && response.body().isFail()) {
                            showDialog(MainActivity.this, response.body().getMessage(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<HeaderResponse> call, Throwable t) {
                        // Network or parsing errors show the throwable's message.
                        showDialog(MainActivity.this, t.getMessage(), null);
                    }
                }));
            }

            @Override
            public void OnNoClick() {
            }
        };
    }

    /**
     * Public, so any screen can set the title; allCaps false keeps the text's own case.
     */
    public void setHeaderTitle(String title, boolean allCaps) {
        binding.containt.header.title.setText(title);
        binding.containt.header.title.setAllCaps(allCaps);
    }

    public void backbuttonHideShow(boolean showBack) {
        // Swaps only the icon; onClick decides between back and drawer from the back stack and
        // blog state, not from this icon.
        binding.containt.header.imgMenu.setImageResource(showBack ? R.drawable.ic_back : R.drawable.ic_menu);
    }

    public void setNavigateIndicator(int navigationId) {
        // Only the row whose id matches turns primary with white text; an id that matches no row
        // clears every highlight.
        for (TextView row : navRows()) {
            boolean selected = row.getId() == navigationId;
            row.setBackgroundColor(selected ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            row.setTextColor(selected ? Color.WHITE : Color.BLACK);
        }
    }

    public void setDrawerLockUnlock(boolean lock) {
        // LOCKED_CLOSED keeps the drawer shut and blocks the swipe; replaceFragment unlocks it
        // again.
        binding.drawerLayout.setDrawerLockMode(lock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /** Opens a screen on top of the current one; back returns to it. */
    public void addFragment(Fragment fragment) {
        // Clears the previous screen's filter icon before the new screen can set its own.
        resetHeader();
        // addToBackStack(null) lets back, and the header button through onClick, pop this screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    /** Opens a drawer screen in place of the current one. */
    private void replaceFragment(Fragment fragment) {
        resetHeader();
        // Pops every added screen first, so the back stack count becomes 0 and the header button
        // opens the drawer again.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // Unlocks because a popped screen may have left the drawer locked.
        setDrawerLockUnlock(false);
    }

    /** The filter/delete icon belongs to the screen that shows it. */
    private void resetHeader() {
        binding.containt.header.imgFilter.setVisibility(View.GONE);
        // The listener is dropped as well, so the header no longer references the old screen's
        // handler.
        binding.containt.header.imgFilter.setOnClickListener(null);
    }

    public void setDriverType() {
        // trim removes the gap when one name is empty: "" + " " + "Doe" becomes " Doe", which
        // shows as "Doe".
        binding.txtDrawerName.setText((Pref.getValue(this, "PREF_FIRST_NAME", "") + " " + Pref.getValue(this, "PREF_LAST_NAME", "")).trim());
        binding.txtDrawerDriverType.setText(Pref.getValue(this, "DRIVER_TYPE_NAME", ""));
        // An empty PREF_AVATAR loads the bundled icon; both caches are skipped so a newly uploaded
        // avatar is never hidden by a cached image.
        Glide.with(this).load(Pref.getValue(this, "PREF_AVATAR", "").isEmpty() ? R.drawable.driver_icon : Pref.getValue(this, "PREF_AVATAR", ""))
                .error(R.drawable.driver_icon)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(binding.imgDrawerAvatar);
    }

    /** Syncs the active trip: the trip card when there is one, else the create-trip dashboard. */
    public void callMasterAPI() {
        // Offline, nothing is synced and the current screen stays.
        if (!isOnline()) return;
        BravoZaApplication.getRestClient().getApiService().syncUser().enqueue(new MyCallback<>(this, new RequestListener<SyncUserResponse>() {
            @Override
            public void onResponse(Call<SyncUserResponse> call, Response<SyncUserResponse> response) {
                // isFinishing stops a late answer from committing fragments into a closing
                // activity.
                if (!response.isSuccessful() || isFinishing()) return;
                // A code that is neither SUCCESS nor FAIL, such as 1002, changes nothing on
                // screen.
                if (response.body().isSuccess()) {
                    // State is stored before the dashboard, because startLocationService, called
                    // at the end of showDashboard, reads the fresh online flag.
                    storeUserState(response.body());
                    showDashboard(response.body());
                } else if (response.body().isFail()) {
                    showDialog(MainActivity.this, response.body().getMessage(), null);
                }
            }

            @Override
            public void onFailure(Call<SyncUserResponse> call, Throwable t) {
                showDialog(MainActivity.this, t.getMessage(), null);
            }
        }));
    }

    /** What the server keeps of the trucker: the online state, the notification settings and a paid month. */
    private void storeUserState(SyncUserResponse body) {
        // online_status 1 means online; any other value, including 0 from a missing key, means
        // offline.
        Pref.setValue(this, "online_or_offline", body.getOnlineStatus() == 1);
        Pref.setValue(this, "PREF_NOTIFICATION_CHAT_STATUS", body.getChatNotification());
        Pref.setValue(this, "PREF_NOTIFICATION_BROADCAST_STATUS", body.getBroadcastNotification());
        // Only a future expiry is stored; a past or unreadable one leaves any earlier purchase
        // flag as it was, and isSubscribed expires it later.
        if (isAhead(body.getExpireDate())) {
            Pref.setValue(this, "PREF_IN_APP_EXPIRE_DATE", body.getExpireDate());
            Pref.setValue(this, "PREF_IN_APP_PURCHASE", true);
        }
    }

    /** Subscribed: a month bought (PREF_IN_APP_PURCHASE) whose PREF_IN_APP_EXPIRE_DATE has not passed; once it has, expired. */
    private boolean isSubscribed() {
        // Without the purchase flag the date is never read.
        if (!Pref.getValue(this, "PREF_IN_APP_PURCHASE", false)) return false;
        if (isAhead(Pref.getValue(this, "PREF_IN_APP_EXPIRE_DATE", ""))) return true;
        // Once the expiry has passed the flags flip, so later calls return false at the first
        // check.
        Pref.setValue(this, "PREF_IN_APP_EXPIRED", true);
        Pref.setValue(this, "PREF_IN_APP_PURCHASE", false);
        return false;
    }

    /** True when the "yyyy-MM-dd HH:mm:ss" date lies ahead of the device clock. */
    private static boolean isAhead(String date) {
        try {
            // Locale.US keeps parsing independent of the device language, and the time is read in
            // the device's time zone; a string without the time part fails to parse and gives
            // false, and null gives false before parsing.
            return date != null && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Fills the trip preferences before the fragment swap, since startLocationService reads
     * PREF_TRIP_ID at the end.
     */
    private void showDashboard(SyncUserResponse body) {
        // Only the first trip is used; a missing or empty list means there is no active trip.
        if (body.getTrips() != null && body.getTrips().size() > 0) {
            Trip trip = body.getTrips().get(0);
            // Example: stored "" against trip "12" differ, so the flags below reset; a later
            // resync of trip "12" keeps them.
            if (!trip.getId().equals(Pref.getValue(this, "PREF_TRIP_ID", ""))) {
                // A new trip starts with none of the approach flags of the last one.
                Pref.setValue(this, "PREF_TIMER_COMPLETE", false);
                Pref.setValue(this, "PREF_YES_NO_CLICK_TYPE", 0);
                Pref.setValue(this, "PREF_01_MILE_SPEAK", false);
                Pref.setValue(this, "PREF_TRY_DROPOFF_SUGGESTION", false);
                Pref.setValue(this, "is_notification_show ", false);
                Pref.setValue(this, "PREF_TRIP_SUGGEST_LATITUDE", "");
                Pref.setValue(this, "PREF_TRIP_SUGGEST_LONGITUDE", "");
            }
            // Stored after the comparison above, so the next sync of the same trip finds them
            // equal.
            Pref.setValue(this, "PREF_TRIP_ID", trip.getId());
            Pref.setValue(this, "PREF_TRIP_STATUS", trip.getStatus());
            Pref.setValue(this, "PREF_TRIP_DROPOFF_LATITUDE", trip.getDropoffLatitude());
            Pref.setValue(this, "PREF_TRIP_DROPOFF_LONGITUDE", trip.getDropoffLongitude());
            MainFragment mainFragment = new MainFragment();
            Bundle args = new Bundle();
            // The whole sync body travels, not just the trip, so everything it holds down to
            // Trip.Business and DropoffSuggestion has to stay Serializable.
            args.putSerializable("trip_data", body);
            mainFragment.setArguments(args);
            replaceFragment(mainFragment);
            // Runs after the fragment swap, so AddressActivity opens over the trip card.
            offerParking(trip);
        } else {
            // Cleared so that startLocationService sees no trip and keeps the service only while
            // online.
            Pref.setValue(this, "PREF_TRIP_ID", "");
            replaceFragment(new MakeTripFragment());
        }
        // Runs on both branches: it binds the service when it is needed, or unbinds it after a
        // trip ended while the trucker is offline.
        startLocationService();
    }

    /** Once a trip, when it has more parking/gate suggestions, lets the trucker pick one (AddressActivity). */
    private void offerParking(Trip trip) {
        // Example: trip "12" with two extra suggestions and PREF_PARKING_OFFERED "" opens
        // AddressActivity; the next sync of "12" returns here without opening it.
        if (trip.getAdditionalDropoffSuggestions() == null || trip.getAdditionalDropoffSuggestions().isEmpty()
                || trip.getId().equals(Pref.getValue(this, "PREF_PARKING_OFFERED", ""))) return;
        // Recorded before launching, so the sync fired by the result cannot open the picker a
        // second time.
        Pref.setValue(this, "PREF_PARKING_OFFERED", trip.getId());
        // The whole suggestion list goes as one Serializable extra, and the result comes back
        // under REQ_PARKING.
        startActivityForResult(new Intent(this, AddressActivity.class).putExtra("ARG_TRIP_ID", trip.getId())
                .putExtra("ARG_LOCATIONS_LIST", trip.getAdditionalDropoffSuggestions()), REQ_PARKING);
    }

    /** The next tick of the location service sends the position at once. */
    public void updateServiceTimer() {
        // A static field of the service class, so the new value is also seen by an instance that
        // is already running.
        LocationUpdatesServiceNew.interval = 30;
        // If the service is already bound, this call binds nothing; the static interval is the
        // only thing that changes.
        startLocationService();
    }

    /** Runs while the trucker is online or on a trip, once location may be read. */
    private void startLocationService() {
        // Example: offline with PREF_TRIP_ID "12" still wants the service; offline with "" does
        // not.
        boolean wanted = Pref.getValue(this, "online_or_offline", false) || !Pref.getValue(this, "PREF_TRIP_ID", "").isEmpty();
        // Without location permission nothing binds; the next sync tries again.
        if (wanted && !bound && EasyPermissions.hasPermissions(this, LocPermissions)) {
            // BIND_AUTO_CREATE creates the service for this binding, and it lives while it stays
            // bound.
            bindService(new Intent(this, LocationUpdatesServiceNew.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } else if (!wanted && bound) {
            stopLocationService(); // a bound service outlives MainFragment's stopService after the drop-off
        }
    }

    /**
     * Shared by logout and delete and by startLocationService when the service is no longer
     * wanted.
     */
    private void stopLocationService() {
        // Updates stop first, while the service reference is still usable.
        if (service != null) service.removeLocationUpdates();
        if (bound) unbindService(serviceConnection);
        bound = false;
    }

    public void loadMessageActivity() {
        // Same screen as the Messages row but with no subscription check, so the caller decides.
        replaceFragment(new ChatFragment());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The result is ignored: a screen is already showing, so no fallback sync is needed.
        handlePush(intent);
    }

    /** Messages handed on by the push service; true when it loaded the screen itself. */
    private boolean handlePush(Intent intent) {
        // With no ARG_ACTION the intent is not a push.
        String action = intent.getStringExtra("ARG_ACTION");
        if (action == null) return false;
        boolean loaded = true;
        Object data = intent.getSerializableExtra("ARG_DATA");
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // Room updates reach only an open ChatFragment and are dropped anywhere else; onCreate
        // still syncs in that case.
        if (data instanceof RoomModel.Trucker) {
            if (current instanceof ChatFragment) {
                ((ChatFragment) current).addUpdateRoom((RoomModel.Trucker) data, intent.getStringExtra("ARG_ROOM_TYPE"));
            }
            loaded = false;
        } else if (data instanceof ChatResponse.Conversation) {
            // The way in that the Messages entry is: its header, and the chat behind the subscription.
            setHeaderTitle(binding.navMessages.getText().toString(), true);
            setNavigateIndicator(R.id.navMessages);
            if (isSubscribed()) {
                ChatFragment chat = new ChatFragment();
                Bundle args = new Bundle();
                // Marks the chat as opened from a notification and hands it the message under
                // ARG_DATA.
                args.putBoolean(Config.IS_FROM_NOTIFICATION, true);
                args.putSerializable("ARG_DATA", (ChatResponse.Conversation) data);
                chat.setArguments(args);
                replaceFragment(chat);
            } else {
                replaceFragment(inApp(false));
            }
        } else {
            // Any other action, with no data or data of another type, shows the optional message
            // and resyncs.
            String message = intent.getStringExtra("ARG_MESSAGE");
            if (message != null && !message.isEmpty()) showDialog(this, message, null);
            callMasterAPI();
        }
        // Removing the action stops a recreated activity from replaying the push through getIntent
        // in onCreate.
        intent.removeExtra("ARG_ACTION");
        return loaded;
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // Order of back: an open drawer closes first, then an open blog post, and only then the
        // back stack or the activity.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else if (current instanceof BlogFragment && ((BlogFragment) current).isWebViewOpen()) {
            ((BlogFragment) current).hideWebView();
            // Restores the menu icon and unlocks the drawer that the open post had replaced.
            backbuttonHideShow(false);
            setDrawerLockUnlock(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Only unbinds; unlike stopLocationService, it does not remove location updates.
        if (bound) unbindService(serviceConnection);
        bound = false;
        super.onDestroy();
    }

    private void pickAvatar() {
        // Index 0 opens the camera, and any other index opens the gallery.
        UtilClass.imageOptionDialog(this, new UtilClass.DialogClickListener() {
            @Override
            public void onClick(int index) {
                if (index == 0) {
                    // With no output file given, the camera returns a small thumbnail Bitmap in
                    // the result extras.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), INTENT_REQUEST_CAMERA);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), INTENT_REQUEST_GET_IMAGES);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the result code, so a cancelled parking pick still resyncs.
        if (requestCode == REQ_PARKING) callMasterAPI(); // AddressActivity closes once a pick was sent
        // A cancelled camera or gallery, or missing data, leaves nothing to upload.
        if (resultCode != RESULT_OK || data == null) return;
        Bitmap bitmap = null;
        if (requestCode == INTENT_REQUEST_CAMERA) {
            bitmap = BmpUtils.getResizedBitmap((Bitmap) data.getExtras().get(getString(R.string.ARG_DATA)), 500);
        } else if (requestCode == INTENT_REQUEST_GET_IMAGES) {
            bitmap = BmpUtils.getResampledBitmap(getContentResolver(), data.getData(), 500);
        }
        // Any other request code, or a failed decode, leaves bitmap null and ends here.
        if (bitmap == null) return;
        try {
            // The bitmap is written to a cache file first, because uploadAvatar takes a file path.
            uploadAvatar(new FileCache(this).cacheBitmap(bitmap));
        } catch (IOException e) {
            showDialog(this, e.getMessage(), null);
        }
    }

    private void uploadAvatar(String path) {
        // Offline, the picked image is dropped.
        if (!isOnline()) return;
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // The file name also goes as its own form body, passed as the first argument of
        // changeAvatar.
        RequestBody name = RequestBody.create(MultipartBody.FORM, file.getName());
        BravoZaApplication.getRestClient().getApiService().changeAvatar(name, part).enqueue(new MyCallback<>(this, new RequestListener<TaxIDResponse>() {
            @Override
            public void onResponse(Call<TaxIDResponse> call, Response<TaxIDResponse> response) {
                if (!response.isSuccessful()) return;
                if (response.body().isSuccess()) {
                    // The server's avatar URL replaces the old one, and setDriverType redraws the
                    // drawer from it.
                    Pref.setValue(MainActivity.this, "PREF_AVATAR", response.body().getAvatar());
                    setDriverType();
                } else if (response.body().isFail()) {
                    showDialog(MainActivity.this, response.body().getMessage(), null);
                }
            }

            @Override
            public void onFailure(Call<TaxIDResponse> call, Throwable t) {
                showDialog(MainActivity.this, t.getMessage(), null);
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the answer to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Screens (CreateTripFragment) ask through this activity and take their answers themselves.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // Forwarded to the visible fragment for every request code, so fragment codes must not
        // clash with REQ_CAMERA_PERMISSION.
        if (current != null) current.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the camera request reopens the picker; other grants need nothing here.
        if (requestCode == REQ_CAMERA_PERMISSION) pickAvatar();
    }

    /**
     * A refused camera permission leaves the avatar unchanged and shows nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
