/*
 * Shows the splash layout, waits one second, then fetches master settings from the server before
 * deciding where the app starts. A successful sync stores gate distances, monthly amounts,
 * trip-history months, feedback options and title-sorted driver types through Pref and UtilClass,
 * then forces the store, offers an update or continues. gotoApplication picks the next screen from
 * the stored user id and license number and closes the splash. Server or network failures leave
 * the user on a dialog instead of moving on.
 */
package com.bravoza.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.models.SyncUserModel;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;

import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
        // new Handler() binds to the looper of the thread running onCreate, the main thread, so
        // syncCall starts there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                syncCall();
            }
        }, 1000);
    }

    private void syncCall() {
        BravoZaApplication.getRestClient().getApiService().syncMaster().enqueue(new Callback<SyncUserModel>() {
            @Override
            public void onResponse(Call<SyncUserModel> call, Response<SyncUserModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Pref.setValue(SplashActivity.this, "PREF_CONSIDER_NEAREST_GATE_DISTANCE", response.body().getConsiderNearestGateDistance());
                        Pref.setValue(SplashActivity.this, "PREF_SUGGEST_NEAREST_GATE_DISTANCE", response.body().getSuggestNearestGateDistance());
                        Pref.setValue(SplashActivity.this, "PREF_FIRST_MONTH_AMOUNT", response.body().getFirstMonthAmount());
                        Pref.setValue(SplashActivity.this, "PREF_OTHER_MONTH_AMOUNT", response.body().getOtherMonthAmount());
                        // The trip-history month count arrives as a string and is stored as an
                        // int; Integer.parseInt throws if it is not a plain integer such as "6".
                        Pref.setValue(SplashActivity.this, "history_month", Integer.parseInt(response.body().getTrip_history_month()));
                        if (response.body().getFeedbackOptions() != null)
                            UtilClass.saveFeedBackList(SplashActivity.this, response.body().getFeedbackOptions());
                        if (response.body().getDriverTypes() != null && response.body().getDriverTypes().size() > 0) {
                            // Sorts the list in place with String.compareTo, which is
                            // case-sensitive: "Tanker" sorts before "box truck" because capitals
                            // come first.
                            Collections.sort(response.body().getDriverTypes(), new Comparator<SyncUserModel.DriverType>() {
                                @Override
                                public int compare(SyncUserModel.DriverType driverType, SyncUserModel.DriverType other) {
                                    return driverType.getTitle().compareTo(other.getTitle());
                                }
                            });
                            UtilClass.saveDriverType(SplashActivity.this, response.body().getDriverTypes());
                        }

                        // A force-update value of 1 opens the store and never calls
                        // gotoApplication; null or any other value falls through to the version
                        // check.
                        if (response.body().getForceUpdate() != null && response.body().getForceUpdate() == 1) {
                            openPlayStore();
                        } else if (Integer.parseInt(response.body().getAppVersion()) > 16) {
                            // Server reports a version newer than this build
                            confirmShowDialog(SplashActivity.this, getString(R.string.str_new_update_available),
                                    new OnDialogClickListener() {
                                        // Declining the offered update continues into the app;
                                        // accepting opens the store instead.
                                        @Override
                                        public void OnNoClick() {
                                            gotoApplication();
                                        }

                                        @Override
                                        public void OnYesClick() {
                                            openPlayStore();
                                        }
                                    });
                        } else {
                            gotoApplication();
                        }
                    } else if (response.body().isFail()) {
                        // A failure reported in the body shows its message with do-nothing
                        // buttons, so the splash stays and no screen is opened.
                        showDialog(SplashActivity.this, response.body().getMessage(), new OnDialogClickListener() {
                            @Override
                            public void OnNoClick() {
                            }

                            @Override
                            public void OnYesClick() {
                            }
                        });
                    }
                } else {
                    // RestClient shows the HTTP error; closing the splash ends the start there,
                    // as a failed request's dialog does.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SyncUserModel> call, Throwable t) {
                // On a network failure only the Yes button closes the splash; No leaves it
                // showing, and no retry is made.
                showDialog(SplashActivity.this, t.getMessage(), new OnDialogClickListener() {
                    @Override
                    public void OnNoClick() {
                    }

                    @Override
                    public void OnYesClick() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Chooses the start screen: a stored user id of 0 leads to ActionActivity, a non-zero id with
     * an empty license number to TaxIDActivity, and otherwise MainActivity, resolved from its name
     * through UtilClass.getClassName.
     */
    private void gotoApplication() {
        Intent intent;
        if (Pref.getValue(this, "PREF_USER_ID", 0) != 0) {
            if (Pref.getValue(this, "pref_license_number", "").equalsIgnoreCase("")) {
                intent = new Intent(SplashActivity.this, TaxIDActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, UtilClass.getClassName(".ui.activities.MainActivity"));
            }
        } else {
            intent = new Intent(SplashActivity.this, ActionActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing here keeps the splash out of the back stack.
        finish();
        startAnimation();
    }
}
