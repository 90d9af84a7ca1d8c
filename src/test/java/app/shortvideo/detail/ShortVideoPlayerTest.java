package app.shortvideo.detail;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;
import com.britenor.video.publish.live.activity.ImageLookActivity;
import com.google.gson.Gson;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.registry.ComponentRegistry;
import app.event.bus.LiveEventBus;
import app.home.explore.VideoItemHolder;
import app.list.marker.LoadMoreMarker;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.live.holder.ItemHolder;
import app.live.model.UserProfile;
import app.logging.LogReporter;
import app.res.ViewIds;
import app.shortvideo.comment.ui.CommentAdapter;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class ShortVideoPlayerTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void signOut() {
        UserManager.instance.logout();
    }

    /** Signs userId in as the sign-in screen would leave it: a token the server knows and the user. */
    static void signIn(String userId) {
        server.store.tokens.put("token-" + userId, userId);
        UserManager.instance.setToken("token-" + userId)
                .setCurrentUser(new Gson().fromJson(server.store.users.get(userId), UserProfile.class));
    }

    static ShortVideoContainerFragment open(Intent intent) {
        BritenorShortVideoPlayerActivity activity = Robolectric.buildActivity(BritenorShortVideoPlayerActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity.playerFragment;
    }

    /** The player on one work, opened by its deep link. */
    static ShortVideoFragment openWork(String id) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/" + id))).currentFragment;
    }

    static RecyclerView findList(View view, Class<?> holderClass) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0
                && holderClass.isInstance(((RecyclerView) view).getChildViewHolder(((RecyclerView) view).getChildAt(0)))) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i), holderClass);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void opensFromTheExploreListOnTheTappedWorkPlaysItAndPagesOn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        findList(home.getWindow().getDecorView(), VideoItemHolder.class).getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ShortVideoContainerFragment player = open(intent);

        ShortVideoFragment page = player.currentFragment;
        assertEquals("Work 2 by Lena", text(page.descriptionContent));
        assertEquals("Lena", text(page.descriptionName));
        assertTrue(page.player.isPlaying());
        // Pause and resume by the play button.
        page.playButton.performClick();
        assertFalse(page.player.isPlaying());
        page.playButton.performClick();
        assertTrue(page.player.isPlaying());
        // The hot feed's topics are left out; swiping on near the end loads the next page.
        int loaded = player.videoModels.size();
        assertEquals(1, player.listType);
        player.viewPager.setCurrentItem(loaded - 1);
        TestSupport.settle();
        assertTrue(player.videoModels.size() > loaded);
        assertEquals(30, player.videoModels.size());
        assertEquals("no_more", player.cursor);
        assertFalse(page.player.isPlaying());
        assertEquals("Work " + loaded + " by " + player.videoModels.get(loaded - 1).user.userName,
                text(player.currentFragment.descriptionContent));
    }

    @Test
    public void deepLinkOpensOneWork() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/p5"));
        assertEquals(BritenorShortVideoPlayerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ShortVideoContainerFragment player = open(intent);
        assertEquals(1, player.videoModels.size());
        assertEquals("Work 5 by City News", text(player.currentFragment.descriptionContent));
        assertEquals("15", text(player.currentFragment.likeCountText));
    }

    @Test
    public void likeAndUnlikeMoveTheCountAndReachTheLists() throws Exception {
        signIn("u3");
        ShortVideoFragment page = openWork("p4");
        page.likeIcon.performClick();
        assertEquals("13", text(page.likeCountText));
        TestSupport.settle();
        assertTrue(server.store.likesOf("u3").contains("p4"));
        assertEquals(13, server.store.work("p4").get("likedCount").getAsInt());
        assertSame(page.data, LiveEventBus.INSTANCE.getChannel(ItemHolder.class).liveEventData.getValue().item);
        page.likeIcon.performClick();
        assertEquals("12", text(page.likeCountText));
        TestSupport.settle();
        assertFalse(server.store.likesOf("u3").contains("p4"));
        assertFalse(page.data.isLiked);
    }

    @Test
    public void aFailedLikeOrUnlikeIsRolledBack() {
        ShortVideoFragment page = openWork("p6");
        // Not signed in: the server refuses both.
        page.likeIcon.performClick();
        assertEquals("19", text(page.likeCountText));
        TestSupport.settle();
        assertEquals("18", text(page.likeCountText));
        assertFalse(page.likeIcon.isCollected());
        page.likeIcon.setLiked(true);
        page.data.isLiked = true;
        page.likeIcon.performClick();
        assertEquals("17", text(page.likeCountText));
        TestSupport.settle();
        assertEquals("18", text(page.likeCountText));
        assertTrue(page.likeIcon.isCollected() && page.data.isLiked);
    }

    @Test
    public void doubleTapLikesOnly() {
        signIn("u4");
        ShortVideoContainerFragment player = open(new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/p7")));
        ShortVideoFragment page = player.currentFragment;
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        ((android.view.GestureDetector.OnDoubleTapListener) player.gestureListener).onDoubleTap(tap);
        assertTrue(page.likeIcon.isCollected());
        TestSupport.settle();
        assertTrue(server.store.likesOf("u4").contains("p7"));
        ((android.view.GestureDetector.OnDoubleTapListener) player.gestureListener).onDoubleTap(tap);
        TestSupport.settle();
        assertTrue(server.store.likesOf("u4").contains("p7"));
        assertEquals("22", text(page.likeCountText));
    }

    @Test
    public void followsTheOfficialAuthorAndOpensTheirPage() {
        signIn("u3");
        ShortVideoFragment page = openWork("p10");
        assertEquals(View.VISIBLE, page.subscribeAddImage.getVisibility());
        page.subscribeAddImage.performClick();
        TestSupport.settle();
        assertTrue(server.store.followsOf("u3").contains("u1"));
        assertEquals("u1", LiveEventBus.INSTANCE.getChannel(InfoHolder.class).liveEventData.getValue().info.userId);
        assertEquals(View.GONE, page.subscribeAddImage.getVisibility());

        page.descriptionName.performClick();
        page.playerDescriptionLayout.performClick();
        Intent profile = shadowOf(page.getActivity()).getNextStartedActivity();
        assertNotNull(profile);
    }

    @Test
    public void commentsShowInTheStripAndThePopupAndAPostedOneGoesOnTop() throws Exception {
        signIn("u5");
        ShortVideoFragment page = openWork("p1");
        assertEquals(View.VISIBLE, page.bottomMessageView.getVisibility());
        assertEquals(6, page.commentAdapter.getItemCount());

        page.commentLayout.performClick();
        TestSupport.settle();
        assertEquals("6", text(page.commentCountText));
        RecyclerView list = page.commentFragment.recyclerView;
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(page.commentPopupView).contains("Comment 1 on work 1"));

        page.commentPopupView.findViewById(ViewIds.short_video_comment_edit).performClick();
        TestSupport.settle();
        EditText input = page.commentInput;
        input.setText(new String(new char[101]).replace('\0', 'a'));
        assertEquals(100, input.getText().length());
        assertEquals(RuntimeEnvironment.getApplication().getString(app.res.StringIds.comment_input_max_toast),
                ShadowToast.getTextOfLatestToast());
        input.setText("Nice work");
        page.sendButton.performClick();
        TestSupport.settle();
        assertEquals(7, server.store.commentsOf(0, "p1").size());
        assertEquals("7", text(page.commentCountText));
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Nice work", ((CommentAdapter.CommentHolder) list.findViewHolderForAdapterPosition(0)).contentText.getText().toString());
    }

    @Test
    public void commentImagesOpenFullScreen() {
        ShortVideoFragment page = openWork("p1");
        page.commentLayout.performClick();
        TestSupport.settle();
        CommentAdapter.CommentHolder first = (CommentAdapter.CommentHolder) page.commentFragment.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(2, first.imageLayout.getChildCount());
        first.imageLayout.getChildAt(1).performClick();
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ImageLookActivity.class.getName(), intent.getComponent().getClassName());
        ImageLookActivity viewer = Robolectric.buildActivity(ImageLookActivity.class, intent).setup().get();
        TestSupport.settle();
        assertEquals(2, viewer.images.size());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("2/2", text(viewer.indicator));
    }

    @Test
    public void aWorkWithoutCommentsShowsTheEmptyState() {
        ShortVideoFragment page = openWork("p2");
        assertEquals(View.GONE, page.bottomMessageView.getVisibility());
        page.commentLayout.performClick();
        TestSupport.settle();
        assertTrue(TestSupport.texts(page.commentPopupView).contains(
                RuntimeEnvironment.getApplication().getString(com.britenor.video.R.string.short_video_comment_empty)));
    }

    @Test
    public void watchTimeIsReportedWhenThePageGoesAway() {
        List<String> reported = new ArrayList<>();
        ComponentRegistry.components.put(LoadMoreMarker.class, new LogReporter() {
            @Override
            public void recordDuration(String modId, long duration) {
                reported.add(modId);
            }
        });
        ShortVideoFragment page = openWork("p3");
        page.setUserVisibleHint(false);
        assertEquals("p3", reported.get(0));
    }
}
