/*
 * Shared base row for the subscription feed. bind sizes the cover from the item's aspect ratio and
 * takes the cover and time from the item, or from a topic's first photo. It also toggles the
 * action icons, the live tip and the topic badge, then refreshes the counts text. The constructor
 * wires the like, share, comment and avatar clicks once per holder; each reads subscribeItem at
 * click time, so bind must have run before any click. Like and share act on getCurrentItem, which
 * for a topic is its first photo. Subclasses call bind from bindModel and then fill the avatar,
 * name and caption.
 */
package app.home.subscribe;

import a.b.i.a.d0;

import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;

import app.core.registry.ComponentRegistry;
import app.home.HomeApiService;
import app.home.HomeDrawables;
import app.home.StringIds;
import app.home.ViewIds;
import app.list.marker.ListEventMarker;
import app.list.marker.LoadingStateMarker;
import app.list.marker.PlaceholderMarker;
import app.list.paging.BaseViewHolder;
import app.live.events.ExpandCheck;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.model.PopupEvent;
import app.live.model.TopicTag;
import app.live.model.VideoFeed;
import app.account.verify.AccountRouter;
import app.common.ApiCall;
import app.resources.TopicNavigator;
import app.ui.UiUtils;
import app.ui.res.UserNavigator;

import io.reactivex.internal.functions.Functions;

public class SubscribeItemViewHolder extends BaseViewHolder<FeedItem> {
    // 宽高比不小于MAX_COVER_WIDTH/COVER_HEIGHT时按照满宽显示，反之按照适应高度显示
    public static final int MAX_COVER_WIDTH = UiUtils.getDecorViewWidth(d0.d()) - UiUtils.dpToPx(64.0F);
    public static final float COVER_HEIGHT = UiUtils.dpToPx(370.0F);
    /**
     * Example: with a 392 dp decor width, MAX_COVER_WIDTH is 328 dp and the ratio is 328/370,
     * about 0.886.
     */
    public static final float MAX_ASPECT_RATIO = (float) MAX_COVER_WIDTH / COVER_HEIGHT;

    public BaseTextView caption = (BaseTextView) findView(ViewIds.caption);
    public BaseImageView badge = (BaseImageView) findView(ViewIds.badge);

    public FeedItem subscribeItem;
    public BaseTextView worksInfo = (BaseTextView) findView(ViewIds.works_info);
    public BaseImageView likeButton = (BaseImageView) findView(ViewIds.like);
    public BaseImageView commentButton = (BaseImageView) findView(ViewIds.comment);
    public BaseImageView shareButton = (BaseImageView) findView(ViewIds.share);
    public BaseTextView name = (BaseTextView) findView(ViewIds.name);
    public NetworkImageView avatar = (NetworkImageView) findView(ViewIds.avatar);
    public BaseTextView time = (BaseTextView) findView(ViewIds.time);
    public NetworkImageView cover = (NetworkImageView) findView(ViewIds.cover);
    public View liveTip = findView(ViewIds.live_tip);
    public Group iconGroup = (Group) findView(ViewIds.icon_group);

    public SubscribeItemViewHolder(View itemView) {
        super(itemView);

        // Toggles from the item's current isLiked value. Local state and the count change only in
        // the success callback; errors go to the empty consumer, leaving the row unchanged.
        likeButton.setOnClickListener(v -> {
            // The item is captured before the request, so the callback updates that item even if
            // the holder is rebound meanwhile. updateWorksInfo then redraws whatever item is bound
            // at that moment.
            PhotoFeed photoFeed = getCurrentItem();
            if (photoFeed.isLiked) {
                ApiCall.call(HomeApiService.instance.cancelLike(photoFeed.id)).subscribe(response -> {
                        photoFeed.isLiked = false;
                        photoFeed.likedCount--;
                        updateWorksInfo();
                }, Functions.emptyConsumer());
            } else {
                ApiCall.call(HomeApiService.instance.likePhoto(photoFeed.id)).subscribe(response -> {
                        photoFeed.isLiked = true;
                        photoFeed.likedCount++;
                        updateWorksInfo();
                }, Functions.emptyConsumer());
            }
        });

        // Delegates to onCommentClick, which does nothing in this class and is overridden by
        // VideoViewHolder.
        commentButton.setOnClickListener(v -> onCommentClick());

        shareButton.setOnClickListener(v -> {
            // Builds the share popup from the current item. It reads coverUrls.get(0) and
            // user.userId, so the item needs at least one cover URL and a user.
            PhotoFeed photoFeed = getCurrentItem();
            PopupEvent event = new PopupEvent(null);
            event.activity = getHost();
            event.description = getHost().getResources().getString(StringIds.short_video_share_description);
            event.imageUrl = photoFeed.coverUrls.get(0);
            event.title = photoFeed.caption;
            event.userId = photoFeed.user.userId;
            event.type = "1";
            event.id = photoFeed.id;
            event.shareUrl = photoFeed.shareUrl;
            ((AccountRouter) ComponentRegistry
              .get(LoadingStateMarker.class))
              .onPopupEvent(event);
        });

        // Photo and live items open the author page. Topic items open the topic page.
        avatar.setOnClickListener(v -> {
            // An item that is neither photo, live nor topic does nothing on tap.
            if (subscribeItem.isPhoto()) {
                ((UserNavigator) ComponentRegistry.get(ListEventMarker.class)).openUserPage(getHost(), ((PhotoFeed) subscribeItem).user);
            } else if (subscribeItem.isLive()) {
                ((UserNavigator) ComponentRegistry.get(ListEventMarker.class)).openUserPage(getHost(), ((VideoFeed) subscribeItem).user);
            } else if (subscribeItem.isTopic()) {
                ((TopicNavigator) ComponentRegistry.get(PlaceholderMarker.class)).openTopic(getHost(), (TopicTag) subscribeItem);
            }
        });
    }

