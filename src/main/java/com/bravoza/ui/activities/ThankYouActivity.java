/*
 * Shows the thank-you text for truckers and sends the user to sign-in when the button is pressed,
 * with back disabled.
 */
package com.bravoza.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bravoza.R;
import com.bravoza.databinding.ThankYouActivityBinding;
import com.bravoza.ui.BaseActivity;

public class ThankYouActivity extends BaseActivity {
    ThankYouActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.thank_you_activity);


        binding.content.setText(getString(R.string.str_thank_content_trucker));
        binding.header.imgMenu.setVisibility(View.INVISIBLE);
        binding.header.title.setText(getString(R.string.str_thank_you));

        // Starts sign-in with NEW_TASK and CLEAR_TOP; finishAffinity then removes this screen and
        // those below it in the task, so back from sign-in cannot return here.
        binding.txtGo.setOnClickListener(v -> {
            Intent intent = new Intent(this, SignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        });
    }

    /**
     * Back does nothing, so the Go button is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
