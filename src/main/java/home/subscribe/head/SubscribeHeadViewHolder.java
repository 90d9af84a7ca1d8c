/*
 * Row view for the subscribe head strip, showing either a topic tile for a TypedCount entry or a
 * user's avatar, name and official badge. bindModel stores the item in currentItem. The click
 * listener, set once in the constructor, reads currentItem at click time and opens either the
 * topic list or the user's page.
 */
package home.subscribe.head;

import android.view.View;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;

import app.list.marker.ListEventMarker;
import app.list.marker.PlaceholderMarker;
import app.live.model.UserProfile;
import app.list.paging.BaseViewHolder;
import app.home.HomeDrawables;
import app.home.StringIds;
import app.home.ViewIds;
import app.home.count.TypedCount;
import app.core.registry.ComponentRegistry;
import app.resources.TopicNavigator;
import app.ui.res.UserNavigator;

public class SubscribeHeadViewHolder extends BaseViewHolder {
  public NetworkImageView avatarView;
  public BaseTextView nameView;
  public BaseImageView badgeView;

  public UserProfile currentItem;

  public SubscribeHeadViewHolder(View itemView) {
    super(itemView);
    avatarView = (NetworkImageView) findView(ViewIds.avatar);
    nameView = (BaseTextView) findView(ViewIds.name);
    badgeView = (BaseImageView) findView(ViewIds.badge);

    // Registered once per holder; because it reads currentItem only when clicked, rebinding a
    // recycled holder retargets the click without a new listener.
    itemView.setOnClickListener(v -> {
      if (currentItem instanceof TypedCount) {
        // The 1/2 choice must stay paired with bindModel's politics/general icon choice for the
        // same isSingle value.
        if (((TypedCount) currentItem).isSingle()) {
          ((TopicNavigator) ComponentRegistry.get(PlaceholderMarker.class)).openTopicList(getHost(), 1);
        } else {
          ((TopicNavigator) ComponentRegistry.get(PlaceholderMarker.class)).openTopicList(getHost(), 2);
        }
      } else {
        ((UserNavigator) ComponentRegistry.get(ListEventMarker.class)).openUserPage(getHost(), currentItem);
      }
    });
  }

  @Override public void bindModel(Object model) {
    this.model = (UserProfile) model;
    currentItem = (UserProfile) model;
    if (currentItem instanceof TypedCount) {
      // Clearing the controller drops any image left from an earlier user bind, so only the
      // placeholder shows; the badge stays INVISIBLE to keep its space.
      avatarView.setController(null);
      badgeView.setVisibility(View.INVISIBLE);
      if (((TypedCount)currentItem).isSingle()) {
        avatarView.getHierarchy().setPlaceholderImage(HomeDrawables.home_subscribe_head_politics);
        nameView.setText(StringIds.universal_people_politics);
      } else {
        avatarView.getHierarchy().setPlaceholderImage(HomeDrawables.home_subscribe_head_general);
        nameView.setText(StringIds.universal_subscribe_topic);
      }
    } else {
      // Removes a placeholder that an earlier topic-tile bind may have set, before this user's
      // images load.
      avatarView.getHierarchy().setPlaceholderImage(null);
      avatarView.setImageUrls(currentItem.userHeadUrls);
      nameView.setText(currentItem.userName);
      // The badge shows only for official users; INVISIBLE rather than GONE keeps the row layout
      // the same either way.
      badgeView.setVisibility(currentItem.isOfficialUser() ? View.VISIBLE : View.INVISIBLE);
    }
  }
}
