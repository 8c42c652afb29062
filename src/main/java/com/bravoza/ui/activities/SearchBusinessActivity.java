/*
 * Lets the user search businesses by name and hands the chosen business's id and name back to the
 * calling screen as the activity result. Typing is debounced by one second on the main looper, and
 * trimmed queries of three or more characters go to the search API. Results land in the shared
 * list that BusinessAdapter shows. The isCalling flag and the pending string together keep only
 * one request in flight; text typed meanwhile waits in pending and is sent after a successful HTTP
 * response.
 */
package com.bravoza.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.bravoza.R;
import com.bravoza.BravoZaApplication;
import com.bravoza.databinding.ActivitySearchBusinessBinding;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.BusinessSearchResponse;
import com.bravoza.models.SearchBusiness;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Response;

public class SearchBusinessActivity extends BaseActivity {

    private ActivitySearchBusinessBinding binding;
    private BusinessAdapter adapter;
    /**
     * Holds only the newest query typed while a request is in flight, because each new one
     * overwrites it; the empty string means nothing is waiting.
     */
    private String pending = "";

    /**
     * Shared by the adapter, the click handler and the response callback; the click handler
     * indexes it by adapter position, so its contents must match the rows shown.
     */
    List<SearchBusiness> list = new ArrayList<>();

    /**
     * Set just before a request is enqueued and cleared first thing in both onResponse and
     * onFailure.
     */
    private boolean isCalling = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_business);
        binding.appBar.title.setText(R.string.business_title);

        binding.appBar.imgMenu.setImageResource(R.drawable.ic_back);
        binding.appBar.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(SearchBusinessActivity.this);
                finish();
            }
        });

        // The tapped position indexes list to fill the "business_id" and "business_name" extras,
        // then the result is set to RESULT_OK and the screen closes.
        adapter = new BusinessAdapter(this, list, new ClickCallbackListner() {
            @Override
            public void onClick(int postion) {
                hideKeyboard(SearchBusinessActivity.this);
                Intent intent = new Intent();
                intent.putExtra("business_id", list.get(postion).getBusinessId());
                intent.putExtra("business_name", list.get(postion).getBusinessName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.search.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 1000;

            // Posting to the main looper runs the delayed search on the UI thread, where the list
            // and adapter are touched.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable workRunnable;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: run the search only once typing has paused
                if (workRunnable != null) {
                    // Cancelling the earlier runnable means typing "a", "ab", "abc" within a
                    // second makes one search, for "abc".
                    handler.removeCallbacks(workRunnable);
                }
                // The lambda calls editable.toString() when it runs, so it reads the text as it is
                // after the delay, not at the keystroke.
                workRunnable = () -> searchOrClear(editable.toString().trim());
                handler.postDelayed(workRunnable, DELAY);
            }

            private void searchOrClear(String query) {
                // Trimmed queries of three or more characters are sent, so "abc" searches. Shorter
                // ones, including blanks, clear the results instead, so "ab" empties the list.
                // While a search is on its way the newest text waits in pending.
                if (query.length() > 2) {
                    if (isCalling) pending = query;
                    else callSearchBusiness(query);
                } else {
                    if (list != null) {
                        list.clear();
                        // Without this notify the RecyclerView would keep drawing the cleared
                        // rows.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Closes the soft keyboard using the focused view's window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Gives the call a view to take a token from when nothing has focus, instead of
            // dereferencing null.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void callSearchBusiness(String search) {
        if (!isOnline(false))
            return;

        // Set before enqueueing so keystrokes that arrive during the call are parked in pending
        // rather than starting a second request.
        isCalling = true;

        BravoZaApplication.getRestClient().getApiService().searchBusiness(search).enqueue(new MyCallback<>(this, new RequestListener<BusinessSearchResponse>() {
            @Override
            public void onResponse(Call<BusinessSearchResponse> call, Response<BusinessSearchResponse> response) {
                // Cleared before the online check so the early return below still leaves the flag
                // reset, though pending is then not sent.
                isCalling = false;
                if (!isOnline())
                    return;

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // Old results are cleared only on a success body; a failed body leaves the
                        // previous list on screen.
                        list.clear();
                        hideProgress();
                        if (response.body().getSearchBusinesses() != null &&
                                response.body().getSearchBusinesses().size() > 0) {

                            list.addAll(response.body().getSearchBusinesses());
                            // Setting the adapter again makes the RecyclerView rebind to the
                            // refilled list; the empty branch only notifies so the old rows
                            // disappear.
                            binding.recBusiness.setAdapter(adapter);

                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (response.body().isFail()) {
                        // A failed search drops any waiting query, so the user sees the message
                        // without a second request following it.
                        pending = "";

                        showDialog(SearchBusinessActivity.this, response.body().getMessage(), null);
                    }

                    if (!pending.isEmpty()) {
                        // Example: "abc" is in flight and the user types "abcd", so pending holds
                        // "abcd"; when "abc" succeeds its results show, then "abcd" is sent here.
                        callSearchBusiness(pending);
                        pending = "";
                    }
                }
            }

            @Override
            public void onFailure(Call<BusinessSearchResponse> call, Throwable t) {
                isCalling = false;
                // Both dialog buttons only hide the progress indicator; pending is left as it was
                // and nothing is retried.
                showDialog(SearchBusinessActivity.this, t.getMessage(), new OnDialogClickListener() {
                    @Override
                    public void OnYesClick() {
                        hideProgress();
                    }

                    @Override
                    public void OnNoClick() {
                        hideProgress();
                    }
                });
            }
        }));
    }
}
