/*
 * Forwards activity pause and resume callbacks to the given AnalyticsTracker, so analytics for
 * each activity are paused and resumed in step with its lifecycle.
 */
package app.account;

import android.app.Activity;

import com.kuaishou.android.MainApplication;

import app.common.AnalyticsTracker;
import app.live.events.BaseLifecycleCallbacks;

public class LifecycleForwarder extends BaseLifecycleCallbacks {

    public final AnalyticsTracker controller;

    public LifecycleForwarder(MainApplication application, AnalyticsTracker controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        controller.pauseAnalytics(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        controller.resumeAnalytics(activity);
    }
}
