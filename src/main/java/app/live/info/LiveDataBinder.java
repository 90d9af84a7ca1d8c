package app.live.info;

import android.net.Uri;
import android.view.View;

import app.live.model2.LiveWrapper;

import e.a.p.c_2;

/**
 * Does the same view binding as LiveInfoBinder, but loads no live info.
 */
public class LiveDataBinder implements c_2<LiveWrapper> {
    public final LivePlayerFragment host;

    public LiveDataBinder(LivePlayerFragment host) {
        this.host = host;
    }

    @Override
    public void a(LiveWrapper liveWrapper) {
        host.setLiveModel(liveWrapper.live);
        host.getAnchorName().setText(host.liveModel.info.content);
        host.getDescriptionContent().setText(host.liveModel.liveName);
        host.getDescriptionName().setText(host.liveModel.info.content);
        if (host.liveModel.info.ended) {
            host.subscribeButton.setVisibility(View.GONE);
        } else {
            host.subscribeButton.setVisibility(View.VISIBLE);
        }
        // Avatars are set only when the intent has data or status equals 1. Otherwise the host
        // shows its result view instead.
        if ((host.getActivity().getIntent().getData() != null) || (liveWrapper.live.status == 1)) {
            host.getAnchorAvatar().setImageURI(Uri.parse(host.liveModel.info.pictures.get(0)));
            host.getDescriptionAvatar().setImageURI(Uri.parse(host.liveModel.info.pictures.get(0)));
            return;
        }
        host.showResultView();
    }
}
