/*
 * Shows help contacts. Tapping the phone number opens the dialer, tapping the email address opens
 * a chooser to compose mail, and tapping the contact row opens ContactUsFragment.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bravoza.databinding.NeedSomeHelpBinding;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;

public class NeedSomeHelpFragment extends Fragment {

    private NeedSomeHelpBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.need_some_help, container, false);
        return binding.getRoot();
    }

    /**
     * ACTION_DIAL only fills the dialer with the number and the user still has to place the call,
     * so no call permission is involved.
     */
    private void dialPhone(String number) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.fromParts("tel", number, "#"));
        startActivity(callIntent);
    }

    /**
     * The field's text becomes the single recipient, with subject and body left empty; the chooser
     * lets the user pick which app sends it.
     */
    private void sendEmail(String emailIds) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailIds});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        getContext().startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }


    /**
     * On every resume, this sets the header title, hides the back button and highlights the
     * contact entry in the navigation.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.need_some_help), true);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setNavigateIndicator(R.id.navContactUsTrucker);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Each listener reads its field's text at tap time, so whatever the field shows when
        // tapped is what gets used.
        binding.edtNumber.setOnClickListener(v -> dialPhone(binding.edtNumber.getText(true).toString()));
        binding.edtEmail.setOnClickListener(v -> sendEmail(binding.edtEmail.getText().toString()));
        binding.rlContactUs.setOnClickListener(v -> {
            ((MainActivity) getActivity()).addFragment(new ContactUsFragment());
        });

    }
}
