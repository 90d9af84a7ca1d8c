/*
 * Shows a looping banner of operation feed items above the explore list, with the selected item's
 * title beneath it. Whenever the parent list's load state turns RUNNING, it requests the feed
 * operation, keeps the result in topics, and either fills the banner and title or hides the whole
 * header. A failed request also hides the header. Items posted on the ItemHolder event channel
 * replace the matching entry in topics. Banner auto-turning follows the fragment's pause and
 * resume.
 */
package app.home.explore;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import a.b.i.a.d0;

import app.core.registry.ComponentRegistry;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.home.HomeApiService;
import app.home.HomeDrawables;
import app.home.HomeLayoutIds;
import app.home.ViewIds;
import app.list.marker.ErrorStateMarker;
import app.list.marker.ListActionMarker;
import app.list.marker.PlaceholderMarker;
import app.list.paging.LoadState;
import app.list.paging.PagedListFragment;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.live.holder.ItemHolder;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.model.TopicTag;
import app.live.model.VideoFeed;
import app.live.result.ListResult;
import app.common.ApiCall;
import app.resources.TopicNavigator;
import app.live.service.LiveRouter;
import app.shortvideo.comment.ShortVideoNavigator;
import app.ui.UiUtils;

import com.kuaishou.android.base.view.BannerView;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.base.view.NetworkImageView;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class ExploreHeadFragment extends BaseFragment {

  public BannerView bannerView;
  public BaseTextView titleView;
  public List<FeedItem> topics;

  @Override
  public int getLayoutId() {
    return HomeLayoutIds.home_explore_head_layout;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Turning stops on pause and restarts in onResume, so it runs only while the fragment is
    // resumed.
    bannerView.stopTurning();
  }

  @Override
  public void onResume() {
    super.onResume();
    bannerView.startTurning();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bannerView = (BannerView) findView(ViewIds.banner_view);
    titleView = (BaseTextView) findView(ViewIds.title);
    // size the banner from the screen width.
    ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
    // The image height is three quarters of the screen width; for example, 1080 px gives 810 px.
    // The multiplication comes first so integer division loses little. 21dp is added for the full
    // banner height.
    int imageHeight = getResources().getDisplayMetrics().widthPixels * 3 / 4;
    layoutParams.height = UiUtils.dpToPx(21.0f) + imageHeight;
    ((RelativeLayout.LayoutParams) bannerView.getIndicatorView().getLayoutParams()).bottomMargin = UiUtils.dpToPx(8.5f);
    // set indicator drawable.
    bannerView.setPageIndicator(new int[] { HomeDrawables.home_indicator_normal, HomeDrawables.home_indicator_selected });
    // load data.
    PagedListFragment<?, ?> fragment = (PagedListFragment<?, ?>) getParentFragment();
    // Every RUNNING state sends a new request, so the banner is reloaded with each list load.
    fragment.viewModel.getLoadState().observe(this, loadingState -> {
      if (loadingState.status == LoadState.LoadStatus.RUNNING) {
        ApiCall.wrap(HomeApiService.instance.getFeedOperation().compose(lifecycle()))
          .subscribe(resp -> {
            if (!d0.b(resp.feeds)) {
              List<FeedItem> feeds = resp.feeds;
              // topics, the banner and BannerPageListener all hold this same list reference, so
              // items replaced by the event observer below are seen by the title lookup.
              topics = feeds;
              getView().setVisibility(View.VISIBLE);
              // display first title.
              titleView.setText(getTopicTitle(feeds.get(0)));
              // prepare banner.
              bannerView.setPages(new BannerAdapterFactory(this), feeds)
                .setOnPageChangeListener(new BannerPageListener(this, feeds))
                .setCanLoop(feeds.size() != 1);
            } else {
              // An empty result and a request error are handled the same way: the header is
              // removed from the layout with GONE.
              getView().setVisibility(View.GONE);
            }
          }, e -> getView().setVisibility(View.GONE));
      }
    });

    // add update event listener.
    ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ItemHolder.class))
      .observe(this, (Observer<ItemHolder>) it -> {
        if (!d0.b(topics)) {
          int count = topics.size();
          for (int i = 0; i < count; i++) {
            // Only the first item matching isSameItem is replaced, because the observer returns
            // right after the swap.
            if (topics.get(i).isSameItem(it.item)) {
              topics.set(i, it.item);
              return;
            }
          }
        }
      });
  }

  /**
   * Returns the title for the given item.
   */
  public final String getTopicTitle(FeedItem item) {
    // operationDescription wins when it is non-empty. Otherwise the item's kind picks the caption
    // or the description, and an item of no listed kind gets an empty string.
    if (!TextUtils.isEmpty(item.operationDescription)) {
      return item.operationDescription;
    } else if (item.isPhoto()) {
      return ((PhotoFeed) item).caption;
    } else if (item.isLive()) {
      return ((VideoFeed) item).caption;
    } else if (item.isTopic()) {
      return ((TopicTag) item).description;
    }
    return "";
  }

  /**
   * Banner page holder that keeps the bound item so the click handler can route by its runtime
   * type.
   */
  public static class BannerItemHolder extends Holder<FeedItem> {

    public View contentView;
    public NetworkImageView coverImage;
    public View clickableView;
    public FeedItem item;

    public BannerItemHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void initView(View itemView) {
      contentView = itemView;
      clickableView = itemView;
      coverImage = itemView.findViewById(ViewIds.cover);
      // The handler reads item when the click happens, so it acts on whichever item was last
      // bound.
      clickableView.setOnClickListener(this::a);
    }

    /**
     * The operation cover wins over the item's own cover.
     */
    @Override
    public void updateUI(FeedItem data) {
      item = data;
      coverImage.setImageUrls(!d0.b(data.operationCoverUrls) ? data.operationCoverUrls : data.coverUrls);
    }

    /**
     * Routes by concrete type: a PhotoFeed opens comments with a one-item ListResult, a VideoFeed
     * opens the player, and a TopicTag opens the topic. Any other type does nothing. Each case
     * needs the view's context to be a BaseActivity.
     */
    public void a(View view) {
      FeedItem item = this.item;
      if (item instanceof PhotoFeed) {
        PhotoFeed value = (PhotoFeed) item;
        ListResult result = new ListResult();
        result.items.add(value);
        ((ShortVideoNavigator) ComponentRegistry.get(ListActionMarker.class)).openComments((BaseActivity) itemView.getContext(), result);
      } else if (item instanceof VideoFeed) {
        ((LiveRouter) ComponentRegistry.get(ErrorStateMarker.class)).openPlayerPage((BaseActivity) itemView.getContext(), (VideoFeed) item);
      } else if (item instanceof TopicTag) {
        ((TopicNavigator) ComponentRegistry.get(PlaceholderMarker.class)).openTopic((BaseActivity) itemView.getContext(), (TopicTag) item);
      }
    }
  }
}
