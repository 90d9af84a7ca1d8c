/*
 * Row for live feed items. After the shared bind, it fills the avatar, name and caption from the
 * VideoFeed's user and caption. A tap opens the player page for the bound item.
 */
package app.home.subscribe;

import android.view.View;

import app.core.registry.ComponentRegistry;
import app.list.marker.ErrorStateMarker;
import app.live.model.FeedItem;
import app.live.model.VideoFeed;
import app.live.service.LiveRouter;

/**
 * Row for live items, whose model is a VideoFeed.
 */
public class LiveViewHolder extends SubscribeItemViewHolder {
  public VideoFeed liveItem;

  public LiveViewHolder(View itemView) {
    super(itemView);
    // The listener is set once, but it reads liveItem at tap time, so a recycled holder opens
    // whichever item was bound last.
    itemView.setOnClickListener(v -> ((LiveRouter) ComponentRegistry
      .get(ErrorStateMarker.class))
      .openPlayerPage(getHost(), liveItem));
  }

  @Override
  public void bindModel(FeedItem model) {
    // super.bind must run first because it sets subscribeItem, which the shared click handlers and
    // updateWorksInfo read.
    super.bind((FeedItem) model);
    liveItem = (VideoFeed) model;
    avatar.setImageUrls(liveItem.user.userHeadUrls);
    name.setText(liveItem.user.userName);
    caption.setText(liveItem.caption);
  }
}
