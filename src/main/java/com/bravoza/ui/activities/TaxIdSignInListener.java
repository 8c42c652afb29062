/*
 * Sign-in response handler that stores the returned profile in Pref and routes by tax id,
 * following the same shape as the inline listener in SignInActivity. It saves phone extension,
 * business name and tax id where that listener saves names, driver type and license number. A
 * non-empty tax id opens the main screen and clears the task, an empty one opens TaxIDActivity,
 * and a null one leaves the user in place. It holds a SignInActivity because a confirmed code 1005
 * reply resends through that activity's callSignInApi.
 */
package com.bravoza.ui.activities;

import android.content.Intent;

import com.bravoza.models.SignInResponse;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;

import retrofit2.Call;
import retrofit2.Response;

class TaxIdSignInListener implements RequestListener<SignInResponse> {
    /**
     * Serves as the Context for Pref, the starter of the next screen and the owner of dialogs; its
     * type must be SignInActivity for the resend on confirmation.
     */
    final SignInActivity activity;
    TaxIdSignInListener(SignInActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<SignInResponse> call,
                           Response<SignInResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().isSuccess()) {
                Pref.setValue(activity, "PREF_USER_ID", response.body().getUserId());
                Pref.setValue(activity, "PREF_EMAIL_ID", response.body().getEmail());
                Pref.setValue(activity, "PREF_SESSION", response.body().getSessionId());
                Pref.setValue(activity, "PREF_PHONE", response.body().getPhone());
                // Phone extension and business name are stored here, fields the activity's own
                // listener does not save.
                Pref.setValue(activity, "PREF_PHONE_EXT", response.body().getPhoneExt());
                Pref.setValue(activity, "PREF_BUSINESS_NAME", response.body().getBusinessName());
                Pref.setValue(activity, "PREF_CONTACT_NAME", response.body().getContactName());
                // Values without "http" are relative paths and get the fixed content base
                // prepended, as in SignInActivity.
                if (response.body().getAvatar().contains("http")) {
                    Pref.setValue(activity, "PREF_AVATAR", response.body().getAvatar());
                } else {
                    Pref.setValue(activity, "PREF_AVATAR",
                            "https://app-host.example/wp-content/" + response.body().getAvatar());
                }

                // Example: a tax id of "" opens TaxIDActivity without finishing anything, while a
                // non-empty one replaces the whole task with the main screen.
                if (response.body().getTaxId() != null && !response.body().getTaxId().isEmpty()) {
                    Pref.setValue(activity, "PREF_TAX_ID", response.body().getTaxId());
                    Intent intent = new Intent(activity,
                            UtilClass.getClassName(".ui.activities.MainActivity"));

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finishAffinity();
                    activity.startAnimation();
                } else if (response.body().getTaxId() != null && response.body().getTaxId().isEmpty()) {
                    Intent intent = new Intent(activity,
                            TaxIDActivity.class);
                    activity.startActivity(intent);
                    activity.startAnimation();
                }
            } else {
                // Code 1005: on confirmation, retry the sign-in with do_logout set
                if (response.body().getCode() == 1005) {
                    activity.confirmShowDialog(activity,
                            response.body().getMessage(), new BaseActivity.OnDialogClickListener() {
                                @Override
                                public void OnYesClick() {
                                    // Resending rereads the email and password fields, revalidates
                                    // them and rereads the stored push token.
                                    activity.callSignInApi(1);
                                }

                                @Override
                                public void OnNoClick() {
                                }
                            });
                } else if (response.body().isFail()) {
                    // As in SignInActivity, a failed reply that is neither code 1005 nor isFail
                    // shows nothing.
                    activity.showDialog(activity, response.body().getMessage(), null);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<SignInResponse> call, Throwable t) {
        // Shows the throwable's message with buttons that do nothing; no retry is made.
        activity.showDialog(activity, t.getMessage(), new BaseActivity.OnDialogClickListener() {
            @Override
            public void OnYesClick() {

            }

            @Override
            public void OnNoClick() {

            }
        });
    }
}
