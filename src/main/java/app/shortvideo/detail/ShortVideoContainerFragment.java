/*
 * Hosts a vertically swiped sequence of ShortVideoFragment pages. onViewCreated fills videoModels
 * from a ListResult argument, a deep link or a bus event, and notifyDestroyView then builds the
 * gesture detector, pager and adapter, so videoModels must be ready before it runs. Selecting a
 * page near the end calls notifyDetach, which appends more photo feeds and refreshes the adapter.
 * setPrimaryItem keeps currentFragment on the visible page, which tap gestures and notifyDestroy
 * act on; notifyDestroy either leaves full screen or finishes the activity.
 */
package app.shortvideo.detail;

import android.arch.lifecycle.Observer;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.BaseFragment;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.result.ListResult;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.common.ApiCall;
import app.shortvideo.comment.ShortVideoApi;

import com.britenor.video.player.shortvideo.view.BritenorShortVideoVerticalViewPager;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical pager of ShortVideoFragment pages over videoModels. listType picks the feed loaded by
 * notifyDetach (1 hot, 2 subscribe, 3 profile, 4 liked), and cursor "no_more" or "" ends paging.
 */
public class ShortVideoContainerFragment extends BaseFragment {

    public FragmentStatePagerAdapter pagerAdapter;
    public BritenorShortVideoVerticalViewPager viewPager;
    /**
     * Null until the adapter first calls setPrimaryItem.
     */
    public ShortVideoFragment currentFragment;
    /**
     * Index of the entry page, then of the selected page; only onPageSelected and
     * applyContainerModel change it.
     */
    public int currentIndex;
    public List<PhotoFeed> videoModels;
    public GestureDetector gestureDetector;
    /**
     * Passed as is_show_comment only to the page built at currentIndex.
     */
    public boolean showComments;
    /**
     * Set to the user id of the last photo item in applyContainerModel and sent with feed types 3
     * and 4.
     */
    public String channelId;
    public int listType;
    public String cursor;
    /**
     * True while a feed request is in flight; blocks overlapping notifyDetach calls.
     */
    private boolean loading;

    @Override
    public int getLayoutId() {
        return LayoutIds.britenor_short_video_container_fragment_layout;
    }

    /**
     * Outside full screen it finishes the activity; in full screen it returns to portrait, clears
     * isFullScreen and after 100 ms calls the page's notifyDetach. Any exception, such as
     * currentFragment still being null, finishes the activity instead.
     */
    public void notifyDestroy() {
        try {
            ShortVideoFragment fragment = currentFragment;
            if (!fragment.isFullScreen) {
                fragment.getActivity().finish();
            } else {
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fragment.isFullScreen = false;
                fragment.videoView.postDelayed(() -> fragment.notifyDetach(),100L);
            }
        } catch (Exception e) {
            this.getActivity().finish();
        }
    }

    /**
     * Builds the detector, adapter and page listeners over the current videoModels and moves to
     * currentIndex. Needs the view inflated and videoModels non-null; each call makes a new
     * adapter and new listeners.
     */
    public final void notifyDestroyView() {
        gestureDetector = new GestureDetector(getActivity(),gestureListener);
        viewPager = (BritenorShortVideoVerticalViewPager) findView(ViewIds.vertical_view_pager);
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The count is read live, so notifyDataSetChanged after appends adds pages without
                // a new adapter.
                return videoModels.size();
            }

