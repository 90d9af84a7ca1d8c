/*
 * Lists the API hosts that HostFallbackInterceptor picks from by index.
 */
package app.network;

public final class ApiHosts {

    public static final String[] hosts = {"api.v.host.example"};
}
