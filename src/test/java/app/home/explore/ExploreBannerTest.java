/*
 * Robolectric tests of the explore tab against a stub server started once for the class. open
 * builds HomeActivity, lets pending work settle and returns the current explore fragment.
 * clickAndGetStarted clicks a view, drains the main looper and returns the intent of the activity
 * that was started. The tests cover the banner's automatic turning, what each card opens, the list
 * a video card posts, replacement of a changed item, and hiding the banner once no operations
 * remain.
 */
package app.home.explore;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.topic.home.TopicActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.holder.ItemHolder;
import app.live.model.FeedItem;
import app.live.model.TopicTag;
import app.live.model.VideoFeed;
import app.live.result.ListResult;
import home.main.HomeFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The explore tab's banner and what its cards open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class ExploreBannerTest {
    /**
     * Static and shared by all tests, so a test that changes its store must restore it.
     */
    static StubServer server;
    HomeActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    ExploreFragment open() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        // The home fragment is the activity's first fragment, and its current page is expected to
        // be the explore tab.
        return (ExploreFragment) ((HomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getCurrentFragment();
    }

    Intent clickAndGetStarted(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities; this returns the next one not yet read.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theBannerShowsOperationsTurnsByItselfAndOpensEachKind() {
        ExploreHeadFragment head = (ExploreHeadFragment) open().headFragment;
        assertEquals(View.VISIBLE, head.getView().getVisibility());
        // Topic 1, work 3 (no operation text: its caption) and live 1, each with its operation cover.
        List<String> titles = Arrays.asList("This week: Topic 1", "Work 3 by Marco", "On air now");
        // Stopping the turning first lets the current title be read without it changing
        // underneath; shown is its index in titles.
        head.bannerView.stopTurning();
        TestSupport.settle();
        int shown = titles.indexOf(head.titleView.getText().toString());
        head.bannerView.startTurning();
        // Four seconds of looper time, in two steps, are expected to bring exactly one turn, so
        // the title moves to the next of the three, wrapping from index 2 to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(titles.get((shown + 1) % 3), head.titleView.getText().toString());

        head.bannerView.stopTurning();
        RecyclerView pages = head.bannerView.getRecyclerView();
        String[] opened = new String[3];
        for (int i = 0; i < 3; i++) {
            // The banner's adapter positions repeat the three items, and 3 * 500 + i = 1500 + i is
            // a multiple of three plus i, so it shows item i away from either end.
            pages.scrollToPosition(3 * 500 + i);
            shadowOf(Looper.getMainLooper()).idle();
            ExploreHeadFragment.BannerItemHolder page = (ExploreHeadFragment.BannerItemHolder) pages.findViewHolderForAdapterPosition(3 * 500 + i);
            // Each item's first operation cover is the store's base URL plus
            // media/banner/<id>.png.
            assertEquals(server.store.base + "media/banner/" + page.item.id + ".png", page.item.operationCoverUrls.get(0));
            Intent intent = clickAndGetStarted(page.itemView);
            // The class name is cut to its last segment and joined with the id from extraId, as in
            // "TopicActivity t1".
            opened[i] = intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + extraId(intent);
            if (intent.hasExtra("key_topic_model")) {
                // The topic comes with its counts, which its page shows.
                TopicTag topic = intent.getParcelableExtra("key_topic_model");
                assertEquals(Arrays.asList(7, 5), Arrays.asList(topic.photoCount, topic.takePartCount));
            }
        }
        assertEquals(Arrays.asList("TopicActivity t1", "BritenorShortVideoPlayerActivity p3", "BritenorLivePlayerActivity l1"), Arrays.asList(opened));
    }

    /**
     * Picks the id from whichever extra the intent carries: topic model, live model, or else a
     * video list. The list's id is given only when it holds a single item; otherwise the result is
     * "?".
     */
    static String extraId(Intent intent) {
        if (intent.hasExtra("key_topic_model")) {
            return ((TopicTag) intent.getParcelableExtra("key_topic_model")).id;
        }
        if (intent.hasExtra("jump_key_live_model")) {
            return ((VideoFeed) intent.getParcelableExtra("jump_key_live_model")).id;
        }
        ListResult result = intent.getParcelableExtra("key_video_model");
        return result.items.size() == 1 ? result.items.get(0).id : "?";
    }

    @Test
    public void aVideoCardOpensThePlayerOnTheListAndATopicCardItsTopic() {
        RecyclerView list = open().recyclerView;
        // One-element array so the lambda can record the posted list.
        ListResult[] posted = new ListResult[1];
        ((LiveEvent<ListResult>) LiveEventBus.INSTANCE.getChannel(ListResult.class)).observe(activity, (Observer<ListResult>) result -> posted[0] = result);
        // Position 1 holds work p2, the second item of the loaded list, as the checks below
        // confirm.
        Intent player = clickAndGetStarted(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity", player.getComponent().getClassName());
        // The player continues on the hot list from where it stands: item 1 of the 20 loaded, then pcursor 20.
        assertEquals(1, posted[0].start);
        assertEquals(1, posted[0].count);
        assertEquals("20", posted[0].cursor);
        assertEquals("p2", posted[0].items.get(1).id);

        // The hot feed has topic 1 after the fifth work.
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        FeedItem topic = (FeedItem) ((app.list.paging.BaseViewHolder) list.findViewHolderForAdapterPosition(5)).model;
        assertEquals("t1", topic.id);
        Intent intent = clickAndGetStarted(list.findViewHolderForAdapterPosition(5).itemView);
        assertEquals("TopicActivity t1", intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + extraId(intent));
        // Its page shows the counts and followed state that the banner's topic carries.
        TopicActivity page = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.texts(page.getWindow().getDecorView());
        assertEquals(Arrays.asList("# Topic 1", "7 works · 5 taking part", "All about topic 1", "Subscribe"), texts.subList(0, 4));
    }

    @Test
    public void anItemChangedElsewhereIsReplacedInTheList() throws Exception {
        RecyclerView list = open().recyclerView;
        // Takes the store's JSON for work p2, raises likedCount to 99, and posts it on the
        // ItemHolder channel as a change made elsewhere.
        com.google.gson.JsonObject work = server.store.itemFor(server.store.work("p2"), null);
        work.addProperty("likedCount", 99);
        FeedItem changed = new Gson().fromJson(work, FeedItem.class);
        ((LiveEvent<ItemHolder>) LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).postValue(new ItemHolder(changed));
        TestSupport.settle();
        // Position 1 shows p2, so its holder's model and its text both reflect the new count.
        assertEquals(99, ((app.list.paging.BaseViewHolder<FeedItem>) list.findViewHolderForAdapterPosition(1)).model.likedCount);
        assertTrue(TestSupport.texts(list.findViewHolderForAdapterPosition(1).itemView).contains("99"));
    }

    @Test
    public void aRefreshWithNoOperationsLeftHidesTheBanner() {
        // Copy of the operations, restored in finally because the static server is shared with the
        // other tests.
        List<com.google.gson.JsonObject> kept = new java.util.ArrayList<>(server.store.operations);
        ExploreFragment explore = open();
        assertEquals(View.VISIBLE, explore.headFragment.getView().getVisibility());
        server.store.operations.clear();
        try {
            // The refresh reloads the banner's operations from the now empty store.
            explore.onRefresh(explore.refreshLayout);
            TestSupport.settle();
            assertEquals(View.GONE, explore.headFragment.getView().getVisibility());
        } finally {
            server.store.operations.addAll(kept);
        }
    }
}
