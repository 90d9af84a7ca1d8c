/*
 * Provides one process-wide Room database for log records, reached through getInstance.
 */
package com.kuaishou.log;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import android.content.Context;

import app.logging.LogDataSource;

public abstract class LogDatabase extends RoomDatabase {
    public static volatile LogDatabase instance;

    public abstract LogDataSource getLogModelDao();

    public static LogDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LogDatabase.class) {
                if (instance == null) {
                    // Double-checked locking on the volatile field builds the database at most
                    // once. Passing the application context keeps an activity from being held by
                    // it.
                    instance = Room.databaseBuilder(context.getApplicationContext(), LogDatabase.class, "logModel.db").build();
                }
            }
        }
        return instance;
    }
}
