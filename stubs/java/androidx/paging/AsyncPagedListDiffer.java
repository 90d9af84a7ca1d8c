// Stand-in for androidx.paging.AsyncPagedListDiffer (paging-runtime, AndroidX only), written against the support library's RecyclerView.
package androidx.paging;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps the adapter in step with the submitted PagedList: page loads are passed on as range
 * changes, and a new list is diffed against the old one off the main thread.
 */
public class AsyncPagedListDiffer<T> {
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    private final RecyclerView.Adapter<?> adapter;
    private final DiffUtil.ItemCallback<T> diffCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PagedList<T> pagedList;
    /** The old list's contents while a diff runs. */
    private List<T> snapshot;
    private int generation;

    private final PagedList.Callback callback = new PagedList.Callback() {
        @Override
        public void onInserted(int position, int count) {
            adapter.notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            adapter.notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onChanged(int position, int count) {
            adapter.notifyItemRangeChanged(position, count);
        }
    };

    public AsyncPagedListDiffer(RecyclerView.Adapter<?> adapter, DiffUtil.ItemCallback<T> diffCallback) {
        this.adapter = adapter;
        this.diffCallback = diffCallback;
    }

    /** The item at index; reading it lets the list load pages near it. */
    public T getItem(int index) {
        if (pagedList == null) return snapshot.get(index);
        pagedList.loadAround(index);
        return pagedList.get(index);
    }

    public int getItemCount() {
        return pagedList != null ? pagedList.size() : snapshot != null ? snapshot.size() : 0;
    }

    public void submitList(final PagedList<T> newList) {
        if (newList == pagedList) return;
        final int runGeneration = ++generation;
        if (newList == null) {
            int removed = getItemCount();
            if (pagedList != null) pagedList.removeWeakCallback(callback);
            pagedList = null;
            snapshot = null;
            adapter.notifyItemRangeRemoved(0, removed);
            return;
        }
        if (pagedList == null && snapshot == null) {
            pagedList = newList;
            newList.addWeakCallback(null, callback);
            adapter.notifyItemRangeInserted(0, newList.size());
            return;
        }
        if (pagedList != null) {
            pagedList.removeWeakCallback(callback);
            snapshot = pagedList.snapshot();
            pagedList = null;
        }
        final List<T> oldItems = snapshot;
        final List<T> newItems = newList.snapshot();
        DIFF_EXECUTOR.execute(() -> {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    T oldItem = oldItems.get(oldPosition), newItem = newItems.get(newPosition);
                    return oldItem == newItem || (oldItem != null && newItem != null && diffCallback.areItemsTheSame(oldItem, newItem));
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    T oldItem = oldItems.get(oldPosition), newItem = newItems.get(newPosition);
                    return oldItem == newItem || (oldItem != null && newItem != null && diffCallback.areContentsTheSame(oldItem, newItem));
                }
            });
            mainHandler.post(() -> {
                // A later submission wins over this one.
                if (generation != runGeneration) return;
                snapshot = null;
                pagedList = newList;
                result.dispatchUpdatesTo(adapter);
                // Pages that arrived while the diff ran are reported once the diff is in.
                newList.addWeakCallback(newItems, callback);
            });
        });
    }
}
