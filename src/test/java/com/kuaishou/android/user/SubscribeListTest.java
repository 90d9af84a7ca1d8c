/*
 * Robolectric tests of the subscription list screen, reached from a profile header, from the home
 * screen and from the signed-in user's own list. Each test seeds the shared stub server's store
 * with users and follows and opens screens the way the app does. It then checks the list's rows,
 * its top bar title and the server's store. The static server field lives in UserProfileTest. This
 * class starts that server before its tests, stops it after them, and signs out after each test so
 * that a session never reaches the next test.
 */
package com.kuaishou.android.user;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.topic.list.TopicListActivity;
import com.kuaishou.android.user.main.UserActivity;
import com.kuaishou.android.user.subscribe.SubscribeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.live.UserManager;
import app.ui.res.ViewIds;
import app.user.profile.head.UserHeadFragment;
import d.j.a.t.subscribe.SubscribeFragment;
import d.j.a.t.subscribe.UserViewHolder;
import home.main.HomeFragment;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.kuaishou.android.user.UserProfileTest.profile;
import static com.kuaishou.android.user.UserProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SubscribeListTest {

    /**
     * Stores the server in UserProfileTest's static field, which open and the other helpers read,
     * so it has to run before any test uses them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        UserProfileTest.server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        UserProfileTest.server.stop();
    }

    /**
     * Clears the signed-in user after every test, so a test that signs in leaves no session for
     * the next one.
     */
    @After
    public void signOut() {
        UserManager.instance.logout();
    }

    /**
     * Gives this class's tests the server held by UserProfileTest.
     */
    static StubServer server() {
        return UserProfileTest.server;
    }

    /**
     * Builds and sets up the SubscribeActivity from an intent the app started, and settles pending
     * work before reading the fragment. It finds the list fragment by its class-name tag, so the
     * result is null if the fragment was added under another tag.
     */
    static SubscribeFragment list(Intent intent) {
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class, intent).setup().get();
        TestSupport.settle();
        return (SubscribeFragment) activity.getSupportFragmentManager().findFragmentByTag(SubscribeFragment.class.getName());
    }

    /** The names in the list's rows, and the separator's text. */
    static List<String> rows(SubscribeFragment list) {
        // Reads only the recycler's attached child views, in layout order, and takes each one's
        // first text. Rows scrolled out of view are missed, and a child with no text would fail at
        // get(0).
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            rows.add(TestSupport.texts(list.recyclerView.getChildAt(i)).get(0));
        }
        return rows;
    }

    @Test
    public void theFollowerCountOfAnOfficialAccountOpensItsFans() {
        // Adds two fans, u7 and u8, each a copy of u4 with its own id and name and each following
        // u2. So u2's follower count reads 2, and the followers list shows both in that order.
        for (String id : new String[] {"u7", "u8"}) {
            JsonObject fan = server().store.users.get("u4").deepCopy();
            fan.addProperty("userId", id);
            fan.addProperty("userName", "Fan " + id);
            server().store.users.put(id, fan);
            server().store.followsOf(id).add("u2");
        }
        UserActivity activity = UserProfileTest.open("u2", null);
        UserHeadFragment head = (UserHeadFragment) profile(activity).headFragment;
        assertEquals("2", text(head.followerCountView));
        // Clicking the label starts the list activity, and list builds it from that started
        // intent.
        head.followerLabel.performClick();
        SubscribeFragment fans = list(shadowOf(activity).getNextStartedActivity());
        assertEquals("Followers", text(fans.getView().findViewById(ViewIds.top_bar_center)));
        assertEquals(Arrays.asList("Fan u7", "Fan u8"), rows(fans));
    }

    @Test
    public void theOwnListShowsTopicsAndRecommendsAndFollowingThereReachesTheProfile() {
        // u3 follows topic t2, so the own list has a topic section to show.
        TestSupport.signIn(server(), "u3");
        server().store.tagFollowsOf("u3").add("t2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((HomeFragment) home.getSupportFragmentManager().getFragments().get(0)).pager.setCurrentItem(0);
        TestSupport.settle();
        // The all entry on the home screen starts the own subscription list.
        home.findViewById(app.home.ViewIds.all).performClick();
        SubscribeFragment own = list(shadowOf(home).getNextStartedActivity());
        assertEquals("All subscriptions", text(own.getView().findViewById(ViewIds.top_bar_center)));
        // Topic t2 is a politics topic: only that row shows, and it opens the politics topics.
        View politics = own.getView().findViewById(ViewIds.politics_topic);
        assertEquals(View.VISIBLE, politics.getVisibility());
        assertEquals(View.GONE, own.getView().findViewById(ViewIds.general_topic).getVisibility());
        politics.performClick();
        Intent topics = shadowOf(own.getActivity()).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), topics.getComponent().getClassName());
        // Politics opens the topic list with type 1 in the key_topic_list_type extra. The default
        // 0 would show if the extra were absent.
        assertEquals(1, topics.getIntExtra("key_topic_list_type", 0));
        // The first row is the recommendation separator, followed by three accounts, so adapter
        // position 1 is City News, account u1.
        assertEquals(Arrays.asList("Recommended accounts", "City News", "Morning Voice", "Studio Live"), rows(own));

        // Following a recommended account from its row reaches that account's open profile.
        UserActivity activity = UserProfileTest.open("u1", "u3");
        UserHeadFragment head = (UserHeadFragment) profile(activity).headFragment;
        UserViewHolder row = (UserViewHolder) own.recyclerView.findViewHolderForAdapterPosition(1);
        row.subscribeButton.performClick();
        TestSupport.settle();
        assertTrue(server().store.followsOf("u3").contains("u1"));
        // Once the follow reaches the server, the row hides its subscribe button.
        assertEquals(View.GONE, row.subscribeButton.getVisibility());
        assertEquals("Followed", text(head.followLabel));
    }

    @Test
    public void unfollowingRemovesTheRowFromTheOwnListOnly() {
        TestSupport.signIn(server(), "u5");
        // u5 and u4 both follow u1, so each one's list holds City News.
        server().store.followsOf("u5").add("u1");
        server().store.followsOf("u4").add("u1");
        UserActivity own = UserProfileTest.open("u5", "u5");
        ((UserHeadFragment) profile(own).headFragment).followerCountView.performClick();
        // On the own profile the follower count opens a list titled Followed, as checked below.
        SubscribeFragment ownList = list(shadowOf(own).getNextStartedActivity());
        UserActivity other = UserProfileTest.open("u4", "u5");
        ((UserHeadFragment) profile(other).headFragment).followerCountView.performClick();
        SubscribeFragment otherList = list(shadowOf(other).getNextStartedActivity());
        assertEquals("Followed", text(ownList.getView().findViewById(ViewIds.top_bar_center)));
        assertEquals(Arrays.asList("City News"), rows(ownList));
        assertEquals(Arrays.asList("City News"), rows(otherList));

        // Signed in as u5, unfollows u1 from u1's profile. The own list must drop its row, while
        // u4's list, opened earlier, keeps its one row.
        UserHeadFragment head = (UserHeadFragment) profile(UserProfileTest.open("u1", "u5")).headFragment;
        head.followButton.performClick();
        TestSupport.settle();
        assertTrue(server().store.followsOf("u5").isEmpty());
        assertEquals(0, ownList.adapter.getItemCount());
        assertEquals(1, otherList.adapter.getItemCount());
    }
}
