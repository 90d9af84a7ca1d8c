package com.kuaishou.android.topic;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;
import com.britenor.video.publish.record.activity.BritenorPublishCoverActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.search.history.HistoryDatabase;
import com.kuaishou.android.search.main.SearchActivity;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.topic.home.TopicActivity;
import com.kuaishou.android.topic.list.TopicListActivity;
import com.kuaishou.android.user.main.UserActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.verify.AccountRouter;
import app.core.registry.ComponentRegistry;
import app.list.marker.PlaceholderMarker;
import app.live.UserManager;
import app.live.model.TopicTag;
import app.live.model.UserProfile;
import app.res.drawable.SearchIds;
import app.resources.TopicNavigator;
import app.resources.ViewIds;
import app.ui.UiUtils;
import stubserver.StubServer;
import d.j.a.s.topiclist.TopicListFragment;
import topic.feed.TopicFeedFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class TopicActivityTest {

    /**
     * Shared by every test, so changes made to its store stay for later tests in the class.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // Lena, who is not an official account; the search history opens in this test's files.
        HistoryDatabase.instance = null;
        // The token goes into the server's table before the client sends it, so requests count as
        // u3's.
        server.store.tokens.put("topic-token", "u3");
        UserProfile viewer = new UserProfile();
        viewer.userId = "u3";
        UserManager.instance.setToken("topic-token").setCurrentUser(viewer);
    }

    /**
     * Resolves the link through the package manager and asserts that the topic screen claims it,
     * which covers the manifest's intent filter. It then builds the activity from that same intent
     * and settles.
     */
    static TopicActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage limits resolution to this app, so get(0) is this app's matching activity; an
        // empty result throws IndexOutOfBoundsException.
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        assertEquals(TopicActivity.class.getName(), name);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    static RecyclerView feed(TopicActivity activity) {
        // Index 0 assumes the feed fragment is the first fragment the activity holds; anything
        // else fails the cast.
        return ((TopicFeedFragment) activity.getSupportFragmentManager().getFragments().get(0)).recyclerView;
    }

    @Test
    public void topicFromSearchShowsItsHeadFeedFollowAndShare() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(SearchIds.input);
        input.setText("topic 1");
        // Searches as the keyboard's search key would, then opens the first topic row.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.settle();
        ((android.view.ViewGroup) search.findViewById(SearchIds.topic_item_container)).getChildAt(0).performClick();
        // The topic screen is built from the intent the search screen fired.
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
        // The head texts come first, then the first feed card's author and title.
        assertEquals(Arrays.asList("# Topic 1", "7 works · 5 taking part", "All about topic 1", "Subscribe", "Aiko", "Work 4 by Aiko"), texts.subList(0, 6));
        // A general topic takes part only from official accounts.
        assertEquals(View.GONE, activity.findViewById(ViewIds.participate).getVisibility());

        View head = activity.findViewById(ViewIds.subscribe);
        head.performClick();
        TestSupport.settle();
        // The follow is checked in the server's store for u3, in the selected state of both the
        // head and the top-bar buttons, and in the label.
        assertTrue(server.store.tagFollowsOf("u3").contains("t1"));
        assertTrue(head.isSelected());
        assertTrue(activity.findViewById(ViewIds.top_bar_subscribe).isSelected());
        assertTrue(TestSupport.texts(head).contains("Followed"));
        // A second click undoes the follow, so the button toggles.
        head.performClick();
        TestSupport.settle();
        assertFalse(server.store.tagFollowsOf("u3").contains("t1"));
        assertTrue(TestSupport.texts(head).contains("Subscribe"));

        // The top bar's right button shares: the registry's router holds the popup, whose share
        // info carries the topic id and title, and whose dialog is shown.
        activity.findViewById(ViewIds.top_bar_right).performClick();
        AccountRouter router = (AccountRouter) ComponentRegistry.get(AccountRouter.class);
        assertEquals("t1", router.popup.shareInfo.id);
        assertEquals("Topic 1", router.popup.shareInfo.title);
        assertTrue(router.popup.dialog.isShowing());
    }

    @Test
    public void deepLinkOpensAnOfficialTopicToTakePartIn() {
        // new char[30] is thirty NUL characters, each replaced by a line break and and more, so
        // the description runs to 31 lines, far taller than the box checked below.
        String description = "All about topic 2" + new String(new char[30]).replace("\0", "\nand more");
        server.store.topics.get(1).addProperty("description", description);
        TopicActivity activity = open("pdvideo://tag/t2");
        List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
        assertEquals(Arrays.asList("# Topic 2", "8 questions · 5 taking part", description), texts.subList(0, 3));
        // The long description of an official topic scrolls in a box of at most 84dp.
        assertEquals(UiUtils.dpToPx(84), activity.findViewById(ViewIds.description_container).getHeight());
        activity.findViewById(ViewIds.participate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BritenorPublishCoverActivity.class.getName(), intent.getComponent().getClassName());
        // The tag id travels as TAG_ID, and is_political is true for this topic.
        assertEquals("t2", intent.getStringExtra("TAG_ID"));
        assertTrue(intent.getBooleanExtra("is_political", false));

        // A topic without a cover opens all the same.
        JsonObject coverless = server.store.topics.get(3);
        // The original cover list is kept so it can be put back at the end, since the store is
        // shared.
        JsonElement covers = coverless.get("coverUrls");
        coverless.add("coverUrls", new JsonArray());
        TopicActivity topic = open("pdvideo://tag/t4");
        assertEquals("# Topic 4", TestSupport.texts(topic.getWindow().getDecorView()).get(0));
        topic.findViewById(ViewIds.top_bar_right).performClick();
        assertEquals("t4", ((AccountRouter) ComponentRegistry.get(AccountRouter.class)).popup.shareInfo.id);
        coverless.add("coverUrls", covers);
    }

    @Test
    public void feedPagesKeepsItsKindOfWorkAndLikesAndComments() throws Exception {
        // 25 more works in topic 3 (general), the last of them a single photo, which it drops.
        for (int i = 1; i <= 25; i++) {
            // Each copy of work p2 gets a new id; photoType is 1 only for the 25th and 0 for the
            // rest.
            JsonObject work = server.store.work("p2").deepCopy();
            work.addProperty("id", "tp" + i);
            work.addProperty("photoType", i == 25 ? 1 : 0);
            server.store.works.add(work);
        }
        TopicActivity activity = open("pdvideo://tag/t3");
        RecyclerView feed = feed(activity);
        assertEquals(20, feed.getAdapter().getItemCount());
        // Scrolling to the last loaded item makes the feed fetch its next page.
        feed.scrollToPosition(19);
        TestSupport.settle();
        // The count grows from 20 to 32 with the second page.
        assertEquals(32, feed.getAdapter().getItemCount());

        // Scrolling back to the top makes the first item's view holder exist again;
        // findViewHolderForAdapterPosition returns null for items that are not laid out.
        feed.scrollToPosition(0);
        TestSupport.settle();
        View item = feed.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(ViewIds.like).performClick();
        TestSupport.settle();
        assertTrue(item.findViewById(ViewIds.like).isSelected());
        // The like is stored for u3 on p2, the work the first card shows.
        assertTrue(server.store.likesOf("u3").contains("p2"));
        // A comment tap opens the short-video player, and an avatar tap opens the user page.
        item.findViewById(ViewIds.comment).performClick();
        assertEquals(BritenorShortVideoPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        item.findViewById(ViewIds.avatar).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list of the given type, opened from the home screen as the subscribe tab's head does. */
    static List<String> openList(int type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TopicNavigator) ComponentRegistry.get(PlaceholderMarker.class)).openTopicList(home, type);
        list = Robolectric.buildActivity(TopicListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        return TestSupport.texts(list.getWindow().getDecorView());
    }

    /**
     * Set by each openList call and read by the test right after it, so each call replaces the
     * previous screen.
     */
    static TopicListActivity list;

    @Test
    public void topicListsShowPoliticsOrFollowedTopicsThatOpenOnTap() {
        // Type 1 gives the Politics list, holding Topic 2 and Topic 4.
        assertEquals(Arrays.asList("Politics", "Topic 2", "Topic 4"), openList(1));
        ((TopicListFragment) list.getSupportFragmentManager().getFragments().get(0)).recyclerView
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is Topic 4, which opens with its TopicTag under key_topic_model.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t4", ((TopicTag) intent.getParcelableExtra("key_topic_model")).id);

        // u5 follows t3 then t1, and the list shows them in that order. Only the token changes;
        // the current user stays as signIn set it.
        server.store.tokens.put("list-token", "u5");
        server.store.tagFollowsOf("u5").addAll(Arrays.asList("t3", "t1"));
        UserManager.instance.setToken("list-token");
        assertEquals(Arrays.asList("Topics", "Topic 3", "Topic 1"), openList(2));
    }
}
