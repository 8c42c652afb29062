/*
 * Collects sign-up details for either a trucker or a business account on one screen and submits
 * them to the server. Every tappable view reports to the single onClick switch, which sends each
 * form to its own validation method. A valid form has its phone formatting stripped and is posted
 * through the app's REST client, and a successful reply replaces the task with ThankYouActivity.
 * The trucker form also needs a driver type, picked in a dialog that writes both the visible title
 * and the driverTypeID that the trucker request later sends.
 */
package com.bravoza.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.adapters.DriverTypeAdapter;
import com.bravoza.databinding.SignupActivityBinding;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.HeaderResponse;
import com.bravoza.models.SyncUserModel;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.ui.BaseActivity;
import com.bravoza.ui.fragments.TermConditionFragment;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UsPhoneNumberFormatter;
import com.bravoza.utils.UtilClass;
import com.bravoza.utils.ValidationClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself in onCreate as the click listener for every button, link and the driver-type
 * field, so all taps reach one switch.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener{
    private int REQUEST_CODE= 100;
    private SignupActivityBinding binding;
    /**
     * True only when the launching intent carried a FROM extra set to true; it decides whether
     * going to sign-in also closes this screen.
     */
    private boolean from;
    /**
     * Driver types read once in onCreate; the picker dialog shows this list and indexes into it by
     * the position the adapter reports back.
     */
    private ArrayList<SyncUserModel.DriverType> driverTypes;
    /**
     * Id of the chosen driver type, sent with the trucker request; it holds "0" until a type is
     * picked in showDriverType.
     */
    private String driverTypeID= "0";
    /**
     * Position of the most recent pick in the driver-type dialog.
     */
    private int posotion;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before any listener setup below, since every view is reached
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.signup_activity);
        this.getWindow().setBackgroundDrawableResource(R.drawable.signup_bg);
        binding.setIsBusinessOrTrucker(false);
        binding.txtBusinessSignUp.setOnClickListener(this);
        binding.txtTruckerSignUp.setOnClickListener(this);
        binding.txtTruckerLogin.setOnClickListener(this);
        binding.txtBusinessLogin.setOnClickListener(this);
        binding.txtBusinessTermCondition.setOnClickListener(this);
        binding.txtTruckerTermCondition.setOnClickListener(this);

        Intent intent= getIntent();
        // Without the extra, from keeps its default of false.
        if(intent.hasExtra("FROM")) {
            from = intent.getBooleanExtra("FROM", false);
        }
        driverTypes = UtilClass.getDriverType(SignUpActivity.this);
        // The formatter reaches the phone field through a WeakReference, so the text watcher does
        // not hold the view strongly.
        UsPhoneNumberFormatter usPhoneNumberFormatter =
                new UsPhoneNumberFormatter(new WeakReference<EditText>(binding.edtPhone));
        binding.edtPhone.addTextChangedListener(usPhoneNumberFormatter);
        binding.edtBusiness.setOnClickListener(this);
        // Each field combines its input class with the sentence-capitalization flag; on the name
        // fields this capitalizes the first letter typed.
        binding.edtPhone.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES|InputType.TYPE_CLASS_PHONE);
        binding.edtFirstName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES|InputType.TYPE_CLASS_TEXT);
        binding.edtLastName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES|InputType.TYPE_CLASS_TEXT);
        binding.edtNickname.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES|InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtBusinessSignUp:
                businessSignUpValidation();
                break;
            case R.id.txtBusinessLogin:
            // Both login links share one path: SignInActivity always receives FROM=true, CLEAR_TOP
            // removes anything above an existing SignInActivity in the task, and this screen
            // finishes only if it was itself opened with FROM=true, otherwise it stays behind
            // sign-in.
            case R.id.txtTruckerLogin: {
                Intent signIn = new Intent(SignUpActivity.this, SignInActivity.class);
                signIn.putExtra("FROM", true);
                signIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(signIn);
                if (from) {
                    finish();
                }
            }
            break;
            case R.id.txtTruckerSignUp:
                truckerSignUpValidation();
                break;
            // Tapping the driver-type field opens the picker; its text is filled only from a
            // choice made there.
            case R.id.edtBusiness:
                showDriverType();
                break;
            case R.id.txtBusinessTermCondition:
            // Both terms links open the same TermConditionFragment as a dialog; show adds it
            // through the new transaction under the tag "dialog" and commits it.
            case R.id.txtTruckerTermCondition: {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                DialogFragment dialogFragment = TermConditionFragment.newInstance();
                dialogFragment.show(ft, "dialog");
            }
            break;
        }
    }

    /**
     * Builds the driver-type picker by reusing the feedback layout: the image and action row are
     * hidden and the close icon is shown, leaving the list, the cancel text and the icon as the
     * ways to close it.
     */
    private void showDriverType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this,
                R.style.DialogThemeforview);
        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.entrance_feedback, null);
        dialogView.setBackgroundResource(R.drawable.alertbox);
        builder.setView(dialogView);

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.str_driver_type));
        ImageView imgEntrance = dialogView.findViewById(R.id.imgEntrance);
        imgEntrance.setVisibility(View.GONE);
        ImageView imgCancle = dialogView.findViewById(R.id.imgCancle);
        imgCancle.setVisibility(View.VISIBLE);
        LinearLayout ll = dialogView.findViewById(R.id.llAction);
        ll.setVisibility(View.GONE);

        RecyclerView recFeedback = dialogView.findViewById(R.id.rec_feedback);

        // The dialog is created before the adapter so the item callback can capture it and dismiss
        // it once a type is chosen.
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alertbox);
        recFeedback.setAdapter(new DriverTypeAdapter(SignUpActivity.this,
                driverTypes, new ClickCallbackListner() {
            @Override
            public void onClick(int position) {
                // A pick updates three things together: the remembered position, the title shown
                // in edtBusiness and the id sent later. For example, choosing position 2 copies
                // the title and id of driverTypes.get(2).
                posotion = position;
                binding.edtBusiness.setText(driverTypes.get(position).getTitle());
                driverTypeID= driverTypes.get(position).getId();
                alertDialog.dismiss();
            }
        }));
        TextView txtDismiss = dialogView.findViewById(R.id.txtCancel);
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        imgCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Taps outside the dialog are ignored, so it closes through a choice or one of the two
        // cancel controls.
        alertDialog.setCanceledOnTouchOutside(false);
        // A dialog created just above is not yet showing, so each call shows it once.
        if (! alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private void truckerSignUpValidation() {
        // Validates the trucker fields through ValidationClass and posts the trucker sign-up only
        // from onValid; onInValid takes no action here. The phone limit of 14 equals the length of
        // a formatted ten-digit number such as "(555) 123-4567", counted before formatting is
        // stripped.
        ValidationClass.myBuilder(this)
                .add(binding.edtFirstName,R.string.str_enter_first_name)
                .add(binding.edtLastName, R.string.str_enter_last_name)
                .add(binding.edtNickname, R.string.str_enter_nick_name)
                .addWithEmail(binding.edtEmailId, R.string.str_enter_email, R.string.str_invalid_email)
                .add(binding.edtBusiness,R.string.str_please_select_driver_type)
                .addWithLimit(binding.edtPhone,R.string.str_plz_enter_phone,14,R.string.str_enter_valid_no)
                .addWithLimit(binding.edtPassword, R.string.str_enter_password,8, R.string.str_password_should_8_digit)
                .addWithConPass(binding.edtTruckerConPwd, R.string.str_enter_con_password, R.string.str_password_and_con_same)
                .checkValidation(new ValidationClass.ValidationListener() {
                    @Override
                    public void onValid() {
                        // Returns without sending when isOnline reports false, leaving the form as
                        // filled.
                        if(!isOnline()){
                            return;
                        }
                        String phone= binding.edtPhone.getText().toString();
                        // Strips the formatting characters before sending: "(555) 123-4567"
                        // becomes "5551234567".
                        phone= phone.replace("(","").replace(")","").replace(" ","").replace("-","");
                        // Every text value is trimmed, including the password, so leading or
                        // trailing spaces are not sent; driverTypeID goes last as the picked
                        // type's id.
                        BravoZaApplication.getRestClient().getApiService()
                                .truckerSignUp(binding.edtFirstName.getText().toString().trim(),
                                        binding.edtLastName.getText().toString().trim(),
                                        binding.edtNickname.getText().toString().trim(),
                                        phone.trim(),
                                        binding.edtEmailId.getText().toString().trim(),
                                        binding.edtPassword.getText().toString().trim(),driverTypeID)
                                .enqueue(new MyCallback<HeaderResponse>(SignUpActivity.this,
                                        new RequestListener<HeaderResponse>() {
                                            @Override
                                            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                                                // Only a successful HTTP reply is inspected; its
                                                // body then reports success or failure on its own.
                                                if(response.isSuccessful()){
                                                    if(response.body().isSuccess()){
                                                        Intent intent= new Intent(SignUpActivity.this,ThankYouActivity.class);
                                                        // NEW_TASK with CLEAR_TOP starts the thank-you
                                                        // screen, and finishAffinity then closes this
                                                        // activity and those below it in the task, so back
                                                        // cannot return to the form.
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                        finishAffinity();
                                                        startAnimation();
                                                    }else if(response.body().isFail()){
                                                        // A failure reported in the body shows the server's
                                                        // message; both buttons do nothing, so the user
                                                        // stays on the form to try again.
                                                        showDialog(SignUpActivity.this,response.body().getMessage(),
                                                                new OnDialogClickListener() {
                                                                    @Override
                                                                    public void OnYesClick() {
                                                                    }

                                                                    @Override
                                                                    public void OnNoClick() {
                                                                    }
                                                                });
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onFailure(Call<HeaderResponse> call, Throwable t) {
                                                // A network or conversion failure shows the
                                                // throwable's message, and the form stays open with
                                                // its contents.
                                                showDialog(SignUpActivity.this,t.getMessage(), new OnDialogClickListener() {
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

    /**
     * Runs the same flow for a business: no driver type is involved, and the extension field is
     * not validated but is still sent trimmed, possibly empty.
     */
    private void businessSignUpValidation() {
        // The business number uses the same 14-character limit as the trucker phone field.
        ValidationClass.myBuilder(this)
                .add(binding.edtBusinessName,R.string.str_enter_business_name)
                .add(binding.edtBusinessContactName,R.string.str_enter_business_contact_name)
                .addWithLimit(binding.edtBusinessNumber,R.string.str_enter_business_no,14,R.string.str_enter_valid_no)
                .addWithEmail(binding.edtEmail, R.string.str_enter_email, R.string.str_invalid_email)
                .addWithLimit(binding.edtPwd, R.string.str_enter_password, 8, R.string.str_password_should_8_digit)
                .addWithConPass(binding.edtConPwd, R.string.str_enter_con_password, R.string.str_password_and_con_same)
                .checkValidation(new ValidationClass.ValidationListener() {
                    @Override
                    public void onValid() {
                        if(!isOnline()){
                            return;
                        }
                        String phone=binding.edtBusinessNumber.getText().toString();
                        // Formatting is stripped the same way as for the trucker phone.
                        phone= phone.replace("(","").replace(")","").replace(" ","").replace("-","");
                        BravoZaApplication.getRestClient().getApiService()
                                .BusinessSignUp(binding.edtBusinessName.getText().toString().trim(),
                                        binding.edtBusinessContactName.getText().toString().trim(),
                                        phone.trim(),
                                        binding.edtEmail.getText().toString().trim(),
                                        binding.edtPwd.getText().toString().trim(),
                                        binding.edtBusinessExtension.getText().toString().trim())
                                .enqueue(new MyCallback<HeaderResponse>(SignUpActivity.this,
                                        new RequestListener<HeaderResponse>() {
                                            @Override
                                            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                                                if(response.isSuccessful()){
                                                    if(response.body().isSuccess()){
                                                        // Only business sign-up stores the entered email,
                                                        // under PREF_EMAIL_ID, and it does so before leaving
                                                        // this screen.
                                                        Pref.setValue(SignUpActivity.this,"PREF_EMAIL_ID",binding.edtEmail.getText().toString().trim());
                                                        Intent intent= new Intent(SignUpActivity.this,ThankYouActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                        finishAffinity();
                                                        startAnimation();
                                                    }else if(response.body().isFail()){
                                                        // A failure reported in the body shows its message
                                                        // with null as the listener; any other non-success
                                                        // outcome falls to the next branch and still shows
                                                        // the message.
                                                        showDialog(SignUpActivity.this,response.body().getMessage(),null);
                                                    }else{
                                                        showDialog(SignUpActivity.this,response.body().getMessage(),
                                                                new OnDialogClickListener() {
                                                                    @Override
                                                                    public void OnNoClick() {

                                                                    }

                                                                    @Override
                                                                    public void OnYesClick() {

                                                                    }
                                                                });
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onFailure(Call<HeaderResponse> call, Throwable t) {
                                                // A network or conversion failure shows its message
                                                // and keeps the business form open.
                                                showDialog(SignUpActivity.this,t.getMessage(), new OnDialogClickListener() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
