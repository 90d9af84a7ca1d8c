/*
 * Recycler adapter for the live tab that renders every FeedItem with LiveItemHolder and uses the
 * given DiffUtil callback to diff items.
 */
package home.live;

import android.support.v7.util.DiffUtil;

import android.view.ViewGroup;

import app.home.HomeLayoutIds;
import app.live.model.FeedItem;
import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.ui.UiUtils;

public class LiveListAdapter extends RecyclerPagedAdapter<FeedItem> {
    public LiveListAdapter(DiffUtil.ItemCallback<FeedItem> diffUtilItemCallback) {
        super(diffUtilItemCallback);
    }

    @Override
    public BaseViewHolder<FeedItem> createItemHolder(ViewGroup viewGroup, int i) {
        return new LiveItemHolder(UiUtils.inflateLayout(i, viewGroup));
    }

    /**
     * Every position reports the same layout id as its view type, and createItemHolder inflates
     * that id directly as the layout.
     */
    @Override
    public int resolveViewType(int i) {
        return HomeLayoutIds.home_live_item_layout;
    }
}
