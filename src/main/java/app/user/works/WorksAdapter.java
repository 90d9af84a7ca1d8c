/*
 * Paged adapter for the works grid. It uses one cell layout for every position and builds a
 * WorkViewHolder for each cell, while item diffing goes to the callback passed in.
 */
package app.user.works;

import android.view.View;
import android.view.ViewGroup;

import android.support.v7.util.DiffUtil;
import app.live.model.FeedItem;
import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.ui.UiUtils;
import app.ui.res.LayoutIds;

public class WorksAdapter extends RecyclerPagedAdapter<FeedItem> {
    public WorksAdapter(DiffUtil.ItemCallback<FeedItem> diffCallback) {
        super(diffCallback);
    }

    @Override
    public BaseViewHolder<FeedItem> createItemHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id, because resolveViewType returns the layout itself, so
        // it can be inflated directly.
        View view = UiUtils.inflateLayout(viewType,parent);
        return new WorkViewHolder(view);
    }

    @Override
    public int resolveViewType(int position) {
        return LayoutIds.user_works_item_layout;
    }
}
