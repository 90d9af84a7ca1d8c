/*
 * Holds the application's version and channel and tracks foreground state by counting started
 * activities. A count rising from zero sends FOREGROUND to every observer, and a count falling to
 * zero sends BACKGROUND. The constructor registers the instance for activity callbacks, so it must
 * be built before any activity starts. The static instance must be set before isTestEnv is called.
 */
package com.kuaishou.android.base;

import a.b.i.a.d0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application's identity (version, channel) and whether it is in the foreground. Observers
 * may be added from any thread; events reach them on the main thread.
 */
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    public enum AppLifecycleEvent {
        FOREGROUND,
        BACKGROUND
    }

    public interface AppLifecycleObserver {
        void onLifecycleEvent(AppLifecycleEvent event);
    }

    public static AppLifecycle instance;

    public final Application application;
    public final String versionName;
    public final String baseVersion;
    public final String channel;
    /**
     * Copy-on-write, so dispatch iterates a snapshot and observers can be added from other threads
     * while it runs.
     */
    public final List<AppLifecycleObserver> observers = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Touched only from activity callbacks and the main handler, which both run on the main
     * thread.
     */
    public int startedActivities;

    public AppLifecycle(Application application, String versionName, String baseVersion, String channel) {
        this.application = application;
        this.versionName = versionName;
        this.baseVersion = baseVersion;
        this.channel = channel;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static boolean isTestEnv() {
        return TextUtils.equals("TEST", instance.channel);
    }

    public static Activity getTopActivity() {
        return d0.d();
    }

    public void addLifecycleObserver(AppLifecycleObserver observer) {
        observers.add(observer);
        // The check runs on the main thread, so an observer added while the app is in front still
        // hears FOREGROUND once.
        mainHandler.post(() -> {
            if (startedActivities > 0) {
                observer.onLifecycleEvent(AppLifecycleEvent.FOREGROUND);
            }
        });
    }

    public void dispatch(AppLifecycleEvent event) {
        for (AppLifecycleObserver observer : observers) {
            observer.onLifecycleEvent(event);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: opening a second activity before the first stops moves the count from 1
        // to 2 and sends nothing; only the step from 0 to 1 reports.
        if (startedActivities++ == 0) {
            dispatch(AppLifecycleEvent.FOREGROUND);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            dispatch(AppLifecycleEvent.BACKGROUND);
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
