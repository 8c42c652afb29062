/*
 * Lets the signed-in user change their password. Tapping Submit first runs the form checks in
 * ValidationClass, and only when they pass is a request sent that carries the stored user id along
 * with the current and new passwords. On success all three fields are cleared and a confirmation
 * dialog is shown; a server-side failure shows the server's message, and a network failure shows
 * the exception text. Each time the screen resumes, it sets the activity's title, back button and
 * navigation highlight.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.ChangePasswordBinding;
import com.bravoza.models.HeaderResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.Pref;
import com.bravoza.utils.ValidationClass;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment {

    private ChangePasswordBinding binding;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.change_password, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtSubmit.setOnClickListener(view1 -> {
            callChangePassword();
        });
    }


    private void callChangePassword() {

        // The checks are: the current password must not be empty, the new password is checked
        // against a limit of 8 with its own message, and the confirmation is checked by
        // addWithConPass against the new password.
        ValidationClass.myBuilder((MainActivity) getActivity())
                .add(binding.edtCurrentPwd, R.string.str_please_current_password)
                .addWithLimit(binding.edtPWD, R.string.str_enter_new_password, 8, R.string.str_password_should_8_digit)
                .addWithConPass(binding.edtConPWD, R.string.str_enter_con_password, R.string.str_password_should_same)
                .checkValidation(new ValidationClass.ValidationListener() {
                    @Override
                    public void onValid() {
                        // When offline, no request is sent and the fields keep their text.
                        if (!((MainActivity) getActivity()).isOnline())
                            return;

                        // The user id falls back to 0 if none is stored. Both passwords are
                        // trimmed, so spaces at either end are not part of what is sent.
                        BravoZaApplication.getRestClient().getApiService().changePassword(Pref.getValue(getActivity(), "PREF_USER_ID", 0), binding.edtCurrentPwd.getText().toString().trim(), binding.edtPWD.getText().toString().trim()).enqueue(new MyCallback<>(getActivity(), new RequestListener<HeaderResponse>() {
                            @Override
                            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                                if (!isAdded()) return; // the screen was left before the answer came

                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        // The fields are cleared only on a success reply; on a
                                        // failure reply the typed text stays so the user can
                                        // correct it.
                                        binding.edtPWD.setText("");
                                        binding.edtConPWD.setText("");
                                        binding.edtCurrentPwd.setText("");
                                        ((MainActivity) getActivity()).showDialog(getActivity(), getString(R.string.str_change_password_success), null);
                                    } else if (response.body().isFail()) {

                                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);


                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<HeaderResponse> call, Throwable t) {
                                if (!isAdded()) return; // the screen was left before the answer came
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

                    // Nothing is done here when a check fails.
                    @Override
                    public void onInValid(String errorMessage) {

                    }
                });

    }

    /**
     * The header, back button and navigation marker are set again on every resume, so they are
     * correct again after returning from another screen.
     */
    @Override
    public void onResume() {

        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_change_password), true);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setNavigateIndicator(R.id.navChangePasswordTrucker);
        super.onResume();
    }
}