    public void bind(FeedItem feed) {
        // Both fields are set before anything else because getCurrentItem and updateWorksInfo read
        // subscribeItem.
        model = feed;
        subscribeItem = feed;

        float aspectRatio = feed.getAspectRatio();
        final ViewGroup.LayoutParams params = cover.getLayoutParams();
        // Example: with MAX_ASPECT_RATIO about 0.886 and COVER_HEIGHT 370 dp, a ratio of 1.0 takes
        // the full MAX_COVER_WIDTH, while a ratio of 0.5 gives 370 × 0.5 = 185 dp wide.
        if (aspectRatio >= MAX_ASPECT_RATIO) {
            params.width = MAX_COVER_WIDTH;
        } else {
            // The int cast truncates the fractional pixel.
            params.width = (int) (COVER_HEIGHT * aspectRatio);
        }

        cover.setAspectRatio(aspectRatio);
        // A topic with photos shows its first photo's cover and time. A topic without photos uses
        // its own fields, because getCurrentItem reads photos.get(0).
        if (feed.isTopic() && !d0.b(((TopicTag) feed).photos)) {
            FeedItem item = getCurrentItem();
            cover.setImageUrls(item.coverUrls);
            time.setText(item.displayTime);
        } else {
            cover.setImageUrls(feed.coverUrls);
            time.setText(feed.displayTime);
        }

        // The action icons show only for photo items with a non-empty share URL. GONE removes them
        // from the layout for every other row.
        if (feed.isPhoto() && !TextUtils.isEmpty(feed.shareUrl)) {
            iconGroup.setVisibility(View.VISIBLE);
        } else {
            iconGroup.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the live tip's space on non-live rows, so the row layout stays the same.
        if (feed.isLive()) {
            liveTip.setVisibility(View.VISIBLE);
        } else {
            liveTip.setVisibility(View.INVISIBLE);
        }


        // Official topics get one badge and other topics the general one. Non-topic rows clear the
        // badge, so a recycled holder keeps no image from its previous item.
        if (feed.isTopic()) {
            if (((TopicTag) feed).isOfficial()) {
                badge.setImageResource(HomeDrawables.home_icon_badge_topic_politics);
            } else { //普通话题
                badge.setImageResource(HomeDrawables.home_icon_badge_topic_general);
            }
        } else {
            badge.setImageDrawable(null);
        }

        // Runs last, so the counts text reflects the item just bound.
        updateWorksInfo();
    }

    @Override
    public ExpandCheck getExposureCheck() {
        return cover;
    }

    public PhotoFeed getCurrentItem() {
        // For a topic, returns its first photo; otherwise casts the bound item to PhotoFeed. A
        // topic caller therefore needs a non-empty photo list.
        return subscribeItem.isTopic() ? ((TopicTag) subscribeItem).photos.get(0) : (PhotoFeed) subscribeItem;
    }

    public final void updateWorksInfo() {
        // Only photo items set the like button's selected state; other rows leave it as it was,
        // and bind hides their icons.
        if (subscribeItem.isPhoto()) {
            likeButton.setSelected(((PhotoFeed) subscribeItem).isLiked);
        }
        // Non-topic items show liked, view and comment counts in that order; topics show only the
        // view count.
        if (!subscribeItem.isTopic()) {
            worksInfo.setText(getHost().getString(StringIds.home_works_info,
                                                  subscribeItem.getLikedCountText(),
                                                  subscribeItem.getViewCountText(),
                                                  subscribeItem.getCommentCountText()));
        } else {
            worksInfo.setText(getHost().getString(StringIds.home_topic_info, subscribeItem.getViewCountText()));
        }
    }

    /**
     * Empty hook for the comment button; VideoViewHolder overrides it.
     */
    public void onCommentClick() {
    }
}
