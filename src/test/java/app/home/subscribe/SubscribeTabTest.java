/*
 * Robolectric tests of the home screen's first tab for a signed-in user, run against a stub server
 * shared across the class. A test resets the user's follows, topic follows and likes in the store,
 * signs in, builds HomeActivity through a kept controller and selects tab 0. It then reads the
 * SubscribeFragment, its feed items and its head strip. Follow changes made elsewhere reach the
 * strip through the LiveEventBus channel for InfoHolder, which post() drives. The @Before step
 * clears the signed-in user, so each test starts with no session.
 */
package app.home.subscribe;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.registry.ComponentRegistry;
import app.home.HomeLauncher;
import app.home.ViewIds;
import app.list.marker.EmptyStateMarker;
import app.live.UserManager;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.live.holder.InfoHolder;
import app.live.model.FeedItem;
import app.live.model.UserProfile;
import app.live.model.PhotoFeed;
import app.live.result.StatusInfo;
import home.main.HomeFragment;
import home.main.HomeScreenTest;
import home.subscribe.head.SubscribeHeadFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subscribe tab of a signed-in user: the feed of the accounts and topics they follow, and its head strip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SubscribeTabTest {
    static StubServer server;
    /**
     * Kept so tests can read intents the activity started and deliver a new intent to the same
     * activity.
     */
    ActivityController<HomeActivity> controller;
    HomeFragment home;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signOut() {
        // UserManager.instance is shared by every test in the process, so without this a user
        // signed in by one test would still be signed in for the next.
        UserManager.instance.currentUser = null;
    }

    /** Signs userId in, following only u1 (official), u4 and topic t1 (general), and opens the subscribe tab. */
    SubscribeFragment openAs(String userId, String... moreTopics) {
        // follow clears the topic follows and likes as well, so it must run before t1 and
        // moreTopics are added; those then become the only topics followed.
        follow(userId, "u1", "u4");
        server.store.tagFollowsOf(userId).add("t1");
        server.store.tagFollowsOf(userId).addAll(Arrays.asList(moreTopics));
        // Signing in before the activity is built makes the first feed load run as this user.
        TestSupport.signIn(server, userId);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.settle();
        home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // Selecting tab 0 and settling makes the pager's current fragment the subscribe one, which
        // the cast on return relies on.
        home.tabs.getTabAt(0).select();
        TestSupport.settle();
        assertEquals(0, home.pager.getCurrentItem());
        return (SubscribeFragment) home.getCurrentFragment();
    }

    @Test
    public void showsFollowedLivesWorksAndTopicsAndLikesFromARow() {
        SubscribeFragment subscribe = openAs("u3");
        RecyclerView list = subscribe.recyclerView;
        // Newest first: u1's live, the works of u1 and u4, and topic 1 where its newest work (p4) is.
        List<FeedItem> items = subscribe.viewModel.getDataSourceFactory().copyItems();
        assertEquals(Arrays.asList("l1", "p3", "t1", "p5"), ids(items.subList(0, 4)));
        assertTrue(TestSupport.texts(row(list, 0).itemView).contains("Live 1 with City News"));
        // Only the live row shows the live tip. Work rows keep it INVISIBLE, so it still takes up
        // its space.
        assertEquals(View.VISIBLE, row(list, 0).itemView.findViewById(ViewIds.live_tip).getVisibility());
        assertTrue(TestSupport.texts(row(list, 1).itemView).contains("Work 3 by Marco"));
        assertEquals(View.INVISIBLE, row(list, 1).itemView.findViewById(ViewIds.live_tip).getVisibility());
        assertTrue(TestSupport.texts(row(list, 2).itemView).contains("#Topic 1"));
        list.scrollToPosition(0);

        SubscribeHeadFragment head = (SubscribeHeadFragment) subscribe.headFragment;
        assertEquals(View.VISIBLE, head.getView().getVisibility());
        // The strip starts with the topics entry and then lists followed accounts.
        assertEquals(Arrays.asList("Topics", "City News"), TestSupport.texts(head.recyclerView));
        head.getView().findViewById(ViewIds.all).performClick();
        // The all button starts the subscribe list screen with the signed-in user's StatusInfo
        // under key_user_subscribe_data.
        Intent all = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.kuaishou.android.user.subscribe.SubscribeActivity", all.getComponent().getClassName());
        assertEquals("u3", ((StatusInfo) all.getParcelableExtra("key_user_subscribe_data")).info.userId);

        // Row 1 is a work (p3 in the order above). Its like count is read from the bound item
        // before the click, so the text can be checked against likes + 1; for example, 10 likes
        // must become "11 likes".
        SubscribeItemViewHolder photo = row(list, 1);
        String id = photo.subscribeItem.id;
        int likes = photo.subscribeItem.likedCount;
        photo.likeButton.performClick();
        TestSupport.settle();
        assertTrue(server.store.likesOf("u3").contains(id));
        assertTrue(photo.likeButton.isSelected());
        assertTrue(((TextView) photo.worksInfo).getText().toString().startsWith((likes + 1) + " likes"));
        // A second click undoes the like: the store drops it, the button is unselected and the
        // count text returns to the original likes.
        photo.likeButton.performClick();
        TestSupport.settle();
        assertTrue(!server.store.likesOf("u3").contains(id) && !photo.likeButton.isSelected());
        assertTrue(((TextView) photo.worksInfo).getText().toString().startsWith(likes + " likes"));
    }

    @Test
    public void theHeadStripPutsTopicEntriesFirstAndFollowsFollowChanges() {
        SubscribeHeadFragment head = (SubscribeHeadFragment) openAs("u2", "t2").headFragment;
        // Also following t2 puts its entry, Politics, ahead of Topics, so topic entries lead the
        // strip.
        assertEquals(Arrays.asList("Politics", "Topics", "City News"), TestSupport.texts(head.recyclerView));
        head.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent topics = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.kuaishou.android.topic.list.TopicListActivity", topics.getComponent().getClassName());
        // The extra must be 1. The default 0 is what getIntExtra returns when the extra is
        // missing, so a missing extra fails the check.
        assertEquals(1, topics.getIntExtra("key_topic_list_type", 0));

        // Following Aiko elsewhere puts her after the topic entries; unfollowing City News takes it out.
        post(user("u5", true));
        assertEquals(Arrays.asList("Politics", "Topics", "Aiko", "City News"), TestSupport.texts(head.recyclerView));
        post(user("u1", false));
        assertEquals(Arrays.asList("Politics", "Topics", "Aiko"), TestSupport.texts(head.recyclerView));
    }

    @Test
    public void aUserWhoFollowsNothingGetsNoStripAndTheEmptyView() {
        // follow with no users empties u1's follows, topic follows and likes, leaving nothing to
        // show.
        follow("u1");
        TestSupport.signIn(server, "u1");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.settle();
        home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        home.tabs.getTabAt(0).select();
        TestSupport.settle();
        SubscribeFragment subscribe = (SubscribeFragment) home.getCurrentFragment();
        // With nothing followed, the head strip is GONE rather than just empty, and the empty
        // container shows in place of the feed.
        assertEquals(View.GONE, subscribe.headFragment.getView().getVisibility());
        assertEquals(View.VISIBLE, subscribe.emptyContainer.getVisibility());
    }

    /**
     * Replaces userId's follow list with users and clears its topic follows and likes. The store
     * lives for the whole class, so each test starts from a known state.
     */
    void follow(String userId, String... users) {
        server.store.followsOf(userId).clear();
        server.store.followsOf(userId).addAll(Arrays.asList(users));
        server.store.tagFollowsOf(userId).clear();
        server.store.likesOf(userId).clear();
    }

    UserProfile user(String id, boolean followed) {
        // Builds the app's UserProfile from the store's JSON for that user, as the server would
        // return it. followed decides whether the strip adds or removes the account when the
        // profile is posted.
        UserProfile user = new Gson().fromJson(server.store.userFor(server.store.users.get(id), null), UserProfile.class);
        user.followed = followed;
        return user;
    }

    /**
     * Posts the profile on the InfoHolder channel, as a follow change elsewhere in the app would,
     * then settles so the strip's observer has run before the test asserts.
     */
    void post(UserProfile user) {
        ((LiveEvent<InfoHolder>) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).postValue(new InfoHolder(user));
        TestSupport.settle();
    }

    /**
     * Scrolls the row into view and idles the main looper so the list lays it out;
     * findViewHolderForAdapterPosition gives null for rows that are not laid out.
     */
    static SubscribeItemViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (SubscribeItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static List<String> ids(List<FeedItem> items) {
        List<String> ids = new ArrayList<>();
        for (FeedItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    @Test
    public void aPublishedWorkComesToTheTopOfTheFeed() {
        // openAs signs u5 in, so the new work's user below is u5.
        openAs("u5");
        PhotoFeed work = new PhotoFeed();
        work.type = 1;
        work.id = "p-new";
        work.caption = "Just published";
        work.user = UserManager.instance.currentUser;
        ((HomeLauncher) ComponentRegistry.get(EmptyStateMarker.class)).openHome(controller.get(), work);
        // openHome started the home screen with the work in its intent. Handing that intent to the
        // existing activity through newIntent makes the open home screen take the work.
        controller.newIntent(shadowOf(controller.get()).getNextStartedActivity());
        TestSupport.settle();
        // The fragment is fetched through the pager adapter at position 0. The published work must
        // be item 0 of the feed and must show on the first row.
        SubscribeFragment subscribe = (SubscribeFragment) home.adapter.getFragment(0);
        assertEquals("p-new", subscribe.viewModel.getDataSourceFactory().copyItems().get(0).id);
        assertTrue(TestSupport.texts(row(subscribe.recyclerView, 0).itemView).contains("Just published"));
    }
}
