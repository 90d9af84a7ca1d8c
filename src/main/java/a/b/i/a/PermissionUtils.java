package a.b.i.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;

/**
 * The app's static helpers for preferences, permissions and the network, and the test settings
 * that TestConfigFragment writes. The preferences are the same file as d0's.
 */
public final class PermissionUtils {
    /** The running application's preferences, read afresh (a test starts a new application). */
    public static SharedPreferences prefs() {
        return d0.prefs();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The test server's host set on the test screen, or "". */
    public static String getTestApi() {
        return prefs().getString("platform_network_test_api", "");
    }

    /** Whether the test screen forces plain http. */
    public static boolean isHttpEnabled() {
        return prefs().getBoolean("platform_network_http", false);
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        return d0.a(context);
    }

    public static boolean checkPermission(Context context, String permission) {
        return d0.a(context, permission);
    }

    public static void showToast(int resId) {
        d0.c(resId);
    }
}
