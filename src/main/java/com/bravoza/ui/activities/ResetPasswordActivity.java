/*
 * Final step of password reset: the user enters the code and the new password twice, and submit
 * sends code, email and password to the reset endpoint. The email comes from the "email" extra set
 * by the previous screen and stays empty when that extra is absent. On success, the dialog's
 * positive button opens sign-in with the clear-top and new-task flags and finishes the activities
 * of this affinity. A fail body shows the server message, and the toolbar home button acts like
 * back.
 */
package com.bravoza.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.ResetPasswordActivityBinding;
import com.bravoza.models.HeaderResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.ValidationClass;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity {
    ResetPasswordActivityBinding binding;
    /**
     * It defaults to an empty string, so mail.trim() has a value even when no "email" extra
     * arrives.
     */
    String mail = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.reset_password_activity);
        getWindow().setBackgroundDrawableResource(R.drawable.signup_bg);
        Intent intent = getIntent();
        if (intent.hasExtra("email"))
            mail = intent.getStringExtra("email");
        binding.txtSubmit.setOnClickListener(v -> {
            // The fields are registered in this order: the code with an empty message, the new
            // password with a limit of 8 and its own message, and the confirmation field with a
            // mismatch message. onValid starts the request.
            ValidationClass.myBuilder(this).add(binding.edtOtp, R.string.str_enter_otp).addWithLimit(binding.edtPWD, R.string.str_enter_new_password, 8, R.string.str_password_should_8_digit).addWithConPass(binding.edtConPWD, R.string.str_enter_con_password, R.string.str_password_should_same).checkValidation(new ValidationClass.ValidationListener() {
                @Override
                public void onValid() {
                    if (!isOnline()) {
                        return;
                    }
                    // The arguments go in the order code, email, password. All three are trimmed,
                    // so spaces at either end of the password are dropped before sending.
                    BravoZaApplication.getRestClient().getApiService().ResetPassword(binding.edtOtp.getText().toString().trim(), mail.trim(), binding.edtPWD.getText().toString().trim()).enqueue(new MyCallback<>(ResetPasswordActivity.this, new RequestListener<HeaderResponse>() {
                        @Override
                        public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                            if (response.isSuccessful()) {
                                // A successful body that is neither success nor fail shows
                                // nothing, and so does a response that is not successful.
                                if (response.body().isSuccess()) {
                                    showDialog(ResetPasswordActivity.this, getString(R.string.str_change_password_success), new OnDialogClickListener() {
                                        @Override
                                        public void OnYesClick() {
                                            Intent intent = new Intent(ResetPasswordActivity.this, SignInActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            // finishAffinity closes this activity and the
                                            // activities below it in the task that share its
                                            // affinity. After that, back from sign-in does not
                                            // return to the reset flow.
                                            finishAffinity();
                                            startAnimation();
                                        }

                                        @Override
                                        public void OnNoClick() {

                                        }
                                    });
                                } else if (response.body().isFail()) {
                                    showDialog(ResetPasswordActivity.this, response.body().getMessage(), null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<HeaderResponse> call, Throwable t) {
                            showDialog(ResetPasswordActivity.this, t.getMessage(), new OnDialogClickListener() {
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
                public void onInValid(String message) {
                }
            });
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is turned into a back press, and the call still reaches the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