            @Override
            public Fragment getItem(int i) {
                // Only the page being built at currentIndex gets showComments; e.g. entering at
                // index 2 with showComments true opens page 2 with comments while its neighbours
                // get false. Otherwise both branches build the same arguments.
                if(i == currentIndex){
                    PhotoFeed model = videoModels.get(i);
                    boolean showCommentParam = showComments;
                    Fragment instance = new ShortVideoFragment();
                    Bundle fragmentArguments = new Bundle();
                    fragmentArguments.putParcelable("video_model",model);
                    fragmentArguments.putBoolean("is_show_comment",showCommentParam);
                    instance.setArguments(fragmentArguments);
                    return instance;
                }
                PhotoFeed model = videoModels.get(i);
                Fragment instance = new ShortVideoFragment();
                Bundle fragmentArguments = new Bundle();
                fragmentArguments.putParcelable("video_model", model);
                fragmentArguments.putBoolean("is_show_comment", false);
                instance.setArguments(fragmentArguments);
                return instance;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // The fragment passed to setPrimaryItem becomes currentFragment, which tap gestures and
                // notifyDestroy act on.
                currentFragment = (ShortVideoFragment) object;
                super.setPrimaryItem(container, position, object);
            }
        };
        // Keeps one page on each side alive, so the neighbours of the visible page are created
        // ahead of a swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // On a deep-link launch the selection is ignored, so currentIndex stays put and no
                // more feed is loaded.
                if (getActivity().getIntent().getData() != null) {//处理Deeplink跳转
                    return;
                }

                currentIndex = i;
                // Load more when close to the end of the list
                if (i > videoModels.size() - 3) {
                    notifyDetach();
                }
            }
        });

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector reports an event handled, the pager's own touch handling is
                // skipped for that event.
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Starts on the entry item rather than page 0.
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * Requests 10 items after cursor for listType 1 to 4; other types, or cursor "no_more" or "",
     * do nothing. Only photo items are appended. If currentIndex is still within the last three
     * items, it calls itself again until that stops or the cursor reads "no_more" or "".
     */
    public final void notifyDetach() {
        // A call made while a request is pending is dropped, not queued; the callback's own
        // near-end check covers it later.
        if (loading) {
            return;
        }
        // The four branches differ only in the request: types 1 and 2 send the cursor, types 3 and
        // 4 also send channelId.
        if (listType == 1) {
            if (!"no_more".equals(cursor) && !"".equals(cursor)) {
                loading = true;
                ApiCall.a(ShortVideoApi.service.getHotFeed(cursor, 10)).subscribe(tuiResult -> {
                    // loading is cleared before the recursive call below, otherwise that call
                    // would return at once.
                    loading = false;
                    for (FeedItem feed : tuiResult.feeds) {
                        if (feed.isPhoto()) {
                            videoModels.add((PhotoFeed) feed);
                        }
                    }
                    // The server's cursor replaces ours; "no_more" or "" turns later calls into
                    // no-ops.
                    cursor = tuiResult.cursor;
                    // viewPager and pagerAdapter are set together in notifyDestroyView, so this
                    // skips the refresh if the pager was never built.
                    if (viewPager != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                    // e.g. currentIndex 9 and a page that brings the size to 11: 9 > 8, so another
                    // request follows.
                    if (currentIndex > videoModels.size() - 3) {
                        notifyDetach();
                    }
                }, e -> loading = false);
                return;
            }
            return;
        }
        if (listType == 2) {
            if (!"no_more".equals(cursor) && !"".equals(cursor)) {
                loading = true;
                ApiCall.a(ShortVideoApi.service.getSubscribeFeed(cursor, 10)).subscribe(tuiResult -> {
                    loading = false;
                    for (FeedItem feed : tuiResult.feeds) {
                        if (feed.isPhoto()) {
                            videoModels.add((PhotoFeed) feed);
                        }
                    }
                    cursor = tuiResult.cursor;
                    if (viewPager != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                    if (currentIndex > videoModels.size() - 3) {
                        notifyDetach();
                    }
                }, e -> loading = false);
                return;
            }
            return;
        }
        if (listType == 3) {
            if (!"no_more".equals(cursor) && !"".equals(cursor)) {
                loading = true;
                ApiCall.a(ShortVideoApi.service.getProfileFeed(channelId, cursor, 10)).subscribe(tuiResult -> {
                    loading = false;
                    for (FeedItem feed : tuiResult.feeds) {
                        if (feed.isPhoto()) {
                            videoModels.add((PhotoFeed) feed);
                        }
                    }
                    cursor = tuiResult.cursor;
                    if (viewPager != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                    if (currentIndex > videoModels.size() - 3) {
                        notifyDetach();
                    }
                }, e -> loading = false);
                return;
            }
            return;
        }
        if (listType == 4) {
            if (!"no_more".equals(cursor) && !"".equals(cursor)) {
                loading = true;
                ApiCall.a(ShortVideoApi.service.getLikedFeed(channelId, cursor, 10)).subscribe(tuiResult -> {
                    loading = false;
                    for (FeedItem feed : tuiResult.feeds) {
                        if (feed.isPhoto()) {
                            videoModels.add((PhotoFeed) feed);
                        }
                    }
                    cursor = tuiResult.cursor;
                    if (viewPager != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                    if (currentIndex > videoModels.size() - 3) {
                        notifyDetach();
                    }
                }, e -> loading = false);
                return;
            }
            return;
        }
    }

    /**
     * Double tap goes to the current page's onRootViewDoubleTap. Single tap toggles overlays. Both
     * return the superclass result and do nothing while there is no current page.
     */
    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            ShortVideoFragment fragment = currentFragment;
            if (fragment != null) {
                fragment.onRootViewDoubleTap(event);
            }
            return super.onDoubleTap(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            ShortVideoFragment fragment = currentFragment;
            if (fragment != null) {
                // Outside full screen, isLandscape true means the control layout is showing: a tap
                // brings back the side bar, mask and description and hides the controls, and the
                // other state does the reverse.
                if (!fragment.isFullScreen) {
                    if (fragment.isLandscape) {
                        fragment.rightBar.setVisibility(View.VISIBLE);
                        fragment.bottomMask.setVisibility(View.VISIBLE);
                        fragment.playerDescriptionLayout.setVisibility(View.VISIBLE);
                        fragment.descriptionContent.setVisibility(View.VISIBLE);
                        fragment.controlLayout.setVisibility(View.GONE);
                        // The bottom message view only comes back once the page has a comment
                        // adapter.
                        if (fragment.commentAdapter != null) {
                            fragment.bottomMessageView.setVisibility(View.VISIBLE);
                        }
                        fragment.isLandscape =false;
                    } else {
                        fragment.rightBar.setVisibility(View.GONE);
                        fragment.playerDescriptionLayout.setVisibility(View.GONE);
                        fragment.descriptionContent.setVisibility(View.GONE);
                        fragment.bottomMessageView.setVisibility(View.GONE);
                        fragment.controlLayout.setVisibility(View.VISIBLE);
                        fragment.isLandscape=true;
                    }
                    // Shows the pause image when the player is playing or isFirstPlay is false,
                    // and the play image only when isFirstPlay is true and the player is null or
                    // not playing.
                    if ((fragment.player != null && fragment.player.isPlaying()) ||
                            !fragment.isFirstPlay) {
                        fragment.playButton.setImageResource(DrawableIds.universal_controler_pause);
                    } else {
                        fragment.playButton.setImageResource(DrawableIds.universal_controler_play);
                    }
                } else {
                    // In full screen the tap toggles the rotate, control and back views together,
                    // tracked by the same flag.
                    if (fragment.isLandscape) {
                        fragment.rotationImage.setVisibility(View.GONE);
                        fragment.controlLayout.setVisibility(View.GONE);
                        fragment.backImage.setVisibility(View.GONE);
                        fragment.isLandscape = false;
                    } else {
                        fragment.rotationImage.setVisibility(View.VISIBLE);
                        fragment.controlLayout.setVisibility(View.VISIBLE);
                        fragment.backImage.setVisibility(View.VISIBLE);
                        fragment.isLandscape = true;
                    }
                }
            }
            return super.onSingleTapConfirmed(event);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An existing videoModels list is kept, so items set before the view exists stay ahead of
        // those added here.
        if (videoModels == null) {
            videoModels = new ArrayList<>();
        }
        // Entry comes from a ListResult argument, a deep link, or the ListResult last posted on
        // the LiveEventBus channel, in that order of preference.
        ListResult containerModel = getArguments().getParcelable("container_model_list");
        if (containerModel != null) {
            applyContainerModel(containerModel);
        } else if (this.getActivity().getIntent().getData() != null) {
            PhotoFeed model = new PhotoFeed();
            // The video id is the URI path with every "/" removed, e.g. "/abc" becomes "abc"; only
            // this one model is shown, and paging depends on listType and cursor as they already
            // stand.
            model.id = this.getActivity().getIntent().getData().getPath().replace("/", "");
            videoModels.add(model);
            notifyDestroyView();
        } else {
            ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ListResult.class)).observeDirect(this, (Observer<ListResult>) tuiContainerModel -> {
                if (tuiContainerModel != null) {
                    applyContainerModel(tuiContainerModel);
                }
            });
        }
    }

    /**
     * Maps the result onto paging state: start to currentIndex, count to listType, cursor to
     * cursor and hasMore to showComments. Then it keeps only photo items and builds the pager.
     */
    public final void applyContainerModel(ListResult containerModel) {
        currentIndex = containerModel.start;
        listType = containerModel.count;
        cursor = containerModel.cursor;
        showComments = containerModel.hasMore;
        for (int i = 0; i < containerModel.items.size(); i++) {
            FeedItem model = containerModel.items.get(i);
            if (model.isPhoto()) {
                videoModels.add((PhotoFeed) model);
                // Overwritten for each photo, so the last photo item's user wins.
                channelId = ((PhotoFeed) model).user.userId;
                continue;
            }
            // Each dropped item before start shifts the index down so it still names the same
            // video; e.g. items photo, live, photo with start 2 give currentIndex 1.
            if (i < containerModel.start) {
                currentIndex = currentIndex - 1;
            }
        }
        notifyDestroyView();
    }
}
