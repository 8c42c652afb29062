/*
 * Lists the user's notifications page by page and lets them be deleted one at a time or all at
 * once. onViewCreated wires the adapter, requests page 1, turns the shared header icon into a
 * delete-all button and adds a scroll listener that requests further pages. currentPage,
 * isLoading, isLastPage and paseSize are paging state shared between that listener and
 * callNotification, which advances or restores them from each reply. Tapping an item opens its
 * trip details, and a long press asks for confirmation before deleting it on the server and then
 * from the list.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoza.BravoZaApplication;
import com.bravoza.adapters.NotificationListAdapter;
import com.bravoza.databinding.FragmentNotificationBinding;
import com.bravoza.listners.PaginationListener;
import com.bravoza.models.HeaderResponse;
import com.bravoza.models.NotificationModel;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.ui.activities.TripDetailsActivity;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationFragment extends Fragment {

    private FragmentNotificationBinding binding;
    private NotificationListAdapter notificationListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * True from the moment a further page is requested until its reply or failure arrives.
     */
    private boolean isLoading = false;
    /**
     * currentPage starts at 1 and is the page sent to the server. paseSize starts at 50 and is
     * replaced by the server's maxRecord on each successful reply.
     */
    private int currentPage = 1, paseSize = 50;
    /**
     * Taken from the server's flag, or forced to true when a page comes back empty.
     */
    private boolean isLastPage = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_Notifications), true);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter reports taps with a trip id, and long presses with a notification id and the
        // item's position at that moment.
        notificationListAdapter = new NotificationListAdapter(getActivity(), new NotificationListAdapter.OnCLickListener() {
            @Override
            public void onClick(String tripId) {
                Intent intent = new Intent(getActivity(), TripDetailsActivity.class);
                intent.putExtra("TRIP_ID", tripId);
                getActivity().startActivity(intent);
            }

            @Override
            public void onLongClick(String notification_id, int position) {
                ((MainActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_are_you_delete_notification), new BaseActivity.OnDialogClickListener() {
                    @Override
                    public void OnYesClick() {
                        // Deletion starts only after the user confirms.
                        deleteSingleNotification(notification_id, position);
                    }

                    @Override
                    public void OnNoClick() {

                    }
                });


            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(notificationListAdapter);

        // Requests the first page before the header icon and scroll listener are set up; the
        // request is asynchronous, so its reply arrives after this method returns.
        callNotification();
        ((MainActivity) getActivity()).binding.containt.header.imgFilter.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).binding.containt.header.imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_delete_account));
        ((MainActivity) getActivity()).binding.containt.header.imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete-all prompt appears only when the list holds at least one item.
                if (notificationListAdapter.getItemCount() > 0) {
                    ((MainActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_delete_all_notification), new BaseActivity.OnDialogClickListener() {
                        @Override
                        public void OnYesClick() {
                            deleteAllNotification();
                        }

                        @Override
                        public void OnNoClick() {

                        }
                    });
                }
            }
        });

        binding.rvList.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Offline the message shows, and the page and the flag stay as they are.
                if (!((BaseActivity) getActivity()).isOnline()) {
                    return;
                }
                // The flag is raised and the page advanced before the request, so callNotification
                // asks for the new page; for example, from page 1 the request is for page 2.
                isLoading = true;
                currentPage += 1;
                callNotification();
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
                // Returns the size taken from the last successful reply, or 50 before any reply.
                return paseSize;
            }

            @Override
            protected void getFirstItemPosition(Integer firstVisibleItemPosition) {

            }
        });

    }

    /**
     * position is the one captured at the long press. After a successful reply that row is
     * removed, and if no rows remain the empty-state image is shown; exceptions from updating the
     * list are caught and only printed.
     */
    private void deleteSingleNotification(String notification_id, int position) {
        if (!((BaseActivity) getActivity()).isOnline()) {
            return;
        }
        BravoZaApplication.getRestClient().getApiService().deleteSingleNotifications(notification_id).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {
            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        try {
                            notificationListAdapter.removeItem(position);
                            if (notificationListAdapter.getItemCount() == 0) {
                                binding.imgNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // A network failure shows its message and leaves the list as it was.
            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {
                ((MainActivity) getActivity()).showDialog(getActivity(), t.getMessage(), null);
            }
        }));
    }

    /**
     * After the server confirms, the list is emptied, the empty-state image is shown, and every
     * notification this app has posted in the status bar is cancelled as well.
     */
    private void deleteAllNotification() {
        if (!((BaseActivity) getActivity()).isOnline()) {
            return;
        }
        BravoZaApplication.getRestClient().getApiService().deleteAllNotifications().enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {
            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        try {
                            notificationListAdapter.clearList();
                            binding.imgNoData.setVisibility(View.VISIBLE);
                            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {
                ((MainActivity) getActivity()).showDialog(getActivity(), t.getMessage(), null);
            }
        }));

    }


    /**
     * Requests currentPage and merges the reply into the list, telling the adapter whether this is
     * the first page.
     */
    private void callNotification() {
        if (!((BaseActivity) getActivity()).isOnline()) {
            return;
        }
        BravoZaApplication.getRestClient().getApiService().notificationList(currentPage).enqueue(new MyCallback<NotificationModel>(getActivity(), new RequestListener<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                // isLoading is cleared before any other check, so even a non-success reply lets a
                // later scroll request again.
                isLoading = false;
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        paseSize = response.body().getMaxRecord();
                        // A non-empty page hides the empty-state image and takes isLastPage from
                        // the server. An empty or null list marks the last page, so an empty page
                        // 3, for example, stops further loading while pages 1 and 2 stay shown.
                        if (response.body().getNotifications() != null && response.body().getNotifications().size() > 0) {
                            notificationListAdapter.addAllData(response.body().getNotifications(), currentPage == 1);

                            binding.imgNoData.setVisibility(View.GONE);
                            isLastPage = response.body().isLastPage();
                        } else {
                            isLastPage = true;
                        }
                        // Only an empty first page clears the list and shows the empty-state
                        // image. A null list on page 1 marks the last page but leaves the list and
                        // the image as they were.
                        if(currentPage == 1 && response.body().getNotifications() != null && response.body().getNotifications().size() == 0){
                            notificationListAdapter.clearList();
                            binding.imgNoData.setVisibility(View.VISIBLE);
                        }
                    } else if (response.body().isFail()) {
                        ((BaseActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // Clearing the flag and stepping back by one page lets the request be repeated;
                // currentPage never drops below 1.
                isLoading = false;
                // The page that failed is asked again on the next scroll.
                if (currentPage > 1) currentPage -= 1;
                ((BaseActivity) getActivity()).showDialog(getActivity(), t.getMessage(), null);
            }
        }));


    }
}
