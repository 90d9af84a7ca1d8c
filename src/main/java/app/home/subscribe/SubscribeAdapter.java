/*
 * Paged adapter for the subscription feed with three row kinds. resolveViewType maps each FeedItem
 * to a layout id, and createItemHolder inflates that id and picks the matching holder class.
 */
package app.home.subscribe;

import android.support.v7.util.DiffUtil;

import android.view.View;
import android.view.ViewGroup;

import app.home.HomeLayoutIds;
import app.live.model.FeedItem;
import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.ui.UiUtils;

public class SubscribeAdapter extends RecyclerPagedAdapter<FeedItem> {
  public SubscribeAdapter(DiffUtil.ItemCallback<FeedItem> callback) {
    super(callback);
  }

  @Override
  public BaseViewHolder<FeedItem> createItemHolder(ViewGroup parent, int viewType) {
    // The view type is itself the layout id, so the view is inflated before the holder class is
    // chosen.
    View itemView = UiUtils.inflateLayout(viewType, parent);
    if (viewType == HomeLayoutIds.home_subscribe_item_topic_layout) {
      return new TopicViewHolder(itemView);
    } else if (viewType == HomeLayoutIds.home_subscribe_item_live_layout) {
      return new LiveViewHolder(itemView);
    } else {
      // Any view type other than the topic or live layout falls back here, and VideoViewHolder
      // casts its model to PhotoFeed.
      return new VideoViewHolder(itemView);
    }
  }

  @Override
  public int resolveViewType(int position) {
    FeedItem feedItem = getItem(position);
    // Topic items are TopicTag and get the topic layout. Live items get the live layout. All
    // others get the video layout.
    if (feedItem.isTopic()) return HomeLayoutIds.home_subscribe_item_topic_layout;
    else if (feedItem.isLive()) return HomeLayoutIds.home_subscribe_item_live_layout;
    else return HomeLayoutIds.home_subscribe_item_video_layout;
  }
}
