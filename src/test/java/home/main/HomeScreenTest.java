/*
 * Checks the home screen's top bar, its right-hand drawer and how signing in and out redraw it,
 * under Robolectric with a StubServer shared by the class. Each test starts signed out because
 * signOut clears UserManager's process-wide current user. A test then signs in either before
 * open() builds HomeActivity or after it, in which case a BooleanHolder posted on the LiveEventBus
 * makes the built screen redraw. click performs a click on a view of the home fragment, settles
 * and returns the next started activity's intent, which is how most assertions see where a control
 * leads.
 */
package home.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.account.login.LoginActivity;
import com.kuaishou.android.home.main.HomeActivity;
import com.kuaishou.android.home.notice.NoticeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.home.ViewIds;
import app.live.UserManager;
import app.live.holder.BooleanHolder;
import app.live.holder.InfoHolder;
import app.live.model.UserProfile;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's top bar, drawer and signed-in state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class HomeScreenTest {
    static StubServer server;
    /**
     * Kept so that the third test can pause, stop, start and resume the same activity.
     */
    ActivityController<HomeActivity> controller;
    HomeActivity activity;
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
        // Runs before each test so that a user signed in by an earlier test does not carry over
        // through the UserManager singleton.
        UserManager.instance.currentUser = null;
    }

    /** Signs userId in as the app keeps a user after login: a token the server knows, and the user. */
    void open() {
        // setup() takes the activity through create, start and resume; getFragments().get(0)
        // assumes that HomeFragment is the first fragment added.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        TestSupport.settle();
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    Intent click(int id) {
        home.getView().findViewById(id).performClick();
        settle();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // the activities started since the previous call, and it gives null when the click started
        // none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Settles, drawing frames as a screen would, which moves the drawer. */
    void settle() {
        TestSupport.settle();
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so a root of zero width or height would make
        // createBitmap throw; the two draws with a settle between them let the drawer's settling
        // advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        TestSupport.settle();
        root.draw(canvas);
    }

    @Test
    public void signedOutTheDrawerButtonAndTheSubscribeTabAskForLogin() {
        open();
        assertEquals(View.VISIBLE, home.getView().findViewById(ViewIds.login).getVisibility());
        // Drawer gravity 5 is Gravity.RIGHT; signed out, the drawer is locked closed and cannot be
        // swiped open.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, home.drawerLayout.getDrawerLockMode(5));
        // Signed out, the right button of the top bar leads to login and leaves the drawer shut.
        Intent login = click(app.live.ViewIds.top_bar_right);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(home.drawerLayout.isDrawerOpen(5));

        // The tap goes to the tab's own view, the parent of its custom view, as a real down and up
        // at (10, 10) that are 50 ms apart.
        View tab = (View) home.tabs.getTabAt(0).getCustomView().getParent();
        long now = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        TestSupport.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping the subscribe tab at index 0 while signed out starts login, and the pager stays
        // on item 1.
        assertEquals(1, home.pager.getCurrentItem());

        // Search is checked by its class name as a string.
        assertEquals("com.kuaishou.android.search.main.SearchActivity", click(app.live.ViewIds.top_bar_left).getComponent().getClassName());
    }

    @Test
    public void signedInTheDrawerOpensItsScreensAndBackClosesItFirst() {
        // Signing in before open() means the screen is built already signed in.
        TestSupport.signIn(server, "u3");
        open();
        assertEquals(View.GONE, home.getView().findViewById(ViewIds.login).getVisibility());
        assertEquals(View.VISIBLE, home.getView().findViewById(ViewIds.avatar).getVisibility());
        assertEquals("Lena", userName());
        click(app.live.ViewIds.top_bar_right);
        assertTrue(home.drawerLayout.isDrawerOpen(5));
        // u3 has not seen the app's notices yet.
        assertEquals(View.VISIBLE, home.getView().findViewById(ViewIds.notice_red_dot).getVisibility());

        assertEquals(NoticeActivity.class.getName(), click(ViewIds.notice).getComponent().getClassName());
        // Opening the notices hides the red dot (INVISIBLE) and closes the drawer.
        assertEquals(View.INVISIBLE, home.getView().findViewById(ViewIds.notice_red_dot).getVisibility());
        assertFalse(home.drawerLayout.isDrawerOpen(5));
        assertEquals("com.kuaishou.android.setting.main.SettingActivity", click(ViewIds.setting).getComponent().getClassName());
        Intent user = click(ViewIds.user_name);
        assertEquals("com.kuaishou.android.user.main.UserActivity", user.getComponent().getClassName());
        // The user screen receives the signed-in user's profile, so its userId must be u3.
        assertEquals("u3", ((UserProfile) user.getParcelableExtra("key_user_model")).userId);
        assertEquals("com.britenor.video.publish.record.activity.BritenorPublishCoverActivity", click(ViewIds.shoot_video).getComponent().getClassName());

        // The drawer is opened again because the clicks above closed it.
        home.drawerLayout.openDrawer(5);
        settle();
        // The first back press only closes the drawer and leaves the activity running; the second
        // one finishes it.
        activity.onBackPressed();
        settle();
        assertFalse(home.drawerLayout.isDrawerOpen(5));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signingInEditingAndSigningOutRedrawTheScreen() {
        open();
        // The sign-in happens after the screen is built, so nothing changes until the
        // BooleanHolder(true) event posted on the next line is handled.
        TestSupport.signIn(server, "u4");
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(BooleanHolder.class)).postValue(new BooleanHolder(true));
        TestSupport.settle();
        assertEquals(View.GONE, home.getView().findViewById(ViewIds.login).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, home.drawerLayout.getDrawerLockMode(5));
        assertEquals("Marco", userName());

        // Renames the current user in place and posts it in an InfoHolder; the drawer's name text
        // must follow the change.
        UserManager.instance.currentUser.userName = "Marco R.";
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).postValue(new InfoHolder(UserManager.instance.currentUser));
        TestSupport.settle();
        assertEquals("Marco R.", userName());

        // Signing out happens on the settings screen, above home.
        home.tabs.getTabAt(0).select();
        // Stopping and then resuming the same activity around logout() mirrors leaving for
        // settings and coming back; on resume the screen shows login again and relocks the drawer.
        controller.pause().stop();
        UserManager.instance.logout();
        controller.start().resume();
        TestSupport.settle();
        assertEquals(View.VISIBLE, home.getView().findViewById(ViewIds.login).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, home.drawerLayout.getDrawerLockMode(5));
        assertEquals(1, home.pager.getCurrentItem());
    }

    String userName() {
        return ((TextView) home.getView().findViewById(ViewIds.user_name)).getText().toString();
    }
}

