/*
 * Fetches a server-supplied HTML page by code and shows it in a WebView. onCreateView inflates the
 * privacy_policy layout and reads the page code, title and navigation id from the arguments
 * bundle, which must be set because getArguments() is used directly. onViewCreated then starts the
 * request, and onResume hands the title and navigation id to the hosting MainActivity. An answer
 * is rendered, shown as a plain message dialog, or shown in a dialog whose buttons hide the
 * progress indicator.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import retrofit2.Call;
import retrofit2.Response;

public class PrivacyPolicyFragment extends Fragment {
    private PrivacyPolicyBinding binding;
    /**
     * Chooses which CMS page the server returns. It is 0 only until onCreateView reads the "CMS"
     * argument.
     */
    private int cmsCode = 0;
    private int navigation_indicator = 8;
    /**
     * Read from "NAVIGATION_ID" and passed to MainActivity.setNavigateIndicator on each resume.
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int navigation_ID = 0;
    /**
     * Header text from "TITLE". The "" start value is replaced by getString, which returns null
     * when the key is missing.
     */
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.privacy_policy, viewGroup, false);
        Bundle arguments = getArguments();
        cmsCode = arguments.getInt("CMS");
        title = arguments.getString("TITLE");
        navigation_ID = arguments.getInt("NAVIGATION_ID");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The request starts only after the view exists, because the callback writes into
        // binding.wvMain.
        cmsCall();
    }

    private void cmsCall() {
        // Offline, no request is made and the WebView stays empty. The cast requires the host
        // activity to be a BaseActivity.
        if (!((BaseActivity) getActivity()).isOnline()) {
            return;
        }
        // The cms endpoint takes only cmsCode. MyCallback is given the activity together with the
        // listener below.
        BravoZaApplication.getRestClient().getApiService().cms(cmsCode).enqueue(new MyCallback<CmsModel>(getActivity(), new RequestListener<CmsModel>() {
            @Override
            public void onResponse(Call<CmsModel> call, Response<CmsModel> response) {
                if (!isAdded()) return; // the screen was left before the answer came
                // A non-2xx status falls through with no dialog. A 2xx body takes one of three
                // paths: isSuccess, isFail, or anything else.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        binding.wvMain.loadDataWithBaseURL(null, response.body().getContent(), "text/html", "UTF-8", null); // as it is: no "#" or "%" cuts the page
                    } else if (response.body().isFail()) {
                        ((BaseActivity) getActivity()).showDialog(getContext(), response.body().getMessage(), null);
                    } else {
                        ((BaseActivity) getActivity()).showDialog(getContext(), response.body().getMessage(), new BaseActivity.OnDialogClickListener() {
                            // Both buttons only hide the progress indicator; nothing else depends
                            // on which one was pressed.
                            @Override
                            public void OnYesClick() {
                                ((BaseActivity) getActivity()).hideProgress();
                            }

                            @Override
                            public void OnNoClick() {
                                ((BaseActivity) getActivity()).hideProgress();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<CmsModel> call, Throwable t) {
                if (!isAdded()) return; // the screen was left before the answer came
                ((BaseActivity) getActivity()).showDialog(getActivity(), t.getMessage(), new BaseActivity.OnDialogClickListener() {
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
     * Runs on every return to this screen, so the header title, the hidden back button and the
     * navigation highlight are applied again after another screen changed them.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setHeaderTitle(title, false);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setNavigateIndicator(navigation_ID);
        super.onResume();
    }
}
