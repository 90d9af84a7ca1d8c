/*
 * Paged adapter for topic feed rows that picks a row layout from whether a feed is a single photo
 * and builds the matching holder. The layout resource id doubles as the view type, so
 * createItemHolder can inflate it directly.
 */
package topic.feed;

import android.support.v7.util.DiffUtil;
import android.view.View;
import android.view.ViewGroup;

import app.list.paging.BaseViewHolder;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.PhotoFeed;
import app.resources.LayoutRes;
import app.ui.UiUtils;

public class TopicFeedAdapter extends RecyclerPagedAdapter<PhotoFeed>
{

    public TopicFeedAdapter(DiffUtil.ItemCallback<PhotoFeed> diffcallback)
    {
        super(diffcallback);
    }

    @Override
    public BaseViewHolder<PhotoFeed> createItemHolder(ViewGroup viewgroup, int i)
    {
        View view = UiUtils.inflateLayout(i, viewgroup);
        // Single-photo rows get the date-labelled holder; every other layout uses the plain one.
        if (i == LayoutRes.topic_item_politics_layout)
        {
            return new DateTopicItemHolder(view);
        } else
        {
            return new TopicItemHolder(view);
        }
    }

    @Override
    public int resolveViewType(int i)
    {
        if (((PhotoFeed)getItem(i)).isSinglePhoto())
        {
            return LayoutRes.topic_item_politics_layout;
        } else
        {
            return LayoutRes.topic_item_general_layout;
        }
    }
}
