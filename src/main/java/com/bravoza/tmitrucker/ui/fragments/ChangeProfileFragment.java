/*
 * Shows the driver's profile form, fills it from values saved in Pref, and sends the edited values
 * to the server's EditProfile call. onCreateView must run first, because it creates the binding
 * that every other method reads, and it also loads driverTypes. onViewCreated fills the fields and
 * seeds driverTypeID from Pref. The driver-type dialog then replaces driverTypeID when a row is
 * picked, and callChangeProfile sends it with the other fields. On a successful answer, the values
 * returned by the server, not the typed ones, are written back to Pref so that later screens read
 * them.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoza.BravoZaApplication;
import com.bravoza.adapters.DriverTypeAdapter;
import com.bravoza.databinding.ChangeProfileBinding;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.SyncUserModel;
import com.bravoza.models.UpdateProfileResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UsPhoneNumberFormatter;
import com.bravoza.utils.UtilClass;
import com.bravoza.utils.ValidationClass;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every other method reaches the views through it, so none of them may
     * run before that.
     */
    private ChangeProfileBinding binding;
    private int posotion;
    private int REQUEST_CODE = 100;
    /**
     * Loaded once in onCreateView. The dialog adapter and its pick callback both index into this
     * same list, so a position the adapter reports always refers to an entry here.
     */
    private ArrayList<SyncUserModel.DriverType> driverTypes;
    /**
     * Starts as PREF_DRIVER_TYPE_ID, or 0 when nothing is stored. A pick in the driver-type dialog
     * replaces it, and it is sent as the last argument of EditProfile.
     */
    private int driverTypeID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment returns the root and the
        // fragment manager places it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.change_profile, container, false);
        // Move the cursor to the end of the text whenever a field gains or loses focus
        binding.edtFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edtFirstName.setSelection(binding.edtFirstName.getText().length());
            }
        });

        binding.edtLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edtLastName.setSelection(binding.edtLastName.getText().length());
            }
        });
        binding.edtNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edtNickname.setSelection(binding.edtNickname.getText().length());
            }
        });
        binding.edtEmailID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edtEmailID.setSelection(binding.edtEmailID.getText().length());
            }
        });
        binding.edtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edtPhone.setSelection(binding.edtPhone.getText().length());
            }
        });
        binding.edtLicense.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edtLicense.setSelection(binding.edtLicense.getText().length());
            }
        });
        // Loaded here so the list is ready before the business field can be tapped to open the
        // driver-type dialog.
        driverTypes = UtilClass.getDriverType(getActivity());
        // A second watcher, UsPhoneNumberFormatter, is added in onViewCreated, so both watchers
        // see every edit of the phone field.
        binding.edtPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        return binding.getRoot();
    }

    /**
     * Casts the host to MainActivity, so this fragment only works inside that activity. It sets
     * the profile title, hides the back button and marks the profile item in the navigation.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_my_profile), true);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setNavigateIndicator(R.id.navProfileTrucker);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Joins the stored first and last name with a space; with neither stored, the header shows
        // a single space.
        binding.txtDriverName.setText(MessageFormat.format("{0} {1}", Pref.getValue(getActivity(), "PREF_FIRST_NAME", ""), Pref.getValue(getActivity(), "PREF_LAST_NAME", "")));
        // Loads the stored avatar URL, or the default driver icon when none is stored. Disk and
        // memory caching are both off, so a new picture saved under the same URL is fetched again;
        // a failed load also falls back to the icon.
        Glide.with(this).load(!Pref.getValue(getActivity(), "PREF_AVATAR", "").equalsIgnoreCase("") ?Pref.getValue(getActivity(), "PREF_AVATAR", ""): R.drawable.driver_icon).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).error(R.drawable.driver_icon).into(binding.logo);

        // The business field acts as a button that opens the driver-type dialog instead of taking
        // typed text.
        binding.edtBusiness.setOnClickListener(this);
        binding.edtPhone.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.edtFirstName.setText(Pref.getValue(getActivity(), "PREF_FIRST_NAME", ""));
        binding.edtLastName.setText(Pref.getValue(getActivity(), "PREF_LAST_NAME", ""));
        binding.edtNickname.setText(Pref.getValue(getActivity(), "PREF_NICK_NAME", ""));
        binding.edtEmailID.setText(Pref.getValue(getActivity(), "PREF_EMAIL_ID", ""));
        binding.edtBusiness.setText(Pref.getValue(getActivity(), "PREF_BUSINESS_NAME", ""));
        // Holds the phone field through a WeakReference and is added before the stored number is
        // set, so the loaded number passes through both formatters.
        UsPhoneNumberFormatter phoneFormatter = new
                UsPhoneNumberFormatter(new WeakReference<>(binding.edtPhone));
        binding.edtPhone.addTextChangedListener(phoneFormatter);
        binding.edtPhone.setText(Pref.getValue(getActivity(), "PREF_PHONE", ""));
        binding.edtLicense.setText(Pref.getValue(getActivity(), "pref_license_number", ""));
        binding.txtSubmit.setOnClickListener(this);
        // Overwrites the business name set above, so the field ends up showing the stored driver
        // type name, the same text a dialog pick writes.
        binding.edtBusiness.setText(Pref.getValue(getActivity(), "DRIVER_TYPE_NAME", ""));
        driverTypeID = Pref.getValue(getActivity(), "PREF_DRIVER_TYPE_ID", 0);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // The submit button and the business field share this listener; their ids choose between
        // sending the form and opening the dialog.
        switch (view.getId()) {
            case R.id.txtSubmit:
                callChangeProfile();
                break;
            case R.id.edtBusiness:
                showDriverType();
                break;
        }
    }

    /**
     * Builds a list dialog from a shared layout: the image and the action row are hidden, and the
     * close icon is shown. Picking a row copies its title into the business field, stores its id
     * in driverTypeID and closes the dialog.
     */
    private void showDriverType() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogThemeforview);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.entrance_feedback, null);
        dialogView.setBackgroundResource(R.drawable.alertbox);
        dialogBuilder.setView(dialogView);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.str_driver_type));
        ImageView mImgEntrance = dialogView.findViewById(R.id.imgEntrance);
        mImgEntrance.setVisibility(View.GONE);
        ImageView imgCanceIcon = dialogView.findViewById(R.id.imgCancle);
        imgCanceIcon.setVisibility(View.VISIBLE);
        LinearLayout llyaction = dialogView.findViewById(R.id.llAction);
        llyaction.setVisibility(View.GONE);
        RecyclerView mRecycleView = dialogView.findViewById(R.id.rec_feedback);
        // Created before the adapter so that the pick callback can capture it and dismiss it.
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alertbox);
        DriverTypeAdapter driverTypeAdapter = new DriverTypeAdapter(getActivity(), driverTypes, new ClickCallbackListner() {
            @Override
            public void onClick(int positions) {
                posotion = positions;
                binding.edtBusiness.setText(driverTypes.get(positions).getTitle());
                // Ids are held as strings in the model and parsed here; for example, an id of "3"
                // makes driverTypeID 3, and a non-numeric id would throw NumberFormatException.
                driverTypeID = Integer.parseInt(driverTypes.get(positions).getId());
                alertDialog.dismiss();
            }
        });
        mRecycleView.setAdapter(driverTypeAdapter);
        TextView txtCancel = dialogView.findViewById(R.id.txtCancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        imgCanceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Touches outside do not close the dialog; only a pick, the cancel text or the close icon
        // does.
        alertDialog.setCanceledOnTouchOutside(false);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private void callChangeProfile() {
        // Every field must be filled and the email must be well formed. The phone limit of 14 is
        // checked against the text as typed, formatting characters included, because the stripping
        // happens only later in onValid.
        ValidationClass.myBuilder((MainActivity) getActivity())
                .add(binding.edtFirstName, R.string.str_enter_first_name)
                .add(binding.edtLastName, R.string.str_enter_last_name)
                .add(binding.edtNickname, R.string.str_enter_nick_name)
                .addWithEmail(binding.edtEmailID, R.string.str_enter_email, R.string.str_invalid_email)
                .add(binding.edtBusiness, R.string.str_please_select_driver_type)
                .addWithLimit(binding.edtPhone, R.string.str_plz_enter_phone,14, R.string.str_enter_valid_no)
                .add(binding.edtLicense, R.string.str_enter_driver_license)
                .checkValidation(new ValidationClass.ValidationListener() {
                    @Override
                    public void onValid() {
                        // Nothing is sent when isOnline reports false.
                        if (!((MainActivity) getActivity()).isOnline())
                            return;
                        // The answer is stored through the activity taken now, as this screen may
                        // be gone (rotation) when it arrives; the dialogs show only on a screen
                        // still there.
                        final MainActivity activity = (MainActivity) getActivity();
                        // Strip the formatting characters so only the digits are sent
                        String phonenumber=binding.edtPhone.getText().toString().replace("(","").replace(")","").replace(" ","").replace("-","");
                        // Sends the stripped phone, so "(555) 123-4567" goes out as "5551234567".
                        // All the other fields are trimmed, and the fixed "0" and driverTypeID are
                        // the last two arguments.
                        BravoZaApplication.getRestClient().getApiService().EditProfile(binding.edtEmailID.getText().toString().trim(), binding.edtFirstName.getText().toString().trim(), binding.edtLastName.getText().toString().trim()
                                , binding.edtNickname.getText().toString().trim(), phonenumber.trim(), binding.edtLicense.getText().toString().trim(), "0", driverTypeID)
                                .enqueue(new MyCallback<UpdateProfileResponse>(getActivity(), new RequestListener<UpdateProfileResponse>() {
                                    @Override
                                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                                        // Non-2xx answers fall through without any message; on a
                                        // 2xx answer the body is read without a null check.
                                        if (response.isSuccessful()) {
                                            if (response.body().isSuccess()) {
                                                // Pref takes the server's returned values rather
                                                // than the form's text, so it holds what the server
                                                // accepted.
                                                Pref.setValue(activity, "PREF_EMAIL_ID", response.body().getEmail());
                                                Pref.setValue(activity, "PREF_FIRST_NAME", response.body().getFirstName());
                                                Pref.setValue(activity, "PREF_LAST_NAME", response.body().getLastName());
                                                Pref.setValue(activity, "PREF_NICK_NAME", response.body().getNickname());
                                                Pref.setValue(activity, "PREF_PHONE", response.body().getPhone());
                                                Pref.setValue(activity, "pref_license_number", response.body().getLicenseNumber());
                                                // getBusinessId is unboxed with intValue, so the
                                                // response must carry a business id for this line to
                                                // succeed.
                                                Pref.setValue(activity, "PREF_BUSINESS_ID", response.body().getBusinessId().intValue());
                                                Pref.setValue(activity, "PREF_BUSINESS_NAME", response.body().getBusinessName());
                                                // The driver type is optional in the response. When
                                                // present, its id is stored and matched against the
                                                // local list to store the title; for example, an id
                                                // of 2 matches the entry whose getId is "2".
                                                if (response.body().getDriver_type() != null) {
                                                    Pref.setValue(activity, "PREF_DRIVER_TYPE_ID", response.body().getDriver_type().intValue());
                                                    for (SyncUserModel.DriverType driverType : UtilClass.getDriverType(activity)) {
                                                        if (Integer.parseInt(driverType.getId()) == response.body().getDriver_type().intValue()) {
                                                            Pref.setValue(activity, "DRIVER_TYPE_NAME", driverType.getTitle());
                                                            // The activity's driver-type display is refreshed
                                                            // only while this screen is still attached.
                                                            if (isAdded()) activity.setDriverType();
                                                        }
                                                    }
                                                }
                                                // Pref is already updated at this point; only the
                                                // success dialog is skipped when the screen has been
                                                // left.
                                                if (!isAdded()) return;
                                                // Both buttons of the success dialog do nothing; the
                                                // dialog only informs.
                                                activity.showDialog(activity, activity.getString(R.string.str_update_profile_success), new BaseActivity.OnDialogClickListener() {
                                                    @Override
                                                    public void OnYesClick() {

                                                    }

                                                    @Override
                                                    public void OnNoClick() {

                                                    }
                                                });

                                            } else if (response.body().isFail() && isAdded()) {
                                                // The server's own message is shown when the body
                                                // reports failure. A body that reports neither
                                                // success nor failure shows nothing.
                                                activity.showDialog(activity, response.body().getMessage(), null);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                                        // Network or parsing failures show the exception's
                                        // message, and only while the screen is still attached.
                                        if (isAdded()) activity.showDialog(activity, t.getMessage(), null);
                                    }
                                }));


                    }

                    @Override
                    public void onInValid(String message) {

                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
