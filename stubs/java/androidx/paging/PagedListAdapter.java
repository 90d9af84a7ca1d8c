// Stand-in for androidx.paging.PagedListAdapter (paging-runtime, AndroidX only), written against the support library's RecyclerView.
package androidx.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter over a PagedList, kept up to date by an AsyncPagedListDiffer.
 */
public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final AsyncPagedListDiffer<T> differ;

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        differ = new AsyncPagedListDiffer<>(this, diffCallback);
    }

    public void submitList(PagedList<T> pagedList) {
        differ.submitList(pagedList);
    }

    protected T getItem(int position) {
        return differ.getItem(position);
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount();
    }
}
