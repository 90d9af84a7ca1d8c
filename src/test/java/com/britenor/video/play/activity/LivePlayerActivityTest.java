package com.britenor.video.play.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.registry.ComponentRegistry;
import app.live.info.LivePlayerFragment;
import app.live.model.VideoFeed;
import app.live.service.LiveRouter;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class LivePlayerActivityTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    BritenorLivePlayerActivity open(String liveId) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VideoFeed feed = new Gson().fromJson(server.store.itemFor(server.store.live(liveId), null), VideoFeed.class);
        ComponentRegistry.get(LiveRouter.class).openPlayerPage(home, feed);
        Intent intent = shadowOf(home).getNextStartedActivity();
        BritenorLivePlayerActivity activity = Robolectric.buildActivity(BritenorLivePlayerActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    @Test
    public void opensALiveFromTheList() throws Exception {
        BritenorLivePlayerActivity activity = open("l1");
        System.out.println(TestSupport.texts(activity.getWindow().getDecorView()));
    }
}
