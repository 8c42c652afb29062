/*
 * Entry screen offering two choices: tapping the sign-in text or the sign-up text opens the
 * matching screen. Both routes pass the boolean extra "FROM" as false and add the clear-top and
 * new-task flags. With those flags the target starts in a new task, and any activities above an
 * existing instance of it are cleared.
 */
package com.bravoza.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bravoza.R;
import com.bravoza.databinding.ActionActivityBinding;
import com.bravoza.ui.BaseActivity;

public class ActionActivity extends BaseActivity implements View.OnClickListener {
    ActionActivityBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.action_activity);
        binding.txtSignin.setOnClickListener(this);
        binding.txtSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // One listener serves both views, and the switch picks the target by view id. A click from
        // any other view matches no case and does nothing.
        switch (v.getId()){
            case R.id.txtSignUp:
                intent = new Intent(ActionActivity.this, SignUpActivity.class);
                intent.putExtra("FROM", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.txtSignin:
                intent = new Intent(ActionActivity.this, SignInActivity.class);
                intent.putExtra("FROM", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

        }
    }
}
