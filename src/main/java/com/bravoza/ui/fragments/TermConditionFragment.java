/*
 * Shows the terms page from the CMS endpoint in a full-screen dialog. onCreateView inflates the
 * binding and makes the close text dismiss the dialog; onStart stretches the window; onViewCreated
 * asks the API for page CMS_TERMS and, on success, renders the returned HTML in the web view. The
 * binding field is shared between the view lifecycle and the async callback: onDestroyView nulls
 * it, and the callback checks for null so that a reply arriving after the view is gone is dropped.
 */
package com.bravoza.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bravoza.BravoZaApplication;
import com.bravoza.R;
import com.bravoza.databinding.FragmentDialogBinding;
import com.bravoza.models.CmsModel;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.ui.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The terms page (CMS page 3) in a dialog over the sign-up form.
 */
public class TermConditionFragment extends DialogFragment {

    /**
     * Page id sent to the cms call; package-private, so other classes in this package can read it.
     */
    static final int CMS_TERMS = 3;
    private FragmentDialogBinding binding;

    public static DialogFragment newInstance() {
        return new TermConditionFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog, container, false);
        binding.txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set here because the dialog's window is available by onStart; the null
        // checks skip this when the fragment has no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final BaseActivity activity = (BaseActivity) getActivity();
        // When offline, nothing is requested and the web view stays empty.
        if (!activity.isOnline()) return;
        BravoZaApplication.getRestClient().getApiService().cms(CMS_TERMS).enqueue(new MyCallback<>(activity, new RequestListener<CmsModel>() {
            @Override
            public void onResponse(Call<CmsModel> call, Response<CmsModel> response) {
                // An HTTP error status shows nothing; a null binding means the view was destroyed
                // before the reply arrived.
                if (!response.isSuccessful() || binding == null) return;
                if (response.body().isSuccess()) {
                    binding.wvTerms.loadDataWithBaseURL(null, response.body().getContent(), "text/html", "UTF-8", null); // as it is: no "#" or "%" cuts the page
                } else if (response.body().isFail()) {
                    activity.showDialog(activity, response.body().getMessage(), null);
                }
            }

            @Override
            public void onFailure(Call<CmsModel> call, Throwable t) {
                // Network and parse failures show the throwable's message.
                activity.showDialog(activity, t.getMessage(), null);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding frees the views and tells the pending callback to skip its update.
        binding = null;
        super.onDestroyView();
    }
}
