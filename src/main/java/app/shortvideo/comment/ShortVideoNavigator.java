/*
 * Routes every list action to the short-video player screen. Each public method ends in
 * openPlayer, which starts the player activity from the given activity and attaches the list item
 * under the key_video_model extra.
 */
package app.shortvideo.comment;

import android.content.Intent;

import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;

import app.live.BaseActivity;
import app.list.marker.ListActionMarker;
import app.live.result.ListResult;

public class ShortVideoNavigator implements ListActionMarker {

    public void openPlayer(BaseActivity activity, ListResult object) {
        Intent intent = new Intent(activity, BritenorShortVideoPlayerActivity.class);
        // A null item still opens the player, just without the extra.
        if (object != null) {
            intent.putExtra("key_video_model", object);
        }
        activity.startActivity(intent);
    }

    public void openComments(BaseActivity activity, ListResult object) {
        openPlayer(activity, object);
    }

    public void openListPage(BaseActivity activity, ListResult object) {
        openPlayer(activity, object);
    }

    public void open(BaseActivity activity, ListResult object) {
        openPlayer(activity, object);
    }


}
