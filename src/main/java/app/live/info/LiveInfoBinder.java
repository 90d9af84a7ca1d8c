package app.live.info;

import android.net.Uri;
import android.view.View;

import app.live.model2.LiveWrapper;

import e.a.p.c_2;

/**
 * Binds the loaded live model to the anchor and description views, then loads live info for the
 * url given at construction.
 */
public class LiveInfoBinder implements c_2<LiveWrapper> {
    public final LivePlayerFragment host;
    public final String url;

    public LiveInfoBinder(LivePlayerFragment host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void a(LiveWrapper liveWrapper) {
        host.setLiveModel(liveWrapper.live);
        host.getAnchorName().setText(host.liveModel.info.content);
        host.getDescriptionContent().setText(host.liveModel.liveName);
        host.getDescriptionName().setText(host.liveModel.info.content);
        // The subscribe button shows only while the live has not ended.
        if (host.liveModel.info.ended) {
            host.subscribeButton.setVisibility(View.GONE);
        } else {
            host.subscribeButton.setVisibility(View.VISIBLE);
        }
        // The first picture is used as the avatar, so an empty pictures list throws here.
        host.getAnchorAvatar().setImageURI(Uri.parse(host.liveModel.info.pictures.get(0)));
        host.getDescriptionAvatar().setImageURI(Uri.parse(host.liveModel.info.pictures.get(0)));
        host.loadLiveInfo(url);
    }
}
