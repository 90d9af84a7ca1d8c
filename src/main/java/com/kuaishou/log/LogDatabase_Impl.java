package com.kuaishou.log;

import a.a.d.b.f_2;

import android.content.Context;

import app.logging.LogDao;
import app.logging.LogDataSource;

import java.util.HashMap;
import java.util.HashSet;

public class LogDatabase_Impl extends LogDatabase {
  public volatile LogDataSource logModelDao;

  @Override
  public a.a.d.a.c_2 a(a.a.d.b.a_2 configuration) {
    // The version 1 and the first identity string must match what the create step writes into
    // room_master_table; changing the LogModel table shape means changing both.
    final f_2 _openCallback = new f_2(configuration, new f_2.a_2(1) {
      // creates all tables
      @Override
      public void a(a.a.d.a.b_2 _db) {
        ((a.a.d.a.g.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `LogModel` (`modelId` TEXT NOT NULL, `modelType` INTEGER NOT NULL, `logType` INTEGER NOT NULL, `count` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`modelId`, `modelType`, `logType`))");
        ((a.a.d.a.g.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((a.a.d.a.g.a_2) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5a8022b6b9553fc4a488d89f023f23c7\")");
      }

      // drops all tables
      @Override
      public void b(a.a.d.a.b_2 _db) {
        ((a.a.d.a.g.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `LogModel`");
      }

      // database created: notify the registered callbacks
      @Override
      public void c(a.a.d.a.b_2 _db) {
        // A null callback list is skipped; the size is read once, so callbacks added during the
        // loop are not reached.
        if (LogDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.f.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.f.get(_i).a();
          }
        }
      }

      // database opened: keep it, start the invalidation tracker and notify the registered callbacks
      @Override
      public void d(a.a.d.a.b_2 _db) {
        LogDatabase_Impl.this.a_4 = _db;
        LogDatabase_Impl.this.a(_db);
        if (LogDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = LogDatabase_Impl.this.f.size(); _i < _size; _i++) {
            LogDatabase_Impl.this.f.get(_i).b();
          }
        }
      }

      // checks that the existing table matches the expected schema
      @Override
      public void e(a.a.d.a.b_2 _db) {
        // Key positions 1 to 3 follow PRIMARY KEY(modelId, modelType, logType), and 0 marks a
        // column outside the key. Any change to the CREATE statement must be mirrored here, or
        // opening the database throws.
        final HashMap<String, a.a.d.b.j.a_2.a_3> _columnsLogModel = new HashMap<String, a.a.d.b.j.a_2.a_3>(5);
        _columnsLogModel.put("modelId", new a.a.d.b.j.a_2.a_3("modelId", "TEXT", true, 1));
        _columnsLogModel.put("modelType", new a.a.d.b.j.a_2.a_3("modelType", "INTEGER", true, 2));
        _columnsLogModel.put("logType", new a.a.d.b.j.a_2.a_3("logType", "INTEGER", true, 3));
        _columnsLogModel.put("count", new a.a.d.b.j.a_2.a_3("count", "INTEGER", true, 0));
        _columnsLogModel.put("duration", new a.a.d.b.j.a_2.a_3("duration", "INTEGER", true, 0));
        final HashSet<a.a.d.b.j.a_2.b_2> _foreignKeysLogModel = new HashSet<a.a.d.b.j.a_2.b_2>(0);
        final HashSet<a.a.d.b.j.a_2.d_2> _indicesLogModel = new HashSet<a.a.d.b.j.a_2.d_2>(0);
        final a.a.d.b.j.a_2 _infoLogModel = new a.a.d.b.j.a_2("LogModel", _columnsLogModel, _foreignKeysLogModel, _indicesLogModel);
        final a.a.d.b.j.a_2 _existingLogModel = a.a.d.b.j.a_2.a(_db, "LogModel");
        // A mismatch stops the open with an exception instead of running against a table of
        // another shape.
        if (! _infoLogModel.equals(_existingLogModel)) {
          throw new IllegalStateException("Migration didn't properly handle LogModel(com.kuaishou.log.LogModel).\n"
                  + " Expected:\n" + _infoLogModel + "\n"
                  + " Found:\n" + _existingLogModel);
        }
      }
    }, "5a8022b6b9553fc4a488d89f023f23c7", "ca2113b0b98e217ae9fa42f35a180020");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The open callback is built before this check, but nothing is opened without a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final a.a.d.a.c_2.b_2 _sqliteConfig = new a.a.d.a.c_2.b_2(_context, _name, _openCallback);
    final a.a.d.a.c_2 _helper = ((a.a.d.a.g.c_2) configuration.a).a(_sqliteConfig);
    return _helper;
  }

  @Override
  public a.a.d.b.d_2 c() {
    return new a.a.d.b.d_2(this, "LogModel");
  }

  /**
   * Lazily creates one LogDao per database with double-checked locking on this; the volatile field
   * makes the finished object visible to other threads.
   */
  @Override
  public LogDataSource getLogModelDao() {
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
