/*
 * Keeps d0.o pointing, through a WeakReference, at the activity most recently created or resumed,
 * and re-shows CustomToast in that activity. Creation also applies the status bar setup.
 * Destruction dismisses the activity's registered popups, clears d0.o if it still names that
 * activity, and drops the activity's status bar flags.
 */
package app.ui;

import a.b.i.a.d0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.statusbar.StatusBarHelper;
import app.toast.CustomToast;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override public void onActivityStarted(Activity activity) {
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        d0.o = new WeakReference<>(activity);
        /* CustomToast */
        CustomToast.reshowInActivity(activity);
        /* Status bar */
        StatusBarHelper.applyToActivity(activity);
    }

    @Override public void onActivityResumed(Activity activity) {
        WeakReference<Activity> ref = d0.o;
        // The reference is rewrapped only when it is empty, cleared, or names another activity.
        if (ref == null || ref.get() != activity)
            d0.o = new WeakReference<>(activity);
        /* CustomToast */
        CustomToast.reshowInActivity(activity);
    }

    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PopupProvider provider = Popup.popupProvider;
        if (provider != null) {
            // Assumes the provider is a PopupRegistry; removing the list also unregisters these
            // popups, so the registry no longer returns them.
            List<Popup> popups = ((PopupRegistry)provider).popupsByActivity.remove(activity);
            if (popups != null) {
                for (Popup popup : popups) if (popup.isShowing()) popup.dismiss(0);
            }
        }
        // Cleared after its popups are dismissed, which may still read the current activity.
        WeakReference<Activity> ref = d0.o;
        // Cleared only when it still names this activity, so a newer activity already stored there
        // is kept.
        if (ref != null && ref.get() == activity)
            d0.o = null;
        StatusBarHelper.activityStatusBarFlags.remove(activity);
    }
}
