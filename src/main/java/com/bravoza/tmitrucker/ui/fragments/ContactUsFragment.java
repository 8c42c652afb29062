/*
 * Shows a contact form with email, title and message fields and sends it through the server's
 * contactUs call, together with the current time. onCreateView creates the binding, and
 * onViewCreated wires the submit button to callContactUs. That method validates the fields and
 * sends the request only when they pass. A successful answer clears the form and thanks the user;
 * otherwise the server's message or the failure text is shown. The host must be MainActivity,
 * since every dialog and header call casts to it.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.ContactusBinding;
import com.bravoza.models.HeaderResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.UtilClass;
import com.bravoza.utils.ValidationClass;

import retrofit2.Call;
import retrofit2.Response;

public class ContactUsFragment extends Fragment {

    /**
     * Set in onCreateView and read by the submit handler and the response callback, so they rely
     * on it existing first.
     */
    private ContactusBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.contactus, container, false);
        return binding.getRoot();
    }

    /**
     * Sets the contact title, hides the back button and marks the contact item in the navigation;
     * it casts the host to MainActivity.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_contact_us),true);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setNavigateIndicator(R.id.navContactUsTrucker);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The click only starts validation; the request itself is sent from onValid.
        binding.submit.setOnClickListener(view1 -> callContactUs());
        super.onViewCreated(view, savedInstanceState);
    }

    private void callContactUs() {
        // The email must be present and well formed, and the title and message must be filled,
        // before onValid runs.
        ValidationClass.myBuilder((MainActivity) getActivity())
                .addWithEmail(binding.edtEmail, R.string.str_enter_email, R.string.str_invalid_email)
                .add(binding.edtTitle, R.string.str_please_enter_title)
                .add(binding.edtMessage, R.string.str_enter_message)
                .checkValidation(new ValidationClass.ValidationListener() {
                    @Override
                    public void onValid() {
                        // Nothing is sent when isOnline reports false.
                        if (!((MainActivity) getActivity()).isOnline())
                            return;
                        // Every field is trimmed. The time of sending is passed as text in the
                        // pattern year-month-day with a 24-hour clock, taken from the device
                        // clock.
                        BravoZaApplication.getRestClient().getApiService().contactUs(binding.edtEmail.getText().toString().trim(), binding.edtTitle.getText().toString().trim()
                                , binding.edtMessage.getText().toString().trim(), UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss")).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {
                            @Override
                            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                                if (!isAdded()) return; // the screen was left before the answer came
                                // Non-2xx answers show nothing; on a 2xx answer the body is read
                                // without a null check.
                                if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {
                                        // The fields are cleared only on success, so a message the
                                        // server rejects stays on screen to send again.
                                        binding.edtEmail.setText("");
                                        binding.edtTitle.setText("");
                                        binding.edtMessage.setText("");
                                        ((MainActivity) getActivity()).showDialog(getActivity(), getString(R.string.str_thank_you_contact_us), null);
                                    } else {
                                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                                    }
                                }
                            }

                            // A network or parsing failure shows the exception's message in a
                            // dialog whose buttons do nothing.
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

                    @Override
                    public void onInValid(String message) {

                    }
                });
    }
}
