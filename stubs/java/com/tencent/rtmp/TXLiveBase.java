// Stand-in for the live/UGC video SDK's global settings (log switches, licence); it keeps what is set.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    static boolean consoleEnabled;
    static int logLevel;
    String licenceUrl;
    String licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /** Only stored: the real SDK checks the licence on its server. */
    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }
}
