/*
 * Shows the trucker dashboard with an online/offline switch and a button that opens trip creation.
 * The switch starts from the stored flag, and each toggle sends the new status together with the
 * current local time to the server. The stored flag is updated only from the status the server
 * returns.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.MakeTripBinding;
import com.bravoza.models.StatusResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.utils.Pref;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class MakeTripFragment extends Fragment implements View.OnClickListener {

    MakeTripBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.make_trip, container, false);
        // The switch is set here, before onViewCreated attaches its listener, so restoring the
        // stored state does not send a status request.
        if(Pref.getValue(getActivity(),"online_or_offline",false))
            binding.switchStatus.setChecked(true);
        else
            binding.switchStatus.setChecked(false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Each user toggle calls the server. If that call is skipped while offline or fails, the
        // switch keeps its new position and the stored flag is left unchanged.
        binding.switchStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
                callStatusApi(1);
            else
                callStatusApi(0);
        });

        binding.txtCreateTrip.setOnClickListener(this);


    }

    /**
     * On every resume, this sets MainActivity's header title, back button, drawer state and
     * navigation highlight for the dashboard.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setHeaderTitle(getString(R.string.str_dashboard), true);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setDrawerLockUnlock(false);
        ((MainActivity) getActivity()).setNavigateIndicator(R.id.navHomeTrucker);
        super.onResume();
    }

    private void callStatusApi(int onlineStatus) {
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        // The timestamp is formatted as year-month-day hour:minute:second in 24-hour time, using
        // the device's default time zone and locale.
        SimpleDateFormat formatter
                = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr=formatter.format(new Date());
        BravoZaApplication.getRestClient().getApiService().onlineStatus(onlineStatus, dateStr).enqueue(new MyCallback<StatusResponse>(getActivity(), new RequestListener<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // The stored flag follows the status in the reply, not the value that was
                        // sent, and any status other than 0 or 1 leaves it unchanged.
                        if(response.body().getOnlineStatus()==0){
                            Pref.setValue(getActivity(),"online_or_offline",false);
                        }else if(response.body().getOnlineStatus()==1){
                            Pref.setValue(getActivity(),"online_or_offline",true);
                        }
                    }else if(response.body().isFail()){
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

            // A network failure is ignored without showing a message.
            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {

            }
        }));
    }
    @Override
    public void onClick(View view) {
        // Only txtCreateTrip is registered with this listener; it opens CreateTripFragment with an
        // empty argument bundle through MainActivity.
        switch (view.getId()){
            case R.id.txtCreateTrip:
                Fragment fragment = new CreateTripFragment();
                Bundle bundle = new Bundle();
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).addFragment(fragment);
                break;
        }
    }
}
