/*
 * Passes a Context's pause and resume to MobclickAgent's static hooks; the tracker itself holds no
 * state.
 */
package app.common;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsTracker {

    public void pauseAnalytics(Context context) {
        MobclickAgent.onPause(context);
    }

    public void resumeAnalytics(Context context) {
        MobclickAgent.onResume(context);
    }
}
