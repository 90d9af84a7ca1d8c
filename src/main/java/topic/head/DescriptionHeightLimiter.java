/*
 * One-shot layout listener that TopicHeadFragment registers for official topics; it measures the
 * description container after a layout pass.
 */
package topic.head;

import android.view.ViewTreeObserver;

import app.ui.UiUtils;

// Caps the description container at 84dp once it has been laid out.
public class DescriptionHeightLimiter
    implements ViewTreeObserver.OnGlobalLayoutListener
{

    public final TopicHeadFragment fragment;

    @Override
    public void onGlobalLayout()
    {
        // Removed first, so the requestLayout below cannot trigger it again.
        fragment.descriptionContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int i = UiUtils.dpToPx(84F);
        if (fragment.descriptionContainer.getHeight() > i)
        {
            fragment.descriptionContainer.getLayoutParams().height = i;
            fragment.descriptionContainer.requestLayout();
        }
    }

    public DescriptionHeightLimiter(TopicHeadFragment topicheadfragment)
    {
        fragment = topicheadfragment;
    }
}
