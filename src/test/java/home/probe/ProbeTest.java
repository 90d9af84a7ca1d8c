package home.probe;

import com.facebook.common.logging.FLog;
import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LocalServerApplication.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        ShadowLog.stream = System.out;
        FLog.setMinimumLoggingLevel(FLog.VERBOSE);
        StubServer server = TestSupport.startServer();
        try {
            HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestSupport.settle();
            try { new com.facebook.imagepipeline.memory.NativeMemoryChunk(10); System.out.println("NMC ok"); } catch (Throwable t) { t.printStackTrace(System.out); }
        } finally {
            server.stop();
        }
    }
}
