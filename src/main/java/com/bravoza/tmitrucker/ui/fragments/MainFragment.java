/*
 * Shows a truck driver's dashboard for the first trip in a synced response and moves that trip
 * through its statuses with server calls. setData fills the cards from the response and passes the
 * trip status to activeStatusButton. That method sets the action button and, while the status is
 * "30", measures the distance to the drop-off and to any suggested gate to decide whether to show
 * the suggestion box, blink the parking icon and speak a prompt. Taps go through onClick, which
 * calls the matching API; a success either updates the status locally and re-runs
 * activeStatusButton, or asks MainActivity to call its master API. Shared preferences carry state
 * between these paths: the yes/no answer, whether the 90-second window closed, the stored drop-off
 * and gate coordinates, and the one-time notification and speech flags. Event bus messages,
 * received only between onStart and onStop, can also trigger the blink or the suggestion box.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.MainFragmentBinding;
import com.bravoza.eventbus.MessageEvent;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.HeaderResponse;
import com.bravoza.models.StatusResponse;
import com.bravoza.models.SyncUserModel;
import com.bravoza.models.SyncUserResponse;
import com.bravoza.models.Trip;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.tmitrucker.ui.adapters.EntranceFeedbackAdapter;
import com.bravoza.tmitrucker.ui.service.LocationUpdatesServiceNew;
import com.bravoza.tmitrucker.ui.utils.Util;
import com.bravoza.ui.BaseActivity;
import com.bravoza.ui.activities.TripDetailsActivity;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MainFragment extends Fragment implements View.OnClickListener {

    /**
     * Data-bound views of main_fragment, assigned in onCreateView; every method that touches a
     * view reads them through this field.
     */
    private MainFragmentBinding binding;
    /**
     * Feedback options are loaded once in onViewCreated. The same list backs the entrance feedback
     * dialog, where a row index picks the feedback id to send, and the message and colour lookup
     * for the suggestion card.
     */
    private ArrayList<SyncUserModel.FeedbackOption> feedbackOptionArrayList;
    /**
     * Index of the feedback option picked in the parking dialog, or -1 when none is picked. It is
     * reset to -1 each time the dialog opens, and Submit does nothing while it is still -1.
     */
    int posotion = -1;
    /**
     * Last response passed to setData; only its first trip is ever read. The click and API paths
     * read that trip directly, so they expect setData to have stored a response with at least one
     * trip.
     */
    private SyncUserResponse mainResponse;
    /**
     * The 90-second answer window for the gate suggestion, ticking once a second. It is created
     * once per view, started by showSuggestionBoxWithButton, and cancelled by No and in onStop.
     */
    private CountDownTimer countDownTimer;
    /**
     * The most recent speech engine. Each new prompt shuts the previous engine down before
     * creating its own, and onDestroy shuts down whichever is left.
     */
    private TextToSpeech toSpeech;
    /**
     * The running blink animation, or null when the parking icon is not blinking; startBlink and
     * stopBlink check it to know whether an old animation must be cleared.
     */
    private Animation animation = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch is set from the stored online flag before its listener is attached below, so
        // restoring the saved state does not itself send a status request.
        if (Pref.getValue(getActivity(), "online_or_offline", false)) {
            binding.switchStatus.setChecked(true);
        } else {
            binding.switchStatus.setChecked(false);
        }

        // Counts down 90 seconds in one-second ticks. A tick only updates the views while the
        // progress layout is visible, so a timer running behind a hidden box changes nothing on
        // screen.
        countDownTimer = new CountDownTimer(90000L, 1000) {
            public void onTick(long millisUntilFinished) {
                if (binding.rlProgress.getVisibility() == View.VISIBLE) {
                    // The int cast applies before the division. With 60000 ms left, 90000 - 60000
                    // = 30000, and dividing by 1000 gives progress 30 while the text shows 60
                    // seconds remaining.
                    binding.progressBar.setProgress((int) (90000L - millisUntilFinished) / 1000);
                    binding.txtProgress.setText(String.valueOf(millisUntilFinished / 1000));
                }
            }

            public void onFinish() {
                // Expiry closes the answer window for good: the timer-complete flag stops
                // showSuggestionBoxWithButton from reopening it, and an answer that is not 1 is
                // stored as 2, so showSuggestionBox later takes its rejected branch.
                Pref.setValue(getActivity(), "PREF_TIMER_COMPLETE", true);
                if (Pref.getValue(getActivity(), "PREF_YES_NO_CLICK_TYPE", 0) != 1) {
                    /*if user not confirm then it will reject all pick up and drop off address*/
                    Pref.setValue(getActivity(), "PREF_YES_NO_CLICK_TYPE", 2);
                }
                binding.cvSuggetionShipping.setVisibility(View.GONE);
            }
        };

        feedbackOptionArrayList = UtilClass.getFeedBackList(getActivity());
        // All click targets share this fragment's onClick, which switches on the view id. The
        // parking icon, the yes/no buttons, accept/decline and stop-track get the same listener
        // later, only when setData or the suggestion box makes them relevant.
        binding.txtActiveNavigation.setOnClickListener(this);
        binding.txtSuggestionShippingNavigation.setOnClickListener(this);
        binding.txtActiveStatus.setOnClickListener(this);
        binding.txtTripDetails.setOnClickListener(this);
        binding.txtTripCancel.setOnClickListener(this);
        // Each user toggle sends the new state as 1 for online or 0 for offline. The stored flag
        // changes only when the server's answer reports a status.
        binding.switchStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //checked  1
                    callStatusApi(1);
                } else {
                    //not checked  0
                    callStatusApi(0);
                }
            }
        });

        /*get trip data from arguments*/
        if (getArguments() != null) {
            // Arguments carry the synced response under "trip_data"; without arguments, the cards
            // keep their layout defaults until setData is called.
            setData((SyncUserResponse) getArguments().getSerializable("trip_data"));
        }

    }

    @Override
    public void onResume() {
        // On every resume the host's header title is reset, its back button is hidden and the home
        // item is marked in navigation; these casts require the host to be MainActivity.
        super.onResume();
        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_dashboard), true);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setNavigateIndicator(R.id.navHomeTrucker);
    }

    public void setData(SyncUserResponse body) {
        // Tracking status "10" shows the business info with accept and decline, "20" shows it with
        // stop tracking, and any other value hides it. After that, the active trip card is filled
        // and activeStatusButton applies the trip status. A null body or an empty trip list hides
        // both cards.
        mainResponse = body;
        if (mainResponse != null && mainResponse.getTrips().size() > 0) {
            // setOnClickListener makes a view clickable, so clickability is turned off after it.
            // The parking icon only accepts taps once startBlink enables it.
            binding.imgParking.setOnClickListener(this);
            binding.imgParking.setClickable(Boolean.FALSE);
            /*check tracking status*/
            if (mainResponse.getTrips().get(0).getTrackingStatus().equalsIgnoreCase("10")) {
                // PREF_IS_TRACKING is true only while the tracking status is "20"; this branch and
                // the final else branch both clear it.
                Pref.setValue(getActivity(), "PREF_IS_TRACKING", false);
                binding.businessInfoMain.setVisibility(View.VISIBLE);
                if (mainResponse.getTrips().get(0).getBusiness() != null) {
                    UtilClass.uploadImageCache(getActivity(), mainResponse.getTrips().get(0).getBusiness().getAvatarUrl(), R.drawable.business_logo, binding.businessLogo);
                    binding.txtClientBusinessName.setText(mainResponse.getTrips().get(0).getBusiness().getBusinessName());
                    binding.txtClientName.setText(mainResponse.getTrips().get(0).getBusiness().getContactName());

                    // The extension is joined with " / " only when it is non-empty. Phone "100"
                    // with extension "7" shows "100 / 7", a null phone with extension "7" shows "
                    // / 7", and an empty extension shows the phone alone.
                    String numnber = "";
                    if (mainResponse.getTrips().get(0).getBusiness().getPhone() != null) {
                        numnber = mainResponse.getTrips().get(0).getBusiness().getPhone();
                    }
                    if (mainResponse.getTrips().get(0).getBusiness().getPhoneExt() != null) {
                        String extra = mainResponse.getTrips().get(0).getBusiness().getPhoneExt();
                        if (!extra.isEmpty()) {
                            numnber = numnber + " / " + extra;
                        }
                    }
                    binding.txtClientNumber.setText(numnber);
                }

                // While tracking is only requested, accept and decline replace stop tracking, and
                // both lead to a confirmation dialog before any request is sent.
                binding.llAcceptDecline.setVisibility(View.VISIBLE);
                binding.llStopTrack.setVisibility(View.GONE);
                binding.txtAccept.setOnClickListener(this);
                binding.txtDecline.setOnClickListener(this);

            } else if (mainResponse.getTrips().get(0).getTrackingStatus().equalsIgnoreCase("20")) {
                Pref.setValue(getActivity(), "PREF_IS_TRACKING", true);
                if (mainResponse.getTrips().get(0).getBusiness() != null) {
                    UtilClass.uploadImageCache(getActivity(), mainResponse.getTrips().get(0).getBusiness().getAvatarUrl(), R.drawable.business_logo, binding.businessLogo);
                    binding.txtClientBusinessName.setText(mainResponse.getTrips().get(0).getBusiness().getBusinessName());
                    binding.txtClientName.setText(mainResponse.getTrips().get(0).getBusiness().getContactName());


                    String numnber = "";
                    if (mainResponse.getTrips().get(0).getBusiness().getPhone() != null) {
                        numnber = mainResponse.getTrips().get(0).getBusiness().getPhone();
                    }
                    if (mainResponse.getTrips().get(0).getBusiness().getPhoneExt() != null) {
                        String extra = mainResponse.getTrips().get(0).getBusiness().getPhoneExt();
                        if (!extra.isEmpty()) {
                            numnber = numnber + " / " + extra;
                        }
                    }
                    binding.txtClientNumber.setText(numnber);
                }

                binding.businessInfoMain.setVisibility(View.VISIBLE);
                binding.llAcceptDecline.setVisibility(View.GONE);
                binding.llStopTrack.setVisibility(View.VISIBLE);
                // In this branch llStopTrack is the new click target; tapping it opens the
                // stop-tracking confirmation.
                binding.llStopTrack.setOnClickListener(this);
            } else {
                Pref.setValue(getActivity(), "PREF_IS_TRACKING", false);
                binding.businessInfoMain.setVisibility(View.GONE);
            }
            // The active trip card is shown for any tracking status, so pickup and drop-off
            // addresses are visible even when the business info is hidden.
            binding.cardActiveTrip.setVisibility(View.VISIBLE);

            binding.txtSource.setText(mainResponse.getTrips().get(0).getPickupAddress());
            binding.txtDestination.setText(mainResponse.getTrips().get(0).getDropoffAddress());

            /*show or hide navigation view */
            if (!Pref.getValue(getActivity(), "is_notification_show ", false)) {
                // The reminder row stays visible until the one-time notification flag is set,
                // which happens when the driver first comes within suggestion range. The key
                // includes its trailing space, so every read and write must use exactly that
                // string.
                binding.llRemember.setVisibility(View.VISIBLE);
            } else {
                binding.llRemember.setVisibility(View.GONE);
            }

            /*set data of active trip*/
            activeStatusButton(mainResponse.getTrips().get(0).getStatus());
        } else {
            binding.businessInfoMain.setVisibility(View.GONE);
            binding.cardActiveTrip.setVisibility(View.GONE);
        }
    }


    /*show drop off pinpointed suggestion*/
    private void showSuggestionBox() {
        // Shows the suggestion card without the timer or yes/no buttons. It runs from
        // activeStatusButton once the blink distance is reached, and from the
        // ACTION_SUGGESTION_ONLY event.
        if (mainResponse == null) {
            return;
        }

        /*hide progress bar*/
        binding.rlProgress.setVisibility(View.GONE);

        /*hide yes or no button*/
        binding.llButtons.setVisibility(View.GONE);

        /*if user confirmed and there is a suggestion, show it; otherwise show the drop off point*/
        if (Pref.getValue(getActivity(), "PREF_YES_NO_CLICK_TYPE", 0) == 1
                && mainResponse.getTrips().get(0).getDropoffSuggestion() != null) {
            // This is the confirmed branch: the stored answer is 1 and a suggestion exists. The
            // navigation label changes only when both coordinates are present, and each is shown
            // to four decimals, so "40.712776" becomes "40.7128".
            if (mainResponse.getTrips().get(0).getDropoffSuggestion().getLatitude() != null && mainResponse.getTrips().get(0).getDropoffSuggestion().getLongitude() != null) {
                binding.txtSuggestionShippingNavigation.setText(getString(R.string.str_navigation) + " (" + String.format("%.4f", Double.valueOf(mainResponse.getTrips().get(0).getDropoffSuggestion().getLatitude())) + ", " + String.format("%.4f", Double.valueOf(mainResponse.getTrips().get(0).getDropoffSuggestion().getLongitude())) + ")");
            }
            binding.txtDropOffTimerAddress.setText(mainResponse.getTrips().get(0).getDropoffAddress());

            // Without a suggestion address the card's visibility is left as it was. With one, the
            // text and the border colour come from the suggestion's feedback option.
            if (mainResponse.getTrips().get(0).getDropoffSuggestion().getAddress() != null) {
                binding.cvSuggetionShipping.setVisibility(View.VISIBLE);
                binding.txtSuggestionShippingAddress.setText(getString(R.string.pinpointed_address) + mainResponse.getTrips().get(0).getDropoffSuggestion().getAddress());
                binding.txtSuggestionShippingAddress.setVisibility(View.VISIBLE);
                setFeedbackDropoffSuggesation(false);
            }
        } else {
            /*if user rejects then feedback is different */
            binding.txtSuggestionShippingNavigation.setText(getString(R.string.str_navigation) + " (" + String.format("%.4f", Double.valueOf(Pref.getValue(getActivity(), "PREF_TRIP_DROPOFF_LATITUDE", ""))) + ", " + String.format("%.4f", Double.valueOf(Pref.getValue(getActivity(), "PREF_TRIP_DROPOFF_LONGITUDE", ""))) + ")");
            // The label shows the stored drop-off coordinates instead when the answer is 2 or
            // unset, or when no suggestion exists, and the card then shows no suggested address.
            binding.txtDropOffTimerAddress.setText(mainResponse.getTrips().get(0).getDropoffAddress());

            /*no address because directly rejects*/
            binding.txtSuggestionShippingAddress.setVisibility(View.GONE);
            binding.cvSuggetionShipping.setVisibility(View.VISIBLE);
        }
    }

    /*show drop off suggestion with confirmation*/
    private void showSuggestionBoxWithButton() {
        // Opens the card with yes/no buttons and the 90-second timer, but only until the
        // timer-complete flag is set by Yes, No or expiry; after that it just hides the card. With
        // a suggestion, the card opens only if the suggestion has an address. Without one, the
        // card always opens and shows the stored drop-off coordinates in the black no-pinpoint
        // style.
        if (mainResponse == null) {
            return;
        }
        /*if user not pressed yes or no button yet*/
        if (!Pref.getValue(getActivity(), "PREF_TIMER_COMPLETE", false)) {
            // If a suggestion exists but has no address, only the navigation label and drop-off
            // text are updated, and no timer is started.
            if (mainResponse.getTrips().get(0).getDropoffSuggestion() != null) {
                if (mainResponse.getTrips().get(0).getDropoffSuggestion().getLatitude() != null && mainResponse.getTrips().get(0).getDropoffSuggestion().getLongitude() != null) {
                    binding.txtSuggestionShippingNavigation.setText(getString(R.string.str_navigation) + " (" + String.format("%.4f", Double.valueOf(mainResponse.getTrips().get(0).getDropoffSuggestion().getLatitude())) + ", " + String.format("%.4f", Double.valueOf(mainResponse.getTrips().get(0).getDropoffSuggestion().getLongitude())) + ")");
                }

                binding.txtDropOffTimerAddress.setText(mainResponse.getTrips().get(0).getDropoffAddress());

                if (mainResponse.getTrips().get(0).getDropoffSuggestion().getAddress() != null) {
                    binding.cvSuggetionShipping.setVisibility(View.VISIBLE);
                    binding.txtSuggestionShippingAddress.setText(getString(R.string.pinpointed_address) + mainResponse.getTrips().get(0).getDropoffSuggestion().getAddress());
                    binding.txtSuggestionShippingAddress.setVisibility(View.VISIBLE);
                    setFeedbackDropoffSuggesation(false);

                    /*show the progress bar timer*/
                    binding.rlProgress.setVisibility(View.VISIBLE);
                    // The buttons are re-enabled at full opacity here because Yes leaves them
                    // dimmed and unclickable.
                    binding.llButtons.setVisibility(View.VISIBLE);
                    binding.txtYes.setOnClickListener(this);
                    binding.txtYes.setClickable(true);
                    binding.txtYes.setAlpha(1);

                    binding.txtNo.setOnClickListener(this);
                    binding.txtNo.setClickable(true);
                    binding.txtNo.setAlpha(1);
                    // Starting the timer here ties the 90-second window to the moment the buttons
                    // appear.
                    countDownTimer.start();
                }
            }else {
                // With no suggestion to confirm, the yes/no answer still applies to the stored
                // drop-off point.
                binding.txtSuggestionShippingNavigation.setText(getString(R.string.str_navigation) + " (" + String.format("%.4f", Double.valueOf(Pref.getValue(getActivity(), "PREF_TRIP_DROPOFF_LATITUDE", ""))) + ", " + String.format("%.4f", Double.valueOf(Pref.getValue(getActivity(), "PREF_TRIP_DROPOFF_LONGITUDE", ""))) + ")");
                binding.txtDropOffTimerAddress.setText(mainResponse.getTrips().get(0).getDropoffAddress());

                /*no suggested address to show*/
                binding.txtSuggestionShippingAddress.setVisibility(View.GONE);
                binding.cvSuggetionShipping.setVisibility(View.VISIBLE);

                /*show the progress bar timer*/
                binding.rlProgress.setVisibility(View.VISIBLE);
                binding.llButtons.setVisibility(View.VISIBLE);
                binding.txtYes.setOnClickListener(this);
                binding.txtYes.setClickable(true);
                binding.txtYes.setAlpha(1);

                binding.txtNo.setOnClickListener(this);
                binding.txtNo.setClickable(true);
                binding.txtNo.setAlpha(1);
                countDownTimer.start();
                setFeedbackDropoffSuggesation(true);

            }
        } else {
            /*timer already finished or user already answered*/
            binding.cvSuggetionShipping.setVisibility(View.GONE);
        }
    }

    /*set feedback of drop off suggestions*/
    private void setFeedbackDropoffSuggesation(boolean noSuggestion) {
        // When noSuggestion is true, the no-pinpoint message is shown in black. Otherwise the
        // first option whose id matches the suggestion's feedback id, ignoring case, sets the
        // message, text colour and border colour; with no match the card keeps its previous look.
        // The card background must be a LayerDrawable whose bg_border layer is a GradientDrawable
        // for these casts to hold.
        if (noSuggestion) {
            binding.txtFeedbackShipping.setText(R.string.no_pinpointed);
            binding.txtFeedbackShipping.setTextColor(Color.parseColor("#000000"));
            GradientDrawable border = (GradientDrawable) ((LayerDrawable) binding.cvSuggetionShipping.getBackground()).findDrawableByLayerId(R.id.bg_border);
            border.setColor(Color.parseColor("#000000"));

        } else {
            for (SyncUserModel.FeedbackOption data : feedbackOptionArrayList) {
                if (data.getId().equalsIgnoreCase(mainResponse.getTrips().get(0).getDropoffSuggestion().getFeedbackId())) {
                    binding.txtFeedbackShipping.setText(data.getMessage());
                    // An option's colour must be a string that Color.parseColor accepts, such as
                    // "#RRGGBB".
                    binding.txtFeedbackShipping.setTextColor(Color.parseColor(data.getColor()));
                    GradientDrawable border = (GradientDrawable) ((LayerDrawable) binding.cvSuggetionShipping.getBackground()).findDrawableByLayerId(R.id.bg_border);
                    border.setColor(Color.parseColor(data.getColor()));
                    // The first match wins, so duplicate ids after it are never used.
                    break;
                }
            }
        }
    }

    /*set data*/
    private void activeStatusButton(String status) {
        // Applies a trip status to the action button; a status other than "10" to "50" leaves
        // every view unchanged. Only "30" goes beyond the button to run the gate proximity logic,
        // and only "50" blanks the stored coordinates.
        switch (status) {
            case "10":
                /*"Start Trip" button will enable for start the trip*/
                binding.txtActiveStatus.setText(getString(R.string.str_start_trip));
                binding.txtActiveStatus.setClickable(true);
                binding.txtActiveStatus.setAlpha(1);
                break;
            case "20":
                // Status "20" dims the button but does not change its clickability; onClick
                // ignores this status anyway, since it acts only on "10" and "40".
                binding.txtActiveStatus.setText(getString(R.string.str_start_trip));
                //disable this button when status is "Accepted"
                binding.txtActiveStatus.setAlpha(0.3f);
                break;
            case "30":
                /*"On the way" button is disabled while driving to the drop off*/
                binding.txtActiveStatus.setText(getString(R.string.action_on_the_way));
                binding.txtActiveStatus.setClickable(false);
                binding.txtActiveStatus.setAlpha(0.3f);

                /*distance from the current location to the drop off and to the suggested gate*/
                double distanceFromDropOff = 0,distanceFromSuggestion = 0;
                // The location service's latest fix is used when there is one. Otherwise the last
                // stored current coordinates are used, and a coordinate that was never stored
                // reads as 0.
                if (LocationUpdatesServiceNew.location != null) {
                     distanceFromDropOff = UtilClass.getDistance(LocationUpdatesServiceNew.location.getLatitude(),
                             LocationUpdatesServiceNew.location.getLongitude(),
                            Double.parseDouble(Pref.getValue(getActivity(), "PREF_TRIP_DROPOFF_LATITUDE", "0")),
                            Double.parseDouble(Pref.getValue(getActivity(), "PREF_TRIP_DROPOFF_LONGITUDE", "0")));
                } else {
                    distanceFromDropOff = UtilClass.getDistance(Double.parseDouble(Pref.getValue(getActivity(), "CURRENT_LATITUDE", "0")),
                            Double.parseDouble(Pref.getValue(getActivity(), "CURRENT_LONGITUDE", "0")),
                            Double.parseDouble(Pref.getValue(getActivity(), "PREF_TRIP_DROPOFF_LATITUDE", "0")),
                            Double.parseDouble(Pref.getValue(getActivity(), "PREF_TRIP_DROPOFF_LONGITUDE", "0")));
                }
                UtilClass.logPrint("::::distanceFromDropOff::::" + distanceFromDropOff);

                // The suggested gate coordinates are copied to preferences so later reads can use
                // them. Without a suggestion, distanceFromSuggestion is the drop-off distance.
                if (mainResponse.getTrips().get(0).getDropoffSuggestion() != null) {
                    Pref.setValue(getActivity(), "PREF_TRIP_SUGGEST_LATITUDE", mainResponse.getTrips().get(0).getDropoffSuggestion().getLatitude());
                    Pref.setValue(getActivity(), "PREF_TRIP_SUGGEST_LONGITUDE", mainResponse.getTrips().get(0).getDropoffSuggestion().getLongitude());

                    if (LocationUpdatesServiceNew.location != null) {
                        distanceFromSuggestion = UtilClass.getDistance(LocationUpdatesServiceNew.location.getLatitude(),
                                LocationUpdatesServiceNew.location.getLongitude(),
                                Double.parseDouble(Pref.getValue(getActivity(), "PREF_TRIP_SUGGEST_LATITUDE", "0")),
                                Double.parseDouble(Pref.getValue(getActivity(), "PREF_TRIP_SUGGEST_LONGITUDE", "0")));
                    } else {
                        distanceFromSuggestion = UtilClass.getDistance(Double.parseDouble(Pref.getValue(getActivity(), "CURRENT_LATITUDE", "0")),
                                Double.parseDouble(Pref.getValue(getActivity(), "CURRENT_LONGITUDE", "0")),
                                Double.parseDouble(Pref.getValue(getActivity(), "PREF_TRIP_SUGGEST_LATITUDE", "0")),
                                Double.parseDouble(Pref.getValue(getActivity(), "PREF_TRIP_SUGGEST_LONGITUDE", "0")));
                    }
                    UtilClass.logPrint("::::distanceFromSuggestion::::" + distanceFromSuggestion);
                } else {
                    distanceFromSuggestion = distanceFromDropOff;
                }
                // Both distance thresholds come from preferences as strings and default to "1"
                // when unset.
                UtilClass.logPrint(":::PREF_SUGGEST_NEAREST_GATE_DISTANCE:::" + Pref.getValue(getActivity(), "PREF_SUGGEST_NEAREST_GATE_DISTANCE", "1"));


                /*within suggestion range of the drop off: show the suggestion box and alert the driver*/
                if (distanceFromDropOff <= Double.parseDouble(Pref.getValue(getActivity(), "PREF_SUGGEST_NEAREST_GATE_DISTANCE","1"))) {
                    showSuggestionBoxWithButton();
                    // The notification and first spoken prompt happen once per approach. The flag
                    // is set before speaking, and only leaving range, cancelling the trip or
                    // completing the drop-off clears it.
                    if (!Pref.getValue(getActivity(), "is_notification_show ", false)) {
                        Pref.setValue(getActivity(), "is_notification_show ", true);
                        binding.llRemember.setVisibility(View.GONE);
                        Util.showOnlyNotification(getActivity());
                        if (toSpeech != null) toSpeech.shutdown(); // the one it replaces says nothing more
                        final TextToSpeech[] engine = new TextToSpeech[1]; // each prompt speaks through its own engine
                        // Speech happens in onInit, after the engine is ready. engine[0] lets the
                        // listener reach the engine it was created with, since toSpeech may point
                        // at a newer engine by then.
                        toSpeech = engine[0] = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                String text = "Is this the location you are looking for?";
                                Util.playAlert(getActivity(), engine[0], status, text);
                            }
                        });
                    }

                    UtilClass.logPrint(":::PREF_CONSIDER_NEAREST_GATE_DISTANCE:::" + Pref.getValue(getActivity(), "PREF_CONSIDER_NEAREST_GATE_DISTANCE", "1"));
                    /*if user confirm the location in suggestion box*/
                    if(Pref.getValue(getActivity(), "PREF_YES_NO_CLICK_TYPE", 0) == 1){
                        // After a Yes, the blink distance is measured to the suggested gate;
                        // otherwise the branch below measures it to the drop-off point.
                        if (distanceFromSuggestion <= Double.parseDouble(Pref.getValue(getActivity(), "PREF_CONSIDER_NEAREST_GATE_DISTANCE","1"))) {
                            /*auto start red button blink.*/
                            startBlink();
                            showSuggestionBox();
                            // The gate prompt is spoken once; PREF_01_MILE_SPEAK is set only when
                            // the engine finishes initialising, so a prompt whose engine is shut
                            // down before it is ready can be tried again on the next update.
                            if(!Pref.getValue(getActivity(), "PREF_01_MILE_SPEAK", false)){
                                binding.llRemember.setVisibility(View.GONE);
                                if (toSpeech != null) toSpeech.shutdown(); // the one it replaces says nothing more
                                final TextToSpeech[] engine = new TextToSpeech[1]; // each prompt speaks through its own engine
                                toSpeech = engine[0] = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                                    @Override
                                    public void onInit(int status) {
                                    Pref.setValue(getActivity(), "PREF_01_MILE_SPEAK", true);
                                        String text = "Have you reached your Gate location? If so, please pinpoint it";
                                        Util.playAlert(getActivity(), engine[0], status, text);
                                    }
                                });
                            }
                        } else {
                            stopBlink();
                        }
                    }else {
                        // Without a confirmed suggestion, the drop-off distance decides the blink,
                        // and the spoken wording asks for the gate entrance instead.
                        if (distanceFromDropOff <= Double.parseDouble(Pref.getValue(getActivity(), "PREF_CONSIDER_NEAREST_GATE_DISTANCE","1"))) {
                            startBlink();
                            showSuggestionBox();
                            if(!Pref.getValue(getActivity(), "PREF_01_MILE_SPEAK", false)){
                                binding.llRemember.setVisibility(View.GONE);
                                if (toSpeech != null) toSpeech.shutdown(); // the one it replaces says nothing more
                                final TextToSpeech[] engine = new TextToSpeech[1]; // each prompt speaks through its own engine
                                toSpeech = engine[0] = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                                    @Override
                                    public void onInit(int status) {
                                        Pref.setValue(getActivity(), "PREF_01_MILE_SPEAK", true);
                                        String text = "Have you reached your Gate Entrance? If so, please pinpoint it";
                                        Util.playAlert(getActivity(), engine[0], status, text);
                                    }
                                });
                            }
                        } else {
                            stopBlink();
                        }
                    }
                } else {
                    // Out of range, the card is hidden, but any running blink is left as it is.
                    Pref.setValue(getActivity(), "is_notification_show ", false);
                    binding.cvSuggetionShipping.setVisibility(View.GONE);
                }
                break;
            case "40":
                // Status "40" means the driver is at the drop-off: the card and the blink go away,
                // and the button becomes the drop-off action that onClick sends through
                // callDropOffApi.
                binding.cvSuggetionShipping.setVisibility(View.GONE);
                binding.imgParking.clearAnimation();
                binding.txtActiveStatus.setText(getString(R.string.action_drop_off));
                binding.txtActiveStatus.setClickable(true);
                binding.txtActiveStatus.setAlpha(1);
                break;
            case "50":
                binding.imgParking.clearAnimation();
                binding.txtActiveStatus.setText(getString(R.string.complete));
                binding.txtActiveStatus.setClickable(false);
                binding.cvSuggetionShipping.setVisibility(View.GONE);
                // Status "50" ends the trip, so the stored drop-off and gate coordinates are
                // blanked before another trip can store its own.
                Pref.setValue(getActivity(), "PREF_TRIP_DROPOFF_LATITUDE", "");
                Pref.setValue(getActivity(), "PREF_TRIP_DROPOFF_LONGITUDE", "");
                Pref.setValue(getActivity(), "PREF_TRIP_SUGGEST_LATITUDE", "");
                Pref.setValue(getActivity(), "PREF_TRIP_SUGGEST_LONGITUDE", "");
                //disable this button after drop off
                binding.txtActiveStatus.setAlpha(0.3f);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Only the last engine needs releasing here; earlier ones were shut down when they were
        // replaced.
        super.onDestroy();
        if (toSpeech != null) {
            toSpeech.shutdown();
        }
    }

    /*call api of status*/
    private void callStatusApi(final int onlineStatus) {
        // Does nothing while MainActivity reports no connection.
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        // The timestamp is local device time in yyyy-MM-dd HH:mm:ss form.
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        BravoZaApplication.getRestClient().getApiService().onlineStatus(onlineStatus, timestampFormat.format(new Date())).enqueue(new MyCallback<StatusResponse>(getActivity(), new RequestListener<StatusResponse>() {

            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // The stored flag follows the status the server reports, not the switch; a
                        // value other than 0 or 1 leaves it unchanged. In either case
                        // MainActivity's master API is called next.
                        if (response.body().getOnlineStatus() == 0) {
                            Pref.setValue(getActivity(), "online_or_offline", false);
                        } else if (response.body().getOnlineStatus() == 1) {
                            Pref.setValue(getActivity(), "online_or_offline", true);
                        }
                        /*call master api*/
                        ((MainActivity) getActivity()).callMasterAPI();
                    } else if (response.body().isFail()) {
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {

            }
        }));
    }

    /*call api of accept tracking*/
    private void callAcceptTrackingApi() {
        ((MainActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_allow_tracking), new BaseActivity.OnDialogClickListener() {
            // Runs only after the driver confirms the allow-tracking dialog; No does nothing.
            @Override
            public void OnYesClick() {
                if (!((MainActivity) getActivity()).isOnline()) {
                    return;
                }
                // The request names the first trip's business, 0 when the trip has none.
                BravoZaApplication.getRestClient().getApiService().acceptTracking(mainResponse.getTrips().get(0).getId(), mainResponse.getTrips().get(0).getBusiness() == null ? "0" : mainResponse.getTrips().get(0).getBusiness().getUserId(), UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {

                    @Override
                    public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                        if (response.isSuccessful()) {
                            // On success the fragment changes no view itself and leaves the new
                            // tracking state to MainActivity's master API call.
                            if (response.body().isSuccess()) {
                                /*call master api*/
                                ((MainActivity) getActivity()).callMasterAPI();
                            } else if (response.body().isFail()) {
                                ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HeaderResponse> call, Throwable t) {

                    }
                }));
            }

            @Override
            public void OnNoClick() {

            }
        });
    }

    /*call api of denied tracking*/
    private void callDeniedTrackingApi() {
        ((MainActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_deny_tracking), new BaseActivity.OnDialogClickListener() {
            // Same flow as accepting, using the deny message and the deniedTracking request; the
            // business id falls back to "0" in the same way.
            @Override
            public void OnYesClick() {
                if (!((MainActivity) getActivity()).isOnline()) {
                    return;
                }
                // Every API here passes the current time in the same yyyy-MM-dd HH:mm:ss form
                // through UtilClass.
                BravoZaApplication.getRestClient().getApiService().deniedTracking(mainResponse.getTrips().get(0).getId(), mainResponse.getTrips().get(0).getBusiness() == null ? "0" : mainResponse.getTrips().get(0).getBusiness().getUserId(), UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {

                    @Override
                    public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                ((MainActivity) getActivity()).callMasterAPI();
                            } else if (response.body().isFail()) {
                                ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HeaderResponse> call, Throwable t) {

                    }
                }));
            }

            @Override
            public void OnNoClick() {

            }
        });
    }

    /*call api of stop tracking*/
    private void callStopTrackingApi() {
        ((MainActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_stop_track), new BaseActivity.OnDialogClickListener() {
            // Stopping tracking sends only the trip id and the time, with no business id.
            @Override
            public void OnYesClick() {
                if (!((MainActivity) getActivity()).isOnline()) {
                    return;
                }
                BravoZaApplication.getRestClient().getApiService().stopTracking(mainResponse.getTrips().get(0).getId(), UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {

                    @Override
                    public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                ((MainActivity) getActivity()).callMasterAPI();
                            } else if (response.body().isFail()) {
                                ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HeaderResponse> call, Throwable t) {

                    }
                }));
            }

            @Override
            public void OnNoClick() {

            }
        });
    }

    /*arrived pickup api*/
    private void callArrivedPickupApi(String feedbackId, String address, AlertDialog alertDialog) {
        // Reports arrival at the pickup with the chosen feedback id, the geocoded address and the
        // current position. The position comes from the service fix when there is one, or from the
        // stored current coordinates, sent as empty strings if they were never stored.
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        String lati = "";
        String longi = "";
        if (LocationUpdatesServiceNew.location != null) {
            lati = String.valueOf(LocationUpdatesServiceNew.location.getLatitude());
            longi = String.valueOf(LocationUpdatesServiceNew.location.getLongitude());
        } else {
            lati = Pref.getValue(getActivity(), "CURRENT_LATITUDE", "");
            longi = Pref.getValue(getActivity(), "CURRENT_LONGITUDE", "");
        }
        BravoZaApplication.getRestClient().getApiService().arrivedPickup(mainResponse.getTrips().get(0).getId(), feedbackId, lati, longi, address, UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {

            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                if (response.isSuccessful()) {
                    // Success is checked first, then code 1, then failure. Success moves the trip
                    // to "20" in memory and in PREF_TRIP_STATUS together, so both agree. Code 1
                    // only calls the master API and leaves the dialog open.
                    if (response.body().isSuccess()) {

                        //changes status to arrived
                        mainResponse.getTrips().get(0).setStatus("20");
                        Pref.setValue(getActivity(), "PREF_TRIP_STATUS", "20");
                        activeStatusButton("20");
                        binding.imgParking.setClickable(Boolean.FALSE);
                        binding.imgParking.clearAnimation();
                        alertDialog.dismiss();
                    } else if (response.body().getCode() == 1) {
                        ((MainActivity) getActivity()).callMasterAPI();
                    } else if (response.body().isFail()) {
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                        // On a failure message the dialog closes after the message is shown.
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {

            }
        }));
    }

    /*"Start trip button" pick up api call*/
    private void callPickupApi() {
        // Starts the trip from the action button. Success moves the status to "30", which at once
        // runs the proximity check in activeStatusButton with the current position.
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        String lati = "";
        String longi = "";
        if (LocationUpdatesServiceNew.location != null) {
            lati = String.valueOf(LocationUpdatesServiceNew.location.getLatitude());
            longi = String.valueOf(LocationUpdatesServiceNew.location.getLongitude());
        } else {
            lati = Pref.getValue(getActivity(), "CURRENT_LATITUDE", "");
            longi = Pref.getValue(getActivity(), "CURRENT_LONGITUDE", "");
        }
        // Pickup sends only the trip id, the position and the time, with no feedback or address.
        BravoZaApplication.getRestClient().getApiService().pickup(mainResponse.getTrips().get(0).getId(), lati, longi, UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {

            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        mainResponse.getTrips().get(0).setStatus("30");
                        Pref.setValue(getActivity(), "PREF_TRIP_STATUS", "30");
                        activeStatusButton("30");
                        binding.imgParking.clearAnimation();
                    } else if (response.body().getCode() == 1) {
                        ((MainActivity) getActivity()).callMasterAPI();
                    } else if (response.body().isFail()) {
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {

            }
        }));
    }

    /*for drop off confirmation*/
    private void callArrivedDropOffApi(String feedbackId, String address, AlertDialog alertDialog) {
        // Mirrors callArrivedPickupApi for the drop-off. Success also hides the suggestion card
        // and moves the trip to "40", which enables the drop-off button.
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        String lati = "";
        String longi = "";
        if (LocationUpdatesServiceNew.location != null) {
            lati = String.valueOf(LocationUpdatesServiceNew.location.getLatitude());
            longi = String.valueOf(LocationUpdatesServiceNew.location.getLongitude());
        } else {
            lati = Pref.getValue(getActivity(), "CURRENT_LATITUDE", "");
            longi = Pref.getValue(getActivity(), "CURRENT_LONGITUDE", "");
        }
        BravoZaApplication.getRestClient().getApiService().arrivedDropOff(mainResponse.getTrips().get(0).getId(), feedbackId, lati, longi, address, UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {

            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        binding.cvSuggetionShipping.setVisibility(View.GONE);
                        //changes status to arrived
                        mainResponse.getTrips().get(0).setStatus("40");
                        Pref.setValue(getActivity(), "PREF_TRIP_STATUS", "40");

                        activeStatusButton("40");
                        binding.imgParking.setClickable(Boolean.FALSE);
                        binding.imgParking.clearAnimation();
                        alertDialog.dismiss();
                    } else if (response.body().getCode() == 1) {
                        ((MainActivity) getActivity()).callMasterAPI();
                    } else if (response.body().isFail()) {
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {

            }
        }));
    }

    /*call trip Cancel api*/
    private void callCancelTrip() {
        // Reached only after the cancel confirmation in onClick. Success clears the one-time
        // notification flag so a later trip can alert again, then calls the master API.
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        BravoZaApplication.getRestClient().getApiService().cancelTrip(mainResponse.getTrips().get(0).getId(), UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {

            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Pref.setValue(getActivity(), "is_notification_show ", false);
                        /*call master api*/
                        ((MainActivity) getActivity()).callMasterAPI();
                    } else if (response.body().isFail()) {
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {

            }
        }));
    }

    /*call api for drop off complete*/
    private void callDropOffApi() {
        // Completes the drop-off from the action button, once the status is "40".
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        String lati = "";
        String longi = "";
        if (LocationUpdatesServiceNew.location != null) {
            lati = String.valueOf(LocationUpdatesServiceNew.location.getLatitude());
            longi = String.valueOf(LocationUpdatesServiceNew.location.getLongitude());
        } else {
            lati = Pref.getValue(getActivity(), "CURRENT_LATITUDE", "");
            longi = Pref.getValue(getActivity(), "CURRENT_LONGITUDE", "");
        }
        BravoZaApplication.getRestClient().getApiService().dropOff(mainResponse.getTrips().get(0).getId(), lati, longi, UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {

            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                if (response.isSuccessful()) {
                    // Success calls the master API, clears the notification and pickup speech
                    // flags, and shows the complete state, which blanks the stored coordinates. It
                    // then stops the location service, so no more fixes arrive for the finished
                    // trip.
                    if (response.body().isSuccess()) {
                        /*call master api*/
                        ((MainActivity) getActivity()).callMasterAPI();
                        Pref.setValue(getActivity(), "is_notification_show ", false);
                        Pref.setValue(getActivity(), "PREF_TRY_PICKUP_SPEAK", false);
                        activeStatusButton("50");

                        /*after drop off stoping the location update*/
                        getActivity().stopService(new Intent(getActivity(), LocationUpdatesServiceNew.class));
                    } else if (response.body().getCode() == 1) {
                        ((MainActivity) getActivity()).callMasterAPI();
                    } else if (response.body().isFail()) {
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {

            }
        }));
    }


    @Override
    public void onClick(View view) {
        // One handler for every registered view, dispatched by id; the trip cases read the first
        // trip of mainResponse.
        switch (view.getId()) {
            case R.id.txtNo:
                // No records a rejection as 2 and closes the answer window; the timer is
                // cancelled, so onFinish does not run.
                Pref.setValue(getActivity(), "PREF_YES_NO_CLICK_TYPE", 2);
                Pref.setValue(getActivity(), "PREF_TIMER_COMPLETE", true);
                binding.cvSuggetionShipping.setVisibility(View.GONE);
                countDownTimer.cancel();
                break;
            case R.id.txtYes:
                // Yes records 1 and closes the window but leaves the card and timer running with
                // both buttons dimmed. When the timer ends, onFinish keeps the 1 and hides the
                // card.
                Pref.setValue(getActivity(), "PREF_TIMER_COMPLETE", true);
                Pref.setValue(getActivity(), "PREF_YES_NO_CLICK_TYPE", 1);
                binding.txtYes.setAlpha(0.5f);
                binding.txtYes.setClickable(false);
                binding.txtNo.setAlpha(0.5f);
                binding.txtNo.setClickable(false);
                break;
            case R.id.txtAccept:
                callAcceptTrackingApi();
                break;
            case R.id.txtDecline:
                callDeniedTrackingApi();
                break;
            case R.id.llStopTrack:
                callStopTrackingApi();
                break;
            case R.id.imgParking:
                // The icon is disabled while its dialog is open; Submit with a choice, or Cancel,
                // re-enables it.
                binding.imgParking.setClickable(Boolean.FALSE);
                posotion = -1;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogThemeforview);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View feedBackView = inflater.inflate(R.layout.entrance_feedback, null);
                feedBackView.setBackgroundResource(R.drawable.alertbox);
                builder.setView(feedBackView);
                RecyclerView rc_feedback = feedBackView.findViewById(R.id.rec_feedback);
                String current_address;
                // The address is geocoded once when the dialog opens, from the service fix or the
                // stored coordinates (0.0 when missing), and that same string is sent on Submit.
                if (LocationUpdatesServiceNew.location != null) {
                    current_address = UtilClass.getAddressFromGeoCoder(getActivity(), new LatLng(LocationUpdatesServiceNew.location.getLatitude(), LocationUpdatesServiceNew.location.getLongitude()));
                } else {
                    current_address = UtilClass.getAddressFromGeoCoder(getActivity(), new LatLng(Double.parseDouble(Pref.getValue(getActivity(), "CURRENT_LATITUDE", "0.0")), Double.parseDouble(Pref.getValue(getActivity(), "CURRENT_LONGITUDE", "0.0"))));
                }
                // The adapter reports the tapped row index, which selects from
                // feedbackOptionArrayList on Submit.
                EntranceFeedbackAdapter adapter = new EntranceFeedbackAdapter(getActivity(), feedbackOptionArrayList, new ClickCallbackListner() {
                    @Override
                    public void onClick(int position) {
                        posotion = position;
                    }
                });
                rc_feedback.setAdapter(adapter);
                AlertDialog alertDialog = builder.create();

                alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alertbox);
                String finalCurrent_address = current_address;
                feedBackView.findViewById(R.id.txtSubmit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit needs a chosen option. Status "10" reports arrival at the pickup,
                        // "30" reports arrival at the drop-off, and other statuses send nothing.
                        // The dialog closes right after the request is queued, not when the server
                        // answers.
                        if (posotion != -1) {
                            if (mainResponse.getTrips().get(0).getStatus().equalsIgnoreCase("10")) {
                                callArrivedPickupApi(feedbackOptionArrayList.get(posotion).getId(), finalCurrent_address, alertDialog);
                            } else if (mainResponse.getTrips().get(0).getStatus().equalsIgnoreCase("30")) {
                                callArrivedDropOffApi(feedbackOptionArrayList.get(posotion).getId(), finalCurrent_address, alertDialog);
                            }
                            binding.imgParking.setClickable(Boolean.TRUE);
                            alertDialog.dismiss();
                        }
                    }
                });

                feedBackView.findViewById(R.id.txtCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.imgParking.setClickable(Boolean.TRUE);
                        alertDialog.dismiss();
                    }
                });
                // Touches outside the dialog do not dismiss it, so an accidental tap cannot leave
                // the icon disabled without a choice.
                alertDialog.setCanceledOnTouchOutside(false);
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
                break;
            // Navigation needs both address texts to be non-empty, but the route itself uses the
            // first trip's pickup and drop-off coordinates, not the text shown.
            case R.id.txtActiveNavigation:
                /*navigate to the top source point to destination*/
                if (!binding.txtSource.getText().toString().isEmpty() && !binding.txtDestination.getText().toString().isEmpty()) {
                    ((MainActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_navigation_other_app), new BaseActivity.OnDialogClickListener() {
                        @Override
                        public void OnYesClick() {
                           // saddr and daddr give the start and destination, for example
                           // saddr=1.5,2.5&daddr=3.5,4.5. The explicit class name sends the intent
                           // straight to the maps app's activity.
                           String mapsUrl = "http://maps.google.com/maps?saddr="+ mainResponse.getTrips().get(0).getPickupLatitude() + "," + mainResponse.getTrips().get(0).getPickupLongitude() + "&daddr=" + mainResponse.getTrips().get(0).getDropoffLatitude() + "," + mainResponse.getTrips().get(0).getDropoffLongitude();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl));
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            startActivity(intent);
                        }

                        @Override
                        public void OnNoClick() {

                        }
                    });
                }
                break;
            case R.id.txtSuggestionShippingNavigation:
                /*navigate to the gate location*/
                if (mainResponse.getTrips().get(0).getDropoffSuggestion() != null && mainResponse.getTrips().get(0).getDropoffSuggestion().getLatitude() != null && !mainResponse.getTrips().get(0).getDropoffSuggestion().getLatitude().isEmpty()) {

                    ((MainActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_navigation_other_app), new BaseActivity.OnDialogClickListener() {
                        @Override
                        public void OnYesClick() {
                            // The label in parentheses comes from the suggestion's address, empty
                            // when it has none. Only a non-empty latitude is checked above.
                            String mapsUrl = "http://maps.google.com/maps?q=loc:" + mainResponse.getTrips().get(0).getDropoffSuggestion().getLatitude() + "," + mainResponse.getTrips().get(0).getDropoffSuggestion().getLongitude() + " (" + (mainResponse.getTrips().get(0).getDropoffSuggestion().getAddress() == null ? "" : mainResponse.getTrips().get(0).getDropoffSuggestion().getAddress().trim()) + ")";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl));
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            startActivity(intent);
                        }

                        @Override
                        public void OnNoClick() {

                        }
                    });
                }
                break;
            case R.id.txtActiveStatus:
                /*user can click and perform pick up or drop off*/
                if (mainResponse.getTrips().get(0).getStatus().equalsIgnoreCase("10")) {
                    callPickupApi();
                } else if (mainResponse.getTrips().get(0).getStatus().equalsIgnoreCase("40")) {
                    callDropOffApi();
                }
                break;
            case R.id.txtTripCancel:
                ((MainActivity) getActivity()).confirmShowDialog(getActivity(), getString(R.string.str_are_you_cancel_trip), new BaseActivity.OnDialogClickListener() {
                    @Override
                    public void OnYesClick() {
                        callCancelTrip();
                    }

                    @Override
                    public void OnNoClick() {

                    }
                });
                break;
            case R.id.txtTripDetails:
                 /*redirect truck drivers to this screen to view details of their accepted trip*/
                Intent intent = new Intent(getActivity(), TripDetailsActivity.class);
                // The trip id goes under TRIP_ID for TripDetailsActivity.
                intent.putExtra("TRIP_ID", mainResponse.getTrips().get(0).getId());
                getActivity().startActivity(intent);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
      // Delivered on the main thread while the fragment is registered. Events are ignored unless a
      // trip id is stored and the stored status is "30", and unknown actions are ignored.
      if(!Pref.getValue(getActivity(), "PREF_TRIP_ID", "").isEmpty() && Pref.getValue(getActivity(), "PREF_TRIP_STATUS", "").equalsIgnoreCase("30")){
          if(event.getAction().equalsIgnoreCase("ACTION_BLINK")) {
              binding.llRemember.setVisibility(View.GONE);
              startBlink();
          }else if(event.getAction().equalsIgnoreCase("ACTION_SUGGESTION_ONLY")){
              showSuggestionBox();
          }else if(event.getAction().equalsIgnoreCase("ACTION_SUGGESTION_WITH_BUTTON")){
              binding.llRemember.setVisibility(View.GONE);
              showSuggestionBoxWithButton();
          }
      }
    }

    public void startBlink() {
        // Makes the parking icon tappable at full opacity; setting the listener here lets the icon
        // work even when setData has not attached one.
        binding.imgParking.setOnClickListener(this);
        binding.imgParking.setClickable(Boolean.TRUE);
        binding.imgParking.setAlpha(1);

        // Any earlier animation is cleared first, so only one blink runs at a time.
        if (animation != null) {
            binding.imgParking.clearAnimation();
            animation = null;
        }
        // The icon fades from opaque to invisible over 700 ms and then reverses, so one full blink
        // takes 1400 ms and repeats until it is cleared.
        animation = new AlphaAnimation(1, 0);
        animation.setDuration(700);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        binding.imgParking.startAnimation(animation);
    }

    public void stopBlink() {
        // Stops the blink but leaves the icon clickable, with its listener in place.
        if (animation != null) {
            binding.imgParking.clearAnimation();
            animation = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration pairs with the unregister in onStop, so events reach the fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // A timer cancelled here never reaches onFinish, so timer-complete stays false and
        // showSuggestionBoxWithButton can open the box again later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
