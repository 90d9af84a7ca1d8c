/*
 * Robolectric tests of the explore tab's hot feed, run against one stub server that the whole
 * class shares. The server starts once before any test and stops after all of them. Each test
 * builds a fresh HomeActivity and finds the ExploreFragment's list among the home fragment's
 * children. Expectations come from the server's store. Tests that change the store's works or the
 * server's routes put them back, so later tests see the seed data.
 */
package app.home.explore;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import home.main.HomeFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The explore tab: the hot feed's pages, pull to refresh, and a failed load with its retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class ExploreFeedTest {
    // Started before each test's application, whose start fetches the start-up config.
    static StubServer server;
    /**
     * Set by each test that builds the home screen; exploreList reads this activity's fragments,
     * so the activity must be built first.
     */
    HomeActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reassigned by every exploreList call, so after a new activity is built it points at that
     * activity's fragment; the refresh test reads its view model.
     */
    ExploreFragment explore;

    /**
     * Settling after setup lets the first page load before the list is handed back.
     */
    RecyclerView openExplore() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        return exploreList();
    }

    RecyclerView exploreList() {
        // Relies on the home fragment being the activity's first fragment and on an
        // ExploreFragment being among its children; findFirst().get() throws if there is none.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        explore = (ExploreFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExploreFragment).findFirst().get();
        return explore.recyclerView;
    }

    @Test
    public void showsTheFirstPageThenTheNextOneAtTheEnd() {
        RecyclerView list = openExplore();
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(list).contains("Work 1 by Morning Voice"));

        // Scrolling to the last row of the 20-row first page asks for the next page. After
        // settling, the adapter holds every item of the store's hot feed.
        list.scrollToPosition(19);
        TestSupport.settle();
        assertEquals(server.store.hotFeed().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshLoadsThePageAgain() {
        RecyclerView list = openExplore();
        // deepCopy keeps the stored work at index 29 unchanged. The copy gets a new id and caption
        // and goes to the head of the works, so a reloaded first page can be told from the old one
        // by its first item.
        JsonObject fresh = server.store.works.get(29).deepCopy();
        fresh.addProperty("id", "p100");
        fresh.addProperty("caption", "Just posted");
        server.store.works.add(0, fresh);

        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        long now = SystemClock.uptimeMillis();
        // A synthetic pull on the refresh layout: down at y=10, ten moves 40 pixels apart to
        // y=400, and up 500 ms after the down, a drag of 390 pixels.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 100, 400, 0));

        // Polls the view model's paged list until its first item is the new work. Removing it
        // afterwards puts the store's works back for later tests.
        assertTrue(TestSupport.waitFor(() -> "p100".equals(explore.viewModel.getPagedList().getValue().get(0).id)));
        server.store.works.remove(0);
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoads() {
        // The real handler is kept so it can be routed back before the retry.
        StubServer.Handler hot = server.routes.get("rest/p/feed/hot");
        server.route("rest/p/feed/hot", request -> {
            throw new StubServer.ApiError(500, "Feed unavailable");
        });
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Polls until the message thrown by the stubbed 500 route shows somewhere in the window.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(root).contains("Feed unavailable")));
        RecyclerView list = exploreList();
        assertEquals(0, list.getAdapter().getItemCount());

        // The real route is restored before the click, so the retry loads the normal first page of
        // 20. The retry button's parent is the error view, which must be visible.
        server.route("rest/p/feed/hot", hot);
        View retry = root.findViewById(app.live.ViewIds.retry);
        assertEquals(View.VISIBLE, ((View) retry.getParent()).getVisibility());
        retry.performClick();
        TestSupport.settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
