/*
 * Lists the user's trips for a date range in a paged RecyclerView and opens a trip's details when
 * it is tapped. onViewCreated sets the range to the last seven days and requests page 1. It also
 * wires a scroll listener that asks for the next page, and a header filter button that replaces
 * the range and status and starts again at page 1. Dates are kept and shown as MM-dd-yyyy and
 * turned into yyyy-MM-dd only when sent. The scroll listener and the response callback share
 * isLoading, isLastPage, currentPage and paseSize, and these decide when another page may be
 * requested.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoza.BravoZaApplication;
import com.bravoza.adapters.TripHistoryAdapter;
import com.bravoza.databinding.TripHistoryBinding;
import com.bravoza.listners.PaginationListener;
import com.bravoza.models.TripHistoryResponse;
import com.bravoza.models.Trips;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.ui.activities.TripDetailsActivity;
import com.bravoza.utils.UtilClass;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

public class TripHistoryFragment extends Fragment {
    TripHistoryBinding binding;
    private Calendar calendar;
    /**
     * Date pattern used in requests.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pattern of the stored range dates and of the range text shown to the user.
     */
    private DateFormat formatter_show_format = new SimpleDateFormat("MM-dd-yyyy");
    /**
     * Trip status sent with each request. It stays "0" until a filter sets another value.
     */
    private String status = "0";
    /**
     * Handed to the filter dialog each time it opens; this class adds nothing to it.
     */
    private ArrayList<String> filter = new ArrayList<>();
    /**
     * True from the moment a next page is requested until its answer or failure arrives.
     * PaginationListener reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Page index sent to the server, starting at 1. Page 1 replaces the adapter's list and later
     * pages add to it.
     */
    private int currentPage = 1;
    /**
     * Reported to PaginationListener as the page size. After each success it is replaced by the
     * server's max record count.
     */
    private int paseSize = 50;
    /**
     * Once true, pagination stops. It is set from the server flag, or when a page comes back
     * empty.
     */
    private boolean isLastPage = false;
    private TripHistoryAdapter tripHistoryAdapter;
    private String fromDatePrevious;
    private String toDateCurrent;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.trip_history, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Going seven days back from now in the device time zone gives the default start of the
        // range. The end is today, in the same shown format.
        calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.add(Calendar.DATE, -7);
        binding.imgNoData.setImageResource(R.drawable.img_no_date_trip_history);
        toDateCurrent = UtilClass.getCurrentDate("MM-dd-yyyy");
        fromDatePrevious = formatter_show_format.format(calendar.getTime());
        binding.txtFilterRange.setText("History from " + fromDatePrevious + " to " + toDateCurrent);
        // Page 1 is requested before the adapter exists. The answer comes back through an async
        // callback, so by then tripHistoryAdapter is set below.
        callTripHistory(fromDatePrevious, toDateCurrent, status);
        tripHistoryAdapter = new TripHistoryAdapter(getActivity(), new TripHistoryAdapter.OnCLickListener() {
            @Override
            public void onClick(Trips trips) {
                // The details screen gets the trip id, the trip code and the start time as extras.
                Intent intent = new Intent(getActivity(), TripDetailsActivity.class);
                intent.putExtra("TRIP_ID", trips.getTripId());
                intent.putExtra("trip_data", trips.getCode());
                intent.putExtra("trip_start_date", trips.getStartTime());
                getActivity().startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        binding.tripRecycler.setLayoutManager(layoutManager);
        binding.tripRecycler.setAdapter(tripHistoryAdapter);
        binding.tripRecycler.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Offline the message shows, and the page and the flag stay as they are.
                if (!((MainActivity) getActivity()).isOnline()) {
                    return;
                }
                // The flag is set before the page number moves, so the scroll listener asks
                // nothing more while this page loads.
                isLoading = true;
                currentPage += 1;
                callTripHistory(fromDatePrevious, toDateCurrent, status);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public int pageSize() {
                return paseSize;
            }

            @Override
            protected void getFirstItemPosition(Integer firstVisibleItemPosition) {

            }
        });
        ((MainActivity) getActivity()).binding.containt.header.imgFilter.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).binding.containt.header.imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
        ((MainActivity) getActivity()).binding.containt.header.imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomFilterDialogFragment bottomFilterDialogFragment = new BottomFilterDialogFragment(getActivity(), toDateCurrent, fromDatePrevious, filter, new FilterInterface() {
                    @Override
                    public void onFilter(String fromdate, String todate, String status) {
                        // All three values must be non-null. Otherwise the filter is ignored and
                        // the current range stays.
                        if (fromdate != null && todate != null && status != null) {
                            toDateCurrent = todate;
                            fromDatePrevious = fromdate;
                            TripHistoryFragment.this.status = status;
                            // Going back to page 1 makes the answer replace the list instead of
                            // adding to it.
                            currentPage = 1;
                            binding.txtFilterRange.setText("History from " + fromDatePrevious + " to " + toDateCurrent);
                            callTripHistory(fromdate, todate, status);
                        }
                    }
                });
                bottomFilterDialogFragment.show(getActivity().getSupportFragmentManager(), bottomFilterDialogFragment.getTag());
            }
        });
        super.onViewCreated(view, bundle);
    }

    /**
     * Parses a shown MM-dd-yyyy date and writes it again as yyyy-MM-dd for the API. A parse error
     * is only printed.
     */
    private String toApiDate(String date) {
        Date parsedDate = null;
        try {
            parsedDate = formatter_show_format.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatter.format(parsedDate);
    }

    /**
     * The page number is read from currentPage when the call is built, so callers must set it
     * first. fromDate and toDate must be in MM-dd-yyyy.
     */
    private void callTripHistory(String fromDate, String toDate, String tripStatus) {
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        BravoZaApplication.getRestClient().getApiService().tripHistory(currentPage, toApiDate(fromDate), toApiDate(toDate), tripStatus).enqueue(new MyCallback<TripHistoryResponse>(getActivity(), new RequestListener<TripHistoryResponse>() {
            @Override
            public void onResponse(Call<TripHistoryResponse> call, Response<TripHistoryResponse> tripHistoryResponse) {
                // Cleared on any answer, so the next scroll may load again.
                isLoading = false;
                if (tripHistoryResponse.isSuccessful()) {
                    if (tripHistoryResponse.body().isSuccess()) {
                        // The page size the scroll listener uses comes from the server on each
                        // success.
                        paseSize = tripHistoryResponse.body().getMaxRecord();
                        if (tripHistoryResponse.body().getTrips() != null && tripHistoryResponse.body().getTrips().size() > 0) {
                            // The flag tells the adapter to replace its list for page 1 and to
                            // append for later pages.
                            tripHistoryAdapter.addAllData(tripHistoryResponse.body().getTrips(), currentPage == 1);
                            binding.imgNoData.setVisibility(View.GONE);
                            isLastPage = tripHistoryResponse.body().isLastPage();
                        } else {
                            // A null or empty page ends paging.
                            isLastPage = true;
                        }
                        // Only an empty, non-null first page clears the list and shows the no-data
                        // image. A null trips list on page 1 leaves both as they were.
                        if (currentPage == 1 && tripHistoryResponse.body().getTrips() != null && tripHistoryResponse.body().getTrips().size() == 0) {
                            tripHistoryAdapter.clearList();
                            binding.imgNoData.setVisibility(View.VISIBLE);
                        }

                    } else if (tripHistoryResponse.body().isFail()) {
                        ((MainActivity) getActivity()).showDialog(getActivity(), tripHistoryResponse.body().getMessage(), null);
                    } else {
                        ((MainActivity) getActivity()).showDialog(getActivity(), tripHistoryResponse.body().getMessage(), new BaseActivity.OnDialogClickListener() {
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
            public void onFailure(Call<TripHistoryResponse> call, Throwable t) {
                isLoading = false;
                // The page that failed is asked again on the next scroll.
                if (currentPage > 1) currentPage -= 1;
                ((MainActivity) getActivity()).showDialog(getActivity(), t.getMessage(), new BaseActivity.OnDialogClickListener() {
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
     * The title comes from resources here, with the second flag true. The navigation item is fixed
     * to the trip-history id.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_trip_history), true);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setNavigateIndicator(R.id.navTripHistoryTrucker);
        super.onResume();
    }

    /**
     * The dates must be in MM-dd-yyyy: they are shown as they come and parsed with that pattern
     * before sending.
     */
    public interface FilterInterface {
        /**
         * Receives the from-date first and the to-date second.
         */
        void onFilter(String fromDate, String toDate, String status);
    }
}
