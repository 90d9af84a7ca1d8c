/*
 * Holds the interceptor list, the starting config, and the index of the next interceptor, which
 * CustomToast.showWithInterceptors advances and then checks.
 */
package app.toast;

import java.util.List;

public final class RealInterceptorChain implements Interceptor.Chain {
    public int index;
    public final List<Interceptor> interceptors;
    public final CustomToast.Config config;

    public RealInterceptorChain(List<Interceptor> list, CustomToast.Config config) {
        this.interceptors = list;
        this.config = config;
    }
}
