/*
 * Shows one search-result work in the grid: the cover and like count, plus the caption, author
 * avatar, name and status markers for photo and video feeds. bindModel stores the feed in both
 * model and item, and the click listener reads item, so a click acts on the last bound feed.
 * Clicking a VideoFeed opens the player through the component registered under ErrorStateMarker.
 * Any other feed is wrapped alone in a ListResult and opened as a list page.
 */
package d.j.a.p.result;

import android.view.View;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;

import app.core.registry.ComponentRegistry;
import app.list.marker.ErrorStateMarker;
import app.list.marker.ListActionMarker;
import app.list.paging.BaseViewHolder;
import app.live.events.ExpandCheck;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.model.UserProfile;
import app.live.model.VideoFeed;
import app.live.result.ListResult;
import app.live.service.LiveRouter;
import app.res.drawable.SearchIds;
import app.shortvideo.comment.ShortVideoNavigator;

/**
 * @Description 搜索结果中单个作品的展示
 */
public class WorksViewHolder extends  BaseViewHolder {
    public NetworkImageView coverView;
    public NetworkImageView avatarView;
    public BaseTextView nameView;
    public BaseTextView likeView;
    public BaseTextView captionView;
    public BaseImageView politicsView;
    public View liveTipView;
    public View playbackView;

    public FeedItem item;

    public WorksViewHolder(View itemView) {
        super(itemView);
        coverView = (NetworkImageView) findView(SearchIds.cover);
        avatarView = (NetworkImageView) findView(SearchIds.avatar);
        nameView = (BaseTextView) findView(SearchIds.name);
        likeView = (BaseTextView) findView(SearchIds.like_text);
        captionView = (BaseTextView) findView(SearchIds.caption);
        politicsView = (BaseImageView) findView(SearchIds.politics);
        liveTipView = findView(SearchIds.live_tip);
        playbackView = findView(SearchIds.playback);
        //点击：VideoFeed进入播放页，其他作品进入列表页
        itemView.setOnClickListener( (it)  -> {
            if (item instanceof VideoFeed) {
                ((LiveRouter) ComponentRegistry.get(ErrorStateMarker.class)).openPlayerPage(this.getHost(), (VideoFeed) item);
            } else {
                // The list page receives a one-element list that holds only this feed.
                ListResult listResult = new ListResult();
                listResult.items.add(item);
                ShortVideoNavigator navigator = (ShortVideoNavigator) ComponentRegistry.get(ListActionMarker.class);
                navigator.openListPage(getHost(), listResult);
            }
        }) ;
    }

    //数据绑定
    @Override
    public void bindModel(Object o) {
        FeedItem feed = (FeedItem) o;
        model = feed;
        item = feed;
        // The cover ratio never drops below 0.5625. A feed reporting 0.4 is drawn at 0.5625, while
        // a feed reporting 0.75 keeps 0.75.
        coverView.setAspectRatio( Math.max(feed.getAspectRatio(),0.5625F));
        coverView.setImageUrls(feed.coverUrls);
        likeView.setText(item.getLikedCountText());

        FeedItem current =  this.item;
        UserProfile user;
        //只处理PhotoFeed和VideoFeed，其他类型不再绑定作者信息
        if(current instanceof PhotoFeed) {
            user = ((PhotoFeed) current).user;
            this.captionView.setText(((PhotoFeed)current).caption);
            // Photos hide both the live tip and playback markers. The politics marker shows only
            // when isCurrentPolitics is set, and INVISIBLE keeps each view's space in the layout.
            this.politicsView.setVisibility((((PhotoFeed)current).isCurrentPolitics) ? View.VISIBLE: View.INVISIBLE);
            this.liveTipView.setVisibility(View.INVISIBLE);
            this.playbackView.setVisibility(View.INVISIBLE);
        } else if(current instanceof VideoFeed) {
            user = ((VideoFeed)current).user;
            this.captionView.setText(((VideoFeed)current).caption);
            this.politicsView.setVisibility(View.INVISIBLE);
            // A video shows exactly one of liveTip and playback, chosen by isVisible, and politics
            // stays hidden.
            if(((VideoFeed)current).isVisible()) {
                this.liveTipView.setVisibility(View.VISIBLE);
                this.playbackView.setVisibility(View.INVISIBLE);
            } else {
                this.liveTipView.setVisibility(View.INVISIBLE);
                this.playbackView.setVisibility(View.VISIBLE);
            }
        } else {
            return;
        }
        // Only the two handled types reach this point, and each of them has assigned user.
        this.avatarView.setImageUrls(user.userHeadUrls);
        this.nameView.setText(user.userName);
    }

    @Override
    public ExpandCheck getExposureCheck() {
        return this.coverView;
    }
}
