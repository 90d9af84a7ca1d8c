/*
 * Watches the list's scroll offset and fades the fragment's top bar in. Past a deeper threshold it
 * also moves the topic title and subscribe button into the bar. Offsets grow negative as the list
 * scrolls up, so both thresholds are stored as negative pixel values.
 */
package topic.feed;

import android.arch.lifecycle.Observer;

import app.common.ApiCall;
import app.list.paging.IntValue;
import app.ui.UiUtils;

public class ToolbarFadeObserver
    implements Observer
{

    public final TopicFeedFragment fragment;
    public final float collapseOffset;
    public final float hideOffset;

    @Override
    public void onChanged(Object obj)
    {
        IntValue intvalue = (IntValue)obj;
        // Top bar alpha grows with the scroll offset, over a fixed 0x222222 colour
        int i = (int)(Math.min(intvalue.value / collapseOffset, 1.0F) * 255F) << 24 | 0x222222;
        fragment.topBarContainer.setBackgroundColor(i);
        if (fragment.topicModel != null)
        {
            // The title appears only past 75dp of scroll, which lies beyond the 60dp point at
            // which the bar is already opaque.
            if (intvalue.value < hideOffset)
            {
                TopicFeedFragment.getTitleView(fragment).setText(ApiCall.hashtag("# ").append(fragment.topicModel.tagName).toString());
            } else
            {
                TopicFeedFragment.getTitleView(fragment).setText("");
            }
            // The bar's subscribe button shows only past that threshold and only for a topic not
            // yet followed; otherwise it is GONE (8).
            if (intvalue.value < hideOffset && !fragment.topicModel.followed)
            {
                TopicFeedFragment.getSubscribeView(fragment).setVisibility(0);
                return;
            } else
            {
                TopicFeedFragment.getSubscribeView(fragment).setVisibility(8);
                return;
            }
        } else
        {
            return;
        }
    }

    public ToolbarFadeObserver(TopicFeedFragment topicfeedfragment)
    {
        fragment = topicfeedfragment;
        collapseOffset = -UiUtils.dpToPx(60F);
        hideOffset = -UiUtils.dpToPx(75F);
    }
}
