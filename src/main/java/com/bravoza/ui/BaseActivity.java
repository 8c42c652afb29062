/*
 * Shared base for activities, offering one-button and yes/no dialogs, a spinner-only progress
 * dialog, a connectivity check that can drive both, Play Store launching and a fade transition.
 * The only state is the progress dialog, which showProgress creates and which hideProgress and
 * onDestroy release. isOnline(true) opens that spinner when it returns true, so the caller must
 * call hideProgress once its work ends.
 */
package com.bravoza.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: message and confirm dialogs, the progress indicator, the connectivity
 * check and the permission sets.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Permission sets to request together: fine and coarse location in one request, camera in
     * another.
     */
    public static final String[] LocPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CameraPermissions = {Manifest.permission.CAMERA};

    private Dialog progressDialog;

    /**
     * Callback for both dialog helpers; showDialog only ever calls OnYesClick.
     */
    public interface OnDialogClickListener {
        void OnYesClick();

        void OnNoClick();
    }

    /** A message with one OK button, which calls OnYesClick. */
    public void showDialog(Context context, String msg, final OnDialogClickListener listener) {
        // Not cancelable, so back presses and outside taps are ignored and OK is the only way out;
        // the listener may be null.
        new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) listener.OnYesClick();
                    }
                }).show();
    }

    /** A question with Yes and No. */
    public void confirmShowDialog(Context context, String msg, final OnDialogClickListener listener) {
        new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) listener.OnYesClick();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) listener.OnNoClick();
                    }
                }).show();
    }

    public void showProgress(String msg) {
        // Returns when a spinner is already up, so repeated calls do not stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = new Dialog(this);
        progressDialog.setContentView(new ProgressBar(this));
        progressDialog.setCancelable(false);
        // Transparent window background, so only the spinner shows over the screen.
        if (progressDialog.getWindow() != null) progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        // Cleared even when the dialog was not showing, so the next showProgress builds a fresh
        // dialog.
        progressDialog = null;
    }

    /** Shows the progress indicator when online, the offline message when not. */
    public boolean isOnline() {
        return isOnline(true);
    }

    public boolean isOnline(boolean showLoader) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (showLoader) showProgress("");
            return true;
        }
        // With showLoader false the check is silent either way: no spinner on success and no
        // dialog on failure.
        if (showLoader) showDialog(this, "No internet connection. Please try again.", null);
        return false;
    }

    public void openPlayStore() {
        try {
            // The market: scheme opens the Play Store app; if no app handles it, the same listing
            // opens through the web URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void startAnimation() {
        // Call right after startActivity or finish so the fade replaces the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog's window from outliving the activity.
        hideProgress();
        super.onDestroy();
    }
}
