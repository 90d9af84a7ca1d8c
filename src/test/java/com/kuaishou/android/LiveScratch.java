package com.kuaishou.android;

import android.app.Activity;
import android.content.Intent;

import com.britenor.video.play.activity.BritenorLivePlayerActivity;
import com.google.gson.Gson;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.core.registry.ComponentRegistry;
import app.live.model.VideoFeed;
import app.live.service.LiveRouter;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", application = LocalServerApplication.class)
public class LiveScratch {
    @Test
    public void pictures() throws Exception {
        StubServer server = TestSupport.startServer();
        try {
            for (String id : System.getProperty("lives", "l1,l2,l3").split(",")) {
                HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
                VideoFeed feed = new Gson().fromJson(server.store.itemFor(server.store.live(id), null), VideoFeed.class);
                ComponentRegistry.get(LiveRouter.class).openPlayerPage(home, feed);
                Intent intent = shadowOf(home).getNextStartedActivity();
                Activity activity = Robolectric.buildActivity(BritenorLivePlayerActivity.class, intent).setup().get();
                TestSupport.settle();
                System.out.println(id + ": " + TestSupport.texts(activity.getWindow().getDecorView()));
                Start.save(activity.getWindow().getDecorView(), "/tmp/live11-" + id + ".png");
            }
        } finally {
            server.stop();
        }
    }
}
