package com.kuaishou.android.user;

import android.content.Intent;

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

import app.home.ViewIds;
import app.live.UserManager;
import app.live.model.UserProfile;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class UserProfileTest {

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
    public void ownProfileFromTheDrawer() {
        signIn("u1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        home.findViewById(ViewIds.user_name).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        TestSupport.settle();
        System.out.println("PROFILE " + TestSupport.texts(activity.getWindow().getDecorView()));
    }
}
