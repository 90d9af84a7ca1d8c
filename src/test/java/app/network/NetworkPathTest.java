/*
 * Robolectric tests of the network layer, using one stub server shared by the whole class and
 * started before any test's application so the start-up config fetch reaches it. The tests check
 * that the config is parsed and stored in preferences, and that the signature is an MD5 over
 * key-sorted pairs. They also check that a multipart post to the log endpoint passes the client's
 * own interceptors. Finally, they check that error codes in the response envelope open login or
 * phone binding, and that a failure below the envelope shows a message.
 */
package app.network;

import com.kuaishou.android.LocalServerApplication;
import com.kuaishou.android.TestSupport;
import com.kuaishou.android.account.bind.BindPhoneActivity;
import com.kuaishou.android.account.login.LoginActivity;
import com.kuaishou.android.home.main.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
    // Started before each test's application, whose start fetches the start-up config.
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theStartUpConfigIsFetchedAndKept() {
        TestSupport.settle();
        // The interval comes from the stub server's config. The second assertion checks that the
        // raw JSON kept under the preference key holds the same field.
        assertEquals(5000, PlatformConfig.INSTANCE.getStartUpConfig().queryLiveSummaryIntervalMillis);
        assertTrue(a.b.i.a.d0.a("platform_start_up_config", "").contains("\"queryLiveSummaryIntervalMillis\":5000"));
    }

    @Test
    public void signsTheSortedPairsWithTheKey() {
        // Keys are added out of order and one value is null. The expected digest input "a=1b=2c="
        // shows keys sorted, no separators, and null written as empty.
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", null);
        assertEquals(DigestUtils.md5("a=1b=2c=".getBytes()), new SignatureInterceptor().buildSignature(params));
    }

    @Test
    public void multipartRequestsAreSignedOverTheirBody() throws Exception {
        TestSupport.settle();
        // The app's own OkHttp client from Retrofit is used, so its signing interceptors apply to
        // this hand-built request.
        OkHttpClient client = (OkHttpClient) ApiClient.INSTANCE.retrofit.callFactory();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", "[1]")
                .addFormDataPart("file", "a.txt", RequestBody.create(MediaType.parse("text/plain"), "x"))
                .build();
        Response response = client.newCall(new Request.Builder()
                .url("https://api.service.example/rest/p/client/log").post(body).build()).execute();
        // The envelope reports result 1, and the data part arrives in the server's log store.
        assertTrue(response.body().string().contains("\"result\":1"));
        assertTrue(server.store.logs.contains("[1]"));
    }

    @Test
    public void errorsOpenLoginOrBindPhoneOrShowTheMessage() throws Exception {
        // The original handler is kept so it can be restored at the end, because the server is
        // shared with the other tests.
        StubServer.Handler hot = server.routes.get("rest/p/feed/hot");
        // Envelope code 109 on the home feed must start LoginActivity.
        server.route("rest/p/feed/hot", request -> {
            throw new StubServer.ApiError(109, "Please log in first");
        });
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Code 143 must start BindPhoneActivity instead.
        server.route("rest/p/feed/hot", request -> {
            throw new StubServer.ApiError(143, "Bind a phone first");
        });
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // No such API: the request fails below the envelope.
        server.routes.remove("rest/p/feed/hot");
        // With no route the failure is not an envelope error, so a generic message appears in the
        // window's view tree.
        android.view.View root = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(root).contains("Service unavailable, please try again later")));
        // Restores the feed route for later tests on the shared server.
        server.route("rest/p/feed/hot", hot);
    }
}
