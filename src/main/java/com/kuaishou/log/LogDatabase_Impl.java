/*
 * Implements LogDatabase for Room. createOpenHelper hands Room a delegate for schema version 1
 * that creates, drops and checks the single LogModel table and relays create and open events to
 * the registered callbacks. It then builds the SQLite helper from the configuration's factory. The
 * invalidation tracker watches only LogModel, clearAllTables deletes its rows in a transaction,
 * and getLogModelDao lazily builds one LogDao per database instance.
 */
package com.kuaishou.log;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import android.content.Context;

import app.logging.LogDao;
import app.logging.LogDataSource;

import java.util.HashMap;
import java.util.HashSet;

public class LogDatabase_Impl extends LogDatabase {
  /**
   * Volatile so that getLogModelDao's unlocked read sees a fully constructed LogDao.
   */
  public volatile LogDataSource logModelDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // creates all tables
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the triple modelId, modelType, logType. Rows ("x", 1, 1) and ("x", 1, 2)
        // coexist, while a second ("x", 1, 1) collides. count and duration may not be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogModel` (`modelId` TEXT NOT NULL, `modelType` INTEGER NOT NULL, `logType` INTEGER NOT NULL, `count` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`modelId`, `modelType`, `logType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, id 42, holding the identity hash that
        // RoomOpenHelper compares on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5a8022b6b9553fc4a488d89f023f23c7\")");
      }

      // drops all tables
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only LogModel is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `LogModel`");
      }

      // database created: notify the registered callbacks
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LogDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // database opened: keep it, start the invalidation tracker and notify the registered callbacks
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up before the callbacks run, so a callback's
        // onOpen already sees a ready database.
        LogDatabase_Impl.this.mDatabase = _db;
        LogDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LogDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // checks that the existing table matches the expected schema
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLogModel = new HashMap<String, TableInfo.Column>(5);
        // The last argument is the column's position in the primary key: 1 to 3 in the order of
        // the PRIMARY KEY clause, and 0 for columns outside it. The third argument marks NOT NULL.
        _columnsLogModel.put("modelId", new TableInfo.Column("modelId", "TEXT", true, 1));
        _columnsLogModel.put("modelType", new TableInfo.Column("modelType", "INTEGER", true, 2));
        _columnsLogModel.put("logType", new TableInfo.Column("logType", "INTEGER", true, 3));
        _columnsLogModel.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsLogModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogModel = new TableInfo("LogModel", _columnsLogModel, _foreignKeysLogModel, _indicesLogModel);
        final TableInfo _existingLogModel = TableInfo.read(_db, "LogModel");
        // Any difference, such as a missing column, a changed type or a reordered key, throws
        // instead of opening a mismatched table.
        if (! _infoLogModel.equals(_existingLogModel)) {
          throw new IllegalStateException("Migration didn't properly handle LogModel(com.kuaishou.log.LogModel).\n"
                  + " Expected:\n" + _infoLogModel + "\n"
                  + " Found:\n" + _existingLogModel);
        }
      }
    }, "5a8022b6b9553fc4a488d89f023f23c7", "ca2113b0b98e217ae9fa42f35a180020");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context fails here, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "LogModel");
  }

  // empties every table in one transaction
  @Override
  public void clearAllTables() {
    // The writable database is opened before the transaction begins. If the delete throws, the
    // transaction is never marked successful, and endTransaction in the finally block rolls it
    // back.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `LogModel`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public LogDataSource getLogModelDao() {
    // Fast path without the lock. The synchronized block re-checks, so concurrent first calls
    // still build a single LogDao.
    if (logModelDao != null) {
      return logModelDao;
    } else {
      synchronized(this) {
        if(logModelDao == null) {
          logModelDao = new LogDao(this);
        }
        return logModelDao;
      }
    }
  }
}
