/*
 * Writes the start-up AppConfig as Gson JSON under "platform_start_up_config" through d0.b and
 * reads it back through d0.a, caching the first parsed object in startUpConfig so later calls skip
 * the read.
 */
package app.live;

import a.b.i.a.d0;

import android.text.TextUtils;

import app.live.model.AppConfig;

import com.google.gson.Gson;

public class PlatformConfig {

    public final static PlatformConfig INSTANCE = new PlatformConfig();
    public AppConfig startUpConfig;

    public static void save(AppConfig config) {
        d0.b("platform_start_up_config", new Gson().toJson(config));
    }

    public AppConfig getStartUpConfig() {
        if (startUpConfig != null) {
            return startUpConfig;
        }

        final String json = d0.a("platform_start_up_config", (String) null);

        if (TextUtils.isEmpty(json)) {
            return new AppConfig();
        }

        // A parse failure returns an uncached default, the same as missing text, so the next call
        // reads and parses again.
        try {
            startUpConfig = new Gson().fromJson(json, AppConfig.class);
        } catch (Exception ignore) {
            return new AppConfig();
        }

        return startUpConfig;
    }
}
