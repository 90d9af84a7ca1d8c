/*
 * Input panel listener that posts the typed comment for the fragment's current video and, on
 * success, updates the counters and inserts the comment into the list. It registers itself with
 * PanelListeners while the panel is shown and unregisters when it hides.
 */
package app.shortvideo.detail;

import android.text.TextUtils;
import android.widget.EditText;

import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.holder.ItemHolder;
import app.res.StringIds;
import app.common.ApiCall;
import app.shortvideo.comment.ShortVideoApi;
import app.ui.inputpanel.PanelEventListener;
import app.ui.inputpanel.PanelListeners;

import a.b.i.a.d0;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.inputpanel.InputPanel;

import io.reactivex.internal.functions.Functions;

public class CommentSubmitListener implements PanelEventListener {

    public final ShortVideoFragment videoFragment;
    public final BaseTextView commentCountView;

    public CommentSubmitListener(ShortVideoFragment videoFragment, BaseTextView commentCountView) {
        this.videoFragment = videoFragment;
        this.commentCountView = commentCountView;
    }

    @Override
    public void onMention(InputPanel panel, EditText text) {
        // Blank input sends nothing.
        if (!TextUtils.isEmpty(text.getText().toString())) {
            ApiCall.a(ShortVideoApi.service.addComment(0, videoFragment.data.id,
                    text.getText().toString(), null, null, null)).subscribe(comment -> {
                // Both the fragment's running total and the model's count go up, and the updated
                // model is posted on the ItemHolder channel for its observers.
                videoFragment.commentTotal++;
                videoFragment.data.commentCount++;
                ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).
                        postValue(new ItemHolder(videoFragment.data));
                videoFragment.commentCountText.setText(videoFragment.data.getCommentCountText());
                // If the fragment has detached, the count updates above still stand but the header
                // text and the list insert are skipped.
                if (videoFragment.getActivity() == null) {
                    return;
                }

                commentCountView.setText(videoFragment.getActivity().getString(StringIds.short_video_comment_count).replace("%d",
                        d0.b(videoFragment.commentTotal)));
                // The text is read again when the response arrives, so any edit made meanwhile is
                // what gets inserted; failures go to an empty consumer and change nothing.
                videoFragment.commentFragment.addComment(text.getText().toString(), videoFragment.data.id);
            }, Functions.emptyConsumer());
        }
    }

    @Override
    public void onPanelShow() {
        PanelListeners.attachListener(this);
    }

    @Override
    public void onPanelHide() {
        PanelListeners.detachListener(this);
    }

}
