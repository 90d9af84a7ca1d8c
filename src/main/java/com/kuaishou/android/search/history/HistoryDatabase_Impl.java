/*
 * Implements HistoryDatabase over a single HistoryModel table keyed by searchWord.
 * createOpenHelper gives RoomOpenHelper a version-1 delegate, which creates or drops tables and
 * checks an existing file's schema. On open, the delegate stores the database and starts change
 * tracking before user callbacks run. The invalidation tracker watches HistoryModel,
 * clearAllTables empties that table in one transaction, and getHistoryDao lazily builds one shared
 * HistoryDao bound to this database.
 */
package com.kuaishou.android.search.history;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import d.j.a.p.history.HistoryDao;
import d.j.a.p.history.HistoryRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * Written once under the lock in getHistoryDao and read without it; volatile lets threads that
     * skip the lock see the fully built DAO.
     */
    public volatile HistoryRepository historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is compared with the version stored in the file. The two hash strings after
        // the delegate are compared by RoomOpenHelper with the identity hash saved in
        // room_master_table, and a mismatch stops the open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // searchWord is the primary key, so the table holds at most one row per search
                // word; searchTime is a non-null INTEGER.
                database.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`searchWord` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`searchWord`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE rewrites the same row on every create rather than adding
                // another, so later opens find a single stored hash to check.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ec8417b911442452a063814f67ad82f7\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Only HistoryModel is dropped; room_master_table is left in place.
                database.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                // mCallbacks may be null. Its size is read once, and the callbacks run in list order.
                List<RoomDatabase.Callback> list = HistoryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        HistoryDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                HistoryDatabase_Impl roomDatabase = HistoryDatabase_Impl.this;
                // mDatabase is set before internalInitInvalidationTracker(database) and the
                // callbacks run, so all of them see this database.
                roomDatabase.mDatabase = database;
                roomDatabase.internalInitInvalidationTracker(database);
                List<RoomDatabase.Callback> list = HistoryDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        HistoryDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase database) {
                // Each Column takes name, type affinity, not-null flag and primary key position,
                // so searchWord is key column 1 and searchTime, at 0, is not in the key; no
                // foreign keys or indices are expected.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
                hashMap.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 1));
                hashMap.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo expected = new TableInfo("HistoryModel", hashMap, hashSet, hashSet2);
                // TableInfo.read loads the real columns, keys and indices from the open file; any
                // difference, including a missing table, makes equals false and the open fails
                // with both descriptions in the message.
                TableInfo found = TableInfo.read(database, "HistoryModel");
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle HistoryModel(com.kuaishou.android.search.model.HistoryModel).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
            }
        }, "ec8417b911442452a063814f67ad82f7", "aad0e37a871bc911a31d03986ef4bdfd");
        // The RoomOpenHelper serves only as the callback; the factory from the configuration
        // builds the real helper for the configured file name.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only HistoryModel is tracked, so observers hear only of writes to that table.
        return new InvalidationTracker(this, "HistoryModel");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, so run this from a background thread.
        super.assertNotMainThread();
        // Opens the file first if it is not open yet, which can run the create or migration checks
        // above.
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted but the table stays, so the schema and stored identity hash are
            // kept.
            database.execSQL("DELETE FROM `HistoryModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public HistoryRepository getHistoryDao() {
        HistoryRepository dao;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDao(this);
            }
            // Read inside the lock so the method returns whichever DAO this thread or a racing
            // thread stored.
            dao = this.historyDao;
        }
        return dao;
    }
}
