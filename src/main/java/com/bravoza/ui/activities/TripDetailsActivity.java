/*
 * Shows one trip: it reads a trip id from the launching intent and requests the trip from the REST
 * API. A successful reply fills the header, the driver and business views and a list of tracking
 * steps. It also draws pickup and dropoff markers and a driving route on an embedded map. The map
 * and the API reply arrive asynchronously in either order, so both the success branch and
 * onMapReady check whether the other has arrived, and whichever comes second calls drawPoligen.
 */
package com.bravoza.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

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
import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.adapters.TripDetailsAdapter;
import com.bravoza.databinding.TripDetailsActivityBinding;
import com.bravoza.listners.TaskLoadedCallback;
import com.bravoza.models.Tracking;
import com.bravoza.models.TripDetails;
import com.bravoza.models.TripDetailsResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.retrofit.RestClient;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.FetchURL;
import com.bravoza.utils.UtilClass;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TripDetailsActivity extends BaseActivity implements OnMapReadyCallback {

    private TripDetailsActivityBinding binding;
    Intent intent;
    /**
     * Stays null when the intent has no TRIP_ID extra, and is still sent to the API as it is.
     */
    private String tripId;
    TripDetails tripDetails;

    private SupportMapFragment mapFragment;
    private GoogleMap mMap;

    /**
     * Each marker is created once and then only moved, so a second drawPoligen call does not add
     * duplicate pins.
     */
    private MarkerOptions dropMarkerOptions, pickMarkerOptions;
    private Marker dropMarker, pickMarker;
    /**
     * Rebuilt on every draw and used only to collect the points for the camera bounds.
     */
    private ArrayList<Marker> markersArray = new ArrayList<>();
    /**
     * Kept so that a newly fetched route replaces the previous one instead of stacking on top of
     * it.
     */
    private Polyline currentPolyline;
    private LatLng pickup_latlong, dropoff_latlong;
    /**
     * Parses the server's 24-hour start time; the output pattern rewrites it as day, short month,
     * year and a 12-hour clock with an AM/PM marker.
     */
    private DateFormat format_input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DateFormat format_output = new SimpleDateFormat("dd, MMM yyyy hh:mm a");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.trip_details_activity);

        intent = getIntent();
        if (intent.hasExtra("TRIP_ID"))
            tripId = intent.getStringExtra("TRIP_ID");

        //map
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // The time view is made visible before the trip loads and keeps its layout text until
        // setdate succeeds.
        binding.header.time.setVisibility(View.VISIBLE);

        if (mapFragment != null) {
            // The map is delivered later through onMapReady, so mMap may still be null when the
            // API reply comes back.
            mapFragment.getMapAsync(this);
        }

        // Started without waiting for the map; drawing waits for both to be ready.
        callTripDetails();
    }

    public void setdate(String startTime) {
        Date mRequestDate = null;
        try {
            // A start time that does not match the input pattern throws here, which leaves
            // mRequestDate null.
            mRequestDate = format_input.parse(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unparseable or null-parsed time returns early, so the header time stays as it was.
        if (mRequestDate == null) {
            return;
        }
        String mEventDate = format_output.format(mRequestDate);
        binding.header.time.setText(mEventDate);
    }

    private void callTripDetails() {
        BravoZaApplication.getRestClient().getApiService().tripHistoryDetails(tripId).enqueue(new MyCallback<>(this, new RequestListener<TripDetailsResponse>() {
            @Override
            public void onResponse(Call<TripDetailsResponse> call, Response<TripDetailsResponse> response) {
                // A non-2xx HTTP response changes nothing on screen and shows no dialog.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        tripDetails = response.body().getTrip();
                        //update view
                        binding.header.title.setText("TRIP "+"#" + tripDetails.getCode());
                        setdate(tripDetails.getStartTime());

                        binding.txtDriverName.setText(tripDetails.getTruckerName());
                        binding.txtDriverNickName.setText(tripDetails.getTruckerNickname());

                        // The business row is hidden for a null or empty name; the three business
                        // texts below are still set either way.
                        if (tripDetails.getBusinessName() == null) {
                            binding.llBusiness.setVisibility(View.GONE);
                        } else if (tripDetails.getBusinessName().isEmpty()) {
                            binding.llBusiness.setVisibility(View.GONE);
                        } else {
                            binding.llBusiness.setVisibility(View.VISIBLE);
                        }

                        binding.txtBusinessName.setText(tripDetails.getBusinessName());
                        binding.txtBusinessContactName.setText(tripDetails.getBusinessContact());
                        binding.txtBusinessContactNumber.setText(tripDetails.getBusinessPhone());

                        UtilClass.uploadImgWithoutCrop(TripDetailsActivity.this, tripDetails.getTruckerAvatar(), R.drawable.driver_icon, binding.truckerLogo);
                        UtilClass.uploadImgWithoutCrop(TripDetailsActivity.this, tripDetails.getBusinessAvatar(), R.drawable.taxid_default, binding.businessLogo);

                        // Markers and the route are drawn here when the map is ready, else by
                        // onMapReady once it is.
                        if (mMap != null) {
                            drawPoligen();
                        }

                        // Tracking entries whose status equals "20", ignoring case, are left out
                        // of the list; all others keep their server order.
                        List<Tracking> trackingList = new ArrayList<>();

                        for (Tracking tracking : tripDetails.getTrackings()) {
                            if (!tracking.getStatus().equalsIgnoreCase("20"))
                                trackingList.add(tracking);
                        }
                        // The adapter gets the whole response body as well as the filtered list.
                        TripDetailsAdapter tripDetailsAdapter = new TripDetailsAdapter(TripDetailsActivity.this, trackingList, response.body());
                        binding.tripStatusRecycler.setAdapter(tripDetailsAdapter);

                    } else if (response.body().isFail()) {
                        showDialog(TripDetailsActivity.this, response.body().getMessage(), null);
                    } else {
                        showDialog(TripDetailsActivity.this, response.body().getMessage(), new OnDialogClickListener() {
                            @Override
                            public void OnNoClick() {

                            }

                            @Override
                            public void OnYesClick() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<TripDetailsResponse> call, Throwable t) {
                // Network or conversion errors show the throwable's message in the same kind of
                // dialog.
                showDialog(TripDetailsActivity.this, t.getMessage(), new OnDialogClickListener() {
                    @Override
                    public void OnNoClick() {

                    }

                    @Override
                    public void OnYesClick() {

                    }
                });
            }
        }));
    }

    @Override
    public void onResume() {
        //configure action bar
        binding.header.imgMenu.setImageResource(R.drawable.ic_back);
        // Set on every resume; the header's menu icon becomes a back arrow that closes this
        // screen.
        binding.header.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        super.onResume();
    }

    private void drawPoligen() {
        // Coordinates come from the server as strings, so a non-numeric value throws
        // NumberFormatException here.
        pickup_latlong = new LatLng(Double.parseDouble(tripDetails.getPickupLatitude()), Double.parseDouble(tripDetails.getPickupLongitude()));
        dropoff_latlong = new LatLng(Double.parseDouble(tripDetails.getDropoffLatitude()), Double.parseDouble(tripDetails.getDropoffLongitude()));
        markersArray.clear();
        // Hides the device-location dot so only the two trip pins appear.
        mMap.setMyLocationEnabled(false); //set false to hide blue dot

        dropMarkerOptions = new MarkerOptions();
        pickMarkerOptions = new MarkerOptions();
        setDropOffMarker();
        setPickUpMarker();

        // Pickup is added before dropoff; the order does not affect the bounds, which just cover
        // both points.
        markersArray.add(pickMarker);
        markersArray.add(dropMarker);

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markersArray) {
            builder.include(marker.getPosition());
        }

        // A bounds update with an explicit size needs the map container measured, so the camera
        // move waits for the next layout pass.
        binding.rlMap.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the camera is fitted only once, not on every later layout.
                binding.rlMap.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Padding is a third of the container height, for example 300 px when the map is
                // 900 px tall, which keeps both pins away from the edges.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), binding.rlMap.getMeasuredWidth(), binding.rlMap.getMeasuredHeight(), binding.rlMap.getMeasuredHeight() / 3));
            }
        });

        // FetchURL calls back with the parsed route as PolylineOptions in values[0].
        FetchURL fetchURL = new FetchURL(TripDetailsActivity.this, new TaskLoadedCallback() {
            @Override
            public void onTaskDone(Object... values) {
                if (currentPolyline != null) {
                    currentPolyline.remove();
                }
                currentPolyline = mMap.addPolyline((PolylineOptions) values[0]);
                // After the route arrives, the camera animates to the same pickup and dropoff
                // bounds with a fixed 15 px padding.
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
            }
        });
        // The travel mode is passed both inside the URL and as a second argument.
        fetchURL.execute(getUrl(pickup_latlong, dropoff_latlong, "driving"), "driving");
    }

    /**
     * For an origin of 1.5,2.5 the query starts "origin=1.5,2.5&destination=" and ends with
     * "&mode=driving&key=" plus the key resource, and the whole URL then goes through
     * RestClient.google.
     */
    private String getUrl(LatLng origin, LatLng dest, String directionMode) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        // Mode
        String mode = "mode=" + directionMode;
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + mode;
        // Output format
        String output = "json";
        // Building the url to the web service
        String url = RestClient.google("https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&key=" + getString(R.string.google_key_browser));
        return url;
    }

    /**
     * On the first draw this creates the pin with the address as its title; later draws only move
     * it to the new point.
     */
    private void setDropOffMarker() {
        if (dropMarker != null) {
            dropMarker.setPosition(dropoff_latlong);
        } else {
            dropMarkerOptions.position(dropoff_latlong);
            dropMarkerOptions.title(tripDetails.getDropoffAddress());
            dropMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(createSmallMarker(R.drawable.yellow_pin)));
            dropMarker = mMap.addMarker(dropMarkerOptions);
        }
    }

    private void setPickUpMarker() {
        if (pickMarker != null) {
            pickMarker.setPosition(pickup_latlong);
        } else {
            pickMarkerOptions.position(pickup_latlong);
            pickMarkerOptions.title(tripDetails.getPickupAddress());
            pickMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(createSmallMarker(R.drawable.green_pin)));
            pickMarker = mMap.addMarker(pickMarkerOptions);
        }
    }

    /**
     * Scales the drawable to a fixed 100 by 100 pixels without filtering, so pins look the same
     * size on every density.
     */
    private Bitmap createSmallMarker(int image) {
        int height = 100;
        int width = 100;
        // The resource has to be a bitmap drawable for this cast to succeed.
        BitmapDrawable bitmap = (BitmapDrawable) getResources().getDrawable(image);
        Bitmap smallMarker = Bitmap.createScaledBitmap(bitmap.getBitmap(), width, height, false);
        return smallMarker;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        // Scrolling is turned off so the view stays framed on the route.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        // Covers the case where the API reply arrived first, when the success branch skipped
        // drawing because mMap was still null.
        if (tripDetails != null) drawPoligen();
    }
}
