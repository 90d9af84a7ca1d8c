/*
 * Paged adapter for the horizontal subscribe head list. resolveViewType returns one layout id for
 * every index and createItemHolder inflates that id as the view type, so every row is a
 * SubscribeHeadViewHolder built on the same layout.
 */
package home.subscribe.head;

import android.support.v7.util.DiffUtil;

import android.view.ViewGroup;

import app.live.model.UserProfile;
import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.home.HomeLayoutIds;
import app.ui.UiUtils;

public class SubscribeHeadAdapter extends RecyclerPagedAdapter<UserProfile> {

  public SubscribeHeadAdapter(DiffUtil.ItemCallback<UserProfile> callback) {
    super(callback);
  }

  @Override
  public BaseViewHolder<UserProfile> createItemHolder(ViewGroup parent, int viewType) {
    return new SubscribeHeadViewHolder(UiUtils.inflateLayout(viewType, parent));
  }

  @Override public int resolveViewType(int index) {
    return HomeLayoutIds.home_subscribe_head_item_layout;
  }
}
