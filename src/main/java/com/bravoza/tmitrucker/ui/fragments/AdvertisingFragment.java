/*
 * Advertising inquiry form with name, company, email and phone fields, where the phone is
 * reformatted as the user types. Submitting validates all four fields, then strips the phone's
 * formatting and posts the values with the current device time. On success the form is cleared and
 * a thank-you dialog is shown; a server refusal or a failed call shows the returned message.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.FragmentAdvertisingBinding;
import com.bravoza.models.HeaderResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.UsPhoneNumberFormatter;
import com.bravoza.utils.UtilClass;
import com.bravoza.utils.ValidationClass;

import java.lang.ref.WeakReference;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class AdvertisingFragment extends Fragment {
    private FragmentAdvertisingBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_advertising, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The formatter keeps the EditText only through a WeakReference and, as a TextWatcher,
        // reformats the text on each change.
        UsPhoneNumberFormatter usPhoneNumberFormatter = new UsPhoneNumberFormatter(new WeakReference<EditText>(binding.edtPhone));
        binding.edtPhone.addTextChangedListener(usPhoneNumberFormatter);
        // The phone input type brings up the dial-pad keyboard for this field.
        binding.edtPhone.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.submit.setOnClickListener(v->{
            callAdvertisingUs();
        });
        super.onViewCreated(view, savedInstanceState);
    }

    private void callAdvertisingUs(){
        // Fields are checked in the order they are added, and onValid runs only when all of them
        // pass. 14 is the phone limit; a formatted ten-digit number such as "(555) 123-4567" is 14
        // characters long.
        ValidationClass.myBuilder((MainActivity) Objects.requireNonNull(getActivity()))
                .add(binding.edtName, R.string.str_please_enter_name)
                .add(binding.edtCompanyName,R.string.str_please_enter_conpany_name)
                .addWithEmail(binding.edtEmail, R.string.str_enter_email, R.string.str_invalid_email)
                .addWithLimit(binding.edtPhone,R.string.str_plz_enter_phone,14,R.string.str_enter_valid_no)
                .checkValidation(new ValidationClass.ValidationListener() {
                    @Override
                    public void onValid() {
                        // Strips the formatting so only digits are sent: "(555) 123-4567" becomes
                        // "5551234567".
                        String phone = binding.edtPhone.getText().toString().replace("(", "")
                                .replace(")", "")
                                .replace(" ", "")
                                .replace("-", "");
                        // The online check comes after validation, so field errors appear even
                        // offline, but no request is sent.
                        if (!((MainActivity) Objects.requireNonNull(getActivity())).isOnline()) {
                            return;
                        }
                        // The timestamp is the device's current time in the pattern yyyy-MM-dd
                        // HH:mm:ss, taken at submit.
                        BravoZaApplication.getRestClient().getApiService()
                                .advertising(binding.edtName.getText().toString().trim(),
                                        binding.edtCompanyName.getText().toString().trim(),
                                        binding.edtEmail.getText().toString().trim(),
                                        phone.trim(),
                                        UtilClass.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                                .enqueue(new MyCallback<>(getActivity(), new RequestListener<HeaderResponse>() {
                                    @Override
                                    public void onResponse(@NonNull Call<HeaderResponse> call, @NonNull Response<HeaderResponse> response) {
                                        // A response that is not successful shows nothing here.
                                        if (response.isSuccessful()) {
                                            if (response.body().isSuccess()) {
                                                // Fields are cleared only on success, so a rejected
                                                // or failed submission keeps the input for another
                                                // try.
                                                binding.edtName.setText("");
                                                binding.edtCompanyName.setText("");
                                                binding.edtEmail.setText("");
                                                binding.edtPhone.setText("");
                                                ((MainActivity) Objects.requireNonNull(getActivity())).showDialog(getActivity(), getString(R.string.str_thank_you_advertising),null);
                                            } else {
                                                ((MainActivity) Objects.requireNonNull(getActivity())).showDialog(getActivity(), response.body().getMessage(), null);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<HeaderResponse> call, @NonNull Throwable t) {
                                        ((MainActivity) Objects.requireNonNull(getActivity())).showDialog(getActivity(), t.getMessage(), new BaseActivity.OnDialogClickListener() {
                                            @Override
                                            public void OnNoClick() {
                                            }

                                            @Override
                                            public void OnYesClick() {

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
