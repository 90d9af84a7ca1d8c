package com.kuaishou.android.search.history;

import a.a.d.b.e_2;
import a.a.d.b.f_2;

import android.content.Context;

import d.j.a.p.history.HistoryDao;
import d.j.a.p.history.HistoryRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The open helper below creates, drops and verifies one table, HistoryModel, in which searchWord
 * is the primary key, so each word has at most one row.
 */
public class HistoryDatabase_Impl extends HistoryDatabase {
    public volatile HistoryRepository historyDao;

    @Override
    public a.a.d.a.c_2 a(a.a.d.b.a_2 configuration) {
        f_2 openHelper = new f_2(configuration, new f_2.a_2(1) {
            // Writes the table and the master row. The hash written here is the same literal as
            // the first one passed to the helper, so change both together.
            @Override
            public void a(a.a.d.a.b_2 database) {
                ((a.a.d.a.g.a_2) database).a.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`searchWord` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`searchWord`))");
                a.a.d.a.g.a_2 sqLiteDatabase = (a.a.d.a.g.a_2) database;
                sqLiteDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqLiteDatabase.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ec8417b911442452a063814f67ad82f7\")");
            }

            // Drops HistoryModel, which discards all stored history.
            @Override
            public void b(a.a.d.a.b_2 database) {
                ((a.a.d.a.g.a_2) database).a.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
            }

            @Override
            public void c(a.a.d.a.b_2 database) {
                // f may be null. Its size is read once, and the callbacks run in list order.
                List<e_2.b_2> list = HistoryDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        HistoryDatabase_Impl.this.f.get(i).a();
                    }
                }
            }

            @Override
            public void d(a.a.d.a.b_2 database) {
                e_2 roomDatabase = HistoryDatabase_Impl.this;
                // a_4 is set before roomDatabase.a(database) and the callbacks run, so all of them
                // see this database.
                roomDatabase.a_4 = database;
                roomDatabase.a(database);
                List<e_2.b_2> list = HistoryDatabase_Impl.this.f;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        HistoryDatabase_Impl.this.f.get(i).b();
                    }
                }
            }

            @Override
            public void e(a.a.d.a.b_2 database) {
                // Any mismatch between this expected shape and the table actually found makes
                // opening fail with IllegalStateException, so edits to the CREATE TABLE must be
                // mirrored here.
                HashMap<String, a.a.d.b.j.a_2.a_3> hashMap = new HashMap<>(2);
                hashMap.put("searchWord", new a.a.d.b.j.a_2.a_3("searchWord", "TEXT", true, 1));
                hashMap.put("searchTime", new a.a.d.b.j.a_2.a_3("searchTime", "INTEGER", true, 0));
                HashSet<a.a.d.b.j.a_2.b_2> hashSet = new HashSet<>(0);
                HashSet<a.a.d.b.j.a_2.d_2> hashSet2 = new HashSet<>(0);
                a.a.d.b.j.a_2 expected = new a.a.d.b.j.a_2("HistoryModel", hashMap, hashSet, hashSet2);
                a.a.d.b.j.a_2 found = a.a.d.b.j.a_2.a(database, "HistoryModel");
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle HistoryModel(com.kuaishou.android.search.model.HistoryModel).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
            }
        }, "ec8417b911442452a063814f67ad82f7", "aad0e37a871bc911a31d03986ef4bdfd");
        // A null context fails with IllegalArgumentException only after the helper has been built.
        Context context = configuration.b;
        String name = configuration.c;
        if (context != null) {
            return ((a.a.d.a.g.c_2) configuration.a).a(new a.a.d.a.c_2.b_2(context, name, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public a.a.d.b.d_2 c() {
        // HistoryModel is the only table name handed over here.
        return new a.a.d.b.d_2(this, "HistoryModel");
    }

    @Override
    public HistoryRepository getHistoryDao() {
        HistoryRepository dao;
        // Lazy double-checked creation. The volatile field means every caller shares one
        // HistoryDao for this database.
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDao(this);
            }
            dao = this.historyDao;
        }
        return dao;
    }
}
