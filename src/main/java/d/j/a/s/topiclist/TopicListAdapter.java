/*
 * Paged RecyclerView adapter for TopicTag rows that hands the DiffUtil callback to its base class.
 * Every position reports the same layout id as its view type, and createItemHolder inflates that
 * id into a TopicViewHolder.
 */
package d.j.a.s.topiclist;

import android.support.v7.util.DiffUtil;
import android.view.ViewGroup;

import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.TopicTag;
import app.resources.LayoutRes;
import app.ui.UiUtils;

public class TopicListAdapter extends RecyclerPagedAdapter<TopicTag> {

  public TopicListAdapter(DiffUtil.ItemCallback<TopicTag> itemCallback) {
    super(itemCallback);
  }

  @Override
  public BaseViewHolder<TopicTag> createItemHolder(ViewGroup parent, int viewType) {
    return new TopicViewHolder(UiUtils.inflateLayout(viewType, parent));
  }

  @Override
  public int resolveViewType(int position) {
    return LayoutRes.topic_list_item_layout;
  }
}
