/*
 * Shows one CMS page in a WebView. onCreateView reads the page code, navigation id and title from
 * the fragment arguments. onViewCreated then requests the page by that code, and the callback
 * either loads the returned HTML or shows a dialog with the server's or the error's message.
 * onResume sets the host MainActivity's header title, hides its back button and marks the matching
 * navigation item.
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
import com.bravoza.databinding.PrivacyPolicyBinding;
import com.bravoza.models.CmsModel;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {
    private PrivacyPolicyBinding binding;
    /**
     * Page code sent to the cms endpoint; 0 until onCreateView reads it.
     */
    private int cmsCode = 0;
    /**
     * Passed to setNavigateIndicator on each resume.
     */
    private int navigation_ID = 0;
    private String title = "";

    public AboutUsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.privacy_policy, container, false);
        // The fragment must be created with an arguments Bundle. getInt gives 0 for a missing
        // "CMS" or "NAVIGATION_ID" key.
        cmsCode = getArguments().getInt("CMS");
        navigation_ID = getArguments().getInt("NAVIGATION_ID");
        title = getArguments().getString("TITLE");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requested only after the view exists, so binding.wvMain is in place when the answer
        // arrives.
        cmsCall();
    }

    private void cmsCall() {
        // With isOnline false, no request is made and the WebView stays empty.
        if (!((BaseActivity) Objects.requireNonNull(getActivity())).isOnline()) {
            return;
        }
        BravoZaApplication.getRestClient().getApiService().cms(cmsCode)
                .enqueue(new MyCallback<>(getActivity(), new RequestListener<CmsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<CmsModel> call, @NonNull Response<CmsModel> response) {
                        if (!isAdded()) return; // the screen was left before the answer came
                        if (response.isSuccessful()) {
                            // Three outcomes: success loads the page, isFail shows the message
                            // with no listener, and anything else shows it with a listener that
                            // hides the progress on either button.
                            if (response.body().isSuccess()) {
                                binding.wvMain.loadDataWithBaseURL(null, response.body().getContent(), "text/html", "UTF-8", null); // as it is: no "#" or "%" cuts the page
                            } else if (response.body().isFail()) {
                                ((BaseActivity) Objects.requireNonNull(getActivity())).showDialog(getContext(), response.body().getMessage(),null);
                            } else {
                                ((BaseActivity) Objects.requireNonNull(getActivity())).showDialog(getContext(), response.body().getMessage(), new BaseActivity.OnDialogClickListener() {
                                    @Override
                                    public void OnYesClick() {
                                        ((BaseActivity) Objects.requireNonNull(getActivity())).hideProgress();
                                    }

                                    @Override
                                    public void OnNoClick() {
                                        ((BaseActivity) Objects.requireNonNull(getActivity())).hideProgress();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CmsModel> call, @NonNull Throwable t) {
                        if (!isAdded()) return; // the screen was left before the answer came
                        ((BaseActivity) Objects.requireNonNull(getActivity())).showDialog(getActivity(), t.getMessage(), new BaseActivity.OnDialogClickListener() {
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

    @Override
    public void onResume() {
        ((MainActivity) Objects.requireNonNull(getActivity())).setHeaderTitle(title,false);
        ((MainActivity) Objects.requireNonNull(getActivity())).backbuttonHideShow(false);
        ((MainActivity) Objects.requireNonNull(getActivity())).setNavigateIndicator(navigation_ID);
        super.onResume();
    }
}
