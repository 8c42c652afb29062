/*
 * Password-reset request screen: the reset text validates the email field and, if online, sends
 * the trimmed email to the forgot-password endpoint. A success body shows a confirmation dialog
 * whose positive button opens the reset screen with the email as extra "email". A fail body shows
 * the server message with no listener. Any other successful body shows the message and hides
 * progress on either button, and a network failure shows the throwable's message.
 */
package com.bravoza.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.ForgotActivityBinding;
import com.bravoza.models.HeaderResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.ValidationClass;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {
    ForgotActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.forgot_activity);
        getWindow().setBackgroundDrawableResource(R.drawable.forgot_bg);
        binding.txtResetPassword.setOnClickListener(v -> {
            callForgotPasswordApi();
        });

    }

    private void callForgotPasswordApi(){
        // The builder registers the email field with two message resources. onValid is where the
        // request starts, and onInValid has no body here.
        ValidationClass.myBuilder(this).addWithEmail(binding.edtEmailId, R.string.str_enter_email,R.string.str_invalid_email).checkValidation(new ValidationClass.ValidationListener() {
            @Override
            public void onValid() {
                // When isOnline reports false, nothing is sent and this method shows no dialog.
                if(!isOnline()){
                    return;
                }
                BravoZaApplication.getRestClient().getApiService().ForgotPassword(binding.edtEmailId.getText().toString().trim()).enqueue(new MyCallback<>(ForgotPasswordActivity.this, new RequestListener<HeaderResponse>() {
                    @Override
                    public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                        // A response that is not successful falls through without any dialog from
                        // this method.
                        if(response.isSuccessful()){
                            if(response.body().isSuccess()){
                                showDialog(ForgotPasswordActivity.this, getString(R.string.send_opt_to_mail), new OnDialogClickListener() {
                                    @Override
                                    public void OnYesClick() {
                                       Intent intent = new Intent(ForgotPasswordActivity.this,ResetPasswordActivity.class);
                                       // The untrimmed field text is passed on even though the
                                       // request used the trimmed value. The reset screen trims it
                                       // again before sending.
                                       intent.putExtra("email",binding.edtEmailId.getText().toString());
                                       startActivity(intent);
                                       startAnimation();
                                    }

                                    @Override
                                    public void OnNoClick() {
                                    }
                                });
                            }else if(response.body().isFail()){
                                // Passing null as the listener means no callback runs when this
                                // dialog is closed.
                                showDialog(ForgotPasswordActivity.this, response.body().getMessage(),null);
                            }else {
                                showDialog(ForgotPasswordActivity.this, response.body().getMessage(), new OnDialogClickListener() {
                                    @Override
                                    public void OnYesClick() {
                                        hideProgress();
                                    }

                                    @Override
                                    public void OnNoClick() {
                                        hideProgress();

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HeaderResponse> call, Throwable t) {
                        showDialog(ForgotPasswordActivity.this, t.getMessage(), new OnDialogClickListener() {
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
    }
}
