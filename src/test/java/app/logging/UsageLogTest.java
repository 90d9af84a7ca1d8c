/*
 * Robolectric tests of usage logging against a local stub server. The application starts with a
 * kept start-up config whose upload interval is one second. Screens and a reporter record counts
 * and durations into the log database, and the tests check what the server receives and which rows
 * remain. setUp starts the server and drops the database handles so each test's application opens
 * its own. tearDown cancels the repeating tasks that start scheduled, stops the server and closes
 * the database. Rows are read on the default pool while eventually() advances the main looper and
 * polls.
 */
package app.logging;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;
import com.kuaishou.log.LogDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.concurrent.GlobalExecutors;
import app.core.registry.ComponentRegistry;
import app.list.marker.LoadMoreMarker;
import app.live.PlatformConfig;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Usage logging: what screens report is kept in the log database, uploaded on the config's interval, then cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsageLogTest.KeptConfigApplication.class)
public class UsageLogTest {
    StubServer server;

    /** The program as it starts after an earlier run kept a start-up config with a one-second log interval. */
    public static class KeptConfigApplication extends LocalServerApplication {
        /** The repeating tasks this start scheduled; they end with the test, as with the process. */
        static final List<Runnable> scheduled = new ArrayList<>();

        @Override
        public void onCreate() {
            // Clearing the in-memory config and committing the preference synchronously means the
            // stored config is in place before super.onCreate() runs.
            PlatformConfig.INSTANCE.startUpConfig = null;
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("platform_start_up_config", "{\"clientLogUploadInterval\":1000}").commit();
            // A snapshot of the scheduler queue before start. After start, removeAll drops the
            // tasks that were already queued, so only the tasks this start added remain for
            // tearDown to cancel.
            List<Runnable> before = new ArrayList<>(GlobalExecutors.instance.scheduler.getQueue());
            super.onCreate();
            scheduled.clear();
            scheduled.addAll(GlobalExecutors.instance.scheduler.getQueue());
            scheduled.removeAll(before);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // This run's own database, not one an earlier test's application opened.
        LogDatabase.instance = null;
        LogManager.INSTANCE.logDao = null;
    }

    @After
    public void tearDown() {
        // Each queued task is cast to Future and cancelled with false, so a running upload may
        // finish but does not repeat into the next test.
        for (Runnable task : KeptConfigApplication.scheduled) {
            ((Future<?>) task).cancel(false);
        }
        server.stop();
        // Closing and nulling both handles lets the next setUp begin without an open database.
        LogDatabase.instance.close();
        LogDatabase.instance = null;
        LogManager.INSTANCE.logDao = null;
    }

    static List<LogModel> rows() {
        try {
            // The query runs on the default pool and the call blocks for its result.
            // ensureDatabase comes first so the dao is set even before anything has been logged.
            // Any failure, including an interrupted wait, is rethrown unchecked so lambdas in
            // eventually() can call this.
            return GlobalExecutors.instance.defaultPool.submit(() -> {
                LogManager.INSTANCE.ensureDatabase();
                return ((LogDao) LogManager.INSTANCE.logDao).getAll();
            }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<LogModel> parse(String data) {
        // data is the JSON array an upload posted; each element becomes one LogModel.
        return Arrays.asList(new Gson().fromJson(data, LogModel[].class));
    }

    /** Runs the main looper until the condition holds, for up to fifteen seconds (the first upload comes after five). */
    static boolean eventually(BooleanSupplier condition) {
        // There are at most eight waits, and the loop stops as soon as the condition holds. The
        // final call re-checks, so a condition met during the last wait still returns true.
        for (int i = 0; i < 8 && !condition.getAsBoolean(); i++) {
            TestSupport.waitFor(condition);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void aWatchDurationIsUploadedThenCleared() {
        ActivityController<BritenorShortVideoPlayerActivity> player = Robolectric.buildActivity(
                BritenorShortVideoPlayerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/p3"))).setup();
        TestSupport.settle();
        player.pause().stop().destroy();
        // Closing the player should produce one watch record, which reaches the server with the
        // first upload.
        assertTrue(eventually(() -> !server.store.logs.isEmpty()));

        LogModel row = parse(server.store.logs.get(0)).get(0);
        // The fields are joined into one string so a failure shows all four at once. The expected
        // row is data id p3, type 1, log type 2, count 1.
        assertEquals("p3/1/2: 1", row.dataId + "/" + row.dataType + "/" + row.logType + ": " + row.count);
        // A successful upload deletes the uploaded rows.
        assertTrue(eventually(() -> rows().isEmpty()));
    }

    @Test
    public void countsAndDurationsAddUpPerKindAndAFailedUploadKeepsThem() {
        List<String> tries = new CopyOnWriteArrayList<>();
        // Every upload fails with a 500 and its data is recorded, so nothing is deleted and each
        // try can be counted.
        server.route("rest/p/client/log", request -> {
            tries.add(request.get("data"));
            throw new StubServer.ApiError(500, "Try later");
        });
        LogReporter reporter = (LogReporter) ComponentRegistry.get(LoadMoreMarker.class);
        // Each count waits until the single row shows the new total. Three calls must therefore
        // give one row with count 3, not three rows.
        for (int i = 1; i <= 3; i++) {
            reporter.recordCount("t1");
            int count = i;
            assertTrue(eventually(() -> rows().size() == 1 && rows().get(0).count == count));
        }
        // An event on the same id has a different type, so it gets its own row. A duration on p2
        // makes the third row.
        reporter.recordEvent("t1");
        reporter.recordDuration("p2", 200);
        assertTrue(eventually(() -> rows().size() == 3));
        reporter.recordDuration("p2", 300);
        // 200 + 300 = 500 in the existing p2 row, rather than a fourth row.
        assertTrue(eventually(() -> rows().stream().anyMatch(row -> row.duration == 500)));

        // An upload that fails after all records are in must leave exactly the three merged rows.
        // These are the t1 count (type 2, count 3), the t1 event (type 1) and p2 (count 2,
        // duration 500).
        int before = tries.size();
        assertTrue(eventually(() -> tries.size() > before));
        List<LogModel> kept = rows();
        assertEquals(3, kept.size());
        for (LogModel row : kept) {
            String kind = row.dataId + "/" + row.dataType + "/" + row.logType + ": " + row.count + ", " + row.duration;
            assertTrue(kind, Arrays.asList("t1/2/1: 3, 0", "t1/1/1: 1, 0", "p2/1/2: 2, 500").contains(kind));
        }
    }
}
