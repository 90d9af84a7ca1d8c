package com.britenor.video.play.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.account.login.LoginActivity;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.user.main.UserActivity;
import com.britenor.video.publish.live.activity.ImageLookActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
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

import app.core.registry.ComponentRegistry;
import app.live.UserManager;
import app.live.info.LivePlayerFragment;
import app.live.model.UserProfile;
import app.live.model.VideoFeed;
import app.live.res.ViewIds;
import app.live.service.LiveRouter;
import comment.ui.CommentListFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class LivePlayerActivityTest {

    static StubServer server;
    final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void close() {
        // Destroying the screens stops their polls.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        UserManager.instance.logout();
    }

    static void signIn(String userId) throws Exception {
        server.store.tokens.put("token-" + userId, userId);
        UserManager.instance.setToken("token-" + userId)
                .setCurrentUser(new Gson().fromJson(server.store.user(userId), UserProfile.class));
    }

    HomeActivity home() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(controller);
        // The start-up config (the poll intervals) arrives.
        TestSupport.settle();
        return controller.get();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        TestSupport.settle();
        return controller.get();
    }

    /** Opens the live from a list, as the list items do: the live router with the list's item. */
    BritenorLivePlayerActivity open(String liveId) throws Exception {
        HomeActivity home = home();
        VideoFeed feed = new Gson().fromJson(server.store.itemFor(server.store.live(liveId), UserManager.instance.getUserId()), VideoFeed.class);
        ComponentRegistry.get(LiveRouter.class).openPlayerPage(home, feed);
        return start(BritenorLivePlayerActivity.class, shadowOf(home).getNextStartedActivity());
    }

    static LivePlayerFragment fragment(BritenorLivePlayerActivity activity) {
        return activity.liveFragment;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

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
        assertEquals(1, server.store.watchers.get("l1").size());

        // l1 is a 16:9 stream: the rotate button turns it to landscape and back.
        fragment.rotateButton.performClick();
        TestSupport.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fragment.videoView.getLayoutParams().height);
        fragment.rotateButton.performClick();
        TestSupport.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(fragment.videoView.getLayoutParams().height > 0);

        fragment.finishButton.performClick();
        TestSupport.settle();
        assertTrue(activity.isFinishing());
        assertTrue(server.store.watchers.get("l1").isEmpty());
    }

    @Test
    public void opensALiveFromItsDeepLink() throws Exception {
        home();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://live/l2"));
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
        assertTrue((Boolean) ReflectionHelpers.getField(vod, "loop"));
        // A tap shows the seek controls of a replay.
        fragment.gestureListener.onSingleTapConfirmed(null);
        assertEquals(View.VISIBLE, fragment.controlLayout.getVisibility());
        fragment.playButton.performClick();
        assertFalse(fragment.player.isPlaying());
        fragment.seekBar.setMax(60000);
        fragment.seekBar.setProgress(30500);
        fragment.seekBarListener.onStartTrackingTouch(fragment.seekBar);
        fragment.seekBarListener.onStopTrackingTouch(fragment.seekBar);
        TestSupport.settle();
        assertEquals(30500, (int) (Integer) ReflectionHelpers.getField(vod, "positionMs"));
        assertTrue(fragment.player.isPlaying());
        // Closing a replay sends no stopPlay.
        fragment.finishButton.performClick();
        TestSupport.settle();
        assertTrue(activity.isFinishing());
        assertEquals(1, server.store.watchers.get("l3").size());
    }

    @Test
    public void countsRefreshOnTheConfigIntervalAndTheEndShowsTheResultCard() throws Exception {
        signIn("u4");
        BritenorLivePlayerActivity activity = open("l2");
        LivePlayerFragment fragment = fragment(activity);
        assertEquals("20", text(activity, ViewIds.live_player_like_count));
        synchronized (server.store) {
            JsonObject live = server.store.live("l2");
            live.addProperty("likeCount", 33);
            server.store.watchers.get("l2").add("u5");
            server.store.commentsOf(2, "l2").add(server.store.comment(2, "l2", server.store.user("u5"), "Hi", "x1"));
        }
        // The summary poll runs every queryLiveSummaryIntervalMillis of the start-up config (5 s).
        for (int i = 0; i < 6 && !text(activity, ViewIds.live_player_like_count).equals("33"); i++) {
            TestSupport.settle();
        }
        assertEquals("33", text(activity, ViewIds.live_player_like_count));
        assertEquals("2 watching", text(activity, ViewIds.live_player_audience_count));
        assertEquals("26", text(activity, ViewIds.live_player_comment_count));

        // The live ends: the status poll shows the result card, with the anchor, and stops the player.
        synchronized (server.store) {
            server.store.live("l2").addProperty("status", 2);
        }
        for (int i = 0; i < 6 && fragment.resultName == null; i++) {
            TestSupport.settle();
        }
        assertNotNull(fragment.resultName);
        assertEquals("Morning Voice", fragment.resultName.getText().toString());
        assertFalse(fragment.player.isPlaying());
        assertTrue(fragment.heartbeatTask.isCancelled());
        assertEquals(View.VISIBLE, fragment.resultSubscribeLayout.getVisibility());
        // Follow from the card, then close.
        fragment.resultSubscribeLayout.performClick();
        TestSupport.settle();
        assertTrue(server.store.followsOf("u4").contains("u2"));
        assertEquals(View.GONE, fragment.resultSubscribeLayout.getVisibility());
        fragment.confirmButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likesAreSentInOneBatchAndSignedOutLikesAskForLogin() throws Exception {
        BritenorLivePlayerActivity activity = open("l1");
        LivePlayerFragment fragment = fragment(activity);
        fragment.likeIcon.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signIn("u3");
        fragment.likeIcon.performClick();
        fragment.likeIcon.performClick();
        fragment.onRootViewDoubleTap(android.view.MotionEvent.obtain(0, 0, 0, 100, 300, 0));
        assertEquals("13", text(activity, ViewIds.live_player_like_count));
        TestSupport.settle();
        assertEquals(13, server.store.live("l1").get("likeCount").getAsInt());
        assertEquals(0, fragment.pendingLikes);
        assertFalse(fragment.likeRequesting);
    }

    @Test
    public void followsTheAnchorSharesAndOpensTheProfile() throws Exception {
        signIn("u3");
        BritenorLivePlayerActivity activity = open("l1");
        LivePlayerFragment fragment = fragment(activity);
        fragment.subscribeButton.performClick();
        TestSupport.settle();
        assertTrue(server.store.followsOf("u3").contains("u1"));
        assertEquals(View.GONE, fragment.subscribeButton.getVisibility());

        fragment.anchorName.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u1", ((UserProfile) profile.getParcelableExtra("key_user_model")).userId);

        fragment.shareLayout.performClick();
        TestSupport.settle();
        assertTrue(TestSupport.texts(activity.getWindow().getDecorView()).toString(),
                TestSupport.texts(activity.getWindow().getDecorView()).contains("WeChat"));
    }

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
        assertTrue(commentList(activity, 2).headFragment != null);
        assertNull(commentList(activity, 1).headFragment);
    }

    @Test
    public void theCommentListPagesPostsOnTopAndOpensPictures() throws Exception {
        signIn("u3");
        BritenorLivePlayerActivity activity = open("l2");
        CommentListFragment list = commentList(activity, 2);
        assertNull(commentList(activity, 1));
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
        assertEquals(26, list.adapter.getItemCount());
        assertEquals("Hello live", list.adapter.getItem(0).content);

        // The picture of the newest seeded comment opens full screen.
        list.recyclerView.scrollToPosition(1);
        TestSupport.settle();
        RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(1);
        ViewGroup pictures = holder.itemView.findViewById(ViewIds.comment_holder_image_layout);
        pictures.getChildAt(0).performClick();
        Intent look = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(1, look.getParcelableArrayListExtra("imagePaths").size());
    }
}
