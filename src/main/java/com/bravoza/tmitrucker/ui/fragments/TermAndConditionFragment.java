/*
 * Loads a CMS page by the code in its arguments and renders the returned HTML in the WebView of
 * the privacy_policy layout. The arguments bundle supplies the code, the title and the navigation
 * id, which defaults to 0. onViewCreated starts the request once the binding exists. onResume sets
 * MainActivity's header, hides its back button and marks the navigation item each time the screen
 * comes back. Answers that arrive after the fragment has left its activity are dropped.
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

public class TermAndConditionFragment extends Fragment {
    /**
     * The binding class generated from the privacy_policy layout, so wvMain names that layout's
     * WebView.
     */
    private PrivacyPolicyBinding binding;
    /**
     * Page code sent to the cms endpoint, taken from the "CMS" argument.
     */
    private int cmsCode = 0;
    private int navigation_indicator = 7;
    private int navigation_ID = 0;
    /**
     * No start value, so it is null until onCreateView reads "TITLE", and it stays null if that
     * key is absent.
     */
    private String title;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.privacy_policy, viewGroup, false);
        Bundle arguments = getArguments();
        cmsCode = arguments.getInt("CMS");
        // The explicit default 0 is the same value getInt returns for a missing key.
        navigation_ID = arguments.getInt("NAVIGATION_ID", 0);
        title = arguments.getString("TITLE");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Started after the view exists, because the callback loads content into binding.wvMain.
        cmsCall();
    }

    private void cmsCall() {
        // Offline, no request is made and the page stays blank. The host activity must be a
        // BaseActivity for this cast.
        if (!((BaseActivity) getActivity()).isOnline()) {
            return;
        }
        BravoZaApplication.getRestClient().getApiService().cms(cmsCode).enqueue(new MyCallback<CmsModel>(getActivity(), new RequestListener<CmsModel>() {
            @Override
            public void onResponse(Call<CmsModel> call, Response<CmsModel> response) {
                if (!isAdded()) return; // the screen was left before the answer came
                if (response.isSuccessful()) {
                    // Only a success body reaches the WebView. A failed body shows its message
                    // with no listener, and any other body shows it with buttons that hide
                    // progress.
                    if (response.body().isSuccess()) {
                        binding.wvMain.loadDataWithBaseURL(null, response.body().getContent(), "text/html", "UTF-8", null); // as it is: no "#" or "%" cuts the page
                    } else if (response.body().isFail()) {
                        ((BaseActivity) getActivity()).showDialog(getContext(), response.body().getMessage(), null);
                    } else {
                        ((BaseActivity) getActivity()).showDialog(getContext(), response.body().getMessage(), new BaseActivity.OnDialogClickListener() {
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

            // Reached on transport errors, not on HTTP error statuses. The dialog buttons have no
            // action.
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
     * Reapplied on every resume so the header, back button and navigation highlight match this
     * screen again.
     */
    @Override
    public void onResume() {
        ((MainActivity) getActivity()).setHeaderTitle(title, false);
        ((MainActivity) getActivity()).backbuttonHideShow(false);
        ((MainActivity) getActivity()).setNavigateIndicator(navigation_ID);
        super.onResume();
    }
}
