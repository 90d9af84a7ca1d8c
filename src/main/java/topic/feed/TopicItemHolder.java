/*
 * Binds one topic feed photo to a card: the cover sized by aspect ratio, author, caption, counts
 * and like state, plus click handlers for avatar, like, comment, share and the whole card. The
 * handlers are attached once in the constructor and read the bound feed at click time, so a
 * recycled holder acts on whatever it was last bound to. Cover widths come from static pixel sizes
 * computed from the decor view width when the class loads.
 */
package topic.feed;

import a.b.i.a.d0;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;

import app.account.verify.AccountRouter;
import app.common.ApiCall;
import app.core.registry.ComponentRegistry;
import app.list.marker.ListActionMarker;
import app.list.marker.ListEventMarker;
import app.list.marker.LoadingStateMarker;
import app.list.paging.BaseViewHolder;
import app.live.BaseActivity;
import app.live.events.ExpandCheck;
import app.live.model.PhotoFeed;
import app.live.model.PopupEvent;
import app.live.result.ListResult;
import app.resources.StringRes;
import app.resources.TopicApi;
import app.resources.ViewIds;
import app.shortvideo.comment.ShortVideoNavigator;
import app.ui.UiUtils;
import app.ui.res.UserNavigator;

import io.reactivex.internal.functions.Functions;

public class TopicItemHolder extends BaseViewHolder<PhotoFeed>
{

    public TopicItemHolder(View view)
    {
        super(view);
        avatar = (NetworkImageView)findView(ViewIds.avatar);
        cover = (NetworkImageView)findView(ViewIds.cover);
        name = (BaseTextView)findView(ViewIds.name);
        time = (BaseTextView)findView(ViewIds.time);
        caption = (BaseTextView)findView(ViewIds.caption);
        worksInfo = (BaseTextView)findView(ViewIds.works_info);
        likeButton = (BaseImageView)findView(ViewIds.like);
        commentButton = (BaseImageView)findView(ViewIds.comment);
        shareButton = (BaseImageView)findView(ViewIds.share);
        // The avatar opens the author's profile through the UserNavigator component.
        avatar.setOnClickListener(view1 -> {
            ((UserNavigator)ComponentRegistry.get(ListEventMarker.class)).openUserPage(getHost(), item.user);
        });
        likeButton.setOnClickListener(view1 -> {
            // The tapped feed is captured so a reply that arrives after a rebind still updates
            // that feed, while the button is redrawn only if the holder still shows it.
            PhotoFeed photo = item;
            if (photo.isLiked)
            {
                // isLiked flips only after the server call succeeds; failures reach an empty
                // consumer and change nothing.
                ApiCall.wrap(TopicApi.api.cancelLike(photo.id)).subscribe(result -> {
                    photo.isLiked = false;
                    if (item == photo) likeButton.setSelected(false);
                }, Functions.emptyConsumer());
                return;
            } else
            {
                ApiCall.wrap(TopicApi.api.addLike(photo.id)).subscribe(result -> {
                    photo.isLiked = true;
                    if (item == photo) likeButton.setSelected(true);
                }, Functions.emptyConsumer());
                return;
            }
        });
        // The comment icon passes true and a tap anywhere else on the card passes false;
        // openComments stores this as the list's hasMore flag.
        commentButton.setOnClickListener(view1 -> openComments(true));
        shareButton.setOnClickListener(view1 -> {
            PhotoFeed photofeed = (PhotoFeed)getModel();
            BaseActivity activity = getHost();
            String s = photofeed.id;
            String s1 = photofeed.caption;
            String s2 = photofeed.user.userId;
            String s3 = getHost().getResources().getString(StringRes.short_video_share_description);
            // Takes the first cover URL, so coverUrls must be non-empty; getModel and item refer
            // to the same feed after bindModel.
            String s4 = photofeed.coverUrls.get(0);
            String s5 = photofeed.shareUrl;
            PopupEvent popupevent = new PopupEvent(null);
            popupevent.activity = activity;
            popupevent.description = s3;
            popupevent.imageUrl = s4;
            popupevent.title = s1;
            popupevent.userId = s2;
            // Photo shares use type "1" and carry the author's user id.
            popupevent.type = "1";
            popupevent.id = s;
            popupevent.shareUrl = s5;
            ((AccountRouter)ComponentRegistry.get(LoadingStateMarker.class)).onPopupEvent(popupevent);
        });
        view.setOnClickListener(view1 -> openComments(false));
    }

