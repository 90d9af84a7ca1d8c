/*
 * Robolectric tests that drive the live player screen against a stub server started before each
 * test, then check its views, fields of its player read by reflection, and the server's store.
 * Each test reaches the player by tapping a row in the home screen's live tab or through a deep
 * link. home() must run first, because start() and close() both use the home controller it sets.
 * start() pauses and stops home around each launch and records the new controller in opened, which
 * close() unwinds in order. Tests call TestSupport.settle() after each action so queued work has
 * landed before they assert.
 */
package com.britenor.video.play.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenor.video.play.view.BriteNorTabLayout;
import com.britenor.video.publish.live.activity.ImageLookActivity;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.account.login.LoginActivity;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.user.main.UserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.live.UserManager;
import app.live.info.LivePlayerFragment;
import app.live.model.UserProfile;
import app.live.res.ViewIds;
import comment.ui.CommentListFragment;
import home.live.LiveTabFragment;
import home.main.HomeFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs on a 360 by 640 dp xxhdpi screen, with LocalServerApplication as the
 * application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", application = LocalServerApplication.class)
public class LivePlayerActivityTest {

    /**
     * Static, yet startServer() replaces it with a fresh server before every test, and close()
     * stops it afterwards.
     */
    static StubServer server;
    /**
     * Set only by home(), and close() uses it without a check, so every test here calls home(),
     * directly or through open().
     */
    ActivityController<HomeActivity> home;
    /**
     * Controllers built by start(), in launch order; close() tears each one down, and the replay
     * test pauses and resumes the first one.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    /** Back to the home screen and out, as Android would: this destroys the screens and stops their polls. */
    @After
    public void close() {
        // For each screen this replays a return to home: pause the screen, restart and resume
        // home, stop and destroy the screen, then stop home again so the next pass starts from a
        // stopped home.
        for (ActivityController<?> controller : opened) {
            controller.pause();
            home.restart().resume();
            controller.stop().destroy();
            home.pause().stop();
        }
        // Home goes last, after every screen above it is gone; logout undoes any
        // TestSupport.signIn so the next test starts signed out.
        home.destroy();
        UserManager.instance.logout();
        server.stop();
    }

    HomeActivity home() {
        // setup() takes the activity through create, start and resume in one call.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The start-up config (the poll intervals) arrives.
        TestSupport.settle();
        return home.get();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // Home is paused before the new screen is created and stopped only after the new screen is
        // set up, the order Android uses when one screen opens over another.
        home.pause();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        home.stop();
        opened.add(controller);
        TestSupport.settle();
        return controller.get();
    }

