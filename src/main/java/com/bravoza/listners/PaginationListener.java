package com.bravoza.listners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Reports the first visible row on every scroll and asks for the next page near the end (the top, for a list stacked from the end). */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        getFirstItemPosition(first);
        // A list that stacks from the end (newest at the bottom) takes older pages above: ask when its first row shows.
        boolean atEdge = layoutManager.getStackFromEnd() ? first == 0 : first + visibleCount >= totalCount;
        if (!isLoading() && !isLastPage() && atEdge && first >= 0 && totalCount >= pageSize()) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    /** -1 when nothing is visible. */
    protected abstract void getFirstItemPosition(Integer firstVisiblePos);

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract int pageSize();
}
