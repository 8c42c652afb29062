/*
 * Lets the user choose a pickup and a drop-off address on a search screen, shows both on a Google
 * map with markers and a driving route, and then posts them to a create-trip API. The map arrives
 * asynchronously through onMapReady, which runs the location-permission check before loadMap
 * enables the location layer and centres the camera. Each address field launches SearchActivity
 * with its own request code, and onActivityResult writes the result into
 * mainAddressLocationsBeans, with the pickup at index 0 and the drop-off last. Once both entries
 * exist, markers, camera bounds and the route are refreshed. The apply button sends the request
 * only when the list holds exactly two entries and the device is online.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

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
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.CreateTripBinding;
import com.bravoza.listners.TaskLoadedCallback;
import com.bravoza.models.AddressLocationsBean;
import com.bravoza.models.TripCreateResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.retrofit.RestClient;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.tmitrucker.ui.utils.Util;
import com.bravoza.ui.BaseActivity;
import com.bravoza.ui.activities.SearchActivity;
import com.bravoza.utils.FetchURL;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;
import com.bravoza.utils.ValidationClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

public class CreateTripFragment extends Fragment implements View.OnClickListener,
        OnMapReadyCallback, EasyPermissions.PermissionCallbacks {
    private CreateTripBinding binding;

    /**
     * The route drawn for the last pair of points; it is removed before a new one is added, so at
     * most one route from this field is shown.
     */
    private Polyline currentPolyline;
    private MarkerOptions pickMarkerOptions;
    /**
     * Rebuilt on every complete selection and used only to collect the two marker positions for
     * the camera bounds.
     */
    private ArrayList<Marker> markersArray = new ArrayList<>();
    /**
     * Created once on the first complete selection and then moved in place, so later choices do
     * not stack extra pins.
     */
    private Marker pickMarker;

    private MarkerOptions dropMarkerOptions;
    private Marker dropMarker;

    private GoogleMap mMap;
    /**
     * Pickup at index 0 and drop-off at the last index; onActivityResult and the apply handler
     * both depend on this order, and it is created in onViewCreated before any click can reach it.
     */
    private List<AddressLocationsBean> mainAddressLocationsBeans;

    private LocationManager locationManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.create_trip, container, false);

        // The map lives in a nested fragment, so it is looked up through the child fragment
        // manager; if it is missing, onMapReady never runs and mMap stays null.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_create_trip), false);
        ((MainActivity) getActivity()).backbuttonHideShow(true);
        ((MainActivity) getActivity()).setDrawerLockUnlock(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.edtSource.setOnClickListener(this);
        binding.edtDestination.setOnClickListener(this);
        binding.txtApply.setOnClickListener(this);

        // An empty list means nothing has been chosen yet; the size checks in onClick and
        // onActivityResult work from this starting point.
        mainAddressLocationsBeans = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edtSource:
                Intent sourceintent = new Intent(getActivity(), SearchActivity.class);
                sourceintent.putExtra("ARG_SEARCH_TYPE", 1);
                sourceintent.putExtra("arg_search_title", getString(R.string.str_source_cap));
                // The search screen gets the entry at index 0 whenever the list is not empty.
                if (mainAddressLocationsBeans != null && mainAddressLocationsBeans.size() > 0) {
                    sourceintent.putExtra("arg_latlong", mainAddressLocationsBeans.get(0).getLocation());
                }
                // Request code 7003 is matched in onActivityResult as a pickup result.
                startActivityForResult(sourceintent, 7003);
                break;
            case R.id.edtDestination:
                Intent destIntent = new Intent(getActivity(), SearchActivity.class);
                destIntent.putExtra("ARG_SEARCH_TYPE", 2);
                destIntent.putExtra("arg_search_title", getString(R.string.str_destination_cap));
                // At least two entries are required, because with a single entry the last index
                // could still be the pickup.
                if (mainAddressLocationsBeans != null && mainAddressLocationsBeans.size() > 1) {
                    destIntent.putExtra("arg_latlong", mainAddressLocationsBeans.get(mainAddressLocationsBeans.size() - 1).getLocation());
                }
                startActivityForResult(destIntent, 7002);
                break;
            case R.id.txtApply:
                // Both address fields are checked with their own messages before onValid runs;
                // onInValid does nothing here.
                ValidationClass.myBuilder(((MainActivity) getActivity()))
                        .add(binding.edtSource, R.string.enter_pickup)
                        .add(binding.edtDestination, R.string.enter_dropoff)
                        .checkValidation(new ValidationClass.ValidationListener() {
                            @Override
                            public void onValid() {
                                // The request below reads indexes 0 and 1, so any count other than
                                // exactly two shows the drop-off message and sends nothing.
                                if (mainAddressLocationsBeans.size() != 2) {
                                    ((BaseActivity) getActivity()).showDialog(getActivity(),
                                            getResources().getString(R.string.enter_dropoff), null);
                                    return;
                                }

                                // When offline the handler returns without sending and shows
                                // nothing from this code.
                                if (!((MainActivity) getActivity()).isOnline())
                                {
                                    return;
                                }
                                // The creation time is taken from the device clock in local time,
                                // and Locale.US keeps the digits in Western form for the fixed
                                // pattern.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                String strDate = sdf.format(new Date());

                                // The business id comes from preferences with 0 as the default,
                                // and coordinates are sent as text, e.g. a latitude of 12.5
                                // becomes "12.5".
                                BravoZaApplication.getRestClient().getApiService().createTrip(Pref.getValue(getActivity(), "PREF_BUSINESS_ID", 0),
                                        strDate,
                                        mainAddressLocationsBeans.get(0).getAddress(),
                                        String.valueOf(mainAddressLocationsBeans.get(0).getLocation().latitude),
                                        String.valueOf(mainAddressLocationsBeans.get(0).getLocation().longitude),
                                        mainAddressLocationsBeans.get(1).getAddress(),
                                        String.valueOf(mainAddressLocationsBeans.get(1).getLocation().latitude),
                                        String.valueOf(mainAddressLocationsBeans.get(1).getLocation().longitude))
                                        .enqueue(new MyCallback<>(getActivity(), new RequestListener<TripCreateResponse>() {
                                            @Override
                                            public void onResponse(Call<TripCreateResponse> call, Response<TripCreateResponse> response) {
                                                if (!isAdded()) return; // the screen was left before the answer came
                                                // A successful trip refreshes the master data and
                                                // the service timer; a failure flag shows the server
                                                // message; any other outcome leaves the screen
                                                // unchanged.
                                                if (response.isSuccessful()) {
                                                    if (response.body().isSuccess()) {
                                                        if (getActivity() instanceof MainActivity) {
                                                            ((MainActivity) getActivity()).callMasterAPI();
                                                            ((MainActivity) getActivity()).updateServiceTimer();
                                                        }
                                                    } else if (response.body().isFail()) {
                                                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<TripCreateResponse> call, Throwable t) {
                                                if (!isAdded()) return; // the screen was left before the answer came

                                            }
                                        }));
                            }

                            @Override
                            public void onInValid(String error) {
                            }
                        });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed searches are ignored, so the list and the fields keep their earlier
        // values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7003) {

                // A repeated pickup choice replaces index 0 instead of adding another entry; a first
                // one goes before a drop-off chosen earlier.
                if (!binding.edtSource.getText().toString().isEmpty()) {
                    mainAddressLocationsBeans.set(0, new AddressLocationsBean((LatLng) data.getParcelableExtra("arg_latlong"), data.getStringExtra("arg_address")));
                } else {
                    mainAddressLocationsBeans.add(0, new AddressLocationsBean((LatLng) data.getParcelableExtra("arg_latlong"), data.getStringExtra("arg_address")));
                }
                // The field is set only after the list has changed, because the emptiness check
                // above reads the field's previous text to choose between replace and insert.
                binding.edtSource.setText(data.getStringExtra("arg_address"));
            } else if (requestCode == 7002) {
                // A repeated drop-off replaces the last entry, and a first one is appended after
                // any pickup.
                if (!binding.edtDestination.getText().toString().isEmpty()) {
                    mainAddressLocationsBeans.set(mainAddressLocationsBeans.size() - 1, new AddressLocationsBean((LatLng) data.getParcelableExtra("arg_latlong"), data.getStringExtra("arg_address")));
                } else {
                    mainAddressLocationsBeans.add(new AddressLocationsBean((LatLng) data.getParcelableExtra("arg_latlong"), data.getStringExtra("arg_address")));
                }
                binding.edtDestination.setText(data.getStringExtra("arg_address"));
            }

            // Markers and the route need both points, so a single choice only updates its text
            // field.
            if (mainAddressLocationsBeans.size() > 1) {
                // Cleared so that the bounds include only the current pickup and drop-off.
                markersArray.clear();
                // Once a route is shown, the user's own location layer is turned off.
                mMap.setMyLocationEnabled(false);
                // Fresh options are only used when a marker has not been created yet; existing
                // markers are moved instead.
                dropMarkerOptions = new MarkerOptions();
                pickMarkerOptions = new MarkerOptions();
                setDropOffMarker();
                setPickUpMarker();

                markersArray.add(pickMarker);
                markersArray.add(dropMarker);

                // The bounds span both markers, so the camera can frame the whole trip.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Marker marker : markersArray) {
                    builder.include(marker.getPosition());
                }

                // Bounds with an explicit size need the map container to be measured, so the move
                // waits for the next layout pass.
                binding.rlMap.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on its first call so the camera moves only once for this
                        // selection.
                        binding.rlMap.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        try {
                            // The padding is a quarter of the container height, e.g. a
                            // 800-pixel-tall map leaves 200 pixels around the trip.
                            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                                    binding.rlMap.getMeasuredWidth(),
                                    binding.rlMap.getMeasuredHeight(),
                                    binding.rlMap.getMeasuredHeight() / 4));
                        } catch (Exception e) {
                            // A failed camera move is printed and ignored, and the route request
                            // below still runs.
                            e.printStackTrace();
                        }
                    }
                });

                // FetchURL downloads the directions for the two points and hands back the route as
                // PolylineOptions in values[0].
                new FetchURL(getActivity(), new TaskLoadedCallback() {
                    @Override
                    public void onTaskDone(Object... values) {
                        // The old route is dropped first so that a changed pickup or drop-off does
                        // not leave two lines on the map.
                        if (currentPolyline != null) {
                            currentPolyline.remove();
                        }
                        currentPolyline = mMap.addPolyline(((PolylineOptions) values[0]));
                        // After drawing, the camera animates to the same bounds with a fixed
                        // 15-pixel padding.
                        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
                    }
                }).execute(getUrl(mainAddressLocationsBeans.get(0).getLocation(),
                        mainAddressLocationsBeans.get(1).getLocation(), "driving"), "driving");

            }
        }
    }

    /**
     * Runs again each time the fragment returns, for example after SearchActivity closes, and sets
     * the header again with true as the second argument where onCreateView passes false.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_create_trip), true);
        ((MainActivity) getActivity()).backbuttonHideShow(true);

        super.onResume();
    }

    /**
     * Builds the Directions query from the two points and the mode; e.g. origin (1.5, 2.5),
     * destination (3.0, 4.0) and "driving" give "origin=1.5,2.5&destination=3.0,4.0&mode=driving",
     * which gets the key from a string resource and is passed through RestClient.google.
     */
    private String getUrl(LatLng origin, LatLng dest, String directionMode) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String mode = "mode=" + directionMode;
        String parameters = str_origin + "&" + str_dest + "&" + mode;
        return RestClient.google("https://maps.googleapis.com/maps/api/directions/json?" + parameters + "&key=" + getString(R.string.google_key_browser));
    }

    // DropOff Marker
    private void setDropOffMarker() {
        // An existing marker is moved and takes the new address as its title.
        if (dropMarker != null) {
            // Index 1 is the drop-off here because this runs only when the list holds two entries;
            // the title comes from the field set just before.
            dropMarker.setPosition(mainAddressLocationsBeans.get(1).getLocation());
            dropMarker.setTitle(binding.edtDestination.getText().toString());
        } else {
            dropMarkerOptions.position(mainAddressLocationsBeans.get(1).getLocation());
            dropMarkerOptions.title(binding.edtDestination.getText().toString());
            // The yellow pin scaled by createSmallMarker marks the drop-off.
            dropMarkerOptions.icon((BitmapDescriptorFactory.fromBitmap(createSmallMarker(R.drawable.yellow_pin))));
            dropMarker = mMap.addMarker(dropMarkerOptions);
        }
    }

    // Pick up marker
    private void setPickUpMarker() {
        if (pickMarker != null) {
            pickMarker.setPosition(mainAddressLocationsBeans.get(0).getLocation());
            pickMarker.setTitle(binding.edtSource.getText().toString());
        } else {
            pickMarkerOptions.position(mainAddressLocationsBeans.get(0).getLocation());
            pickMarkerOptions.title(binding.edtSource.getText().toString());
            // The green pin distinguishes the pickup from the yellow drop-off.
            pickMarkerOptions.icon((BitmapDescriptorFactory.fromBitmap(createSmallMarker(R.drawable.green_pin))));
            pickMarker = mMap.addMarker(pickMarkerOptions);
        }
    }

    /**
     * The drawable must be a BitmapDrawable for the cast to succeed; it is stretched to 100 by 100
     * pixels whatever its aspect ratio, without filtering.
     */
    private Bitmap createSmallMarker(int resource) {
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(resource);
        Bitmap bitmap = bitmapdraw.getBitmap();
        return Bitmap.createScaledBitmap(bitmap, 100, 100, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check because loadMap reads mMap.
        this.mMap = googleMap;
        methodRequiresLocationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 1800 is the request code used in methodRequiresLocationPermission, so only that grant
        // runs the check again and loads the map.
        if (requestCode == 1800) {
            methodRequiresLocationPermission();
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(MainActivity.class.getName(), "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A permanent denial can only be undone in system settings, so the settings dialog is
        // shown; otherwise the denial is only logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * EasyPermissions calls this method on its own after request 1800 is granted.
     */
    @AfterPermissionGranted(1800)
    private void methodRequiresLocationPermission() {
        // Without permission, an explanation dialog appears first, and the system request starts
        // only when the user taps its button.
        if (EasyPermissions.hasPermissions(getActivity(), BaseActivity.LocPermissions)) {
            loadMap();
        } else {
            Util.showLocationPermissionDescription(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    EasyPermissions.requestPermissions(getActivity(), getString(R.string.location_rationale), 1800, BaseActivity.LocPermissions);
                }

            });

        }
    }

    public void loadMap() {
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // When location services are off, the system location settings screen opens under request
        // code 100, and the map is not set up.
        if (UtilClass.isLocationEnabled(locationManager, getActivity())) {
            // The map may not have arrived yet, in which case nothing is enabled and the camera
            // stays where it is.
            if (null != mMap) {
                // Show the user's own location and allow map gestures
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setZoomGesturesEnabled(true);
                mMap.getUiSettings().setScrollGesturesEnabled(true);
                mMap.getUiSettings().setAllGesturesEnabled(true);

                FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());

                // The listener is tied to the activity, so it is not delivered after the activity
                // stops.
                locationProviderClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last currentLocation. In some situations this can be null.
                        if (location != null) {
                            // The camera jumps to the last known position at zoom 15 without
                            // animating.
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom
                                    (new LatLng(location.getLatitude(), location.getLongitude()), 15));
                        }
                    }
                });
            }
        } else {
            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(myIntent, 100);
        }
    }
}
