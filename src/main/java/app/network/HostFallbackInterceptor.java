/*
 * Sends each request to the current entry of ApiHosts.hosts, or to the stored test API host when
 * the test environment is active. On any failure it advances a shared index, so later requests go
 * to the next host. An unsuccessful HTTP status is turned into an IOException, so it takes the
 * same path as a network error.
 */
package app.network;

import a.b.i.a.PermissionUtils;

import android.text.TextUtils;

import app.common.StartupManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class HostFallbackInterceptor implements Interceptor {

    /**
     * Index into ApiHosts.hosts, shared by every request through this interceptor and changed only
     * by compare-and-set.
     */
    public final AtomicInteger attemptIndex = new AtomicInteger();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String url = StartupManager.isTestEnvironment() && !TextUtils.isEmpty(PermissionUtils.getTestApi()) ? PermissionUtils.getTestApi() : ApiHosts.hosts[attemptIndex.get()];
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        if (!TextUtils.equals(request.url().host(), url)) {
            // 切换域名
            urlBuilder.host(url);
            if (TextUtils.equals(url, PermissionUtils.getTestApi())) {
                // 测试环境使用http协议
                urlBuilder.scheme("http");
            }
        }
        // Forces http for any host, production ones included, when the flag saved by the test
        // screen is on.
        if (PermissionUtils.prefs().getBoolean("platform_network_http", false)) {
            urlBuilder.scheme("http");
        }
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(urlBuilder.build());
        request = requestBuilder.build();
        try {
            Response response = chain.proceed(request);
            // A non-2xx response is closed here because the caller gets an exception instead of
            // it.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException(response.code() + ", " + response.message());
            }
            return response;
        } catch (Exception e) {
            int current;
            int next;
            // Retries until the compare-and-set succeeds, so concurrent failures each advance the
            // index by one step; with the single listed host, (0 + 1) % 1 keeps it at 0.
            do {
                current = attemptIndex.get();
                next = (current + 1) % ApiHosts.hosts.length;
            } while (!attemptIndex.compareAndSet(current, next));
            // The failed request is not retried here; the exception still reaches the caller.
            throw e;
        }
    }
}
