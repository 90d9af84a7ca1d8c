/*
 * Runnable that fetches the live summary for the host fragment's live id and writes the audience,
 * like and comment counts into the host's text views.
 */
package app.live.info;

import android.annotation.SuppressLint;

import app.live.service.LiveApi;
import app.live.res.StringIds;

import app.common.ApiCall;

public class AudienceCountUpdater implements Runnable {
    public final LivePlayerFragment host;

    public AudienceCountUpdater(LivePlayerFragment host) {
        this.host = host;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void run() {
        ApiCall.execute(LiveApi.api.fetchLiveSummary(host.liveModel.id)).subscribe(liveSummary -> {
            // The literal "%d" in the resource string is replaced by the display count text, so no
            // number formatting is applied.
            host.audienceCountText.setText(host.getActivity().getResources().getString(StringIds.live_push_audience_count).replace("%d", liveSummary.displayWatchingCount));
            String likeCount = liveSummary.displayLikeCount;
            // keep the larger of the server count and the count already shown
            if (host.isNumeric(liveSummary.displayLikeCount) &&
                    host.isNumeric(host.likeCountText.getText().toString())) {
                // With the server at "120" and "125" shown, "125" stays; if either value is not
                // numeric, the server string is shown as it is.
                likeCount = "" + Math.max(Integer.parseInt(liveSummary.displayLikeCount),
                        Integer.parseInt(host.likeCountText.getText().toString()));
            }
            host.likeCountText.setText(likeCount);
            host.commentCountText.setText(liveSummary.commentCount);
        }, throwable -> throwable.getMessage());
    }
}
