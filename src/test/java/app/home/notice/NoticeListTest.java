/*
 * Robolectric tests of the notice screen, run against a stub server started once for the class.
 * Each test opens a new NoticeActivity, settles it and reads the texts of its first fragment. The
 * empty-view test clears the store's notices and refills them in a finally block, so the list test
 * sees them whichever runs first.
 */
package app.home.notice;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.notice.NoticeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.ViewIds;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The notice list: urgent notices and announcements, and the empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class NoticeListTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds a fresh activity on each call and relies on the notice fragment being the activity's
     * first fragment.
     */
    NoticeFragment open() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        TestSupport.settle();
        return (NoticeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void listsUrgentNoticesAndAnnouncements() {
        NoticeFragment notices = open();
        // Each notice shows as two texts, its bracketed kind and title and then its date, in the
        // order asserted here.
        assertEquals(Arrays.asList("[Notice] Service pause tonight 23:00-24:00", "12-09",
                "[Announcement] New: live notices on the live tab", "12-08",
                "[Announcement] Welcome to the app", "12-07"), TestSupport.texts(notices.recyclerView));
    }

    @Test
    public void showsTheEmptyViewWhenThereAreNone() {
        // Copied because the store's own list is cleared next and later refilled from this copy.
        List<com.google.gson.JsonObject> kept = new ArrayList<>(server.store.appNotices);
        server.store.appNotices.clear();
        try {
            NoticeFragment notices = open();
            assertEquals(Arrays.asList("No notices yet"), TestSupport.texts(notices.getView().findViewById(ViewIds.empty_container)));
        } finally {
            server.store.appNotices.addAll(kept);
        }
    }
}
