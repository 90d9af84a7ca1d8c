package app.shortvideo.detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.account.verify.AccountRouter;
import app.core.registry.ComponentRegistry;
import app.event.bus.LiveEventBus;
import app.home.explore.VideoItemHolder;
import app.list.marker.LoadMoreMarker;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.live.holder.ItemHolder;
import app.live.model.PhotoFeed;
import app.live.model.UserProfile;
import app.live.model.VideoFeed;
import app.live.result.ListResult;
import app.logging.LogReporter;
import app.res.ViewIds;
import app.shortvideo.comment.ShortVideoNavigator;
import app.shortvideo.comment.ui.CommentAdapter;
import app.toast.CustomToast;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    static ShortVideoContainerFragment open(Intent intent) {
        BritenorShortVideoPlayerActivity activity = Robolectric.buildActivity(BritenorShortVideoPlayerActivity.class, intent).setup().get();
        // settle lets the page's server requests finish, so the page is filled in before the
        // caller reads it.
        TestSupport.settle();
        return activity.playerFragment;
    }

    /** The player on one work, opened by its deep link. */
    static ShortVideoFragment openWork(String id) {
        // This is the URL form that the manifest routes to the player, as deepLinkOpensOneWork
        // checks.
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/" + id))).currentFragment;
    }

    static RecyclerView findList(View view, Class<?> holderClass) {
        // Searches depth-first for the first RecyclerView whose first child's holder is an
        // instance of holderClass; a list with no children cannot match, and null comes back when
        // nothing matches.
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
        // Throws ClassCastException if the view is not a TextView.
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void opensFromTheExploreListOnTheTappedWorkPlaysItAndPagesOn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        // Child 1 is the second explore item, work 2 by Lena, and the player opens on it.
        findList(home.getWindow().getDecorView(), VideoItemHolder.class).getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ShortVideoContainerFragment player = open(intent);

        ShortVideoFragment page = player.currentFragment;
        assertEquals("Work 2 by Lena", text(page.descriptionContent));
        assertEquals("Lena", text(page.descriptionName));
        // Playback starts on open, and the play button toggles it both ways.
        assertTrue(page.player.isPlaying());
        // Pause and resume by the play button.
        page.playButton.performClick();
        assertFalse(page.player.isPlaying());
        page.playButton.performClick();
        assertTrue(page.player.isPlaying());
        // The hot feed's topics are left out; swiping on near the end loads the next page.
        int loaded = player.videoModels.size();
        // The explore list hands on list type 1.
        assertEquals(1, player.listType);
        // Two swipes before the page arrives load it once.
        player.viewPager.setCurrentItem(loaded - 2);
        player.viewPager.setCurrentItem(loaded - 1);
        TestSupport.settle();
        // After that page the list holds 26 works; moving to index 25, the last, loads the final
        // 4, and the cursor becomes no_more.
        assertEquals(26, player.videoModels.size());
        player.viewPager.setCurrentItem(25);
        TestSupport.settle();
        assertEquals(30, player.videoModels.size());
        assertEquals("no_more", player.cursor);
        // The first page's player stopped once it was swiped away, and the current page now shows
        // work 26.
        assertFalse(page.player.isPlaying());
        assertEquals("Work 26 by " + player.videoModels.get(25).user.userName,
                text(player.currentFragment.descriptionContent));
    }

    @Test
    public void aProfileListOnTheBusOpensOnTheTappedWorkAndPagesThroughTheProfileFeed() throws Exception {
        // As the profile's works tab hands it on: a live first (dropped), then the loaded works.
        ListResult result = new ListResult();
        result.items.add(new Gson().fromJson(server.store.work("l1"), VideoFeed.class));
        result.items.add(new Gson().fromJson(server.store.work("p5"), PhotoFeed.class));
        result.items.add(new Gson().fromJson(server.store.work("p10"), PhotoFeed.class));
        // start 2 points at p10 in the posted list; once the live l1 is dropped, p10 sits at index
        // 1, which is what currentIndex shows. cursor 3 is where the profile feed resumes.
        result.start = 2;
        result.count = 3;
        result.cursor = "3";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The result is posted before the navigator opens the player, so the player finds it on
        // the bus.
        LiveEventBus.INSTANCE.getChannel(ListResult.class).postValue(result);
        ((ShortVideoNavigator) ComponentRegistry.get(ShortVideoNavigator.class)).open(home, null);
        ShortVideoContainerFragment player = open(shadowOf(home).getNextStartedActivity());
        assertEquals(1, player.currentIndex);
        assertEquals("Work 10 by City News", text(player.currentFragment.descriptionContent));
        // Moving to the last work fetches the profile feed from cursor 3 and adds four works: 6 in
        // all, ending with p30.
        player.viewPager.setCurrentItem(player.videoModels.size() - 1);
        TestSupport.settle();
        assertEquals(6, player.videoModels.size());
        assertEquals("p30", player.videoModels.get(5).id);
    }

    @Test
    public void tapsToggleTheOverlayAndTheControlsSeekAndGoFullScreen() {
        ActivityController<BritenorShortVideoPlayerActivity> controller = Robolectric.buildActivity(
                BritenorShortVideoPlayerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/p8"))).setup();
        TestSupport.settle();
        ShortVideoContainerFragment player = controller.get().playerFragment;
        ShortVideoFragment page = player.currentFragment;
        // The container's gesture listener also handles taps; its callbacks are called directly
        // with a down event at (100, 100).
        GestureDetector.OnDoubleTapListener taps = (GestureDetector.OnDoubleTapListener) player.gestureListener;
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        // A single tap shows the controls and hides the right bar; a second tap reverses this.
        taps.onSingleTapConfirmed(tap);
        assertEquals(View.VISIBLE, page.controlLayout.getVisibility());
        assertEquals(View.GONE, page.rightBar.getVisibility());
        // Dragging the bar shows the time; letting go seeks and plays on.
        page.playButton.performClick();
        // Progress is in milliseconds, so the bar runs to two minutes; the play-button click just
        // before pauses playback, so playing afterwards comes from letting go of the bar.
        page.seekBar.setMax(120000);
        page.seekBarListener.onStartTrackingTouch(page.seekBar);
        page.seekBar.setProgress(59600);
        // 59600 ms shows as 01:00 and 65400 ms as 01:05, so the time is rounded to the nearest
        // second rather than cut down, which would give 00:59.
        assertEquals("01:00", text(page.playTimeText));
        page.seekBar.setProgress(65400);
        assertEquals("01:05", text(page.playTimeText));
        page.seekBarListener.onStopTrackingTouch(page.seekBar);
        TestSupport.settle();
        assertTrue(page.player.isPlaying());
        // The seek played on, so a return to the screen plays on too.
        controller.pause().resume();
        assertTrue(page.player.isPlaying());
        taps.onSingleTapConfirmed(tap);
        assertEquals(View.GONE, page.controlLayout.getVisibility());
        assertEquals(View.VISIBLE, page.rightBar.getVisibility());

        page.rotationImage.performClick();
        // The rotation button only requests landscape; the configuration change below is applied
        // by hand.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getActivity().getRequestedOrientation());
        // The player turns with the screen itself, and swipes stop in landscape.
        Configuration landscape = new Configuration(page.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The same container fragment survives the change, so the activity was not recreated.
        assertSame(player, controller.get().playerFragment);
        assertFalse(player.viewPager.slide);
        page.getActivity().onBackPressed();
        // Back in landscape returns to portrait and keeps the activity; a second back finishes it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getActivity().getRequestedOrientation());
        assertFalse(page.getActivity().isFinishing());
        page.getActivity().onBackPressed();
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void deepLinkOpensOneWork() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/p5"));
        assertEquals(BritenorShortVideoPlayerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ShortVideoContainerFragment player = open(intent);
        // A deep link loads just that one work, which for p5 has 15 likes.
        assertEquals(1, player.videoModels.size());
        assertEquals("Work 5 by City News", text(player.currentFragment.descriptionContent));
        assertEquals("15", text(player.currentFragment.likeCountText));
        // Share opens the share sheet.
        player.currentFragment.shareLayout.performClick();
        // The sheet is shown through the popup presenter of the router looked up under
        // AccountRouter.
        assertTrue(((AccountRouter) ComponentRegistry.get(AccountRouter.class)).popup.dialog.isShowing());
    }

    @Test
    public void likeAndUnlikeMoveTheCountAndReachTheLists() throws Exception {
        TestSupport.signIn(server, "u3");
        ShortVideoFragment page = openWork("p4");
        page.likeIcon.performClick();
        // The count moves from 12 to 13 on the click, before the server has answered.
        assertEquals("13", text(page.likeCountText));
        TestSupport.settle();
        assertTrue(server.store.likesOf("u3").contains("p4"));
        // After settle, the server holds u3's like, and p4's likedCount is 13.
        assertEquals(13, server.store.work("p4").get("likedCount").getAsInt());
        // The ItemHolder channel carries this same data object, not a copy of it.
        assertSame(page.data, LiveEventBus.INSTANCE.getChannel(ItemHolder.class).liveEventData.getValue().item);
        page.likeIcon.performClick();
        assertEquals("12", text(page.likeCountText));
        TestSupport.settle();
        // Unliking drops the count to 12, removes the server's like and clears isLiked on the
        // shared data.
        assertFalse(server.store.likesOf("u3").contains("p4"));
        assertFalse(page.data.isLiked);
    }

    @Test
    public void aFailedLikeOrUnlikeIsRolledBack() {
        ShortVideoFragment page = openWork("p6");
        // Signed out, the server refuses (109).
        page.likeIcon.performClick();
        // The like shows at once, going from 18 to 19, and is undone when the refusal arrives.
        assertEquals("19", text(page.likeCountText));
        TestSupport.settle();
        assertEquals("18", text(page.likeCountText));
        assertFalse(page.likeIcon.isCollected() || page.data.isLiked);
        TestSupport.signIn(server, "u3");
        // Signed in, this like sticks at 19.
        page.likeIcon.performClick();
        TestSupport.settle();
        UserManager.instance.logout();
        // Signed out again, the unlike shows 18 at once and is rolled back to 19 and liked.
        page.likeIcon.performClick();
        assertEquals("18", text(page.likeCountText));
        TestSupport.settle();
        assertEquals("19", text(page.likeCountText));
        assertTrue(page.likeIcon.isCollected() && page.data.isLiked);
    }

    @Test
    public void doubleTapLikesOnly() {
        TestSupport.signIn(server, "u4");
        ShortVideoContainerFragment player = open(new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/p7")));
        ShortVideoFragment page = player.currentFragment;
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        ((GestureDetector.OnDoubleTapListener) player.gestureListener).onDoubleTap(tap);
        // A double tap likes at once, and the server records it.
        assertTrue(page.likeIcon.isCollected());
        TestSupport.settle();
        assertTrue(server.store.likesOf("u4").contains("p7"));
        ((GestureDetector.OnDoubleTapListener) player.gestureListener).onDoubleTap(tap);
        TestSupport.settle();
        // A second double tap on a liked work does not unlike it: the server keeps the like, and
        // the count stays at 22.
        assertTrue(server.store.likesOf("u4").contains("p7"));
        assertEquals("22", text(page.likeCountText));
    }

    @Test
    public void followsTheOfficialAuthorAndOpensTheirPage() {
        TestSupport.signIn(server, "u3");
        ShortVideoFragment page = openWork("p10");
        // The follow button shows because u3 does not yet follow the author, u1.
        assertEquals(View.VISIBLE, page.subscribeAddImage.getVisibility());
        page.subscribeAddImage.performClick();
        TestSupport.settle();
        assertTrue(server.store.followsOf("u3").contains("u1"));
        // The follow reaches the server and is posted on the InfoHolder channel with the author's
        // id, and then the button hides.
        assertEquals("u1", LiveEventBus.INSTANCE.getChannel(InfoHolder.class).liveEventData.getValue().info.userId);
        assertEquals(View.GONE, page.subscribeAddImage.getVisibility());

        page.subscribeHeadImage.performClick();
        Intent profile = shadowOf(page.getActivity()).getNextStartedActivity();
        // The head image opens the profile, passing the author as a parcelable extra.
        assertEquals("u1", ((UserProfile) profile.getParcelableExtra("key_user_model")).userId);
    }

    @Test
    public void commentsShowInTheStripAndThePopupAndTheirImagesFullScreen() {
        ShortVideoFragment page = openWork("p1");
        assertEquals(View.VISIBLE, page.bottomMessageView.getVisibility());
        // p1 has six comments, and the strip under the video shows them without opening the popup.
        assertEquals(6, page.commentAdapter.items.size());
        page.commentLayout.performClick();
        TestSupport.settle();
        assertEquals(6, page.commentFragment.recyclerView.getAdapter().getItemCount());
        // The popup's header counts them as "6 comments".
        assertTrue(TestSupport.texts(page.commentPopupView).containsAll(Arrays.asList("6 comments", "Comment 1 on work 1")));

        CommentAdapter.CommentHolder first = (CommentAdapter.CommentHolder) page.commentFragment.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(2, first.imageLayout.getChildCount());
        // The first comment has two images; tapping the second opens the full-screen viewer on it,
        // shown as 2/2.
        first.imageLayout.getChildAt(1).performClick();
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        ImageLookActivity viewer = Robolectric.buildActivity(ImageLookActivity.class, intent).setup().get();
        TestSupport.settle();
        assertEquals(2, viewer.images.size());
        assertEquals("2/2", text(viewer.indicator));
        // The viewer's first page holds an ImageView inside a group, and its image has loaded.
        assertTrue(((ImageView) ((ViewGroup) viewer.viewPager.getChildAt(0)).getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void aPostedCommentReplacesTheEmptyStateAndMovesTheCounts() throws Exception {
        TestSupport.signIn(server, "u5");
        ShortVideoFragment page = openWork("p3");
        // p3 has no comments, so the strip is hidden and the popup shows the empty text.
        assertEquals(View.GONE, page.bottomMessageView.getVisibility());
        page.commentLayout.performClick();
        TestSupport.settle();
        String empty = RuntimeEnvironment.getApplication().getString(com.britenor.video.R.string.short_video_comment_empty);
        assertTrue(TestSupport.texts(page.commentPopupView).contains(empty));

        page.commentPopupView.findViewById(ViewIds.short_video_comment_edit).performClick();
        TestSupport.settle();
        // new char[101] is all NUL characters, each replaced by 'a', giving 101 characters; the
        // input keeps only 100, and once the main looper runs, a toast says the comment is too
        // long.
        page.commentInput.setText(new String(new char[101]).replace('\0', 'a'));
        assertEquals(100, page.commentInput.getText().length());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your comment is too long", CustomToast.currentRef.get().config.text.toString());
        page.commentInput.setText("Nice work");
        // The comment reaches the server, p3's commentCount becomes 1, and the page's count
        // follows it.
        page.sendButton.performClick();
        TestSupport.settle();
        assertEquals("Nice work", server.store.commentsOf(0, "p3").get(0).get("content").getAsString());
        assertEquals(1, server.store.work("p3").get("commentCount").getAsInt());
        assertEquals("1", text(page.commentCountText));
        List<String> texts = TestSupport.texts(page.commentPopupView);
        // The popup now lists the new comment with its author and "Just now", and the empty text
        // is gone.
        assertTrue(texts.containsAll(Arrays.asList("1 comments", "Aiko", "Nice work", "Just now")));
        assertFalse(texts.contains(empty));
    }

    @Test
    public void watchTimeIsReportedWhenThePageGoesAway() {
        List<String> reported = new ArrayList<>();
        // Putting this under the LoadMoreMarker key replaces the reporter registered there; this
        // one keeps each work id it is given.
        ComponentRegistry.components.put(LoadMoreMarker.class, new LogReporter() {
            @Override
            public void recordDuration(String modId, long duration) {
                reported.add(modId);
            }
        });
        ShortVideoFragment page = openWork("p3");
        // Hiding the page, as paging away does, reports the watch time under the work's id.
        page.setUserVisibleHint(false);
        assertEquals("p3", reported.get(0));
    }
}
