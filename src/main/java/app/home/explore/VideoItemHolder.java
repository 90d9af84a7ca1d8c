/*
 * Binds one video item in the explore grid: a cover sized by aspect ratio, a caption, the author's
 * avatar and name, a like count and a badge. A click publishes the explore list state as a
 * ListResult on the event bus. It then opens the comments page with a null result of its own.
 */
package app.home.explore;

import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;
import android.view.View;

import a.b.i.a.d0;

import app.core.registry.ComponentRegistry;
import app.home.ViewIds;
import app.list.marker.ListActionMarker;
import app.list.paging.BaseViewHolder;
import app.list.paging.PagedListHolder;
import app.live.BaseFragment;
import app.live.events.ExpandCheck;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.model.UserProfile;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.result.ListResult;
import app.shortvideo.comment.ShortVideoNavigator;

import com.kuaishou.android.base.view.BaseImageView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.kuaishou.android.home.explore.ExploreViewModel;
import com.kuaishou.android.home.response.ExploreFeedResponse;

/**
 * Holder for video items.
 */
public class VideoItemHolder extends BaseViewHolder {

  public NetworkImageView coverImage;
  public NetworkImageView avatarImage;
  public BaseTextView nameText;
  public BaseTextView likeText;
  public BaseTextView captionText;
  public BaseImageView badgeImage;

  public PhotoFeed video;

  public VideoItemHolder(View itemView) {
    super(itemView);
    coverImage = (NetworkImageView) findView(ViewIds.cover);
    avatarImage = (NetworkImageView) findView(ViewIds.avatar);
    nameText = (BaseTextView) findView(ViewIds.name);
    likeText = (BaseTextView) findView(ViewIds.like_text);
    captionText = (BaseTextView) findView(ViewIds.caption);
    badgeImage = (BaseImageView) findView(ViewIds.politics);

    itemView.setOnClickListener(view -> {
      // find the explore page in the view pager.
      BaseFragment fragment = d0.a(getHost(), d0.a(ViewIds.view_pager, 1L));
      if (fragment != null) {
        // ViewModelProviders.of returns the view model already scoped to the found fragment, so
        // the paging state read here is that fragment's current one.
        ExploreViewModel viewModel = ViewModelProviders.of(fragment).get(ExploreViewModel.class);
        // build list result.
        PagedListHolder holder = viewModel.getDataSourceFactory();
        ListResult result = new ListResult();
        // Only one item is counted, starting at the adapter position. The cursor from the holder's current page
        // goes along with a copy of every loaded item.
        result.start = getAdapterPosition();
        result.count = 1;
        // The cast assumes the holder's current page is an ExploreFeedResponse, the response type
        // ExploreFeedLoader pages with.
        result.cursor = ((ExploreFeedResponse) holder.currentPage).cursor;
        // The result is posted before navigation, and the navigation call itself carries null.
        result.items = holder.copyItems();
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ListResult.class)).postValue(result);
        // comments page.
        ((ShortVideoNavigator) ComponentRegistry.get(ListActionMarker.class)).openComments(getHost(), null);
      }
    });
  }

  @Override
  public void bindModel(Object data) {
    video = (PhotoFeed) (model = (FeedItem) data);
    // display cover image.
    this.coverImage.setAspectRatio(Math.max(video.getAspectRatio(), 9 / 16f));
    if (!d0.b(video.operationCoverUrls)) {
      coverImage.setImageUrls(video.operationCoverUrls);
    } else {
      coverImage.setImageUrls(video.coverUrls);
    }
    // set caption text.
    if (!TextUtils.isEmpty(video.operationDescription)) {
      captionText.setText(video.operationDescription);
    } else {
      captionText.setText(video.caption);
    }
    // set user and like text.
    UserProfile user = video.user;
    // user is dereferenced without a check, so every bound video needs a user.
    avatarImage.setImageUrls(user.userHeadUrls);
    nameText.setText(user.userName);
    likeText.setText(video.getLikedCountText());
    // update visibility of badge.
    badgeImage.setVisibility(video.isCurrentPolitics ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public ExpandCheck getExposureCheck() {
    return coverImage;
  }
}
