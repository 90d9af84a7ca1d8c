/*
 * Consumes a loaded LiveWrapper: stores its live model on the host, fills the anchor and
 * description text and avatars, and sets the follow button's visibility. It then asks the host to
 * load live info for the stored url.
 */
package app.live.info;

import android.net.Uri;
import android.view.View;

import app.live.model2.LiveWrapper;

import io.reactivex.functions.Consumer;

public class LiveInfoBinder implements Consumer<LiveWrapper> {
    public final LivePlayerFragment host;
    public final String url;

    public LiveInfoBinder(LivePlayerFragment host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void accept(LiveWrapper liveWrapper) {
        LivePlayerFragment.setLiveModel(host, liveWrapper.live);
        LivePlayerFragment.getAnchorName(host).setText(host.liveModel.user.userName);
        LivePlayerFragment.getDescriptionContent(host).setText(host.liveModel.caption);
        LivePlayerFragment.getDescriptionName(host).setText(host.liveModel.user.userName);
        if (host.liveModel.user.followed) {
            host.subscribeButton.setVisibility(View.GONE);
        } else {
            host.subscribeButton.setVisibility(View.VISIBLE);
        }
        // Avatars always use the first head URL, so the list must be non-empty; loadLiveInfo runs
        // only after liveModel has been set.
        LivePlayerFragment.getAnchorAvatar(host).setImageURI(Uri.parse(host.liveModel.user.userHeadUrls.get(0)));
        LivePlayerFragment.getDescriptionAvatar(host).setImageURI(Uri.parse(host.liveModel.user.userHeadUrls.get(0)));
        host.loadLiveInfo(url);
    }
}
