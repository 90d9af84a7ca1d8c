/*
 * Robolectric tests of the live-notice list that the live tab's notice header opens: its rows,
 * subscribing from a row, the detail screen, and whether the subscribe button shows. Each test
 * gets its own StubServer and drives the app against it. A tap's request runs off the main thread,
 * so every tap is followed by TestSupport.settle() before checking the view or the server's store.
 * Robolectric records started activities without launching them, so the tests build each next
 * screen from the recorded intent themselves. Results flow back through the list's adapter items,
 * which the rows are drawn from.
 */
package com.britenor.video.subscribe.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.live.UserManager;
import app.live.res.ViewIds;
import com.britenor.video.play.activity.LivePlayerActivityTest;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class LiveSubscribeActivityTest {

    /**
     * One server per test, started before and stopped after it; tests that sign in put their token
     * into its store.
     */
    StubServer server;

    @Before
    public void startServer() throws Exception {
        // Throws if the port is taken, and the test then fails before it runs.
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Logging out before stopping keeps one test's session from carrying into the next test's
        // list.
        UserManager.instance.logout();
        server.stop();
    }

    /** The notice list, opened by a tap on the notice header of the home screen's live tab. */
    BritenorLiveSubscribeActivity openList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        // The click is made on the header fragment's root view, which is what the home screen
        // listens on.
        LivePlayerActivityTest.liveTab(home).headFragment.getView().performClick();
        // Robolectric only records the intent, so the list activity is built from it by hand on
        // the next line.
        Intent intent = shadowOf(home).getNextStartedActivity();
        BritenorLiveSubscribeActivity list = Robolectric.buildActivity(BritenorLiveSubscribeActivity.class, intent).setup().get();
        TestSupport.settle();
        return list;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this throws
     * unless the list has settled and the row is on screen.
     */
    static View row(BritenorLiveSubscribeActivity list, int position) {
        RecyclerView recycler = list.fragment.recyclerView;
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts whatever view has the id, so it also reads title and time labels, not only buttons.
     */
    static TextView button(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    @Test
    public void listsTheNoticesAndSubscribesFromARow() throws Exception {
        BritenorLiveSubscribeActivity list = openList();
        // The store holds two notices for this screen.
        assertEquals(2, list.fragment.adapter.getItemCount());
        View first = row(list, 0);
        assertEquals("Coming up 1", button(first, ViewIds.subscribe_title).getText().toString());
        assertEquals("Day 1 20:00", button(first, ViewIds.subscribe_time).getText().toString());
        TextView subscribe = button(first, ViewIds.subscribe_button);
        assertEquals("Subscribe", subscribe.getText().toString());
        // Signed out, the server refuses (109: log in) and the row stays as it was.
        subscribe.performClick();
        TestSupport.settle();
        assertEquals("Subscribe", subscribe.getText().toString());
        assertFalse(list.fragment.adapter.items.get(0).subscribed);

        TestSupport.signIn(server, "u3");

        // The same view object is clicked again: the row is not rebound, and its text changes in
        // place once the answer arrives.
        subscribe.performClick();
        TestSupport.settle();
        assertTrue(server.store.subscriptions.get("u3").contains("n1"));
        assertEquals("Subscribed", subscribe.getText().toString());
        assertTrue(list.fragment.adapter.items.get(0).subscribed);

        // A third tap toggles back: the server drops n1 from u3's set and the label returns to
        // Subscribe.
        subscribe.performClick();
        TestSupport.settle();
        assertFalse(server.store.subscriptions.get("u3").contains("n1"));
        assertEquals("Subscribe", subscribe.getText().toString());
    }

    @Test
    public void aRowOpensTheDetailWhoseSubscriptionComesBackToTheRow() throws Exception {
        TestSupport.signIn(server, "u3");
        BritenorLiveSubscribeActivity list = openList();
        row(list, 1).findViewById(ViewIds.subscribe_root_view).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
        // The list opens the detail for a result under this request code; the result is routed
        // back with it further down.
        assertEquals(1010, forResult.requestCode);

        ActivityController<BritenorLiveSubscribeDetailActivity> controller =
                Robolectric.buildActivity(BritenorLiveSubscribeDetailActivity.class, forResult.intent).setup();
        BritenorLiveSubscribeDetailActivity detail = controller.get();
        TestSupport.settle();
        View root = detail.getWindow().getDecorView();
        assertEquals("Coming up 2", button(root, ViewIds.live_subscribe_detail_title).getText().toString());
        assertEquals("What we will talk about in live 2", button(root, ViewIds.live_subscribe_detail_desc).getText().toString());
        button(root, ViewIds.live_subscribe_detail_button).performClick();
        TestSupport.settle();
        assertTrue(server.store.subscriptions.get("u3").contains("n2"));

        // Back reports the state (result 99, DETAIL_RESULT) and the list's row follows it.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(99, shadowOf(detail).getResultCode());
        // Hands the detail's result code and intent to the list, as the framework would when the
        // detail closes.
        shadowOf(list).receiveResult(forResult.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestSupport.settle();
        // Row 1 is n2, so the subscription made on the detail now shows in the adapter and on the
        // row's button.
        assertTrue(list.fragment.adapter.items.get(1).subscribed);
        assertEquals("Subscribed", button(row(list, 1), ViewIds.subscribe_button).getText().toString());
    }

    @Test
    public void theAnchorSeesNoSubscribeButtonOnTheirOwnNotice() throws Exception {
        // n1 and n3 are by u2, n2 by u1.
        TestSupport.signIn(server, "u2");
        BritenorLiveSubscribeActivity list = openList();
        // Row 0 is n1, u2's own notice, so its button is gone; row 1 is n2 by u1 and keeps its
        // button.
        assertEquals(View.GONE, button(row(list, 0), ViewIds.subscribe_button).getVisibility());
        assertEquals(View.VISIBLE, button(row(list, 1), ViewIds.subscribe_button).getVisibility());
    }
}
