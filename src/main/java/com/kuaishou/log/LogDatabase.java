package com.kuaishou.log;

import a.a.b.t;
import a.a.d.b.e_2;

import android.content.Context;

import app.logging.LogDataSource;

public abstract class LogDatabase extends e_2 {
    public static volatile LogDatabase instance;

    public abstract LogDataSource getLogModelDao();

    /**
     * Double-checked locking on the volatile field builds one shared instance; the application
     * context keeps it from holding an activity.
     */
    public static LogDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LogDatabase.class) {
                if (instance == null) {
                    instance = (LogDatabase) t.a(context.getApplicationContext(), LogDatabase.class, "logModel.db").a();
                }
            }
        }
        return instance;
    }
}
