/*
 * PagedListAdapter base that hands view types and holder creation to subclasses and binds each row
 * by storing its paged item in a BaseViewHolder's model. The DiffUtil callback passed in decides
 * how submitted lists are compared.
 */
package app.list.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;

public abstract class RecyclerPagedAdapter<MODEL> extends PagedListAdapter<MODEL, RecyclerView.ViewHolder> {

    public RecyclerPagedAdapter(final DiffUtil.ItemCallback<MODEL> differCallback) {
        super(differCallback);
    }

    public abstract int resolveViewType(int position);

    public abstract BaseViewHolder<MODEL> createItemHolder(
            ViewGroup parent,
            int viewType
    );

    @Override
    public final int getItemViewType(int position) {
        // Being final, this makes every view type come from resolveViewType.
        return resolveViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only holders from createItemHolder.
        final BaseViewHolder<MODEL> baseViewHolder = (BaseViewHolder<MODEL>) holder;
        // In the paging library, getItem returns null for a placeholder and marks the position as
        // reached, which can make the list load more near the end; a null model is bound as it is.
        MODEL model = getItem(position);
        baseViewHolder.bindModel(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
