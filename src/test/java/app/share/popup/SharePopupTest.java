package app.share.popup;

import android.content.Intent;
import android.view.View;

import com.britenor.video.play.activity.BritenorLivePlayerActivity;
import com.google.gson.Gson;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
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
import app.live.model.VideoFeed;
import app.live.service.LiveRouter;
import app.ui.res.UserNavigator;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SharePopupTest {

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

    static void signIn(String userId) {
        server.store.tokens.put("token-" + userId, userId);
        UserManager.instance.setToken("token-" + userId)
                .setCurrentUser(new Gson().fromJson(server.store.userFor(server.store.users.get(userId), userId), UserProfile.class));
    }

    @Test
    public void liveViewer() throws Exception {
        signIn("u3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VideoFeed feed = new Gson().fromJson(server.store.itemFor(server.store.live("l1"), null), VideoFeed.class);
        ComponentRegistry.get(LiveRouter.class).openPlayerPage(home, feed);
        Intent intent = shadowOf(home).getNextStartedActivity();
        BritenorLivePlayerActivity activity = Robolectric.buildActivity(BritenorLivePlayerActivity.class, intent).setup().get();
        TestSupport.settle();
        activity.getSupportFragmentManager().getFragments().get(0);
        app.live.info.LivePlayerFragment f = (app.live.info.LivePlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        f.shareLayout.performClick();
        TestSupport.settle();
        System.out.println("LIVE " + TestSupport.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void profile() throws Exception {
        signIn("u3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UserProfile u1 = new Gson().fromJson(server.store.userFor(server.store.users.get("u1"), "u3"), UserProfile.class);
        ((UserNavigator) ComponentRegistry.get(UserNavigator.class)).openUserPage(home, u1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        TestSupport.settle();
        ((app.user.profile.UserProfileFragment) activity.getSupportFragmentManager().getFragments().get(0)).topBar.rightView.performClick();
        TestSupport.settle();
        System.out.println("PROFILE " + TestSupport.texts(activity.getWindow().getDecorView()));
    }
}
