/*
 * Shows a paged, searchable list of blog posts and opens a tapped post in an in-screen web view
 * over the list. The list starts loading from page 1 once the view is created, and each later page
 * is requested by the scroll listener. callSearchBlog sends the current page and search text, and
 * its callback either replaces or extends the adapter's list. The fields isLoading, currentPage,
 * paseSize and isLastPage are shared between the scroll listener and that callback, so both see
 * the same pagination state.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoza.BravoZaApplication;
import com.bravoza.adapters.BlogListAdapter;
import com.bravoza.databinding.FragmentBlogBinding;
import com.bravoza.listners.PaginationListener;
import com.bravoza.models.BlogModel;
import com.bravoza.retrofit.MyCallback;
import com.bravoza.retrofit.RequestListener;
import com.bravoza.tmitrucker.R;
import com.bravoza.tmitrucker.ui.activities.MainActivity;
import com.bravoza.ui.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

public class BlogFragment extends Fragment {

    private FragmentBlogBinding binding;
    private BlogListAdapter blogListAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set true just before a scroll-driven request and set false by both response paths, so the
     * scroll listener does not ask for another page while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Starts at 1, rises by one for each scroll load and goes back to 1 on search; a value of 1 is
     * what makes a response replace the list instead of appending to it.
     */
    private int currentPage = 1;
    /**
     * Starts at 50 and is overwritten by the server's max record count after each successful
     * answer; it reaches the scroll listener only through pageSize().
     */
    private int paseSize = 50;
    private boolean isLastPage = false;

    public BlogFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_blog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * True while the post view is showing over the list.
     */
    public boolean isWebViewOpen() {
        return binding.wbBlog.getVisibility() == View.VISIBLE;
    }

    /**
     * Plays the slide-down animation and hides the post view; the list underneath and its scroll
     * position are left untouched.
     */
    public void hideWebView() {
        binding.wbBlog.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down));
        binding.wbBlog.setVisibility(View.GONE);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // A tapped post opens inside this fragment: true is passed to the activity's back-button
        // and drawer setters, then the post view slides up and loads the URL.
        blogListAdapter = new BlogListAdapter(getActivity(),new BlogListAdapter.OnCLickListener() {
            @Override
            public void onClick(String url) {
                ((MainActivity) getActivity()).backbuttonHideShow(true);
                ((MainActivity) getActivity()).setDrawerLockUnlock(true);
                binding.wbBlog.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
                binding.wbBlog.setVisibility(View.VISIBLE);
                binding.wbBlog.loadUrl(url);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        binding.rvBlog.setLayoutManager(layoutManager);
        binding.rvBlog.setAdapter(blogListAdapter);



        // A plain WebViewClient keeps link taps inside this view rather than handing them to an
        // outside browser.
        binding.wbBlog.getSettings().setJavaScriptEnabled(true);
        binding.wbBlog.setWebViewClient(new WebViewClient());
        binding.wbBlog.setWebChromeClient(new WebChromeClient());

        binding.rvBlog.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Offline the message shows, and the page and the flag stay as they are.
                if (!((BaseActivity) getActivity()).isOnline())
                    return;
                // Example: after page 1 has loaded, scrolling near the end sets the flag, moves to
                // page 2 and requests it with the current search text; the flag stays set until
                // the answer or failure arrives.
                isLoading = true;
                currentPage += 1;
                callSearchBlog();
            }

            @Override
            protected void getFirstItemPosition(Integer firstVisibleItemPosition) {

            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public int pageSize() {
                return paseSize;
            }
        });

        callSearchBlog();

        // A new search starts again from page 1, so its results replace the current list instead
        // of being appended.
        binding.imgSearch.setOnClickListener(v -> {
            currentPage = 1;
            callSearchBlog();
        });
    }

    private void callSearchBlog() {
        if (!((BaseActivity) getActivity()).isOnline())
            return;

        // Sends the page number, an empty second argument and the trimmed search text; when
        // offline, nothing is sent and no flags change.
        BravoZaApplication.getRestClient().getApiService().blogList(currentPage, "", binding.search.getText().toString().trim()).enqueue(new MyCallback<>(getActivity(), new RequestListener<BlogModel>() {
            @Override
            public void onResponse(Call<BlogModel> call, Response<BlogModel> response) {
                isLoading = false;
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        paseSize = response.body().getMaxRecord();

                        if (response.body().getBlogs() != null && response.body().getBlogs().size() > 0) {
                            // The second argument is true only on page 1, so the first page
                            // replaces the adapter's data and later pages are added after it.
                            blogListAdapter.addAllData(response.body().getBlogs(), currentPage == 1);
                            binding.imgNoData.setVisibility(View.GONE);
                            isLastPage = response.body().isLastPage();
                        } else {
                            // A null or empty page stops further scroll loads.
                            isLastPage = true;
                        }

                        // Only an empty, non-null first page clears the list and shows the no-data
                        // image; a null list on page 1 leaves the old items visible.
                        if (currentPage == 1 && response.body().getBlogs() != null && response.body().getBlogs().size() == 0) {
                            blogListAdapter.clearList();
                            binding.imgNoData.setVisibility(View.VISIBLE);
                        }

                    } else if (response.body().isFail()) {
                        ((BaseActivity) getActivity()).showDialog(getActivity(), response.body().getMessage(), null);
                    }
                }

            }

            @Override
            public void onFailure(Call<BlogModel> call, Throwable t) {
                // The flag is cleared so the scroll listener can try again.
                isLoading = false;
                // The page that failed is asked again on the next scroll.
                if (currentPage > 1) currentPage -= 1;
            }
        }));
    }
}
