/*
 * Opens one process-wide database file, searchHistory.db, for search history; getInstance builds
 * it lazily under a class lock, and callers then reach its rows through getHistoryDao.
 */
package com.kuaishou.android.search.history;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import android.content.Context;

import d.j.a.p.history.HistoryRepository;

public abstract class HistoryDatabase extends RoomDatabase {

  public static volatile HistoryDatabase instance;

  public static HistoryDatabase getInstance(Context context) {
    // The first check skips locking once the database exists; the second check, inside the lock,
    // stops two threads that both saw null from each building a database.
    if (instance == null) {
      synchronized (HistoryDatabase.class) {
        if (instance == null) {
          instance = (HistoryDatabase) Room.databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, "searchHistory.db").build();
        }
      }
    }
    return instance;
  }

  public abstract HistoryRepository getHistoryDao();
}
