/*
 * Shows the user's chat rooms in two tabs, trucker and business, each a RecyclerView filled from
 * the roomList API, with a search box that looks up truckers or businesses depending on the
 * visible tab. Tapping a room, a search hit or an incoming notification opens MessageActivity with
 * request code 7004, and any result reloads the rooms. Swiping a room offers Delete, which
 * confirms and then calls deleteSingleChatRoom. The isLoading flag, set by both searches, blocks
 * opening chats while a search is in flight, and an optional CountDownTimer polls the room list
 * while the fragment is started.
 */
package com.bravoza.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.adapters.RoomListAdapter;
import com.bravoza.adapters.SearchTruckerBusinessAdapter;
import com.bravoza.databinding.FragmentChatBinding;
import com.bravoza.listners.OnClickListener;
import com.bravoza.models.BusinessSearchResponse;
import com.bravoza.models.ChatResponse;
import com.bravoza.models.HeaderResponse;
import com.bravoza.models.RoomModel;
import com.bravoza.models.TruckerSearchResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.ui.BaseActivity;
import com.bravoza.ui.activities.MessageActivity;
import com.bravoza.utils.Config;
import com.bravoza.utils.Pref;
import com.bravoza.utils.SwipeToRecyclerHelper;
import com.bravoza.utils.UtilClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChatFragment extends Fragment {

    /**
     * Inflated in onCreateView; every other method reaches its views through this, so none of them
     * may run before that.
     */
    private FragmentChatBinding binding;
    /**
     * Shared by both searches: it holds trucker or business hits, replaced on each search and
     * cleared when the query drops below three characters.
     */
    private SearchTruckerBusinessAdapter searchTruckerBusinessAdapter;
    /**
     * Package-visible so TruckerDeleteConfirmListener can look up a room id by position; the swipe
     * helper here never offers Delete on its first row.
     */
    RoomListAdapter roomListTruckerAdapter;
    private RoomListAdapter roomListBusinessAdapter;
    /**
     * Polls the room list every 10 seconds. It is created only when the chat notification
     * preference is 2, started in onStart, cancelled in onStop and nulled in onDestroyView, so it
     * is null otherwise.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from the moment a search request is sent until its response or failure arrives; while
     * true, taps on rooms and search hits do nothing. Package-visible for
     * TruckerRoomClickListener.
     */
    boolean isLoading = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UtilClass.logPrint("::::::onCreateView::::::::" + this.getClass().getName().toString());
        // Inflates with the activity's inflater rather than the one passed in; false because the
        // fragment manager attaches the returned root to container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_chat, container, false);
        // Pan mode is set on the host activity's window and is not restored when this fragment
        // goes away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        UtilClass.logPrint("::::::onViewCreated::::::::" + this.getClass().getName().toString());

        // A search hit carries a user id in roomId, so the chat opens with room id 0 and that user
        // id; roomId must be a numeric string or parseInt throws.
        searchTruckerBusinessAdapter = new SearchTruckerBusinessAdapter(getActivity(), new OnClickListener() {
            @Override
            public void onClick(int position, String roomId, boolean isFor, String image, String name) {
                if (isLoading) return;
                // Clearing the box fires the watcher, which after its one-second delay empties and
                // hides the hit list.
                binding.edtSearch.setText("");
                startActivityForResult(new Intent(getActivity(), MessageActivity.class)
                        .putExtra("ARG_ROOM_ID", 0)
                        .putExtra("ARG_USER_ID", Integer.parseInt(roomId))
                        .putExtra("ARG_USER_NAME", name).putExtra("ARG_AVATAR", image), 7004);
            }

            @Override
            public void onLongClick(String id, int pos) {

            }
        });
        binding.rvSearch.setAdapter(searchTruckerBusinessAdapter);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            // Main-looper handler so the delayed search runs on the UI thread, where it touches
            // views.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable workRunnable;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each edit cancels the pending search and schedules a new one, so only
                // text left unchanged for one second is searched. Typing 'a', 'ab', 'abc' within a
                // second runs once, for 'abc'.
                if (workRunnable != null) {
                    handler.removeCallbacks(workRunnable);
                }
                // The text is read when the runnable fires, not now; since a newer edit would have
                // replaced this runnable, that is the latest text.
                workRunnable = () -> searchOrClear(editable.toString().trim());
                handler.postDelayed(workRunnable, 1000 /*delay*/);
            }

            private void searchOrClear(String pattern) {
                // Needs three or more characters after trimming: 'ab ' trims to 'ab' and clears,
                // 'abc' searches. The visible tab picks the endpoint, and the search methods
                // re-read the box instead of using pattern.
                if (pattern.length() > 2) {
                    if (binding.rlTruckerList.getVisibility() == View.VISIBLE) {
                        searchTrucker();
                    } else {
                        searchBusiness();
                    }
                } else {
                    searchTruckerBusinessAdapter.clearList();
                    binding.rvSearch.setVisibility(View.GONE);
                }
            }
        });

        // Both room adapters open the chat by room id with user id 0 and broadcast false; the id
        // must parse as an int.
        binding.rvTruckerRooms.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomListTruckerAdapter = new RoomListAdapter(getActivity(), new OnClickListener() {
            @Override
            public void onClick(int pos, String id, boolean isBroadCast, String image, String name) {
                if (isLoading) return;
                startActivityForResult(new Intent(getActivity(), MessageActivity.class).putExtra("ARG_ROOM_ID", Integer.parseInt(id))
                        .putExtra("ARG_USER_ID", 0)
                        .putExtra("IS_BROADCAST", false).putExtra("ARG_USER_NAME", name)
                        .putExtra("ARG_AVATAR", image), 7004);
            }

            @Override
            public void onLongClick(String id, int pos) {

            }
        });
        binding.rvTruckerRooms.setAdapter(roomListTruckerAdapter);

        binding.rvBusinessRooms.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomListBusinessAdapter = new RoomListAdapter(getActivity(), new OnClickListener() {
            @Override
            public void onClick(int pos, String id, boolean isBroadCast, String image, String name) {
                if (isLoading) return;
                startActivityForResult(new Intent(getActivity(), MessageActivity.class).putExtra("ARG_ROOM_ID", Integer.parseInt(id))
                        .putExtra("ARG_USER_ID", 0)
                        .putExtra("IS_BROADCAST", false).putExtra("ARG_USER_NAME", name)
                        .putExtra("ARG_AVATAR", image), 7004);
            }

            @Override
            public void onLongClick(String id, int pos) {

            }
        });
        binding.rvBusinessRooms.setAdapter(roomListBusinessAdapter);

        binding.llHeader.setVisibility(View.VISIBLE);

        // A tab swaps the visible list and search hint; the visible trucker list is what makes the
        // watcher call searchTrucker, but hits already shown are neither cleared nor re-queried.
        binding.rlTrucker.setOnClickListener(v -> {
            binding.imgHeaderTrucker.setVisibility(View.VISIBLE);
            binding.imgHeaderBusiness.setVisibility(View.INVISIBLE);
            binding.txtTrucker.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.txtBusiness.setTextColor(getResources().getColor(R.color.deep_grey));
            binding.edtSearch.setHint(getResources().getString(R.string.search_trucker));
            binding.rlTruckerList.setVisibility(View.VISIBLE);
            binding.rlBusinessList.setVisibility(View.GONE);
        });

        binding.rlBusiness.setOnClickListener(v -> {
            binding.imgHeaderTrucker.setVisibility(View.INVISIBLE);
            binding.imgHeaderBusiness.setVisibility(View.VISIBLE);
            binding.txtTrucker.setTextColor(getResources().getColor(R.color.deep_grey));
            binding.txtBusiness.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.edtSearch.setHint(getResources().getString(R.string.search_business));
            binding.rlTruckerList.setVisibility(View.GONE);
            binding.rlBusinessList.setVisibility(View.VISIBLE);
        });

        // Every business row gets a Delete button; confirming deletes the room at the swiped
        // position with isBusiness true.
        new SwipeToRecyclerHelper(getActivity(), binding.rvBusinessRooms) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new SwipeToRecyclerHelper.UnderlayButton(
                        getString(R.string.delete), 0, ContextCompat.getColor(getActivity(), R.color.colorAccent),
                        new SwipeToRecyclerHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                ((BaseActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_are_you_delete_conversation), new BaseActivity.OnDialogClickListener() {
                                    @Override
                                    public void OnYesClick() {
                                        deleteSingleChatRoom(roomListBusinessAdapter.getResults(pos).getRoomId(), pos, true);
                                    }

                                    @Override
                                    public void OnNoClick() {

                                    }
                                });
                            }
                        }
                ));
            }
        };

        // The first trucker room cannot be deleted
        new SwipeToRecyclerHelper(getActivity(), binding.rvTruckerRooms) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                // Position 0 gets no button, and the click handler also returns on 0, so both the
                // button and the delete path skip that row.
                if (viewHolder.getAdapterPosition() != 0)
                    underlayButtons.add(new SwipeToRecyclerHelper.UnderlayButton(
                            getString(R.string.delete), 0, ContextCompat.getColor(getActivity(), R.color.colorAccent),
                            new SwipeToRecyclerHelper.UnderlayButtonClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    if (pos == 0) return;
                                    ((BaseActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_are_you_delete_conversation), new BaseActivity.OnDialogClickListener() {
                                        @Override
                                        public void OnYesClick() {
                                            deleteSingleChatRoom(roomListTruckerAdapter.getResults(pos).getRoomId(), pos, false);
                                        }

                                        @Override
                                        public void OnNoClick() {

                                        }
                                    });
                                }
                            }
                    ));
            }
        };

        // Polling is set up only when the stored chat notification status is 2, which is also the
        // default when unset. 60*60*1000 = 3,600,000 ms at 10,000 ms per tick gives about 360
        // silent refreshes, after which the timer idles until onStart starts it again.
        if (Pref.getValue(getContext(), "PREF_NOTIFICATION_CHAT_STATUS", 2) == 2) {
            countDownTimer = new CountDownTimer(60 * 60 * 1000, 10000) {
                public void onTick(long millisUntilFinished) {
                    callRoomList(false);
                }

                public void onFinish() {

                }
            };
        }
        Bundle bundle = getArguments();
        // Opened from a notification, the chat opens at once. A broadcast value of '10' sets
        // IS_BROADCAST and passes the notification's user id; any other value passes user id 0.
        // ARG_DATA must hold a Conversation with a numeric room id.
        if (bundle != null && bundle.getBoolean(Config.IS_FROM_NOTIFICATION)) {
            ChatResponse.Conversation notificationModel = (ChatResponse.Conversation) bundle.getSerializable("ARG_DATA");
            startActivityForResult(new Intent(getActivity(), MessageActivity.class)
                    .putExtra("ARG_ROOM_ID", Integer.parseInt(notificationModel.getRoom_id()))
                    .putExtra("IS_BROADCAST", notificationModel.getIsBroadcast().equals("10"))
                    .putExtra("ARG_USER_ID", notificationModel.getIsBroadcast().equals("10") ? Integer.parseInt(notificationModel.getUserId()) : 0)
                    .putExtra("ARG_USER_NAME", notificationModel.getName())
                    .putExtra("ARG_AVATAR", notificationModel.getImageUrl()), 7004);
        }
        // Initial load passes true as the loader flag; the timer's ticks pass false.
        callRoomList(true);
    }

    /**
     * Package-visible for TruckerDeleteConfirmListener. The row is removed by index, not by id, so
     * position must still point at the row whose roomId was sent.
     */
    final void deleteSingleChatRoom(String roomId, int position, boolean isBusiness) {
        BravoZaApplication.getRestClient().getApiService().deleteRoom(roomId).enqueue(new MyCallback<>(getActivity(), new RequestListener<HeaderResponse>() {
            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                // Only a successful HTTP reply whose body reports success removes the row; any
                // other reply leaves the list as it is, without a message.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Exceptions from removing the row are caught and only printed, so the list
                    // stays as it was.
                    try {
                        if (isBusiness) {
                            roomListBusinessAdapter.removeItem(position);
                            if (roomListBusinessAdapter.getItemCount() == 0)
                                binding.imgNoDataBusiness.setVisibility(View.VISIBLE);
                        } else {
                            roomListTruckerAdapter.removeItem(position);
                            if (roomListTruckerAdapter.getItemCount() == 0)
                                binding.imgNoDataTrucker.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure shows the throwable's message in a dialog and keeps the row.
            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {
                ((BaseActivity) getActivity()).showDialog(getActivity(), t.getMessage(), null);
            }
        }));
    }


    @Override
    public void onStart() {
        super.onStart();
        // CountDownTimer.start begins again from the full hour, so each return to the started
        // state resets the polling window.
        if (countDownTimer != null)
            countDownTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling while the fragment is not visible.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilClass.logPrint("::::::onResume::::::::" + this.getClass().getName().toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        UtilClass.logPrint("::::::onPause::::::::" + this.getClass().getName().toString());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UtilClass.logPrint("::::::onAttach::::::::" + this.getClass().getName().toString());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilClass.logPrint("::::::onCreate::::::::" + this.getClass().getName().toString());

    }

    @Override
    public void onDetach() {
        super.onDetach();
        UtilClass.logPrint("::::::onDetach::::::::" + this.getClass().getName().toString());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Nulled so no timer outlives the view it updates; onViewCreated builds a fresh one if the
        // fragment gets a new view.
        countDownTimer = null;
        UtilClass.logPrint("::::::onDestroyView::::::::" + this.getClass().getName().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UtilClass.logPrint("::::::onDestroy::::::::" + this.getClass().getName().toString());
    }

    public void callRoomList(boolean isToShowLoader) {
        // Returns at once when offline; the flag is passed to isOnline unchanged.
        if (!((BaseActivity) getActivity()).isOnline(isToShowLoader)) return;

        BravoZaApplication.getRestClient().getApiService().roomList().enqueue(new MyCallback<>(getActivity(), new RequestListener<RoomModel>() {
            @Override
            public void onResponse(Call<RoomModel> call, Response<RoomModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // The trucker empty image stays with zero or one room and hides from two:
                        // 1 room gives visible, 2 gives gone. Business hides it from one room.
                        if (response.body().getTrucker().size() > 1)
                            binding.imgNoDataTrucker.setVisibility(View.GONE);
                        else
                            binding.imgNoDataTrucker.setVisibility(View.VISIBLE);
                        roomListTruckerAdapter.addAllData(response.body().getTrucker(), true);
                        if (response.body().getBusiness().size() > 0)
                            binding.imgNoDataBusiness.setVisibility(View.GONE);
                        else
                            binding.imgNoDataBusiness.setVisibility(View.VISIBLE);

                        roomListBusinessAdapter.addAllData(response.body().getBusiness(), true);
                    } else if (response.body().isFail()) {
                        ((BaseActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

            // Failure is ignored, so a failed poll leaves both lists as they were.
            @Override
            public void onFailure(Call<RoomModel> call, Throwable t) {

            }
        }));
    }

    private void searchTrucker() {
        if (!((BaseActivity) getActivity()).isOnline(false)) return;
        // Set before sending and cleared in both callbacks, so taps are blocked exactly while this
        // request is open.
        isLoading = true;
        BravoZaApplication.getRestClient().getApiService().searchTrucker(binding.edtSearch.getText().toString().trim()).enqueue(new MyCallback<>(getActivity(), new RequestListener<TruckerSearchResponse>() {
            @Override
            public void onResponse(Call<TruckerSearchResponse> call, Response<TruckerSearchResponse> response) {
                isLoading = false;
                // Text shortened below three characters meanwhile: its clear stands.
                if (binding.edtSearch.getText().toString().trim().length() < 3) return;
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // Null or empty hits hide and clear the list, as a fail body does.
                        if (response.body().getTruckers() != null && response.body().getTruckers().size() > 0) {
                            binding.rvSearch.setVisibility(View.VISIBLE);
                            searchTruckerBusinessAdapter.addAllTruckerData(response.body().getTruckers());
                        } else {
                            binding.rvSearch.setVisibility(View.GONE);
                            searchTruckerBusinessAdapter.clearList();
                        }
                    } else if (response.body().isFail()) {
                        binding.rvSearch.setVisibility(View.GONE);
                        searchTruckerBusinessAdapter.clearList();
                        ((BaseActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<TruckerSearchResponse> call, Throwable t) {
                isLoading = false;
            }
        }));
    }

    private void searchBusiness() {
        if (!((BaseActivity) getActivity()).isOnline(false)) return;
        // Same flow as searchTrucker, against the business endpoint, filling the shared adapter
        // with business hits.
        isLoading = true;
        BravoZaApplication.getRestClient().getApiService().searchBusiness(binding.edtSearch.getText().toString().trim()).enqueue(new MyCallback<>(getActivity(), new RequestListener<BusinessSearchResponse>() {
            @Override
            public void onResponse(Call<BusinessSearchResponse> call, Response<BusinessSearchResponse> response) {
                isLoading = false;
                // Text shortened below three characters meanwhile: its clear stands.
                if (binding.edtSearch.getText().toString().trim().length() < 3) return;
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (response.body().getSearchBusinesses() != null && response.body().getSearchBusinesses().size() > 0) {
                            binding.rvSearch.setVisibility(View.VISIBLE);
                            searchTruckerBusinessAdapter.addAllBusinessData(response.body().getSearchBusinesses());
                        } else {
                            binding.rvSearch.setVisibility(View.GONE);
                            searchTruckerBusinessAdapter.clearList();
                        }
                    } else if (response.body().isFail()) {
                        ((BaseActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                        binding.rvSearch.setVisibility(View.GONE);
                        searchTruckerBusinessAdapter.clearList();
                    }
                }
            }

            @Override
            public void onFailure(Call<BusinessSearchResponse> call, Throwable t) {
                isLoading = false;
            }
        }));
    }

    /**
     * Adds or updates one room from outside this fragment: type '20' goes to the trucker list,
     * '30' to business, and null or any other type is ignored. The empty image is hidden directly,
     * since the list now has a row.
     */
    public void addUpdateRoom(RoomModel.Trucker trucker, String type) {
        if (type == null) return;
        if (type.equalsIgnoreCase("20")) {
            roomListTruckerAdapter.addData(trucker, true);
            binding.imgNoDataTrucker.setVisibility(View.GONE);
        } else if (type.equalsIgnoreCase("30")) {
            roomListBusinessAdapter.addData(trucker, false);
            binding.imgNoDataBusiness.setVisibility(View.GONE);
        }
    }

    /**
     * Any result from any started activity, cancels included, reloads the rooms with the loader;
     * request code, result code and data are not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        callRoomList(true);
    }
}
