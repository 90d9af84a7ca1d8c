/*
 * Consumes a loaded LiveWrapper: stores its live model on the host fragment and fills the anchor
 * and description views. The follow button is shown only when the user is not already followed.
 */
package app.live.info;

import android.net.Uri;
import android.view.View;

import app.live.model2.LiveWrapper;

import io.reactivex.functions.Consumer;

public class LiveDataBinder implements Consumer<LiveWrapper> {
    public final LivePlayerFragment host;

    public LiveDataBinder(LivePlayerFragment host) {
        this.host = host;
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
        // Avatars load from the first head URL when the activity was opened with a data URI or the
        // live status is 1, and that list must be non-empty. Otherwise the result view is shown
        // and the avatars are left unset.
        if ((host.getActivity().getIntent().getData() != null) || (liveWrapper.live.status == 1)) {
            LivePlayerFragment.getAnchorAvatar(host).setImageURI(Uri.parse(host.liveModel.user.userHeadUrls.get(0)));
            LivePlayerFragment.getDescriptionAvatar(host).setImageURI(Uri.parse(host.liveModel.user.userHeadUrls.get(0)));
            return;
        }
        host.showResultView();
    }
}
