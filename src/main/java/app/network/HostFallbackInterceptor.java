package app.network;

import a.b.i.a.PermissionUtils;

import android.text.TextUtils;

import app.common.StartupManager;

import f.a0;
import f.g0;
import f.i0;
import f.n0.h.f_2;
import f.z;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends each request to the current host. A failure moves later requests to the next host and
 * wraps back to the first after the last.
 */
public class HostFallbackInterceptor implements a0 {

    public final AtomicInteger attemptIndex = new AtomicInteger();

    @Override
    public i0 intercept(a0.a_2 chain) throws IOException {
        // In a test environment, a non-empty test API overrides the host list.
        String url = StartupManager.isTestEnvironment() && !TextUtils.isEmpty(PermissionUtils.getTestApi()) ? PermissionUtils.getTestApi() : ApiHosts.hosts[attemptIndex.get()];
        f_2 realChain = (f_2) chain;
        g0 request = realChain.e;
        z.a_2 urlBuilder = request.a.f();
        if (!TextUtils.equals(request.a.d_4, url)) {
            // 切换域名
            urlBuilder.b(url);
            if (TextUtils.equals(url, PermissionUtils.getTestApi())) {
                // 测试环境使用http协议
                urlBuilder.c("http");
            }
        }
        // This flag forces http for every host, not only the test API.
        if (PermissionUtils.prefs.getBoolean("platform_network_http", false)) {
            urlBuilder.c("http");
        }
        g0.a_2 requestBuilder = new g0.a_2(request);
        requestBuilder.a(urlBuilder.a());
        request = requestBuilder.a();
        try {
            i0 response = realChain.a(request, realChain.b, realChain.c);
            // Unsuccessful responses count as failures, so they also advance the host.
            if (!response.a()) {
                throw new IOException(response.c + ", " + response.d_4);
            }
            return response;
        } catch (Exception e) {
            // The failing request is not retried here; the exception is rethrown. Concurrent
            // failures can each advance the index.
            if (attemptIndex.incrementAndGet() >= ApiHosts.hosts.length) {
                attemptIndex.set(0);
            }
            throw e;
        }
    }
}
