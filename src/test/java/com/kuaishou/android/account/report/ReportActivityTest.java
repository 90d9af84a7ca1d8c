/*
 * Tests of the report screen: opening it from a profile's share sheet, picking reasons, and what a
 * commit does when it works, when it fails and when the user backs out. One StubServer serves the
 * whole class, so a test that swaps the report route or signs in is undone in reset. The toast a
 * commit shows is how the tests learn its outcome, so commit() waits on the toast's static
 * reference rather than a fixed time. Reports that get through land in the server store's list,
 * where the sent fields are read back.
 */
package com.kuaishou.android.account.report;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.user.main.UserActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.verify.AccountRouter;
import app.core.registry.ComponentRegistry;
import app.list.marker.LoadingStateMarker;
import app.live.UserManager;
import app.live.model.UserProfile;
import app.share.popup.SharePopupTest;
import app.toast.CustomToast;
import app.toast.ToastManager;
import app.ui.res.UserNavigator;
import app.user.profile.UserProfileFragment;
import report.ui.ReportFragment;
import stubserver.StubServer;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting content: from the share sheet, picking reasons, and the commit's outcomes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class ReportActivityTest {

    /**
     * Shared by every test in the class; its store's report list is cleared after each test.
     */
    static StubServer server;
    /**
     * The server's own handler for report/add, saved at start so reset can put it back after a
     * test swaps in a failing one.
     */
    static StubServer.Handler report;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
        report = server.routes.get("rest/p/report/add");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A toast left showing by an earlier test (its looper is gone) would hold back the next one. */
    @Before
    public void clearToasts() {
        // Both the showing and the queued record are dropped, so the next toast can show right
        // away.
        ToastManager.instance.currentRecord = ToastManager.instance.nextRecord = null;
    }

    @After
    public void reset() {
        UserManager.instance.logout();
        server.store.reports.clear();
        server.route("rest/p/report/add", report);
    }

    static ReportFragment fragment(ReportActivity activity) {
        return (ReportFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Taps commit and runs the main looper until its answer's toast shows; returns the toast. */
    static String commit(ReportFragment fragment) throws InterruptedException {
        // Cleared first, so an earlier toast is not taken for this commit's answer.
        CustomToast.currentRef = null;
        fragment.commitButton.performClick();
        // Up to 100 passes of about 50 ms, near five seconds; returns null if no toast showed by
        // then.
        for (int i = 0; i < 100 && CustomToast.currentRef == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Reads the text of the toast the reference points to.
        return CustomToast.currentRef == null ? null : CustomToast.currentRef.get().config.text.toString();
    }

    @Test
    public void reportsAUserFromTheShareSheetOnTheirProfile() throws Exception {
        TestSupport.signIn(server, "u3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UserProfile u1 = new Gson().fromJson(server.store.userFor(server.store.users.get("u1"), "u3"), UserProfile.class);
        ((UserNavigator) ComponentRegistry.get(UserNavigator.class)).openUserPage(home, u1);
        UserActivity profile = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        ((UserProfileFragment) profile.getSupportFragmentManager().getFragments().get(0)).topBar.rightView.performClick();
        ArrayList<View> found = new ArrayList<>();
        ((AccountRouter) ComponentRegistry.get(LoadingStateMarker.class)).popup.dialog.getView()
                .findViewsWithText(found, "Report", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();

        Intent intent = shadowOf(profile).getNextStartedActivity();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ReportFragment fragment = fragment(activity);
        // Three picks in the order 3, 10, 1; the request keeps that order, as the reasonType check
        // below shows.
        fragment.reasonView3.performClick();
        fragment.reasonView10.performClick();
        fragment.reasonView1.performClick();
        assertEquals("Report submitted", commit(fragment));

        assertEquals(1, server.store.reports.size());
        JsonObject sent = server.store.reports.get(0);
        assertEquals("u3", sent.get("reporter").getAsString());
        assertEquals("u1", sent.get("contentId").getAsString());
        // A report on a user goes with content type 3 and the user's id as content id.
        assertEquals("3", sent.get("contentType").getAsString());
        assertEquals("3,10,1", sent.get("reasonType").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upToThreeReasonsAndAFailedCommitKeepsThem() throws Exception {
        TestSupport.signIn(server, "u3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ReportActivity.start(home, "p2", "1");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ReportFragment fragment = fragment(activity);
        // Nothing picked: commit sends nothing, so no answer shows.
        CustomToast.currentRef = null;
        // With no reason picked the commit sends nothing, so no toast appears to wait for, and the
        // test settles instead.
        fragment.commitButton.performClick();
        TestSupport.settle();
        assertEquals(null, CustomToast.currentRef);
        assertFalse(fragment.commitButton.isSelected());

        fragment.reasonView1.performClick();
        fragment.reasonView2.performClick();
        fragment.reasonView3.performClick();
        fragment.reasonView4.performClick();
        // A fourth pick is refused while three are already picked.
        assertFalse(fragment.reasonView4.isSelected());
        fragment.reasonView2.performClick();
        // Unpicking 2 frees a place, so 4 is picked now; the list is 1, 3, 4 in the order kept.
        fragment.reasonView4.performClick();
        assertTrue(fragment.reasonView4.isSelected());
        assertFalse(fragment.reasonView2.isSelected());

        server.route("rest/p/report/add", request -> {
            throw new StubServer.ApiError(500, "Try later");
        });
        // A failed commit keeps the screen open and its picks in place.
        assertEquals("Report failed, please try again", commit(fragment));
        assertFalse(activity.isFinishing());

        // The same picks go again.
        server.route("rest/p/report/add", report);
        assertEquals("Report submitted", commit(fragment));
        // The picks from before the failure are sent unchanged, with 4 after 1 and 3.
        assertEquals("1,3,4", server.store.reports.get(0).get("reasonType").getAsString());
        assertEquals("p2", server.store.reports.get(0).get("contentId").getAsString());
    }

    @Test
    public void backLeavesWithoutReporting() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ReportActivity.start(home, "p2", "1");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // A pick is made so that leaving is seen to drop it rather than send it.
        fragment(activity).reasonView5.performClick();
        fragment(activity).backButton.performClick();
        TestSupport.settle();
        assertTrue(activity.isFinishing());
        // Going back sends nothing to the server.
        assertTrue(server.store.reports.isEmpty());
    }
}