    /** The home screen's live tab, as a tap on its tab selects it. */
    public static LiveTabFragment liveTab(HomeActivity home) {
        // Takes the first fragment of home's manager to be the HomeFragment; pager page 2 is taken
        // to be the live tab.
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        homeFragment.pager.setCurrentItem(2);
        // The settle lets the pager create the tab's fragment before the child fragments are
        // searched.
        TestSupport.settle();
        for (Fragment fragment : homeFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof LiveTabFragment) {
                return (LiveTabFragment) fragment;
            }
        }
        // Fails the test outright when the pager held no LiveTabFragment.
        throw new AssertionError("no live tab");
    }

    /** Opens the live from the home screen's live list: a tap on its row. */
    BritenorLivePlayerActivity open(String liveId) throws Exception {
        HomeActivity home = home();
        RecyclerView list = liveTab(home).recyclerView;
        // The row is found from the store's order of lives, so this relies on the list showing
        // lives in that same order.
        int position = server.store.lives.indexOf(server.store.live(liveId));
        // Scrolls first so the row has a bound view holder to click.
        list.scrollToPosition(position);
        TestSupport.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric only records the intent the click fired; start() then builds the player from
        // that intent.
        return start(BritenorLivePlayerActivity.class, shadowOf(home).getNextStartedActivity());
    }

    static LivePlayerFragment fragment(BritenorLivePlayerActivity activity) {
        return activity.liveFragment;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /**
     * Reads a field of the fragment's player by reflection; tests pass "livePlayer" or "vodPlayer"
     * and then read url, loop or positionMs from the object it returns.
     */
    static Object sdkPlayer(LivePlayerFragment fragment, String field) {
        return ReflectionHelpers.getField(fragment.player, field);
    }

    @Test
    public void opensALiveFromTheListPlaysItsStreamRotatesAndStopsOnClose() throws Exception {
        BritenorLivePlayerActivity activity = open("l1");
        LivePlayerFragment fragment = fragment(activity);
        assertEquals("City News", text(activity, ViewIds.live_player_anchor_name));
        assertEquals("Live 1 with City News", text(activity, ViewIds.live_player_description_content));
        assertEquals(View.VISIBLE, fragment.subscribeButton.getVisibility());
        assertEquals("1 watching", text(activity, ViewIds.live_player_audience_count));
        Object live = sdkPlayer(fragment, "livePlayer");
        assertEquals(server.store.base + "media/live/l1.flv", ReflectionHelpers.getField(live, "url"));
        assertTrue(fragment.player.isPlaying());
        // Opening a live adds the viewer to the store's watchers for that live.
        assertEquals(1, server.store.watchers.get("l1").size());

        // l1 is a 16:9 stream: the rotate button turns it to landscape and back.
        fragment.rotateButton.performClick();
        TestSupport.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fragment.videoView.getLayoutParams().height);
        fragment.rotateButton.performClick();
        TestSupport.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Back in portrait the video gets a fixed positive height instead of filling the parent.
        assertTrue(fragment.videoView.getLayoutParams().height > 0);
        // In landscape the back key turns back to portrait instead of closing.
        fragment.rotateButton.performClick();
        // The back press comes right after the rotate, with no settle in between.
        activity.onBackPressed();
        TestSupport.settle();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, fragment.finishButton.getVisibility());

        fragment.finishButton.performClick();
        TestSupport.settle();
        assertTrue(activity.isFinishing());
        // Closing a live removes its watcher again, unlike the replay test below.
        assertTrue(server.store.watchers.get("l1").isEmpty());
    }

    @Test
    public void opensALiveFromItsDeepLink() throws Exception {
        home();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://live/l2"));
        // Checks that the manifest maps the link to the player. Resolving starts nothing, so the
        // test then starts the player with the link itself.
        assertEquals(BritenorLivePlayerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        BritenorLivePlayerActivity activity = start(BritenorLivePlayerActivity.class, link);
        assertEquals("Morning Voice", text(activity, ViewIds.live_player_anchor_name));
        assertEquals("Live 2 with Morning Voice", text(activity, ViewIds.live_player_description_content));
        assertEquals(server.store.base + "media/live/l2.flv", ReflectionHelpers.getField(sdkPlayer(fragment(activity), "livePlayer"), "url"));
    }

    @Test
    public void aReplayPlaysItsVideoWithSeekAndPause() throws Exception {
        BritenorLivePlayerActivity activity = open("l3");
        LivePlayerFragment fragment = fragment(activity);
        Object vod = sdkPlayer(fragment, "vodPlayer");
        assertEquals(server.store.base + "media/video/l3.mp4", ReflectionHelpers.getField(vod, "url"));
        // A replay loops its video.
        assertTrue((Boolean) ReflectionHelpers.getField(vod, "loop"));
        // A tap shows the seek controls of a replay.
        ((android.view.GestureDetector.SimpleOnGestureListener) fragment.gestureListener).onSingleTapConfirmed(null);
        assertEquals(View.VISIBLE, fragment.controlLayout.getVisibility());
        // On a playing replay the play button pauses it.
        fragment.playButton.performClick();
        assertFalse(fragment.player.isPlaying());
        fragment.seekBar.setMax(60000);
        // 59600 ms shows as 01:00, not 00:59, so the time text rounds to the nearest second rather
        // than truncating.
        fragment.seekBar.setProgress(59600);
        assertEquals("01:00", fragment.playTimeText.getText().toString());
        // The progress is set before the tracking calls; the stop handler then seeks to 30500 ms
        // and playback resumes.
        fragment.seekBar.setProgress(30500);
        fragment.seekBarListener.onStartTrackingTouch(fragment.seekBar);
        fragment.seekBarListener.onStopTrackingTouch(fragment.seekBar);
        TestSupport.settle();
        assertEquals(30500, (int) (Integer) ReflectionHelpers.getField(vod, "positionMs"));
        assertTrue(fragment.player.isPlaying());
        // The seek played on, so a return to the screen plays on too.
        opened.get(0).pause().resume();
        assertTrue(fragment.player.isPlaying());
        // Closing a replay sends no stopPlay.
        fragment.finishButton.performClick();
        TestSupport.settle();
        assertTrue(activity.isFinishing());
        // The watcher added when the replay opened is still there, since closing a replay removes
        // none.
        assertEquals(1, server.store.watchers.get("l3").size());
    }

    @Test
    public void countsRefreshOnTheConfigIntervalAndTheEndShowsTheResultCard() throws Exception {
        TestSupport.signIn(server, "u4");
        BritenorLivePlayerActivity activity = open("l2");
        LivePlayerFragment fragment = fragment(activity);
        assertEquals("20", text(activity, ViewIds.live_player_like_count));
        // Raises l2's counters in the store while holding the store's monitor: one more watcher
        // and one more comment, and likeCount set to 5.
        synchronized (server.store) {
            server.store.live("l2").addProperty("likeCount", 5);
            server.store.watchers.get("l2").add("u5");
            server.store.commentsOf(2, "l2").add(server.store.comment(2, "l2", server.store.user("u5"), "Hi", "x1"));
        }
        // The summary poll runs every queryLiveSummaryIntervalMillis of the start-up config (5 s).
        for (int i = 0; i < 6 && !text(activity, ViewIds.live_player_audience_count).equals("2 watching"); i++) {
            TestSupport.settle();
        }
        assertEquals("2 watching", text(activity, ViewIds.live_player_audience_count));
        // l2 holds 25 seeded comments, so the one added above makes 26.
        assertEquals("26", text(activity, ViewIds.live_player_comment_count));
        // The like count shown never goes down.
        assertEquals("20", text(activity, ViewIds.live_player_like_count));

        // The live ends: the status poll shows the result card, with the anchor, and stops the player.
        synchronized (server.store) {
            // The status change is all that tells the screen the live has ended.
            server.store.live("l2").addProperty("status", 2);
        }
        // Waits for the status poll to build the result card; resultName stays null until then.
        for (int i = 0; i < 6 && fragment.resultName == null; i++) {
            TestSupport.settle();
        }
        assertNotNull(fragment.resultName);
        assertEquals("Morning Voice", fragment.resultName.getText().toString());
        assertFalse(fragment.player.isPlaying());
        // Besides stopping the player, the end cancels the heartbeat task.
        assertTrue(fragment.heartbeatTask.isCancelled());
    }

    @Test
    public void aLiveThatEndedAfterTheListLoadedOpensOnTheResultCard() throws Exception {
        TestSupport.signIn(server, "u4");
        HomeActivity home = home();
        RecyclerView list = liveTab(home).recyclerView;
        // The status changes after the list has loaded, so the row still opens the player; the
        // click on position 0 relies on l1 being first.
        server.store.live("l1").addProperty("status", 2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BritenorLivePlayerActivity activity = start(BritenorLivePlayerActivity.class, shadowOf(home).getNextStartedActivity());
        LivePlayerFragment fragment = fragment(activity);
        assertEquals("City News", fragment.resultName.getText().toString());
        // No player is ever created for a live that is already over.
        assertNull(fragment.player);
        // Follow from the card, then close.
        assertEquals(View.VISIBLE, fragment.resultSubscribeLayout.getVisibility());
        fragment.resultSubscribeLayout.performClick();
        TestSupport.settle();
        // u1 is the anchor of l1, so following from the card adds u1 to u4's follows.
        assertTrue(server.store.followsOf("u4").contains("u1"));
        assertEquals(View.GONE, fragment.resultSubscribeLayout.getVisibility());
        fragment.confirmButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likesAreSentInOneBatchAndSignedOutLikesAskForLogin() throws Exception {
        BritenorLivePlayerActivity activity = open("l1");
        LivePlayerFragment fragment = fragment(activity);
        fragment.likeIcon.performClick();
        // Signed out, a like starts LoginActivity instead of counting.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn(server, "u3");
        fragment.likeIcon.performClick();
        fragment.likeIcon.performClick();
        // A double tap on the root view counts as one more like.
        fragment.onRootViewDoubleTap(android.view.MotionEvent.obtain(0, 0, 0, 100, 300, 0));
        // Two taps and one double tap take the shown count from 10 to 13 before the batch is sent,
        // which happens on the settle.
        assertEquals("13", text(activity, ViewIds.live_player_like_count));
        TestSupport.settle();
        assertEquals(13, server.store.live("l1").get("likeCount").getAsInt());
        // Once the batch is accepted, the pending count is back to 0 and no like request is in
        // flight.
        assertEquals(0, fragment.pendingLikes);
        assertFalse(fragment.likeRequesting);
        // A failed batch does not stop the next one.
        StubServer.Handler like = server.routes.get("rest/p/live/like");
        server.route("rest/p/live/like", request -> {
            throw new StubServer.ApiError(500, "Try later");
        });
        fragment.likeIcon.performClick();
        TestSupport.settle();
        server.route("rest/p/live/like", like);
        fragment.likeIcon.performClick();
        TestSupport.settle();
        // A count above 13 shows that the batch sent after the failure still got through.
        assertTrue(server.store.live("l1").get("likeCount").getAsInt() > 13);
    }

    @Test
    public void followsTheAnchorSharesAndOpensTheProfile() throws Exception {
        TestSupport.signIn(server, "u3");
        BritenorLivePlayerActivity activity = open("l1");
        LivePlayerFragment fragment = fragment(activity);
        fragment.subscribeButton.performClick();
        TestSupport.settle();
        assertTrue(server.store.followsOf("u3").contains("u1"));
        assertEquals(View.GONE, fragment.subscribeButton.getVisibility());

        fragment.anchorName.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the anchor as a UserProfile under key_user_model.
        assertEquals("u1", ((UserProfile) profile.getParcelableExtra("key_user_model")).userId);

        fragment.shareLayout.performClick();
        TestSupport.settle();
        // The message lists the screen's texts, so a failure shows what was on screen.
        assertTrue(TestSupport.texts(activity.getWindow().getDecorView()).toString(),
                TestSupport.texts(activity.getWindow().getDecorView()).contains("Copy link"));
    }

    /**
     * Finds the comment list by its sub_biz argument, or null when the screen has none; a null
     * shows that a live has no such list.
     */
    static CommentListFragment commentList(Activity activity, int subBiz) {
        for (Fragment fragment : ((BritenorLivePlayerActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentListFragment && fragment.getArguments().getInt("sub_biz") == subBiz) {
                return (CommentListFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aLiveWithTheRoomTabOpensTheTabbedCommentsWithTheEmptyRoom() throws Exception {
        BritenorLivePlayerActivity activity = open("l1");
        View decor = activity.getWindow().getDecorView();
        List<String> texts = TestSupport.texts(decor);
        assertTrue(texts.toString(), texts.contains("Chat") && texts.contains("Comments"));
        // The room (sub_biz 1) is empty and shows the empty state; the live's comments open with the
        // live's description at the head.
        assertTrue(texts.contains("No comments yet"));
        // Only the live's own comments (sub_biz 2) get a head fragment.
        assertTrue(commentList(activity, 2).headFragment != null);
        assertNull(commentList(activity, 1).headFragment);

        // Closed, the comment button opens it again; the first tab shows the room.
        decor.findViewById(ViewIds.live_player_comment_downward).performClick();
        TestSupport.settle();
        assertFalse(TestSupport.texts(decor).contains("Chat"));
        fragment(activity).commentLayout.performClick();
        TestSupport.settle();
        // The tab row and pager are looked up through the fragment's playerPresenter.
        BriteNorTabLayout tabs = (BriteNorTabLayout) fragment(activity).playerPresenter.findViewById(ViewIds.live_player_comment_tab);
        tabs.getTabLayout().getTabAt(0).select();
        TestSupport.settle();
        ViewPager pager = (ViewPager) fragment(activity).playerPresenter.findViewById(ViewIds.live_player_comment_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // The selected tab's title shows on the popup's white.
        TextView selected = tabs.getCustomViewList().get(0).findViewById(ViewIds.tab_item_text);
        // The text may be any colour except white, since the existing comment puts the popup on
        // white.
        assertNotEquals(Color.WHITE, selected.getCurrentTextColor());
        assertTrue(TestSupport.texts(pager).toString(), TestSupport.texts(pager).contains("No comments yet"));
    }

    @Test
    public void theCommentListPagesPostsOnTopAndOpensPictures() throws Exception {
        TestSupport.signIn(server, "u3");
        BritenorLivePlayerActivity activity = open("l2");
        CommentListFragment list = commentList(activity, 2);
        // l2 has no room list, so only the tabless comment list exists.
        assertNull(commentList(activity, 1));
        // The first page holds 20 comments; scrolling to the last row loads the next page,
        // bringing the total to 25.
        assertEquals(20, list.adapter.getItemCount());
        list.recyclerView.scrollToPosition(19);
        TestSupport.settle();
        assertEquals(25, list.adapter.getItemCount());

        // The read-only field opens the input panel; send posts the comment and puts it on top.
        View decor = activity.getWindow().getDecorView();
        decor.findViewById(ViewIds.live_player_normal_comment_edit).performClick();
        TestSupport.settle();
        ((TextView) decor.findViewById(ViewIds.input)).setText("Hello live");
        decor.findViewById(ViewIds.send).performClick();
        TestSupport.settle();
        assertEquals("Hello live", server.store.commentsOf(2, "l2").get(0).get("content").getAsString());
        // The posted comment brings the count from 25 to 26.
        assertEquals(26, list.adapter.getItemCount());
        // (The app scrolls up 100 ms after the reply; here the list's diff may land later than that.)
        list.recyclerView.scrollToPosition(0);
        TestSupport.settle();
        assertEquals("Hello live", ((TextView) list.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ViewIds.comment_holder_content)).getText().toString());

        // The picture of the newest seeded comment opens full screen.
        list.recyclerView.scrollToPosition(1);
        TestSupport.settle();
        RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(1);
        ViewGroup pictures = holder.itemView.findViewById(ViewIds.comment_holder_image_layout);
        pictures.getChildAt(0).performClick();
        Intent look = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(1, look.getParcelableArrayListExtra("imagePaths").size());
        // The viewer is built here rather than through start(), so it is not in opened and is torn
        // down at the end of this test.
        ActivityController<ImageLookActivity> viewer = Robolectric.buildActivity(ImageLookActivity.class, look).setup();
        TestSupport.settle();
        assertFalse(viewer.get().isFinishing());
        viewer.pause().stop().destroy();
    }
}
