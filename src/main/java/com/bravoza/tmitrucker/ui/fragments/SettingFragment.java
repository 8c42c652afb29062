/*
 * Lets the user turn chat and broadcast notifications on or off and sends each change to the
 * server. onViewCreated sets both switches from stored preferences, where 1 means on and any other
 * value, including the default 2, means off. Only after that does it attach the listeners. A
 * toggle of either switch sends both current states, coded 1 for on and 2 for off. Pref is written
 * only when the server accepts them, so it holds the last pair the server took.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.FragmentSettingBinding;
import com.bravoza.models.HeaderResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.Pref;

import retrofit2.Call;
import retrofit2.Response;

public class SettingFragment extends Fragment {
    private FragmentSettingBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_setting, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Both switches get their starting state before the listeners below are attached, so
        // restoring them sends no update.
        if (Pref.getValue(getActivity(), "PREF_NOTIFICATION_CHAT_STATUS", 2) == 1) {
            binding.switchStatusChat.setChecked(true);
        } else {
            binding.switchStatusChat.setChecked(false);
        }
        if (Pref.getValue(getActivity(), "PREF_NOTIFICATION_BROADCAST_STATUS", 2) == 1) {
            binding.switchStatusBroadcast.setChecked(true);
        } else {
            binding.switchStatusBroadcast.setChecked(false);
        }
        binding.switchStatusChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Either switch sends both values, so the server always gets the full pair and not
                // just the one that changed.
                callUpdateStatus();
            }
        });
        binding.switchStatusBroadcast.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                callUpdateStatus();
            }
        });
        super.onViewCreated(view, bundle);
    }

    private void callUpdateStatus() {
        // Offline, nothing is sent and Pref keeps its old values.
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        // Example: chat on and broadcast off give chat = 1 and broadcast = 2. Both are final, so
        // the callback stores exactly the pair this request sent even if a switch moves again
        // before the answer comes.
        final int chat = binding.switchStatusChat.isChecked() ? 1 : 2, broadcast = binding.switchStatusBroadcast.isChecked() ? 1 : 2;
        BravoZaApplication.getRestClient().getApiService().updateSettings(chat, broadcast).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {
            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                // A non-2xx status leaves Pref unchanged and shows nothing.
                if (response.isSuccessful()) {
                    // A 2xx body that is not a success shows the server message and keeps the
                    // stored values.
                    if (!response.body().isSuccess()) {
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    } else {
                        // Pref is written only after the server reports success, with the values
                        // this request sent. It then matches what was accepted.
                        Pref.setValue(getActivity(), "PREF_NOTIFICATION_CHAT_STATUS", chat);
                        Pref.setValue(getActivity(), "PREF_NOTIFICATION_BROADCAST_STATUS", broadcast);
                    }
                }
            }

            // A network failure shows the error text in a dialog whose buttons do nothing. Pref is
            // not written.
            @Override
            public void onFailure(Call<HeaderResponse> call, Throwable t) {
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
}
