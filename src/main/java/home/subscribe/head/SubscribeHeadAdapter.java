package home.subscribe.head;

import a.b.i.f.c_2;

import android.view.ViewGroup;

import app.live.model.UserProfile;
import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.home.HomeLayoutIds;
import app.ui.UiUtils;

/**
 * Rows are built by SubscribeHeadViewHolder. Diffing is left to the callback passed in.
 */
public class SubscribeHeadAdapter extends RecyclerPagedAdapter<UserProfile> {

  public SubscribeHeadAdapter(c_2.d_2<UserProfile> callback) {
    super(callback);
  }

  @Override
  public BaseViewHolder<UserProfile> createItemHolder(ViewGroup parent, int viewType) {
    return new SubscribeHeadViewHolder(UiUtils.inflateLayout(viewType, parent));
  }

  /**
   * Every row uses one layout. Its id doubles as the view type that createItemHolder inflates.
   */
  @Override public int resolveViewType(int index) {
    return HomeLayoutIds.home_subscribe_head_item_layout;
  }
}
