// Stand-in for the analytics SDK (not served): keeps the page-time bookkeeping locally and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {
    private static long resumedAt;

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        if (resumedAt > 0) {
            Log.d("MobclickAgent", context.getClass().getSimpleName() + " shown " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
            resumedAt = 0;
        }
    }
}
