/*
 * Row for photo feed items. It fills the author avatar, name and caption from the PhotoFeed. A row
 * tap or a comment tap runs reportVideoPlay, which looks up a fragment for the host and reads that
 * fragment's SubscribeViewModel data source. It then posts a ListResult with this row's position,
 * the current page cursor and the loaded items, and opens the comments screen.
 */
package app.home.subscribe;

import android.arch.lifecycle.ViewModelProviders;
import android.view.View;

import a.b.i.a.d0;
import app.core.registry.ComponentRegistry;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.home.ViewIds;
import app.list.marker.ListActionMarker;
import app.list.paging.PagedListHolder;
import app.live.BaseFragment;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.result.ListResult;
import app.shortvideo.comment.ShortVideoNavigator;

import com.kuaishou.android.home.response.HomeResponse;
import com.kuaishou.android.home.subscribe.SubscribeViewModel;

public class VideoViewHolder extends SubscribeItemViewHolder {
    public PhotoFeed videoItem;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // A row tap passes false; the comment button passes true, and the flag ends up in
        // result.hasMore.
        itemView.setOnClickListener(v -> reportVideoPlay(false));
    }

    @Override
    public void bindModel(FeedItem model) {
        super.bind((FeedItem) model);
        videoItem = (PhotoFeed) model;
        avatar.setImageUrls(videoItem.user.userHeadUrls);
        name.setText(videoItem.user.userName);
        caption.setText(videoItem.caption);
    }

    @Override
    public void onCommentClick() {
        super.onCommentClick();
        reportVideoPlay(true);
    }

    public final void reportVideoPlay(boolean doComment) {
        BaseFragment fragment = d0.a(getHost(), d0.a(ViewIds.view_pager, 0L));
        // When no fragment is found, nothing is posted and no screen opens.
        if (fragment == null) return;
        PagedListHolder holder = ViewModelProviders.of(fragment)
          .get(SubscribeViewModel.class)
          .getDataSourceFactory();
        ListResult result = new ListResult();
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no current
        // adapter position.
        result.start = getAdapterPosition();
        result.count = 2;
        // The current page is cast to HomeResponse, the page type SubscribeDataSource produces, to
        // read its cursor.
        result.cursor = ((HomeResponse) holder.currentPage).cursor;
        result.items = holder.copyItems();
        // hasMore carries the doComment flag here, not a paging state.
        result.hasMore = doComment;
        // noinspection unchecked
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ListResult.class)).postValue(result);
        ((ShortVideoNavigator) ComponentRegistry
          .get(ListActionMarker.class))
          .openComments(getHost(), null);
    }
}
