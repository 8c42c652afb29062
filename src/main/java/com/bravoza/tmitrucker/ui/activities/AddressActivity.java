/*
 * Lists the drop-off suggestions passed in the intent and shows the same suggestions as pins on a
 * Google map, then sends the chosen suggestion's id to the server for the trip id from the intent.
 * Tapping a list row or a pin both lead to callSelectAddress(), which closes the screen when the
 * server reports success and otherwise shows the returned message in a dialog. When the map is
 * ready, the activity checks location permission and asks for location to be turned on if it is
 * off. It then waits until some location fix exists, cached or fresh, before it adds the pins and
 * moves the camera to frame them. The header's right button switches between the list and the map.
 */
package com.bravoza.tmitrucker.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.ActivityAddressBinding;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.HeaderResponse;
import com.bravoza.models.Trip;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.adapters.AddressAdapter;
import com.bravoza.tmitrucker.ui.utils.Util;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.UtilClass;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

public class AddressActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private ActivityAddressBinding binding;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    /**
     * Used both to check the providers and to register locationListener for fresh fixes;
     * onDestroy() unregisters that listener through it.
     */
    private LocationManager locationManager;
    /**
     * Comes from the "ARG_LOCATIONS_LIST" extra. The adapter, the row click handler and
     * addSuggestionMarkers() all read this one list, so a row position and a suggestion index are
     * the same thing.
     */
    private ArrayList<Trip.DropoffSuggestion> additionalDropoffSuggestions;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        initViews();
    }

    private void initViews() {
        // Unchecked cast: the extra must be a serialized ArrayList of DropoffSuggestion, or this
        // throws ClassCastException. A missing extra leaves the field null.
        additionalDropoffSuggestions = (ArrayList<Trip.DropoffSuggestion>) getIntent().getSerializableExtra("ARG_LOCATIONS_LIST");

        binding.header.title.setText(getResources().getString(R.string.suggestions));
        binding.header.imgMenu.setImageResource(R.drawable.ic_back);
        binding.header.imgDelete.setImageResource(R.drawable.ic_map);
        binding.header.imgDelete.setVisibility(View.VISIBLE);
        binding.header.imgMenu.setOnClickListener(this);
        binding.header.imgDelete.setOnClickListener(this);

        binding.rvAddress.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAddress.setHasFixedSize(true);

        AddressAdapter adapter = new AddressAdapter(this, additionalDropoffSuggestions, new ClickCallbackListner() {
            @Override
            public void onClick(int pos) {
                // Turns the row position back into the suggestion's id, so the server gets the
                // same id that a pin tap would send.
                callSelectAddress(additionalDropoffSuggestions.get(pos).getId());
            }
        });
        binding.rvAddress.setAdapter(adapter);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously. mMap is assigned before the permission check starts, so
        // the location chain can reach addSuggestionMarkers() with a usable map.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        if (marker != null) {
                            // The tag holds the suggestion id set in addSuggestionMarkers(). An
                            // empty id is not sent.
                            if (!marker.getTag().toString().isEmpty()) {
                                callSelectAddress(marker.getTag().toString());
                            }
                        }
                        // Returning true consumes the tap, so the map neither centres on the
                        // marker nor opens its info window.
                        return true;
                    }
                });

                methodRequiresLocationPermission();
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == binding.header.imgMenu) {
            onBackPressed();
        } else if (view == binding.header.imgDelete) {
            // The icon always shows the view the button switches to: ic_list while the map fills
            // the screen, ic_map while the list is showing, which matches the icon set in
            // initViews().
            if (binding.llList.getVisibility() == View.VISIBLE) {
                binding.llList.setVisibility(View.GONE);
                binding.header.imgDelete.setImageResource(R.drawable.ic_list);
            } else {
                binding.llList.setVisibility(View.VISIBLE);
                binding.header.imgDelete.setImageResource(R.drawable.ic_map);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationListener is registered only in getlocation(), so this also runs when it was
        // never registered.
        locationManager.removeUpdates(locationListener);
    }


    /**
     * Callers reach this only after methodRequiresLocationPermission() has confirmed the
     * permission, hence the lint suppression. The fused client's last location is only checked for
     * null and never read, so any cached fix is enough to draw the pins at once. With location
     * off, the system settings screen opens under request code 100.
     */
    @SuppressLint("MissingPermission")
    public void fatchCurrentLocation() {
        if (UtilClass.isLocationEnabled(locationManager, this)) {
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
            client.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        addSuggestionMarkers();
                    } else {
                        getlocation();
                    }
                }
            });
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 100);
        }
    }

    @SuppressLint("MissingPermission")
    public void getlocation() {

        // If neither provider is enabled, nothing below runs and no pins are drawn.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // no last known location: wait for a fresh fix from the best enabled provider
        if (gpsEnabled || networkEnabled) {
            // A cached fix from either provider counts as a location. For example, with no cached
            // GPS fix but a cached network fix, the pins are drawn at once and no updates are
            // requested.
            if (locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
                if (locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) == null) {
                    // GPS is preferred for fresh updates whenever it is enabled. The 1 ms and 0.01
                    // m limits ask for the first fix as soon as possible, and the listener stops
                    // the updates after that fix.
                    if (gpsEnabled) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0.01f, locationListener);
                    } else {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0.01f, locationListener);
                    }
                } else {
                    addSuggestionMarkers();
                }
            } else {
                addSuggestionMarkers();
            }
        }

    }

    /**
     * The first fix unregisters the listener before drawing, so each request adds the pins only
     * once. The three empty callbacks are still declared because older platform versions require
     * them.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationManager.removeUpdates(this);
            addSuggestionMarkers();

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the location-settings request in fatchCurrentLocation(); with location
        // still off the screen stays as it is.
        if (requestCode == 100 && UtilClass.isLocationEnabled(locationManager, this)) {
            methodRequiresLocationPermission();
        }
    }

    /**
     * Returns without drawing until the map is ready, and skips drawing when no suggestions were
     * passed in.
     */
    public void addSuggestionMarkers() {
        if (mMap == null) {
            return;
        }

        if (additionalDropoffSuggestions != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Trip.DropoffSuggestion model : additionalDropoffSuggestions) {
                // Latitude and longitude arrive as strings. A value that is not a number makes
                // Double.parseDouble throw NumberFormatException.
                LatLng latLng = new LatLng(Double.parseDouble(model.getLatitude()), Double.parseDouble(model.getLongitude()));

                //----zoom in all marker----
                builder.include(latLng);

                // The marker tag stores the suggestion id that the marker click listener sends to
                // the server.
                mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(createSmallMarker(R.drawable.yellow_pin)))).setTag(model.getId());
            }

            // The bounds span every pin. For example, pins at (10, 20) and (12, 25) give a
            // south-west corner of (10, 20) and a north-east corner of (12, 25). The camera fits
            // that box with 20 px padding. An empty list adds no points, and
            // LatLngBounds.Builder.build() throws IllegalStateException in that case.
            LatLngBounds bounds = builder.build();
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
        }
    }

    /**
     * Does nothing when isOnline() is false. Otherwise it sends the "ARG_TRIP_ID" extra, the
     * suggestion id and the current local time, formatted as "yyyy-MM-dd HH:mm:ss".
     */
    private void callSelectAddress(String id) {
        if (!isOnline()) return;

        String now = UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss");

        Call<HeaderResponse> call = BravoZaApplication.getRestClient()
                .getApiService().selectParking(getIntent().getStringExtra("ARG_TRIP_ID"), id, now);
        call.enqueue(new MyCallback<>(this, new RequestListener<HeaderResponse>() {
            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                // A response that is not successful at the HTTP level shows nothing. A successful
                // body finishes the activity, and any other body shows the server's message in a
                // dialog whose buttons do nothing.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        finish();
                    } else if (response.body().isFail()) {
                        showDialog(AddressActivity.this, response.body().getMessage(), null);
                    } else {
                        showDialog(AddressActivity.this, response.body().getMessage(), new OnDialogClickListener() {
                            @Override
                            public void OnYesClick() {
                            }

                            @Override
                            public void OnNoClick() {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {
                // Network or conversion errors show the throwable's message in a dialog.
                showDialog(AddressActivity.this, t.getMessage(), new OnDialogClickListener() {
                    @Override
                    public void OnYesClick() {
                    }

                    @Override
                    public void OnNoClick() {
                    }
                });
            }
        }));
    }


    /**
     * The resource must be a BitmapDrawable, so a vector drawable would fail this cast. The bitmap
     * is scaled to a fixed 100×100 pixels without filtering, whatever the screen density, and it
     * is rebuilt for every marker.
     */
    private Bitmap createSmallMarker(int resourceId) {
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(resourceId);
        Bitmap bitmap = drawable.getBitmap();
        return Bitmap.createScaledBitmap(bitmap, 100, 100, false);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted() or
        // onPermissionsDenied() and runs the method annotated with @AfterPermissionGranted(1800).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 1800 is the request code used in methodRequiresLocationPermission(). Running the check
        // again continues on to fatchCurrentLocation().
        if (requestCode == 1800) {
            methodRequiresLocationPermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(MainActivity.class.getName(), "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // Only a permanent denial opens the app-settings dialog. After an ordinary denial the map
        // stays without pins until the check runs again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @AfterPermissionGranted(1800)
    private void methodRequiresLocationPermission() {
        // Without the permission, an explanation dialog appears first, and the system request goes
        // out only when that dialog's button is clicked.
        if (EasyPermissions.hasPermissions(this, BaseActivity.LocPermissions)) {
            fatchCurrentLocation();
        } else {
            Util.showLocationPermissionDescription(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    EasyPermissions.requestPermissions(
                            AddressActivity.this,
                            getString(R.string.location_rationale),
                            1800,
                            BaseActivity.LocPermissions);
                }
            });
        }
    }
}
