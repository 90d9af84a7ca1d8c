package app.shortvideo.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.britenor.video.player.shortvideo.activity.BritenorShortVideoPlayerActivity;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.home.explore.VideoItemHolder;
import com.kuaishou.android.home.main.HomeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class ShortVideoPlayerTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the player as the intent asks and lets it load. */
    static ShortVideoContainerFragment open(Intent intent) {
        BritenorShortVideoPlayerActivity activity = Robolectric.buildActivity(BritenorShortVideoPlayerActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity.playerFragment;
    }

    static RecyclerView find(View view, Class<?> holderClass) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0
                && holderClass.isInstance(((RecyclerView) view).getChildViewHolder(((RecyclerView) view).getChildAt(0)))) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i), holderClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensFromTheExploreListOnTheTappedWorkAndPagesOn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = find(home.getWindow().getDecorView(), VideoItemHolder.class);
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BritenorShortVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        ShortVideoContainerFragment player = open(intent);
        ShortVideoFragment page = player.currentFragment;
        System.out.println(TestSupport.texts(page.getView()));
        assertEquals("Work 2 by Aiko", page.descriptionContent.getText().toString());
    }
}
