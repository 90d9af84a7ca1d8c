/*
 * Binds search-result feed items to a paged list. Every position resolves to
 * search_works_item_layout, and createItemHolder inflates that id, received as viewType, into a
 * WorksViewHolder.
 */
package d.j.a.p.result;

import android.support.v7.util.DiffUtil;
import android.view.ViewGroup;

import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.FeedItem;
import app.res.drawable.LayoutIds;
import app.ui.UiUtils;

/**
 * @Description 搜索结果作品列表的适配器
 */
public class ResultAdapter extends RecyclerPagedAdapter<FeedItem> {

    public ResultAdapter(DiffUtil.ItemCallback<FeedItem> callback) {
        super(callback);
    }

    @Override
    public BaseViewHolder<FeedItem> createItemHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by resolveViewType, so no lookup table is needed.
        return new WorksViewHolder(UiUtils.inflateLayout(viewType, parent));
    }

    @Override
    public int resolveViewType(int position) {
        return LayoutIds.search_works_item_layout;
    }
}
