/*
 * Sells and records a single monthly subscription through the Play Billing library. When the view
 * is created, a billing client connects, and once it is ready, loadData fetches the product's
 * price details and switches the screen between a pay button and a cancel link with an expiry
 * date, using values kept in Pref. A purchase that reaches purchaseUpdateListener is acknowledged,
 * and its expiry is set thirty days after the purchase time. callInApp then reports the order to
 * the server, which on success leads to the subscribed state being stored in Pref and either this
 * screen being redrawn or MainActivity moving on to its message screen. Returning from the store's
 * subscription page re-runs loadData so the stored state is shown again.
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

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.FragmentInappBinding;
import com.bravoza.models.HeaderResponse;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.Pref;
import com.bravoza.utils.UtilClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InAppFragment extends Fragment {

    /**
     * Built in onViewCreated with purchaseUpdateListener attached, so the purchase listener and
     * the query in loadData rely on onViewCreated having run first.
     */
    private BillingClient billingClient;
    private FragmentInappBinding binding;
    /**
     * Price details of the monthly product, cached by the first successful query in loadData.
     * While this is null, Pay Now does nothing and each loadData call queries again.
     */
    private SkuDetails skuDetails;
    /**
     * isBillingReady turns true only when connection setup reports OK. fromSubMenu is read from
     * the fragment arguments and decides where callInApp goes after a recorded purchase.
     */
    boolean isBillingReady = false, fromSubMenu = false;
    /**
     * Receives the outcome of the purchase flow started by Pay Now. Only an OK result is handled;
     * for any other response code nothing happens here.
     */
    private PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            UtilClass.logPrint(":::::::::::::onPurchasesUpdated::::::::" + purchases);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Only the first purchase of the monthly product that is not yet acknowledged is
                // handled: purchases already acknowledged are skipped, and the break ends the loop
                // after the first match.
                for (Purchase purchase : purchases) {
                    if (purchase.getSku().equalsIgnoreCase("android.broadcast.charge.monthly") && !purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                UtilClass.logPrint(":::onAcknowledgePurchaseResponse:::" + billingResult.getResponseCode());
                                // The int product 1000*60*60*24 is 86,400,000, which fits in an
                                // int, and the long 30l makes the last multiply long, giving
                                // 2,592,000,000 ms. A purchase time of 1,000,000,000,000 ms
                                // therefore yields 1,002,592,000,000 ms before it is turned into a
                                // date string.
                                String date = UtilClass.getDateFromMilliSecond((purchase.getPurchaseTime() + (1000 * 60 * 60 * 24 * 30l)));
                                // The local subscribed flag is set only later, once the server
                                // accepts this order id and date.
                                callInApp(purchase.getOrderId(), date);
                            }
                        });
                        break;
                    }
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_inapp, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Results of launchBillingFlow arrive in the listener set here, not at the call site.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(purchaseUpdateListener).enablePendingPurchases().build();
        // Bundle.getBoolean returns false when the key is absent, which sends callInApp to the
        // message screen after a purchase.
        fromSubMenu = getArguments().getBoolean("ARG_FROM_SUBSCRIPTION_MENU");
        ((MainActivity) getActivity()).showProgress("");
        // The progress indicator shown above is hidden either in the failure branch here or by
        // loadData once setup succeeds.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                UtilClass.logPrint(":::::::::::::onBillingSetupFinished::::::::" + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isBillingReady = true;
                    // Setup succeeded, so the product query and the Pref-based screen state can
                    // run now.
                    loadData(false);
                } else {
                    ((MainActivity) getActivity()).hideProgress();
                    ((MainActivity) getActivity()).showDialog(getActivity(), "Billing not supported", null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                UtilClass.logPrint(":::::::::::::onBillingServiceDisconnected::::::::");
            }
        });

        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store's subscription page for this product and package. Request code
                // 7008 makes onActivityResult re-run loadData on return, and any exception from
                // starting the page, such as no app able to open the link, is ignored.
                try {
                    String url = "https://play.google.com/store/account/subscriptions?sku=android.broadcast.charge.monthly&package=" + getActivity().getPackageName();
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 7008);
                } catch (Exception e) {
                }
            }
        });
        binding.txtPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until setup has succeeded and the price details have loaded. The
                // outcome of the purchase is delivered later to purchaseUpdateListener, and the
                // response code returned here is not used.
                if (isBillingReady) {
                    if (skuDetails == null) {
                        return;
                    }
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build();
                    billingClient.launchBillingFlow(getActivity(), billingFlowParams).getResponseCode();
                }
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs after setup and again on return from the subscription page. The product query is sent
     * only while skuDetails is null and is answered later, whereas the Pref-based button state
     * below is applied at once, before that answer arrives.
     */
    public void loadData(boolean isCheckStatus) {
        if (skuDetails == null) {
            List<String> skuList = new ArrayList<>();
            skuList.add("android.broadcast.charge.monthly");

            SkuDetailsParams.Builder skuDetailParams = SkuDetailsParams.newBuilder();
            skuDetailParams.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

            // On an OK answer with at least one entry, the first entry is cached and its price
            // string is formatted into the pay button and the detail text. An empty list leaves
            // skuDetails null, so a later call queries again.
            billingClient.querySkuDetailsAsync(skuDetailParams.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    ((MainActivity) getActivity()).hideProgress();
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        UtilClass.logPrint(":::::::::::::onSkuDetailsResponse::::::::" + billingResult.getResponseCode());
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            skuDetails = skuDetailsList.get(0);
                            binding.txtPayNow.setText(String.format(getResources().getString(R.string.price_text), skuDetails.getPrice()));
                            binding.txtPriceDetail.setText(String.format(getResources().getString(R.string.price_detail), skuDetails.getPrice()));
                        }
                    }
                }
            });
        }

        // A set purchase flag shows the subscribed layout with the stored expiry date, which
        // defaults to an empty string; otherwise the pay layout is shown.
        if (Pref.getValue(getActivity(), "PREF_IN_APP_PURCHASE", false)) {
            showButton(true);
            binding.txtSubExpireDate.setText(String.format(getString(R.string.your_subscription_will_expire_on_s), Pref.getValue(getActivity(), "PREF_IN_APP_EXPIRE_DATE", "")));
        } else {
            showButton(false);
        }
        ((MainActivity) getActivity()).hideProgress();
    }

    /**
     * Switches between two mutually exclusive layouts: subscribed shows the cancel link and expiry
     * date and hides pay and content, and not subscribed does the reverse.
     */
    public void showButton(boolean isSubscribed) {
        if (isSubscribed) {
            binding.txtCancel.setVisibility(View.VISIBLE);
            binding.txtPayNow.setVisibility(View.GONE);
            binding.txtSubExpireDate.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.txtCancel.setVisibility(View.GONE);
            binding.txtPayNow.setVisibility(View.VISIBLE);
            binding.txtSubExpireDate.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.VISIBLE);
        }
    }

    /*report the in-app purchase to the server*/
    private void callInApp(String orderId, String date) {
        // Offline, nothing is sent and nothing is stored in Pref, although the purchase has
        // already been acknowledged with the store.
        if (!((MainActivity) getActivity()).isOnline()) {
            return;
        }
        BravoZaApplication.getRestClient().getApiService().inApp(orderId, date).enqueue(new MyCallback<HeaderResponse>(getActivity(), new RequestListener<HeaderResponse>() {
            @Override
            public void onResponse(Call<HeaderResponse> call, Response<HeaderResponse> response) {
                if (response.isSuccessful()) {
                    // A successful answer marks the subscription active, not expired and
                    // restorable, and stores its expiry date; a non-success answer shows the
                    // server's message instead.
                    if (response.body().isSuccess()) {
                        Pref.setValue(getActivity(), "PREF_IN_APP_PURCHASE", true);
                        Pref.setValue(getActivity(), "PREF_IN_APP_EXPIRED", false);
                        Pref.setValue(getActivity(), "PREF_IN_APP_RESTORE", true);
                        Pref.setValue(getActivity(), "PREF_IN_APP_EXPIRE_DATE", date);
                        // Coming from the subscription menu, the same screen is redrawn from the
                        // new Pref values; otherwise MainActivity moves on to its message screen.
                        if (fromSubMenu)
                            loadData(false);
                        else
                            ((MainActivity) getActivity()).loadMessageActivity();
                    } else {
                        ((MainActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }
            }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 7008 is the request code used by the cancel link. loadData then reads the stored state
        // again, and because skuDetails is usually cached by then, no new query is sent.
        if (requestCode == 7008) {
            loadData(true);
        }
    }
}
