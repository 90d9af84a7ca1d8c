/*
 * Robolectric tests of the user profile screen: its header, following, sharing, the works and
 * liked tabs, and empty states. The class holds the static server field that the subscribe and
 * edit test classes also assign and read, and those classes reuse its helpers open, profile, texts
 * and text. open turns the server's JSON for a user, as a given viewer sees it, into a
 * UserProfile. It then opens that profile through the app's UserNavigator from a home screen and
 * builds the activity that was started. Each test seeds or changes the store, drives views with
 * clicks and settling, and checks the views and the store.
 */
package com.kuaishou.android.user;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import com.britenor.video.play.activity.BritenorLivePlayerActivity;
import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.account.login.LoginActivity;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.user.main.UserActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.registry.ComponentRegistry;
import app.live.UserManager;
import app.live.model.UserProfile;
import app.shortvideo.detail.ShortVideoContainerFragment;
import app.shortvideo.detail.ShortVideoFragment;
import app.ui.res.UserNavigator;
import app.ui.res.ViewIds;
import app.user.profile.UserProfileFragment;
import app.user.profile.head.UserHeadFragment;
import app.user.works.WorksListFragment;
import stubserver.StubServer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class UserProfileTest {

    /**
     * One stub server for whichever test class is running: each class's BeforeClass assigns it and
     * its AfterClass stops it. Two classes running at once would share this field and stop each
     * other's server.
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

    @After
    public void signOut() {
        UserManager.instance.logout();
    }

    /** Signs userId in as the sign-in screen leaves it: a token the server knows and the user. */
    /** userId's profile, opened by the app's navigator from the home screen, as viewerId sees it. */
    static UserActivity open(String userId, String viewerId) {
        // The navigator starts the profile from this home activity, so the profile intent ends up
        // in the home activity's started-intent queue.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // userFor renders the stored user for viewerId, which is null for a signed-out viewer, and
        // Gson maps the result into the app's UserProfile model.
        UserProfile user = new Gson().fromJson(server.store.userFor(server.store.users.get(userId), viewerId), UserProfile.class);
        ((UserNavigator) ComponentRegistry.get(UserNavigator.class)).openUserPage(home, user);
        UserActivity activity = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Finds the profile fragment by its class-name tag, and returns null if it was added under
     * another tag.
     */
    static UserProfileFragment profile(UserActivity activity) {
        return (UserProfileFragment) activity.getSupportFragmentManager().findFragmentByTag(UserProfileFragment.class.getName());
    }

    static List<String> texts(View view) {
        return TestSupport.texts(view);
    }

    /**
     * Throws ClassCastException if view is not a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns the item view at an adapter position. A view holder exists only for laid-out
     * positions, so a position that is not laid out throws NullPointerException here.
     */
    static View cell(WorksListFragment tab, int position) {
        return tab.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anOfficialAccountShowsItsHeaderFollowsFromTheTopBarAndShares() {
        // u3 views official account u1 and sees its name, its badge, a Subscribe label and no edit
        // entry, with 6 works and 0 likes in the tabs.
        TestSupport.signIn(server, "u3");
        UserActivity activity = open("u1", "u3");
        UserProfileFragment profile = profile(activity);
        UserHeadFragment head = (UserHeadFragment) profile.headFragment;
        assertEquals("City News", text(head.nameView));
        assertEquals("Official account of City News", text(head.badgeView));
        assertEquals("Followers", text(head.followerLabel));
        assertEquals("Subscribe", text(head.followLabel));
        assertEquals(View.GONE, head.editProfileView.getVisibility());
        assertTrue(texts(profile.tabs).containsAll(java.util.Arrays.asList("Works", "6", "Liked", "0")));
        // While the header is expanded, the top bar title is empty.
        assertEquals("", text(profile.titleView));

        // Scrolled up past the header: the name goes to the top bar, and so does subscribing.
        ((AppBarLayout) profile.tabs.getParent()).setExpanded(false, false);
        // Settles after collapsing without animation, so the title and the subscribe view have
        // updated before they are read.
        TestSupport.settle();
        assertEquals("City News", text(profile.titleView));
        assertEquals(View.VISIBLE, profile.subscribeView.getVisibility());
        // Subscribing from the top bar adds the follow on the server and updates both the header
        // label and the top bar text.
        profile.subscribeView.performClick();
        TestSupport.settle();
        assertTrue(server.store.followsOf("u3").contains("u1"));
        assertEquals("Followed", text(head.followLabel));
        assertEquals("Followed", text(profile.subscribeText));

        // The top bar's right view opens the share sheet, recognised by its Copy link entry.
        profile.topBar.rightView.performClick();
        TestSupport.settle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Copy link"));
    }

    @Test
    public void followingWhenSignedOutOpensTheLoginScreen() {
        UserActivity activity = open("u2", null);
        UserHeadFragment head = (UserHeadFragment) profile(activity).headFragment;
        // While signed out, following starts the login screen and leaves the label at Subscribe.
        head.followButton.performClick();
        TestSupport.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Subscribe", text(head.followLabel));
    }

    @Test
    public void aWorkOpensTheShortVideoPlayerOnTheListAndALiveTheLivePlayer() {
        UserActivity activity = open("u1", null);
        WorksListFragment works = (WorksListFragment) profile(activity).getCurrentFragment();
        // u1's works list holds 7 items. Position 0 is a live, which opens the live player, and
        // position 2 is a short video, which opens the short video player with list type 3 at Work
        // 10.
        assertEquals(7, works.adapter.getItemCount());
        cell(works, 0).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(BritenorLivePlayerActivity.class.getName(), live.getComponent().getClassName());

        cell(works, 2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ShortVideoContainerFragment player = Robolectric.buildActivity(BritenorShortVideoPlayerActivity.class, intent).setup().get().playerFragment;
        TestSupport.settle();
        assertEquals(3, player.listType);
        assertEquals("Work 10 by City News", text(player.currentFragment.descriptionContent));
    }

    @Test
    public void theOwnLikedTabPagesAndFollowsLikesMadeElsewhere() throws Exception {
        TestSupport.signIn(server, "u4");
        // Seeds 25 likes for u4, p1 to p25.
        for (int i = 1; i <= 25; i++) {
            server.store.likesOf("u4").add("p" + i);
        }
        UserActivity activity = open("u4", "u4");
        UserProfileFragment profile = profile(activity);
        profile.pager.setCurrentItem(1);
        TestSupport.settle();
        WorksListFragment liked = (WorksListFragment) profile.getCurrentFragment();
        // The first page loads 20 items. Scrolling to the last loaded one, position 19, loads the
        // other 5, so the adapter holds 25 and the Liked tab count reads 25.
        assertEquals(20, liked.adapter.getItemCount());
        liked.recyclerView.scrollToPosition(19);
        TestSupport.settle();
        assertEquals(25, liked.adapter.getItemCount());
        assertEquals("25", text(profile.tabs.getTabAt(1).getCustomView().findViewById(ViewIds.tab_text_count)));

        // Liked in the player, the work joins the tab at the top; unliked, it leaves it.
        ShortVideoFragment page = Robolectric.buildActivity(BritenorShortVideoPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pdvideo://video/p30"))).setup().get().playerFragment.currentFragment;
        // The player is opened by a deep link to p30, a work that is not yet liked.
        TestSupport.settle();
        // Liking puts p30 first, giving 26 items and a count of 26. The list is scrolled to 0 so
        // that cell 0 is laid out before it is read.
        page.likeIcon.performClick();
        TestSupport.settle();
        assertEquals(26, liked.adapter.getItemCount());
        liked.recyclerView.scrollToPosition(0);
        TestSupport.settle();
        assertEquals("Work 30 by City News", text(cell(liked, 0).findViewById(ViewIds.caption)));
        assertEquals("26", text(profile.tabs.getTabAt(1).getCustomView().findViewById(ViewIds.tab_text_count)));
        // Unliking takes it out again, back to 25.
        page.likeIcon.performClick();
        TestSupport.settle();
        assertEquals(25, liked.adapter.getItemCount());
        assertEquals("25", text(profile.tabs.getTabAt(1).getCustomView().findViewById(ViewIds.tab_text_count)));
    }

    @Test
    public void emptyTabsOfTheOwnOfficialAccountOfferPublishingInTheWorksTabOnly() {
        // u9 is a copy of official account u1 under a new id, and its empty tabs show it has
        // nothing published or liked. Signed in as u9, its own profile shows the edit entry and no
        // follow button.
        JsonObject user = server.store.users.get("u1").deepCopy();
        user.addProperty("userId", "u9");
        server.store.users.put("u9", user);
        TestSupport.signIn(server, "u9");
        UserActivity activity = open("u9", "u9");
        UserProfileFragment profile = profile(activity);
        UserHeadFragment head = (UserHeadFragment) profile.headFragment;
        assertEquals(View.VISIBLE, head.editProfileView.getVisibility());
        assertEquals(View.GONE, head.followButton.getVisibility());
        WorksListFragment works = (WorksListFragment) profile.getCurrentFragment();
        assertEquals(View.VISIBLE, works.emptyContainer.getVisibility());
        assertEquals(java.util.Arrays.asList("Nothing published yet", "Shoot a video"), texts(works.emptyContainer));
        // The works tab's empty state offers shooting a video, which starts the publish cover
        // screen.
        works.emptyContainer.findViewById(ViewIds.execute).performClick();
        assertEquals("com.britenor.video.publish.record.activity.BritenorPublishCoverActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The Liked tab's empty state shows only its message. Its action is INVISIBLE rather than
        // GONE, so it still takes up its space.
        profile.pager.setCurrentItem(1);
        TestSupport.settle();
        WorksListFragment liked = (WorksListFragment) profile.getCurrentFragment();
        assertEquals(java.util.Arrays.asList("Nothing here yet"), texts(liked.emptyContainer));
        assertEquals(View.INVISIBLE, liked.emptyContainer.findViewById(ViewIds.execute).getVisibility());
    }
}
