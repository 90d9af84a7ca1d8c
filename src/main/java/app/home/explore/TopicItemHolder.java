/*
 * Binds one topic item in the explore grid: its cover, a caption prefixed with "#", an official
 * badge, and up to three participant avatars with a participant count. Views are looked up once in
 * the constructor, and bindModel refills them for each TopicTag. A click opens the bound topic.
 */
package app.home.explore;

import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;

import a.b.i.a.d0;

import app.core.registry.ComponentRegistry;
import app.home.StringIds;
import app.home.ViewIds;
import app.list.marker.PlaceholderMarker;
import app.list.paging.BaseViewHolder;
import app.live.events.ExpandCheck;
import app.live.model.FeedItem;
import app.live.model.TopicTag;
import app.resources.TopicNavigator;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;

/**
 * Holder for topic items.
 */
public class TopicItemHolder extends BaseViewHolder {

  public NetworkImageView coverImage;
  public BaseImageView badgeImage;
  public BaseTextView captionText;
  public NetworkImageView avatarFirst;
  public NetworkImageView avatarSecond;
  public NetworkImageView avatarThird;
  public BaseTextView participantsCount;
  public Group topicGroup;

  /**
   * Set in bindModel and read by the click listener, so a click before any bind passes null to
   * openTopic.
   */
  public TopicTag topic;

  public TopicItemHolder(View itemView) {
    super(itemView);
    coverImage = (NetworkImageView) findView(ViewIds.cover);
    badgeImage = (BaseImageView) findView(ViewIds.politics);
    captionText = (BaseTextView) findView(ViewIds.caption);
    avatarFirst = (NetworkImageView) findView(ViewIds.user_avatar_0);
    avatarSecond = (NetworkImageView) findView(ViewIds.user_avatar_1);
    avatarThird = (NetworkImageView) findView(ViewIds.user_avatar_2);
    participantsCount = (BaseTextView) findView(ViewIds.participants_count);
    topicGroup = (Group) findView(ViewIds.topic_group);

    itemView.setOnClickListener(view -> ((TopicNavigator) ComponentRegistry.get(PlaceholderMarker.class)).openTopic(getHost(), topic));
  }

  @Override
  public void bindModel(Object data) {
    // The item is stored both as the base model and as the typed topic. The cast relies on
    // ExploreFeedAdapter sending only isTopic items to this holder.
    topic = (TopicTag) (model = (FeedItem) data);
    // display cover image.
    if (!d0.b(topic.operationCoverUrls)) {
      coverImage.setImageUrls(topic.operationCoverUrls);
    } else {
      coverImage.setImageUrls(topic.coverUrls);
    }
    // Sets the caption of current topic.
    if (!TextUtils.isEmpty(topic.operationDescription)) {
      captionText.setText("#" + topic.operationDescription);
    } else {
      captionText.setText("#" + topic.tagName);
    }
    // update political visibility.
    badgeImage.setVisibility(topic.isOfficial() ? View.VISIBLE : View.INVISIBLE);
    // update avatars.
    int count = d0.b(topic.photos) ? 0 : Math.min(topic.photos.size(), 3);
    // count is capped at 3. Cases 3, 2 and 1 fall through into each other: for example, count 2
    // sets the second and then the first avatar, shows the group, and hides the third avatar.
    switch (count) {
      case 0: {
        // hide topic avatars.
        topicGroup.setVisibility(View.GONE);
        // Zero photos hide topicGroup and leave the avatar URLs as they were.
        break;
      }
      case 3: {
        avatarThird.setImageUrls(topic.photos.get(2).user.userHeadUrls);
      }
      case 2: {
        avatarSecond.setImageUrls(topic.photos.get(1).user.userHeadUrls);
      }
      case 1: {
        avatarFirst.setImageUrls(topic.photos.get(0).user.userHeadUrls);
        participantsCount.setText(participantsCount.getContext().getString(StringIds.home_topic_take_part_count, topic.takePartCount));
        topicGroup.setVisibility(View.VISIBLE);
        // Unused slots are hidden on every bind, because a recycled holder may still show avatars
        // from an earlier, larger topic; for example, count 1 hides the second and third.
        avatarThird.setVisibility(count == 3 ? View.VISIBLE : View.GONE);
        avatarSecond.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        avatarFirst.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public ExpandCheck getExposureCheck() {
    return coverImage;
  }
}
