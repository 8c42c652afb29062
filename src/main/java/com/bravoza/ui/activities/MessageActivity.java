/*
 * Runs a single chat conversation screen. It loads the first page of messages into a
 * MessageAdapter on a list that stacks from the bottom, and fetches older pages when
 * PaginationListener calls loadMoreItems. When the stored notification preference equals 2, a
 * CountDownTimer polls for messages newer than the adapter's last id. Text, location and image
 * messages all leave through sendMessage as one multipart request; location and image picks first
 * pass through FullScreenActivity, whose 7005 result comes back here to be sent. The shared
 * isLoading flag is set before each fetch or send and cleared in both callbacks of each request,
 * so poll ticks are skipped while one is pending.
 */
package com.bravoza.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.LatLng;
import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.adapters.MessageAdapter;
import com.bravoza.databinding.MessageActivityBinding;
import com.bravoza.listners.OnChatListner;
import com.bravoza.listners.PaginationListener;
import com.bravoza.models.ChatResponse;
import com.bravoza.models.HeaderResponse;
import com.bravoza.models.SendMessageModel;
import com.bravoza.models.SyncConversionModel;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.retrofit.RestClient;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.BmpUtils;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles its own header and button clicks and the EasyPermissions callbacks for the camera
 * request; the adapter's callbacks come through an anonymous OnChatListner.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener, EasyPermissions.PermissionCallbacks {

    private MessageActivityBinding binding;
    /**
     * my_user_id is read from preferences, while userId comes from the launching intent and is
     * sent with every getConversion call.
     */
    private int my_user_id, userId;
    /**
     * Stays 0 when the intent has no ARG_ROOM_ID; the first successful getConversion then fills it
     * from the response, and later sync, send and pagination calls use that value.
     */
    private int roomId = 0;
    private MessageAdapter messageAdapter;
    private String userName, avatar;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by paging, polling, sending and deleting; the timer's onTick and PaginationListener
     * both read it to avoid starting overlapping requests.
     */
    private boolean isLoading = false;
    /**
     * One-based page number; loadMoreItems bumps it before fetching and getConversion's failure
     * path steps it back.
     */
    private int currentPage = 1;
    /**
     * Reported to PaginationListener through pageSize(); each successful getConversion replaces it
     * with the server's max record count.
     */
    private int paseSize = 250;
    /**
     * Set from the server's flag when a page has messages and forced to true when a page comes
     * back empty or null, which ends further paging.
     */
    private boolean isLastPage = false;
    /**
     * Left null when the matching notification preference isn't 2, in which case no polling
     * happens; every lifecycle use checks for null.
     */
    public CountDownTimer countDownTimer;
    private boolean first_time_chat;
    /**
     * Last date label shown, starting empty, so the first non-empty label triggers the fade
     * animation.
     */
    private String date_time = "";
    /**
     * format_input matches the server's sysTime pattern; format_output is used only for labels
     * older than two days.
     */
    private DateFormat format_output = new SimpleDateFormat("MM/dd/yyyy"), format_input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * False unless the intent carries IS_BROADCAST; it chooses which preference gates polling and
     * is passed to the adapter.
     */
    private boolean is_broadcast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.message_activity);
        binding.header.imgFilter.setVisibility(View.VISIBLE);
        binding.header.imgFilter.setPadding(15, 20, 15, 20);
        binding.header.imgFilter.setBorderWidth(1);
        binding.header.imgFilter.setBorderColor(Color.WHITE);

        // The instruction overlay appears until txtGotIt is tapped, which stores FIRST_TIME_CHAT
        // as true so later launches skip it.
        first_time_chat = Pref.getValue(MessageActivity.this, "FIRST_TIME_CHAT", false);
        if (!first_time_chat) {
            binding.rlInstruction.setVisibility(View.VISIBLE);
            try {
                // The GIF is loaded without disk caching, and any exception is only printed so the
                // screen still opens.
                Glide.with(this).asGif().load(R.drawable.gif_del).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(binding.imgInstruction);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.txtGotIt.setOnClickListener(this);
        }
        my_user_id = Pref.getValue(MessageActivity.this, "PREF_USER_ID", 0);
        // Missing int extras fall back to 0; a room id of 0 makes the server resolve the room on
        // the first fetch.
        roomId = getIntent().getIntExtra("ARG_ROOM_ID", 0);
        userId = getIntent().getIntExtra("ARG_USER_ID", 0);
        userName = getIntent().getStringExtra("ARG_USER_NAME");
        avatar = getIntent().getStringExtra("ARG_AVATAR");
        if (getIntent().hasExtra("IS_BROADCAST")) {
            is_broadcast = getIntent().getBooleanExtra("IS_BROADCAST", false);
        }
        binding.header.imgMenu.setImageResource(R.drawable.ic_back);
        binding.header.imgMenu.setOnClickListener(this);
        binding.imgLocation.setOnClickListener(this);
        binding.imgCamera.setOnClickListener(this);
        binding.header.imgDelete.setOnClickListener(this);

        binding.header.title.setAllCaps(false);
        binding.header.title.setText(userName);

        // Draws the avatar into the header, which calls avatar.contains, so the intent must carry
        // ARG_AVATAR.
        showProfileOrDeleteImage(true);
        binding.header.imgFilter.setOnClickListener(this);

        // poll the server for new messages every 10 seconds while the timer runs
        if (is_broadcast) {
            // The preference defaults to 2 when never stored, and only 2 builds a timer. It lasts
            // 3600000 ms, one hour, ticking every 10000 ms, so up to 360 ticks; it is only built
            // here and started in onStart.
            if (Pref.getValue(MessageActivity.this, "PREF_NOTIFICATION_BROADCAST_STATUS", 2) == 2) {
                countDownTimer = new CountDownTimer(3600000, 10000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isLoading)
                            syncConversion();
                    }

                    @Override
                    public void onFinish() {
                    }
                };
            }

        } else {
            // Same timer as the broadcast branch, gated on the chat preference instead.
            if (Pref.getValue(MessageActivity.this, "PREF_NOTIFICATION_CHAT_STATUS", 2) == 2) {
                countDownTimer = new CountDownTimer(3600000, 10000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isLoading)
                            syncConversion();
                    }

                    @Override
                    public void onFinish() {
                    }
                };
            }

        }


        messageAdapter = new MessageAdapter(MessageActivity.this, is_broadcast, new OnChatListner() {
            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onMapClick(int position) {
                // Builds a maps query of the form loc:latitude,longitude from the tapped message
                // and targets a fixed maps app class by name.
                String driving_url = "http://maps.google.com/maps?q=" + "loc:" + messageAdapter.getResult().get(position).getLatitude() + "," + messageAdapter.getResult().get(position).getLongitude();
                Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse(driving_url));
                navigation.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(navigation);
            }

            @Override
            public void onImageClick(int position) {
                Intent intent = new Intent(MessageActivity.this, FullScreenActivity.class);
                intent.putExtra("MAP_PATH", messageAdapter.getResult().get(position).getImageUrl());
                // The same FROM=false extra is used when opening the avatar, so both open
                // FullScreenActivity in the same mode.
                intent.putExtra("FROM", false);
                startActivity(intent);
            }

            @Override
            public void onUpdateDate(String date) {
                updateDateAndTime(date);
            }
        });

        binding.messagesRecycler.setAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom and the view anchored
        // there as items are added.
        layoutManager.setStackFromEnd(true);
        binding.messagesRecycler.setLayoutManager(layoutManager);
        binding.messagesRecycler.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void getFirstItemPosition(Integer itemPosition) {
                // -1 means no item is visible, so the label is left unchanged.
                if (itemPosition == -1) return;
                ChatResponse.Conversation conversation = messageAdapter.getResult().get(itemPosition);
                Date msg_time = null;
                try {
                    msg_time = format_input.parse(conversation.getSysTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Turns the top visible message's time into Today, Yesterday or a month/day/year
                // string and shows the floating label.
                updateDateAndTime(getDisplayableTime(msg_time.getTime(), itemPosition));
                binding.txtDateTime.setVisibility(View.VISIBLE);
            }

            @Override
            protected void loadMoreItems() {
                // Offline nothing is asked, and the page and isLoading stay as they are.
                if (!isOnline(false)) return;
                isLoading = true;
                // Advanced before the request so getConversion asks for the next page;
                // getConversion(false) adds results through addNewData, skips the timer restart
                // and enables the page rollback on failure.
                currentPage = currentPage + 1;
                getConversion(false);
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
        });

        binding.chatSendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored; otherwise the text goes out as type 10 with no
                // location or image, and sendMessage trims it again.
                if (!binding.chatMessageView.getText().toString().trim().isEmpty())
                    sendMessage(10, null, binding.chatMessageView.getText().toString(), null);
            }
        });

        // First page with the loading indicator; its success branch also restarts the polling
        // timer.
        getConversion(true);
    }

    /**
     * delete conversation api
     */
    private void callDeleteMessageAPI() {
        if (!isOnline()) return;
        // The room id comes from the first message in the list, parsed as an int, so the list must
        // be non-empty with a numeric room_id; selected ids are joined with commas, e.g. ids 4 and
        // 9 become "4,9".
        BravoZaApplication.getRestClient().getApiService().deleteMessage(Integer.parseInt(messageAdapter.getResult().get(0).getRoom_id()), TextUtils.join(",", messageAdapter.getDeleteArray()))
                .enqueue(new MyCallback<>(MessageActivity.this, new RequestListener<HeaderResponse>() {
                    @Override
                    public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                        isLoading = false;
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // Iterates over a copy so removing from the adapter's list during
                                // the loop cannot raise a ConcurrentModificationException.
                                for (ChatResponse.Conversation conversation : new ArrayList<>(messageAdapter.getResult())) {
                                    if (conversation.isSelected())
                                        messageAdapter.getResult().remove(conversation);
                                }
                                // Clears the adapter's pending delete ids before redrawing, then
                                // switches the header back from the delete icon to the avatar.
                                messageAdapter.removeDeleteID();
                                messageAdapter.notifyDataSetChanged();
                                showProfileOrDeleteImage(true);

                            } else if (response.body().isFail()) {
                                showDialog(MessageActivity.this, response.body().getMessage(), null);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<HeaderResponse> call, Throwable t) {
                        isLoading = false;
                    }
                }));
    }

    /**
     * Toggles the header between the avatar and the delete icon; INVISIBLE rather than GONE keeps
     * the avatar's space so the header layout doesn't shift. Avatars containing "http" are used as
     * full URLs, others get the site prefix.
     */
    public void showProfileOrDeleteImage(boolean showProfile) {
        if (showProfile) {
            binding.header.imgFilter.setVisibility(View.VISIBLE);
            binding.header.imgDelete.setVisibility(View.GONE);
            if (avatar.contains("http")) {
                UtilClass.uploadRoundedImageCache(MessageActivity.this, avatar, R.drawable.business_logo, binding.header.imgFilter);
            } else {
                UtilClass.uploadRoundedImageCache(MessageActivity.this, "https://app.example/wp-content/" + avatar, R.drawable.business_logo, binding.header.imgFilter);
            }
        } else {
            binding.header.imgFilter.setVisibility(View.INVISIBLE);
            binding.header.imgDelete.setVisibility(View.VISIBLE);
            binding.header.imgDelete.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_delete_account));
        }
    }

    /**
     * Works on elapsed time, not calendar days: under 86400 seconds gives Today, under 172800
     * gives Yesterday. For example a message 30 hours old has diffSeconds 108000 and shows
     * Yesterday, while one 9 hours old shows Today even if sent before midnight. A timestamp in
     * the future returns an empty label.
     */
    private String getDisplayableTime(long timestamp, int position) {

        Long nowTime = System.currentTimeMillis();
        if (nowTime > timestamp) {
            long diffMilis = nowTime - timestamp;
            long diffSeconds = diffMilis / 1000;
            long diffMin = diffSeconds / 60;
            long diffHours = diffMin / 60;
            long diffDays = diffHours / 24;
            if (diffSeconds < 1 * 24 * 60 * 60) {
                return "Today";
            } else if (diffSeconds < 2 * 24 * 60 * 60) {
                return "Yesterday";
            } else {
                // Older messages are formatted from the stored sysTime string at that position
                // rather than from the timestamp argument.
                return formatDate(messageAdapter.getResult().get(position).getSysTime());
            }
        } else {
            return "";
        }
    }

    /**
     * Re-parses a server time with format_input and prints it with format_output, turning the
     * yyyy-MM-dd HH:mm:ss pattern into MM/dd/yyyy.
     */
    private String formatDate(String sysTime) {
        Date date = null;
        try {
            date = format_input.parse(sysTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format_output.format(date);
    }

    /**
     * conversion from api call
     */
    private void getConversion(boolean isShowLoading) {
        // The flag is passed through to isOnline, so only the first load uses the loading form of
        // that check.
        if (!isOnline(isShowLoading)) return;

        isLoading = true;
        // Sends page, room and user; with roomId still 0 the response's room id is adopted below.
        BravoZaApplication.getRestClient().getApiService().getConversion(currentPage, roomId, userId)
                .enqueue(new MyCallback<>(MessageActivity.this, new RequestListener<ChatResponse>() {
                    @Override
                    public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {
                        isLoading = false;
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // The server's record count replaces the page size on every
                                // successful load.
                                paseSize = response.body().getMaxRecords();
                                // Only an unknown room is replaced, so a room passed in the intent
                                // is never overwritten.
                                if (roomId == 0)
                                    roomId = response.body().getRoomId();
                                // Later pages use addNewData and leave the timer alone; the first
                                // load uses addData and then restarts the timer. In both, an empty
                                // or null list marks the last page.
                                if (!isShowLoading) {
                                    if (response.body().getConversations() != null && response.body().getConversations().size() > 0) {
                                        isLastPage = response.body().isLastPage();
                                        messageAdapter.addNewData(response.body().getConversations());
                                    } else {
                                        isLastPage = true;
                                    }
                                } else {
                                    if (response.body().getConversations() != null && response.body().getConversations().size() > 0) {
                                        isLastPage = response.body().isLastPage();
                                        messageAdapter.addData(response.body().getConversations());
                                    } else {
                                        isLastPage = true;
                                    }
                                    // Starts the countdown once the first page has arrived.
                                    // onStart also calls start(); the one started there is
                                    // cancelled first, so a single fresh hour of 10-second
                                    // ticks runs.
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer.start();
                                    }
                                }

                            } else {
                                // Code 5001 ends the screen at once with RESULT_OK; other failures
                                // flagged isFail show the server message.
                                if (response.body().getCode() == 5001) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else if (response.body().isFail()) {
                                    showDialog(MessageActivity.this, response.body().getMessage(), null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatResponse> call, Throwable t) {
                        isLoading = false;
                        // The older page that failed is asked again on the next scroll.
                        if (!isShowLoading && currentPage > 1) currentPage -= 1;
                    }
                }));
    }

    /**
     * sync conversion from api call
     */
    private void syncConversion() {
        // Skipped offline without touching isLoading; otherwise asks only for messages after the
        // adapter's last message id.
        if (!isOnline(false)) return;
        isLoading = true;
        BravoZaApplication.getRestClient().getApiService().syncConversion(roomId, messageAdapter.lastMessageId())
                .enqueue(new MyCallback<>(MessageActivity.this, new RequestListener<SyncConversionModel>() {
                    @Override
                    public void onResponse(Call<SyncConversionModel> call, Response<SyncConversionModel> response) {
                        isLoading = false;
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // An empty or null result leaves the list and scroll position as
                                // they are; new messages are appended and the list scrolls to the
                                // end.
                                if (response.body().getConversations() != null && response.body().getConversations().size() > 0) {
                                    messageAdapter.addNewData(response.body().getConversations());
                                    binding.messagesRecycler.smoothScrollToPosition(messageAdapter.getItemCount());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SyncConversionModel> call, Throwable t) {
                        isLoading = false;
                    }
                }));
    }

    /**
     * Builds every form field even when unused: without an image path the image part is empty with
     * an empty file name, and without a location the lat and longitude fields are empty strings.
     * The message text is trimmed, and sys_date is the device clock in the server's pattern.
     */
    private void sendMessage(int message_type, LatLng addressLatLng, String messgae, String path_image) {
        if (!isOnline()) return;
        File file = null;
        isLoading = true;
        RequestBody requestFile;
        MultipartBody.Part body;
        if (path_image != null) {
            file = new File(path_image);
            // The same image RequestBody is passed both on its own and wrapped in the "image"
            // part.
            requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        } else {
            requestFile = RequestBody.create(MediaType.parse("image/*"), "");
            body = MultipartBody.Part.createFormData("image", "", requestFile);
        }

        RequestBody room_id = RequestBody.create(MultipartBody.FORM, String.valueOf(roomId));
        RequestBody message_type_body = RequestBody.create(MultipartBody.FORM, String.valueOf(message_type));
        RequestBody message = RequestBody.create(MultipartBody.FORM, messgae.trim());
        RequestBody lat, longitude;
        if (addressLatLng == null) {
            lat = RequestBody.create(MultipartBody.FORM, "");
            longitude = RequestBody.create(MultipartBody.FORM, "");
        } else {
            lat = RequestBody.create(MultipartBody.FORM, String.valueOf(addressLatLng.latitude));
            longitude = RequestBody.create(MultipartBody.FORM, String.valueOf(addressLatLng.longitude));
        }
        RequestBody sys_date = RequestBody.create(MultipartBody.FORM, UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // Copied into an effectively final local because the anonymous callback can only capture
        // such variables.
        File finalFile = file;
        BravoZaApplication.getRestClient().getApiService().sendMessage(room_id, message_type_body, message, requestFile, body, lat, longitude, sys_date)
                .enqueue(new MyCallback<>(MessageActivity.this, new RequestListener<SendMessageModel>() {
                    @Override
                    public void onResponse(Call<SendMessageModel> call, Response<SendMessageModel> response) {
                        isLoading = false;
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // The temporary image file is deleted and the input cleared only
                                // on success, so after a failure the typed text stays for another
                                // try.
                                if (finalFile != null && finalFile.exists()) finalFile.delete();
                                binding.chatMessageView.setText("");
                                // The server's copy of the message is added through
                                // updateSendMessage, then the list scrolls to the end.
                                messageAdapter.updateSendMessage(response.body().getMsg());

                                binding.messagesRecycler.smoothScrollToPosition(messageAdapter.getItemCount());
                            } else if (response.body().getCode() == 5001) {
                                showDialog(MessageActivity.this, response.body().getMessage(), new OnDialogClickListener() {
                                    @Override
                                    public void OnYesClick() {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void OnNoClick() {

                                    }
                                });
                            } else if (response.body().isFail()) {
                                showDialog(MessageActivity.this, response.body().getMessage(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendMessageModel> call, Throwable t) {
                        isLoading = false;
                    }
                }));

    }

    @Override
    public void onClick(View view) {
        // Dispatches header and toolbar taps by view id; the send button has its own listener
        // above.
        switch (view.getId()) {
            case R.id.imgLocation:
                Intent intent = new Intent(MessageActivity.this, SearchActivity.class);
                intent.putExtra("ARG_SEARCH_TYPE", 1);
                intent.putExtra("arg_search_title", getString(R.string.location));
                // The picked location returns through onActivityResult under 7003.
                startActivityForResult(intent, 7003);
                break;
            case R.id.imgDelete:
                // Asks for confirmation; only the yes button calls the delete API with the
                // adapter's selected ids.
                confirmShowDialog(MessageActivity.this, getString(R.string.str_are_you_delete_msg), new OnDialogClickListener() {
                    @Override
                    public void OnYesClick() {
                        callDeleteMessageAPI();
                    }

                    @Override
                    public void OnNoClick() {

                    }
                });
                break;

            case R.id.imgCamera:
                // Opens the image options only once camera permission is held, otherwise asks for
                // it under 1810.
                methodRequiresCameraPermission();
                break;

            case R.id.imgMenu:
                finish();
                break;

            case R.id.imgFilter:
                String full_path;
                // Uses the same full-URL-or-prefix rule as showProfileOrDeleteImage.
                if (avatar.contains("http"))
                    full_path = avatar;
                else
                    full_path = "https://app.example/wp-content/" + avatar;

                Intent full_screnn_intent = new Intent(this, FullScreenActivity.class);
                full_screnn_intent.putExtra("MAP_PATH", full_path);
                full_screnn_intent.putExtra("FROM", false);
                startActivity(full_screnn_intent);
                break;
            case R.id.txtGotIt:
                Pref.setValue(MessageActivity.this, "FIRST_TIME_CHAT", true);
                binding.rlInstruction.setVisibility(View.GONE);
                break;
        }
    }

    private void sendImages() {
        UtilClass.imageOptionDialog(this, new UtilClass.DialogClickListener() {
            @Override
            public void onClick(int index) {
                // Option 0 captures with the camera under 3001; any other option opens the gallery
                // under 3002.
                if (index == 0) {
                    Intent imageCaptureIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(imageCaptureIntent, 3001);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 3002);
                }
            }
        });
    }

    private String setProfileImage(Bitmap profileImage) {

        return UtilClass.getBitmapToPath(MessageActivity.this, profileImage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 7003) {// location picked on the map
                if (data.hasExtra("arg_latlong")) {
                    final LatLng latLng = data.getParcelableExtra("arg_latlong");
                    String address = data.getStringExtra("arg_address");
                    // Builds a static map image URL centred on the picked point, zoom 18, 600x400
                    // with a red marker, signed with the browser key from resources; the address
                    // extra is read but not sent.
                    String path = "https://maps.googleapis.com/maps/api/staticmap?center=" + latLng.latitude + "," + latLng.longitude + "&zoom=18&maptype=roadmap&size=600x400&markers=color:red%7C" + latLng.latitude + "," + latLng.longitude + "&key=" + getString(R.string.google_key_browser);
                    Glide.with(this).asBitmap().load(RestClient.google(path)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The map image goes on as type 30 together with the real point, so
                            // the later send carries its coordinates.
                            openFullscreenImage(30, resource, latLng);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            } else if (requestCode == 7005) {
                if (data.hasExtra("arg_latlong")) {
                    LatLng latLng = data.getParcelableExtra("arg_latlong");
                    String path = data.getStringExtra("MAP_PATH");
                    int message_type = data.getIntExtra("MSG_TYPE", 0);
                    // Type 20 is labelled "Image" and any other type "Location"; the label is the
                    // text field of the multipart request.
                    sendMessage(message_type, latLng, message_type == 20 ? "Image" : "Location", path);
                }
            } else if (requestCode == 3001) {
                Bitmap photo = (Bitmap) data.getExtras().get(getString(R.string.ARG_DATA));
                // Camera results use the bitmap in the intent extras under the ARG_DATA string
                // key; images carry a point of 0,0, so their send sets lat and longitude to "0.0".
                openFullscreenImage(20, photo, new LatLng(0, 0));
            } else if (resultCode == RESULT_OK) {
                if (requestCode == 3002) {
                    Uri uri = data.getData();
                    try {
                        // A decode that throws NullPointerException is only printed and nothing is
                        // opened.
                        Bitmap bitmap = BmpUtils.getResampledBitmap(getContentResolver(), uri, 500);
                        openFullscreenImage(20, bitmap, new LatLng(0, 0));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
    }

    /**
     * Saves the bitmap to a file through UtilClass and passes that path, the type and the point to
     * FullScreenActivity under 7005.
     */
    private void openFullscreenImage(int message_type, Bitmap photo, LatLng latLng) {
        String path = UtilClass.getBitmapToPath(MessageActivity.this, photo);
        Intent full_screnn_intent = new Intent(MessageActivity.this, FullScreenActivity.class);
        full_screnn_intent.putExtra("MSG_TYPE", message_type);
        full_screnn_intent.putExtra("arg_latlong", latLng);
        full_screnn_intent.putExtra("MAP_PATH", path);
        startActivityForResult(full_screnn_intent, 7005);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("ARG_ACTION") && intent.getStringExtra("ARG_ROOM_ID").equalsIgnoreCase(String.valueOf(roomId))) {
            ChatResponse.Conversation pass_data = (ChatResponse.Conversation) intent.getSerializableExtra("ARG_DATA");
            // For DELELE_CONVERSATION, ARG_DATA's comma-separated ids are each removed from the
            // list, e.g. "12,15" removes the messages with ids 12 and 15, but only if its room
            // matches.
            if (intent.getStringExtra("ARG_ACTION").equalsIgnoreCase("DELELE_CONVERSATION")) {
                if (roomId == Integer.parseInt(pass_data.getRoom_id())) {
                    for (String id : Arrays.asList(pass_data.getConversation_id().split(","))) {
                        for (ChatResponse.Conversation conversation : new ArrayList<>(messageAdapter.getResult())) {
                            if (conversation.getId().equalsIgnoreCase(id))
                                messageAdapter.getResult().remove(conversation);
                        }
                    }
                    messageAdapter.notifyDataSetChanged();
                }
            } else {
                // Any other action appends the pushed message and scrolls to the end.
                messageAdapter.updateSendMessage(pass_data);
                binding.messagesRecycler.smoothScrollToPosition(messageAdapter.getItemCount());
            }

        } else {
            // Intents without an action, or for another room, only set RESULT_OK for the caller.
            setResult(Activity.RESULT_OK);
        }

    }

    /**
     * Fades the label only when it changes, so scrolling within the same day doesn't re-run the
     * animation; called from both the scroll listener and the adapter.
     */
    public void updateDateAndTime(String label) {
        if (!date_time.equals(label)) {
            final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            binding.txtDateTime.startAnimation(animation);
        }
        date_time = label;
        binding.txtDateTime.setText(label);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled again here even though onStop already cancels it.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onStart() {
        // Restarts a full hour of ticks each time the screen becomes visible; the first-page
        // response may cancel and restart it once more.
        super.onStart();
        if (countDownTimer != null)
            countDownTimer.start();

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop limits polling to while the screen is visible.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns false, so a long click is not consumed.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted method for 1810.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the camera request code 1810 is acted on; the retry then finds the permission
        // granted and opens the image options.
        if (requestCode == 1810) {
            methodRequiresCameraPermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When a permission was permanently denied, the app settings dialog is the only way to
        // grant it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @AfterPermissionGranted(1810)
    private void methodRequiresCameraPermission() {
        // Checks CameraPermissions; if any is missing it requests them all with the camera
        // rationale under code 1810.
        if (EasyPermissions.hasPermissions(this, CameraPermissions)) {
            sendImages();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale),
                    1810, CameraPermissions);
        }
    }
}
