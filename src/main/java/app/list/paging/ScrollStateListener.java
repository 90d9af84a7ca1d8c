/*
 * Scroll listener that reports its owner fragment's visible rows each time the RecyclerView comes
 * to rest, and ignores dragging and settling.
 */
package app.list.paging;

import android.support.v7.widget.RecyclerView;

public class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final PagedListFragment owner;

    public ScrollStateListener(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            PagedListFragment.reportVisibleItemsOf(owner);
        }
    }

}