    @Override
    public ExpandCheck getExposureCheck()
    {
        // The cover view serves as the exposure check, so NetworkImageView is itself an
        // ExpandCheck.
        return cover;
    }

    @Override
    public void bindModel(PhotoFeed photofeed)
    {
        // model and item are set together so getModel and the click handlers read the same feed;
        // DateTopicItemHolder calls this first and then reads item.
        model = photofeed;
        item = photofeed;
        float f = item.getAspectRatio();
        ViewGroup.LayoutParams layoutparams = cover.getLayoutParams();
        // At wideRatio, 370dp times the ratio equals wideWidth exactly, so from there on the width
        // is capped, with single photos getting the narrower cap; below it, for example with 370dp
        // at 1110px and a ratio of 0.5, the cover is 555px wide.
        if (f >= wideRatio)
        {
            layoutparams.width = item.isSinglePhoto() ? narrowWidth : wideWidth;
        } else
        {
            layoutparams.width = (int)(maxWidthDp * f);
        }
        cover.setAspectRatio(f);
        cover.setImageUrls(item.coverUrls);
        worksInfo.setText(getHost().getString(StringRes.home_works_info, new Object[] {
            item.getLikedCountText(), item.getViewCountText(), item.getCommentCountText()
        }));
        avatar.setImageUrls(item.user.userHeadUrls);
        name.setText(item.user.userName);
        // time can be null, so its text is set only when the view exists.
        if (time != null)
        {
            time.setText(item.displayTime);
        }
        caption.setText(item.caption);
        // The like state is redrawn on every bind because holders are recycled.
        likeButton.setSelected(item.isLiked);
    }

    public final void openComments(boolean flag)
    {
        // The comments screen gets a one-item list holding this feed, with hasMore taken from the
        // caller's flag.
        ListResult feedlistparams = new ListResult();
        feedlistparams.items.add(item);
        feedlistparams.hasMore = flag;
        ((ShortVideoNavigator)ComponentRegistry.get(ListActionMarker.class)).openComments(getHost(), feedlistparams);
    }

    /**
     * Holds 370dp already converted to pixels, as a float so the width product keeps its fraction
     * until the cast.
     */
    public static final float maxWidthDp = UiUtils.dpToPx(370F);
    /**
     * Both widths are computed once, at class load, from the decor view width, leaving 44dp for
     * narrowWidth and 32dp for wideWidth.
     */
    public static final int narrowWidth = UiUtils.getDecorViewWidth(d0.d()) - UiUtils.dpToPx(44F);
    public static final float wideRatio;
    public static final int wideWidth = UiUtils.getDecorViewWidth(d0.d()) - UiUtils.dpToPx(32F);
    public NetworkImageView avatar;
    public BaseImageView commentButton;
    public BaseTextView caption;
    public NetworkImageView cover;
    public PhotoFeed item;
    public BaseImageView likeButton;
    public BaseTextView name;
    public BaseImageView shareButton;
    public BaseTextView time;
    public BaseTextView worksInfo;

    /**
     * Runs after the field initialisers above it, so both operands are already set.
     */
    static 
    {
        // On a 1080px-wide screen at density 3, wideWidth is 984 and maxWidthDp is 1110, giving a
        // ratio of about 0.886.
        wideRatio = wideWidth / maxWidthDp;
    }
}
