package app.network;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.account.bind.BindPhoneActivity;
import com.kuaishou.android.account.login.LoginActivity;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.image.DigestUtils;
import app.live.PlatformConfig;
import net.ellazo.wrap.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start-up config, request signing, and where the envelope's errors are routed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class NetworkPathTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStartUpConfigIsFetchedAndKept() {
        PlatformConfig.INSTANCE.startUpConfig = null;
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.settle();
        assertEquals(5000, PlatformConfig.INSTANCE.getStartUpConfig().queryLiveSummaryIntervalMillis);
    }

    @Test
    public void signsTheSortedPairsWithTheKey() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", null);
        assertEquals(DigestUtils.md5("a=1b=2c=".getBytes()), new SignatureInterceptor().buildSignature(params));
    }

    @Test
    public void multipartRequestsAreSignedOverTheirBody() throws Exception {
        TestSupport.settle();
        OkHttpClient client = (OkHttpClient) ApiClient.INSTANCE.retrofit.callFactory();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", "[1]")
                .addFormDataPart("file", "a.txt", RequestBody.create(MediaType.parse("text/plain"), "x"))
                .build();
        Response response = client.newCall(new Request.Builder()
                .url("https://api.service.example/rest/p/client/log").post(body).build()).execute();
        assertTrue(response.body().string().contains("\"result\":1"));
        assertTrue(server.store.logs.contains("[1]"));
    }

    @Test
    public void errorsOpenLoginOrBindPhoneOrShowTheMessage() throws Exception {
        server.route("rest/p/feed/hot", request -> {
            throw new StubServer.ApiError(109, "Please log in first");
        });
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        server.route("rest/p/feed/hot", request -> {
            throw new StubServer.ApiError(143, "Bind a phone first");
        });
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        server.stop();
        android.view.View root = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(root).contains("Service unavailable, please try again later")));
        server = new StubServer(TestSupport.host()).start();
    }
}
