/*
 * Paged adapter for notices with a single row kind. The view type for every position is the notice
 * item layout id, and createItemHolder inflates that id into a NoticeViewHolder.
 */
package app.home.notice;

import android.support.v7.util.DiffUtil;

import android.view.ViewGroup;

import app.home.HomeLayoutIds;
import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.ui.UiUtils;

public class NoticeAdapter extends RecyclerPagedAdapter<Notice> {
  public NoticeAdapter(DiffUtil.ItemCallback<Notice> callback) {
    super(callback);
  }

  @Override
  public BaseViewHolder<Notice> createItemHolder(ViewGroup parent, int viewType) {
    // viewType is used as the layout resource to inflate, which works because resolveViewType
    // returns a layout id.
    return new NoticeViewHolder(UiUtils.inflateLayout(viewType, parent));
  }

  @Override
  public int resolveViewType(int position) {
    return HomeLayoutIds.notice_item_layout;
  }
}
