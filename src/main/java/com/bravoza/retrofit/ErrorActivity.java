/*
 * Shows a server error message as a modal dialog over a tinted full-screen layout, with the text
 * taken from the ARG_MESSAGE extra. The static activity field holds the live instance from
 * onCreate to onDestroy. RestClient's interceptor reads that field and launches this screen only
 * when no instance exists. Pressing OK either just finishes, or, when ARG_IS_LOGIN is true, calls
 * Pref.clearData and restarts at ActionActivity in a fresh task.
 */
package com.bravoza.retrofit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bravoza.ui.activities.ActionActivity;
import com.bravoza.utils.Pref;

public class ErrorActivity extends Activity {

    public static final String ARG_IS_LOGIN = "ARG_IS_LOGIN";
    public static final String ARG_MESSAGE = "ARG_MESSAGE";

    /**
     * Non-null only between onCreate and onDestroy; RestClient's interceptor treats a non-null
     * value as "dialog already showing" and skips launching another.
     */
    public static Activity activity;

    AlertDialog.Builder alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        final LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setBackgroundColor(Color.parseColor("#80000000"));
        setContentView(layout);
        // Portrait is forced only below Android O; from O on the orientation is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getIntent().getStringExtra(ARG_MESSAGE));
        // Not cancelable, and onBackPressed is empty, so OK is the only way to leave the screen.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The extra defaults to false, so an intent without it just finishes this screen.
                if (getIntent().getBooleanExtra(ARG_IS_LOGIN, false)) {
                    Intent intent = new Intent(ErrorActivity.this, ActionActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity in the task before
                    // ActionActivity starts; Pref.clearData runs before the launch, and
                    // finishAffinity then closes this activity and those below it in its task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Pref.clearData(ErrorActivity.this);
                    startActivity(intent);
                    finishAffinity();

                } else {
                    finish();
                }
            }
        });
        alertDialog.show();
    }


    @Override
    protected void onDestroy() {
        activity = null;
        super.onDestroy();
    }

    /**
     * Left empty so the back key cannot leave the screen behind the non-cancelable dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
