/*
 * Polls the live room summary for the broadcaster screen. Each run requests the summary for the
 * fragment's room id, copies the watching count, like count, duration and comment count into the
 * fragment's fields, and refreshes three text views. Errors are ignored, so those fields keep
 * their last values.
 */
package app.live.push2;

import app.common.ApiCall;
import app.publish.PublishApi;
import app.publish.StringIds;

public class AudienceCountUpdater implements Runnable {

    /**
     * Fragment whose public fields and views each run writes into; it also supplies the room id
     * for the request.
     */
    public final LivePushFragment liveFragment;

    public AudienceCountUpdater(LivePushFragment liveFragment) {
        this.liveFragment = liveFragment;
    }


    @Override
    public void run() {
        ApiCall.a(PublishApi.service.getLiveSummary(liveFragment.roomId)).subscribe(counts -> {
            // Update screen
            liveFragment.audienceCount = counts.displayWatchingCount;
            liveFragment.likeCount = counts.likeCount;
            liveFragment.liveDuration= counts.liveDuration;
            liveFragment.commentCountText=counts.commentCount;
            // The count is a string, so the resource's "%d" placeholder is replaced as text rather
            // than formatted.
            liveFragment.audienceCountView.setText(liveFragment.getActivity().getResources().getString(StringIds.live_push_audience_count).replace("%d",liveFragment.audienceCount));
            liveFragment.anchorLikeCountView.setText(liveFragment.likeCount);
            liveFragment.commentCountView.setText(liveFragment.commentCountText);

        }, e -> {
        });
    }
}
