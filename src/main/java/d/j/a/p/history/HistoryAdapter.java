/*
 * Binds search-history records to a paged list. Every position resolves to the one
 * search_history_item_layout, and that layout id, which arrives as viewType, is inflated into a
 * HistoryViewHolder.
 */
package d.j.a.p.history;

import android.support.v7.util.DiffUtil;
import android.view.ViewGroup;

import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.res.drawable.LayoutIds;
import app.ui.UiUtils;

import d.j.a.p.model.HistoryModel;

/**
 * @Description 搜索历史列表的适配器
 */
public class HistoryAdapter extends RecyclerPagedAdapter<HistoryModel> {
    public HistoryAdapter(DiffUtil.ItemCallback<HistoryModel> callback) {
        super(callback);
    }

    @Override
    public BaseViewHolder<HistoryModel> createItemHolder(ViewGroup parent, int viewType) {
        // viewType is already a layout resource id, because resolveViewType returns one, so it
        // goes straight to inflateLayout.
        return new HistoryViewHolder(UiUtils.inflateLayout(viewType, parent));
    }

    @Override
    public int resolveViewType(int position) {
        return LayoutIds.search_history_item_layout;
    }
}
