/*
 * Collects a license or tax number plus an optional profile photo, uploads them as a multipart
 * request, and on success saves the returned values to preferences and restarts at the main
 * screen. Tapping the avatar runs the camera-permission check, then a chooser that opens the
 * camera or gallery. onActivityResult decodes the picture, shows it and caches it to a file whose
 * path is stored in imagePath. Both upload methods read imagePath, so a photo is sent only if it
 * was cached before Continue is tapped. Continue validates the field and, when online, calls
 * callDriverLicenseApi; callTaxIdApi is reached through TaxIdValidationListener.
 */
package com.bravoza.ui.activities;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.TaxIdActivityBinding;
import com.bravoza.models.TaxIDResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.BmpUtils;
import com.bravoza.utils.FileCache;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;
import com.bravoza.utils.ValidationClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

public class TaxIDActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int REQ_CAMERA_PERMISSION = 1810;
    private static final int INTENT_REQUEST_GET_IMAGES = 3002;
    private static final int INTENT_REQUEST_CAMERA = 3001;
    /**
     * Path of the cached profile picture; stays null until a camera or gallery result is saved,
     * and while null the upload carries no avatar part.
     */
    private String imagePath;
    TaxIdActivityBinding binding;
    /**
     * Last decoded picture, kept across results, so a failed gallery decode leaves the previous
     * image here.
     */
    private Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tax_id_activity);

        binding.setIsBusinessOrTrucker(false);
        binding.header.imgMenu.setVisibility(View.INVISIBLE);
        binding.header.title.setText(getString(R.string.str_additional_info));
        binding.txtIsTrucker.setText(getString(R.string.app_type));
        binding.edtTaxID.requestFocus();



        // The avatar tap goes through the permission check first; the chooser opens only once the
        // permission is held.
        binding.userLogo.setOnClickListener(view -> methodRequiresCameraPermission());

        // Nothing is sent until edtTaxID passes validation; onInValid is empty here, and when
        // isOnline reports false the tap simply returns.
        binding.txtContinue.setOnClickListener(view ->
                ValidationClass.myBuilder(this)
                        .add(binding.edtTaxID, R.string.str_enter_driver_license)
                        .checkValidation(new ValidationClass.ValidationListener() {
                            @Override
                            public void onValid() {
                                if (!isOnline()) return;
                                callDriverLicenseApi();
                            }

                            @Override
                            public void onInValid(String message) {
                            }
                        }));

        binding.truckerName.setText(MessageFormat.format("{0} {1}", Pref.getValue(this, "PREF_FIRST_NAME", ""), Pref.getValue(this, "PREF_LAST_NAME", "")));
        binding.edtTaxID.setHint(getString(R.string.str_license_no));
        // An empty saved avatar falls back to the bundled icon; both caches are skipped, so a new
        // avatar stored at the same address is fetched again instead of being served stale.
        Glide.with(this)
                .load(Pref.getValue(this, "PREF_AVATAR", "").equalsIgnoreCase("") ? R.drawable.driver_icon : Pref.getValue(this, "PREF_AVATAR", ""))
                .error(R.drawable.driver_icon)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(binding.userLogo);

    }


    /**
     * Sends the trimmed field text as the license number, with the cached picture as an avatar
     * part when imagePath is set. The listener acts only on HTTP-success responses; any other
     * status leaves the screen unchanged.
     */
    final void callDriverLicenseApi() {
        MultipartBody.Part body = null;
        if (imagePath != null) {
            File file = new File(imagePath);
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("avatar", file.getName(), reqFile);
        }
        RequestBody licNumber = RequestBody.create(MultipartBody.FORM, binding.edtTaxID.getText().toString().trim());

        Call<TaxIDResponse> call = BravoZaApplication.getRestClient().getApiService().truckerLicenseUpdate(licNumber, body);

        call.enqueue(new MyCallback<>(this, new RequestListener<TaxIDResponse>() {
            @Override
            public void onResponse(Call<TaxIDResponse> call, Response<TaxIDResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body().isSuccess()) {
                        // Stores the field text untrimmed, while the request carried the trimmed
                        // text.
                        Pref.setValue(TaxIDActivity.this, "pref_license_number", binding.edtTaxID.getText().toString());

                        // An avatar value containing http is stored as is; any other value is
                        // treated as a relative path and prefixed with the fixed content base, so
                        // uploads/a.png becomes that base followed by uploads/a.png.
                        if (response.body().getAvatar().contains("http")) {
                            Pref.setValue(TaxIDActivity.this, "PREF_AVATAR", response.body().getAvatar());
                        } else {
                            Pref.setValue(TaxIDActivity.this, "PREF_AVATAR", "https://fleetapp.example/wp-content/" + response.body().getAvatar());
                        }

                        // The target activity is resolved by name through UtilClass. CLEAR_TOP
                        // together with finishAffinity drops this screen and those below it in the
                        // task, so back cannot return here.
                        Class className = UtilClass.getClassName(".ui.activities.MainActivity");
                        Intent intent = new Intent(TaxIDActivity.this, className);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finishAffinity();
                        startAnimation();
                    } else if (response.body().isFail()) {
                        showDialog(TaxIDActivity.this, response.body().getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaxIDResponse> call, Throwable t) {

                // Transport failures show the throwable's message; both button callbacks are
                // empty.
                showDialog(TaxIDActivity.this, t.getMessage(), new OnDialogClickListener() {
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

    /**
     * Same flow as callDriverLicenseApi, but it sends the text to the tax ID endpoint and stores
     * the tax ID returned by the server rather than the typed text.
     */
    final void callTaxIdApi() {
        MultipartBody.Part body = null;
        if (imagePath != null) {
            File file = new File(imagePath);
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("avatar", file.getName(), reqFile);
        }
        RequestBody taxId = RequestBody.create(MultipartBody.FORM, binding.edtTaxID.getText().toString().trim());

        Call<TaxIDResponse> call = BravoZaApplication.getRestClient().getApiService().BusinessTaxIDUpdate(taxId, body);

        call.enqueue(new MyCallback<>(this, new RequestListener<TaxIDResponse>() {
            @Override
            public void onResponse(Call<TaxIDResponse> call, Response<TaxIDResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body().isSuccess()) {
                        Pref.setValue(TaxIDActivity.this, "PREF_TAX_ID", response.body().getTaxId());

                        if (response.body().getAvatar().contains("http")) {
                            Pref.setValue(TaxIDActivity.this, "PREF_AVATAR", response.body().getAvatar());
                        } else {
                            Pref.setValue(TaxIDActivity.this, "PREF_AVATAR", "https://fleetapp.example/wp-content/" + response.body().getAvatar());
                        }
                        Class className = UtilClass.getClassName(".ui.activities.MainActivity");
                        Intent intent = new Intent(TaxIDActivity.this, className);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finishAffinity();
                        startAnimation();
                    } else if (response.body().isFail()) {
                        showDialog(TaxIDActivity.this, response.body().getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaxIDResponse> call, Throwable t) {

                showDialog(TaxIDActivity.this, t.getMessage(), new OnDialogClickListener() {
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


    /**
     * Handles both picker results: the camera branch reads a bitmap from the result extras, and
     * the gallery branch decodes the picked URI. Each branch shows the bitmap and then caches it
     * to a file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == INTENT_REQUEST_CAMERA) {
            // The key comes from the ARG_DATA string resource, which must name the extra in which
            // the capture result carries its bitmap.
            bitmap = (Bitmap) data.getExtras().get(getString(R.string.ARG_DATA));
            bitmap = BmpUtils.getResizedBitmap(bitmap, 500);
            binding.userLogo.setImageBitmap(bitmap);
            // setImageBitmap shows the picture at once; the Glide load then replaces it in the
            // same view, with the placeholder and error image both set to the driver icon.
            Glide.with(this).load(bitmap)
                    .error(R.drawable.driver_icon)
                    .placeholder(R.drawable.driver_icon)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true))
                    .into(binding.userLogo);

            // Inside this branch the result and request checks already hold, so only bitmap !=
            // null decides whether caching runs.
            if (resultCode == RESULT_OK && (requestCode == INTENT_REQUEST_CAMERA || requestCode == INTENT_REQUEST_GET_IMAGES) && bitmap != null) {
                // FileCache is tried first; on IOException the bitmap goes to private storage
                // instead, and either way imagePath then points at the new file.
                FileCache fileCache = new FileCache(this);
                try {
                    imagePath = fileCache.cacheBitmap(bitmap);
                } catch (IOException e) {
                    imagePath = saveToInternalStorage(bitmap);
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == INTENT_REQUEST_GET_IMAGES) {
            Uri uri = data.getData();
            try {
                // If decoding throws NullPointerException, bitmap keeps its earlier value (a
                // previous pick, or null), and the Glide load and caching below use that value.
                bitmap = BmpUtils.getResampledBitmap(getContentResolver(), uri, 500);
                binding.userLogo.setImageBitmap(bitmap);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            Glide.with(this).load(bitmap)
                    .error(R.drawable.driver_icon)
                    .placeholder(R.drawable.driver_icon)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true))
                    .into(binding.userLogo);

            if (resultCode == RESULT_OK && (requestCode == INTENT_REQUEST_CAMERA || requestCode == INTENT_REQUEST_GET_IMAGES) && bitmap != null) {
                FileCache fileCache = new FileCache(this);
                try {
                    imagePath = fileCache.cacheBitmap(bitmap);
                } catch (IOException e) {
                    imagePath = saveToInternalStorage(bitmap);
                }
            }

        }
    }

    /**
     * Writes into the app-private imageDir directory under a fixed name, so each call overwrites
     * the previous file. The data is PNG despite the .jpg name, and PNG ignores the quality value
     * of 100. The path is returned even when the write fails, in which case the file may be
     * missing or stale.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, "profile.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mypath.getAbsolutePath();
    }

    /**
     * Index 0 of the option dialog opens the camera and any other index opens the gallery picker.
     * Each uses its own request code so that onActivityResult can tell the two apart.
     */
    private void pickProfileImage() {
        UtilClass.imageOptionDialog(this, new UtilClass.DialogClickListener() {
            @Override
            public void onClick(int index) {
                if (index == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, INTENT_REQUEST_CAMERA);
                } else {
                    Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pictureActionIntent, INTENT_REQUEST_GET_IMAGES);
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant for the camera request code re-enters the permission check, which now passes and
        // opens the chooser.
        if (requestCode == REQ_CAMERA_PERMISSION)
            methodRequiresCameraPermission();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Logs under MainActivity's class name as the tag.
        Log.d(MainActivity.class.getName(), "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // Only a permanent denial opens the app-settings dialog; after an ordinary denial the next
        // avatar tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(TaxIDActivity.this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Back is swallowed, so the screen is left only through a successful upload.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * When the permissions are missing, requests CameraPermissions with the rationale;
     * EasyPermissions calls this method again once all of them are granted.
     */
    @AfterPermissionGranted(REQ_CAMERA_PERMISSION)
    private void methodRequiresCameraPermission() {
        if (EasyPermissions.hasPermissions(this, CameraPermissions)) {
            pickProfileImage();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.camera_rationale),
                    REQ_CAMERA_PERMISSION, CameraPermissions);
        }
    }
}
