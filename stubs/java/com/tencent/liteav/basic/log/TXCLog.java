// Stand-in for the video SDK's log helper (a stand-in: it writes to Android's log).
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
