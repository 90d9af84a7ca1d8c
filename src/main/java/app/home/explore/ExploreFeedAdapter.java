package app.home.explore;

import android.view.ViewGroup;
import android.view.View;

import android.support.v7.util.DiffUtil;

import app.home.HomeLayoutIds;
import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.FeedItem;
import app.ui.UiUtils;

/**
 * Adapter for explore items.
 */
public class ExploreFeedAdapter extends RecyclerPagedAdapter<FeedItem> {

  public ExploreFeedAdapter(DiffUtil.ItemCallback<FeedItem> callback) {
    super(callback);
  }

  @Override
  public int resolveViewType(int index) {
    // The layout id is also the view type, and createItemHolder inflates it directly. Topic items
    // get the topic layout and all others get the video layout.
    return getItem(index).isTopic()
      ? HomeLayoutIds.home_explore_topic_item_layout
      : HomeLayoutIds.home_explore_video_item_layout;
  }

  @Override
  public BaseViewHolder<FeedItem> createItemHolder(ViewGroup parent, int viewType) {
    View view = UiUtils.inflateLayout(viewType, parent);
    // Any view type other than the topic layout falls back to VideoItemHolder.
    if (viewType == HomeLayoutIds.home_explore_topic_item_layout) {
      return new TopicItemHolder(view);
    }
    return new VideoItemHolder(view);
  }
}
