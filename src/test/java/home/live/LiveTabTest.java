/*
 * Drives the home screen's live tab under Robolectric against a StubServer that the whole class
 * shares. Both tests build HomeActivity, settle pending work, take the HomeFragment as the first
 * fragment, select the tab at index 2 and settle again before reading the LiveTabFragment's
 * adapter, list and header. The second test edits the server store's notices in place and puts
 * their statuses back in a finally block, because later tests see the same store.
 */
package home.live;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.britenor.video.play.activity.BritenorLivePlayerActivity;
import com.britenor.video.subscribe.activity.BritenorLiveSubscribeActivity;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.home.ViewIds;
import app.live.model.VideoFeed;
import home.main.HomeFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live tab: loaded when first selected, its lives and the upcoming-live header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class LiveTabTest {
    /**
     * Started before the first test and stopped after the last, so any change a test makes to
     * server.store lasts unless that test undoes it.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loadsWhenSelectedShowsLiveOrReplayAndOpensThePlayerAndTheNotices() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        LiveTabFragment live = (LiveTabFragment) home.adapter.getFragment(2);
        // Before its tab is selected the fragment has loaded nothing, which shows that the load
        // waits for selection.
        assertEquals(0, live.adapter.getItemCount());
        home.tabs.getTabAt(2).select();
        // Lets the request to the server and the binding of its rows finish before the list is
        // read.
        TestSupport.settle();

        RecyclerView list = live.recyclerView;
        assertEquals(3, live.adapter.getItemCount());
        // Lives 1 and 2 are on air, live 3 is over: it shows as a replay.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(i);
            // Scrolling and then idling the main looper lays out row i, so
            // findViewHolderForAdapterPosition does not give null for a row that started off
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Hosts follow the list order, so for i = 1 the row must contain "Live 2 with Morning
            // Voice".
            assertTrue(TestSupport.texts(row).contains("Live " + (i + 1) + " with " + Arrays.asList("City News", "Morning Voice", "Lena").get(i)));
            // Rows 0 and 1 show the live tip and hide the playback mark; row 2 is the reverse,
            // which is how a replay is told apart.
            assertEquals(i < 2 ? View.VISIBLE : View.INVISIBLE, row.findViewById(ViewIds.live_tip).getVisibility());
            assertEquals(i < 2 ? View.INVISIBLE : View.VISIBLE, row.findViewById(ViewIds.live_playback).getVisibility());
        }
        // Clicking the replay row opens the player, and the feed passed in the intent must be l3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(BritenorLivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("l3", ((VideoFeed) player.getParcelableExtra("jump_key_live_model")).id);

        // The header counts the upcoming lives (status not 0) and names the first.
        java.util.List<com.google.gson.JsonObject> open = new java.util.ArrayList<>();
        // The expected count is taken from the server's own notices, not from a fixed number: a
        // notice counts as upcoming when its status string is anything but "0", and open.get(0)
        // needs at least one such notice.
        server.store.notices.stream().filter(n -> !n.get("status").getAsString().equals("0")).forEach(open::add);
        com.google.gson.JsonObject first = open.get(0);
        View header = live.headFragment.getView();
        assertEquals(View.VISIBLE, header.getVisibility());
        // The header's texts must read in this order: the count, then the first upcoming notice's
        // caption, then its start time; with two upcoming notices the first text is "2".
        assertEquals(Arrays.asList(String.valueOf(open.size()), first.get("caption").getAsString(), first.get("displayLiveStartTime").getAsString()), TestSupport.texts(header));
        header.performClick();
        assertEquals(BritenorLiveSubscribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefreshWithNoUpcomingLiveLeftHidesTheHeader() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        home.tabs.getTabAt(2).select();
        TestSupport.settle();
        LiveTabFragment live = (LiveTabFragment) home.getCurrentFragment();
        assertEquals(View.VISIBLE, live.headFragment.getView().getVisibility());
        java.util.List<String> statuses = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject notice : server.store.notices) {
            statuses.add(notice.get("status").getAsString());
            // With every status set to "0" no upcoming live is left, so the refresh should hide
            // the header entirely (GONE, not INVISIBLE).
            notice.addProperty("status", "0");
        }
        try {
            // Calls the refresh handler directly instead of simulating a swipe.
            live.onRefresh(live.refreshLayout);
            TestSupport.settle();
            assertEquals(View.GONE, live.headFragment.getView().getVisibility());
        } finally {
            // Restores the statuses by index, which relies on the notices list keeping its order
            // during the test.
            for (int i = 0; i < statuses.size(); i++) {
                server.store.notices.get(i).addProperty("status", statuses.get(i));
            }
        }
    }
}
