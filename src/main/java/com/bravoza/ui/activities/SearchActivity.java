/*
 * Lets the user pick a place by name and returns its coordinates and text to the calling screen.
 * Typed text is debounced through a main-thread handler and sent to a Google autocomplete URL, and
 * the predictions fill the list. Clicking one geocodes its description on the device, stores
 * selected and address, hides the list and moves the map. The map arrives asynchronously, so both
 * onPlaceClick and onMapReady move the camera, covering either order. Apply succeeds only after a
 * prediction has been picked, even when a starting position was passed in.
 */
package com.bravoza.ui.activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoza.BravoZaApplication;
import com.bravoza.R;
import com.bravoza.adapters.SearchAddressAdapter;
import com.bravoza.databinding.SearchLocationActivityBinding;
import com.bravoza.models.SearchAddressBean;
import com.bravoza.retrofit.RestClient;
import com.bravoza.ui.BaseActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks a place: typing asks Places autocomplete, a prediction places the pin, Apply returns
 * arg_latlong and arg_address. In: arg_search_title, optional arg_latlong.
 */
public class SearchActivity extends BaseActivity implements SearchAddressAdapter.PlaceAutoCompleteInterface, OnMapReadyCallback {

    private SearchLocationActivityBinding binding;
    private SearchAddressAdapter adapter;
    private GoogleMap googleMap;
    /**
     * Starting position from the intent, replaced by each successful pick.
     */
    private LatLng selected;
    /**
     * Set only by onPlaceClick, which is why Apply needs a pick even when a starting position
     * exists.
     */
    private String address;
    private final Handler handler = new Handler();
    /**
     * Reads the text field when it runs, not when posted, so it searches the text as it stands at
     * the end of the pause.
     */
    private final Runnable search = new Runnable() {
        @Override
        public void run() {
            searchPlaces(binding.searchEdt.getText().toString().trim());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.search_location_activity);
        binding.header.title.setText(getIntent().getStringExtra("arg_search_title"));
        binding.header.imgMenu.setImageResource(R.drawable.ic_back);
        binding.header.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new SearchAddressAdapter(this);
        binding.listSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.listSearch.setAdapter(adapter);
        // Null when the caller passed no position; until a pick it only serves to center the map.
        selected = getIntent().getParcelableExtra("arg_latlong");
        binding.searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and restarts a 500 ms wait, so typing "abc"
                // with short gaps sends a single request for "abc" half a second after the last
                // key.
                handler.removeCallbacks(search);
                handler.postDelayed(search, 500);
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged, and the search scheduled for the
                // empty query clears the list again without a request.
                binding.searchEdt.setText("");
                adapter.clearList();
                adapter.notifyDataSetChanged();
            }
        });
        binding.txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are needed; a passed-in position alone leaves address null.
                if (selected == null || address == null) {
                    showDialog(SearchActivity.this, "Please search for a place and pick it from the list.", null);
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("arg_latlong", selected).putExtra("arg_address", address));
                finish();
            }
        });
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /** The query takes the place of the constant's placeholder; the key goes at the end. */
    static String autocompleteUrl(String query, String key) {
        try {
            // Escapes spaces and symbols for the URL, e.g. "Main St & 5th" becomes
            // "Main+St+%26+5th". Every Java platform must support UTF-8, so the exception branch
            // does not occur in practice.
            query = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return RestClient.google(RestClient.API_SEARCH_ADDRESS.replace("AHMEDABAD_", query) + key);
    }

    private void searchPlaces(String query) {
        // An empty query clears the results locally instead of calling the API.
        if (query.isEmpty()) {
            adapter.clearList();
            adapter.notifyDataSetChanged();
            return;
        }
        // Silent check: when offline, no spinner or dialog appears and the request is simply
        // skipped.
        if (!isOnline(false)) return;
        BravoZaApplication.getRestClient().getApiService().getAddress(autocompleteUrl(query, getString(R.string.google_key_browser)))
                .enqueue(new Callback<SearchAddressBean>() {
                    @Override
                    public void onResponse(Call<SearchAddressBean> call, Response<SearchAddressBean> response) {
                        // Retrofit delivers this on the main thread, so views are updated
                        // directly; a failed response or one without predictions leaves the list
                        // as it was.
                        if (response.isSuccessful() && response.body() != null && response.body().getPredictions() != null) {
                            binding.listSearch.setVisibility(View.VISIBLE);
                            adapter.addAllData(response.body().getPredictions());
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchAddressBean> call, Throwable t) {
                        // Network or parsing errors surface as a dialog showing the exception's
                        // message.
                        showDialog(SearchActivity.this, t.getMessage(), null);
                    }
                });
    }

    @Override
    public void onPlaceClick(SearchAddressBean.Prediction place) {
        // A prediction names a place; the device's geocoder finds where it is.
        LatLng latLng = null;
        // Any geocoder error, such as an I/O failure, is swallowed and treated like no match.
        try {
            // Asks for at most one result and uses only the first; the call is synchronous.
            List<Address> found = new Geocoder(this).getFromLocationName(place.getDescription(), 1);
            if (found != null && !found.isEmpty()) latLng = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
        } catch (Exception ignored) {
        }
        // On a failed lookup the previous selection and address stay as they were.
        if (latLng == null) {
            showDialog(this, "This place could not be found on the map.", null);
            return;
        }
        selected = latLng;
        address = place.getDescription();
        binding.txtSelectAddress.setText(address);
        binding.listSearch.setVisibility(View.GONE);
        SearchBusinessActivity.hideKeyboard(this);
        // Zoom level 15; if the map is not ready yet, onMapReady makes the same camera move later.
        if (googleMap != null) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selected, 15));
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Centers on the passed-in position or on a place picked before the map finished loading;
        // with neither, the map keeps its default camera.
        if (selected != null) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selected, 15));
    }
}
