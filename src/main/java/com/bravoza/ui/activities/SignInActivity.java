/*
 * Sign-in screen that validates email and password, makes sure a Firebase instance ID token is
 * stored in Pref, then calls the trucker sign-in API with both. getPushToken and callSignInApi
 * call into each other: a missing token sends sign-in through getPushToken, whose callback calls
 * callSignInApi again with the same forceLogin. A successful response writes the profile fields to
 * Pref and routes to the main screen when a license number is present, or to TaxIDActivity when it
 * is empty. A code 1005 reply can be confirmed by the user to resend with forceLogin 1. The screen
 * also links to registration and password recovery.
 */
package com.bravoza.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.SigninActivityBinding;
import com.bravoza.models.SignInResponse;
import com.bravoza.models.SyncUserModel;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;
import com.bravoza.utils.ValidationClass;

import retrofit2.Call;
import retrofit2.Response;

public class SignInActivity extends BaseActivity implements View.OnClickListener {
    SigninActivityBinding binding;
    /**
     * Taken from the "FROM" intent extra; when true, opening registration also finishes this
     * screen.
     */
    private boolean from = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.signin_activity);
        getWindow().setBackgroundDrawableResource(R.drawable.login_bg);
        Intent intent = getIntent();
        if (intent.hasExtra("FROM")) {
            from = intent.getBooleanExtra("FROM", false);
        }

        binding.txtForgat.setOnClickListener(this);
        binding.txtLogin.setOnClickListener(this);
        binding.txtRegistration.setOnClickListener(this);

        // Fetches the token at startup with login false, so it is only stored and no sign-in
        // starts.
        getPushToken(false, 0);
    }

    /**
     * Asynchronous: the listener runs once the token task completes. A failed task stores an empty
     * token and stops, so a sign-in started from callSignInApi ends without a request or message;
     * a successful one stores the token and, only when login is true, resumes sign-in with
     * forceLogin.
     */
    public void getPushToken(boolean login, int forceLogin) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            // An empty value is what callSignInApi treats as missing, so the next
                            // tap on login tries to fetch the token again.
                            Pref.setValue(SignInActivity.this, "PREF_PUSH_ID", "");
                            return;
                        }

                        Pref.setValue(SignInActivity.this, "PREF_PUSH_ID", task.getResult().getToken());

                        if (login) {
                            callSignInApi(forceLogin);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_login:
                callSignInApi(0);
                break;
            case R.id.txt_registration:
                Intent intent = new Intent(SignInActivity.this, SignUpActivity.class);
                // Sends "FROM" as true, the same extra this screen reads in onCreate.
                intent.putExtra("FROM", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Closing this screen when it was itself opened with "FROM" true means back from
                // registration does not return here.
                if (from) {
                    finish();
                }
                break;
            case R.id.txt_forgat:
                startActivity(new Intent(SignInActivity.this, ForgotPasswordActivity.class));
                break;
        }
    }

    /**
     * Package-private and final so TaxIdSignInListener can resend through it; forceLogin is passed
     * as the API's last argument, 0 for a normal attempt and 1 after the user confirms a code 1005
     * reply.
     */
    final void callSignInApi(int forceLogin) {

        // A push token is required before signing in; fetch it first if missing
        String pushToken = Pref.getValue(this, "PREF_PUSH_ID", "");
        // Checked before validation so a missing token is fetched first; the form is validated on
        // the resumed call.
        if (pushToken.isEmpty()) {
            getPushToken(true, forceLogin);
            return;
        }

        // onValid runs only when the email is present and well formed and the password is present
        // and passes addWithLimit with a limit of 8; onInValid does nothing here.
        ValidationClass.myBuilder(this)
                .addWithEmail(binding.edtEmailId, R.string.str_enter_email, R.string.str_invalid_email)
                .addWithLimit(binding.edtPWD, R.string.str_enter_password, 8, R.string.str_password_should_8_digit)
                .checkValidation(new ValidationClass.ValidationListener() {
                    @Override
                    public void onValid() {
                        if (!isOnline())
                            return;

                        // Email and password are trimmed, and the token is read from Pref again,
                        // which by this point holds the same non-empty value checked above.
                        BravoZaApplication.getRestClient().getApiService().truckerSignIn(binding.edtEmailId.getText().toString().trim(),
                                binding.edtPWD.getText().toString().trim(), Pref.getValue(SignInActivity.this, "PREF_PUSH_ID", ""),
                                forceLogin).enqueue(new MyCallback<>(SignInActivity.this, new RequestListener<SignInResponse>() {
                            @Override
                            public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        // All profile fields are written before navigating, so the
                                        // next screen can read them from Pref.
                                        Pref.setValue(SignInActivity.this, "PREF_USER_ID", response.body().getUserId());
                                        Pref.setValue(SignInActivity.this, "PREF_EMAIL_ID", response.body().getEmail());
                                        Pref.setValue(SignInActivity.this, "PREF_SESSION", response.body().getSessionId());
                                        Pref.setValue(SignInActivity.this, "PREF_PHONE", response.body().getPhone());
                                        Pref.setValue(SignInActivity.this, "PREF_NICK_NAME", response.body().getNickname());
                                        Pref.setValue(SignInActivity.this, "PREF_FIRST_NAME", response.body().getFirstName().trim());
                                        Pref.setValue(SignInActivity.this, "PREF_LAST_NAME", response.body().getLastName().trim());
                                        Pref.setValue(SignInActivity.this, "PREF_BUSINESS_ID", response.body().getBusinessId());
                                        // The stored id is matched against the cached driver types
                                        // by parsing each type's string id; for example a reply of
                                        // 2 matches the entry with id "2" and stores its title.
                                        // With no match, DRIVER_TYPE_NAME is not written.
                                        if (response.body().getDriver_type() != null) {
                                            Pref.setValue(SignInActivity.this, "PREF_DRIVER_TYPE_ID", response.body().getDriver_type());
                                            for (SyncUserModel.DriverType driverType : UtilClass.getDriverType(SignInActivity.this)) {
                                                if (Integer.parseInt(driverType.getId()) == response.body().getDriver_type()) {
                                                    Pref.setValue(SignInActivity.this, "DRIVER_TYPE_NAME", driverType.getTitle());
                                                }
                                            }
                                        }
                                        Pref.setValue(SignInActivity.this, "PREF_CONTACT_NAME", response.body().getContactName());
                                        // An avatar containing "http" is stored as given; anything
                                        // else is treated as a relative path and prefixed with the
                                        // fixed content base before storing.
                                        if (response.body().getAvatar().contains("http")) {
                                            Pref.setValue(SignInActivity.this, "PREF_AVATAR", response.body().getAvatar());
                                        } else {
                                            Pref.setValue(SignInActivity.this, "PREF_AVATAR", "https://app-host.example/wp-content/" + response.body().getAvatar());
                                        }

                                        // A non-empty license number opens the main screen and
                                        // clears the task; an empty one opens TaxIDActivity with
                                        // this screen kept underneath; a null one leaves the user
                                        // here with no navigation.
                                        if (response.body().getLicenseNumber() != null && !response.body().getLicenseNumber().isEmpty()) {
                                            Pref.setValue(SignInActivity.this, "pref_license_number", response.body().getLicenseNumber());
                                            Intent intent = new Intent(SignInActivity.this,
                                                    UtilClass.getClassName(".ui.activities.MainActivity"));

                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            // Finishing every activity in the task below the new
                                            // main screen keeps back from returning to sign-in.
                                            finishAffinity();
                                            startAnimation();
                                        } else if (response.body().getLicenseNumber() != null && response.body().getLicenseNumber().isEmpty()) {
                                            Intent intent = new Intent(SignInActivity.this,
                                                    TaxIDActivity.class);
                                            startActivity(intent);
                                            startAnimation();
                                        }
                                    } else {
                                        // Code 1005: on confirmation, retry the sign-in with do_logout set
                                        if (response.body().getCode() == 1005) {
                                            confirmShowDialog(SignInActivity.this,
                                                    response.body().getMessage(), new OnDialogClickListener() {
                                                        @Override
                                                        public void OnYesClick() {
                                                            callSignInApi(1);
                                                        }

                                                        @Override
                                                        public void OnNoClick() {
                                                        }
                                                    });
                                        } else if (response.body().isFail()) {
                                            // A reply that is neither a success, code 1005, nor
                                            // isFail shows no dialog at all.
                                            showDialog(SignInActivity.this, response.body().getMessage(), null);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<SignInResponse> call, Throwable t) {
                                // Network or parsing failures show the throwable's message; both
                                // buttons do nothing, so the user must tap login again to retry.
                                showDialog(SignInActivity.this, t.getMessage(), new OnDialogClickListener() {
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

                    @Override
                    public void onInValid(String errorMsg) {

                    }
                });
    }
}
