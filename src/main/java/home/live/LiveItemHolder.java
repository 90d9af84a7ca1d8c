/*
 * Binds one VideoFeed row of the live list (cover, caption, live or playback badge, author avatar
 * and name) and opens the player page for the bound feed on click.
 */
package home.live;

import android.view.View;

import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;

import app.home.ViewIds;
import app.live.model.FeedItem;
import app.live.model.UserProfile;
import app.live.model.VideoFeed;
import app.list.paging.BaseViewHolder;
import app.live.service.LiveRouter;
import app.core.registry.ComponentRegistry;

public class LiveItemHolder extends BaseViewHolder {
    /**
     * Set only in bindModel; a click before the first bind passes null to openPlayerPage.
     */
    public VideoFeed videoFeed;
    /**
     * Field initializers run right after super(rootView) returns, so each view is looked up once
     * per holder rather than on every bind.
     */
    public NetworkImageView avatarImage = ((NetworkImageView) findView(ViewIds.avatar));
    public BaseTextView captionText = ((BaseTextView) findView(ViewIds.caption));
    public NetworkImageView coverImage = ((NetworkImageView) findView(ViewIds.cover));
    public View liveTipView = findView(ViewIds.live_tip);
    public BaseTextView nameText = ((BaseTextView) findView(ViewIds.name));
    public View playbackView = findView(ViewIds.live_playback);

    public LiveItemHolder(View rootView) {
        super(rootView);
        rootView.setOnClickListener(clickedView ->
                ComponentRegistry.get(LiveRouter.class).openPlayerPage(getHost(), this.videoFeed));
    }

    @Override
    public void bindModel(Object o) {
        this.model = (FeedItem) o;
        // Every item given to this holder must be a VideoFeed, or this cast throws
        // ClassCastException.
        this.videoFeed = (VideoFeed) this.model;
        this.coverImage.setImageUrls(this.videoFeed.coverUrls);
        this.captionText.setText(this.videoFeed.caption);
        // The two badges swap using INVISIBLE (4) rather than GONE, so both keep their layout
        // space and the row does not shift.
        if (this.videoFeed.isVisible()) {
            this.liveTipView.setVisibility(0);
            this.playbackView.setVisibility(4);
        } else {
            this.liveTipView.setVisibility(4);
            this.playbackView.setVisibility(0);
        }
        // user is dereferenced without a check, so it must be non-null here.
        UserProfile userProfile = this.videoFeed.user;
        this.avatarImage.setImageUrls(userProfile.userHeadUrls);
        this.nameText.setText(userProfile.userName);
    }
}
