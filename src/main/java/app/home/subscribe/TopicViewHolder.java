package app.home.subscribe;

import a.b.i.a.d0;

import android.view.View;

import app.core.registry.ComponentRegistry;
import app.list.marker.PlaceholderMarker;
import app.live.model.FeedItem;
import app.live.model.TopicTag;
import app.common.ApiCall;
import app.resources.TopicNavigator;

/**
 * Row for topic items, whose model is a TopicTag.
 */
public class TopicViewHolder extends SubscribeItemViewHolder {
  public TopicTag topicItem;

  public TopicViewHolder(View itemView) {
    super(itemView);
    // Reads topicItem at click time, so it opens the topic last bound here.
    itemView.setOnClickListener(v -> ((TopicNavigator) ComponentRegistry
      .get(PlaceholderMarker.class))
      .openTopic(getHost(), topicItem));
  }

  @Override
  public void bindModel(FeedItem model) {
    super.bind((FeedItem) model);
    topicItem = (TopicTag) model;
    avatar.setImageUrls(topicItem.coverUrls);
    // Shown as "#" followed by the tag name.
    name.setText(ApiCall.newBuilder("#")
        .append(topicItem.tagName)
        .toString()
    );
    // The caption comes from the topic's first photo; a topic without photos has none. This
    // relies on super.bind having already set the subscribe item.
    caption.setText(d0.b(topicItem.photos) ? null : getCurrentItem().caption);
  }
}
