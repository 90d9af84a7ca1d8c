/*
 * Stores and reads LogModel rows in the LogModel table through Room's low-level statement and
 * query APIs. The insertion adapter writes all five fields, and the deletion adapter matches rows
 * on modelId, modelType and logType, the same three columns that find filters on. LogManager reads
 * rows with find or getAll and writes them back through insert. It also runs deleteAdapter inside
 * its own transaction to remove uploaded batches, so database and both adapters are public fields.
 */
package app.logging;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class LogDao implements LogDataSource {

    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public LogDao(RoomDatabase database) {
        this.database = database;
        // Binds by position to the five placeholders of createQuery, starting at index 1; dataId
        // goes to column modelId and dataType to modelType, so the SQL names and Java field names
        // differ.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                LogModel model = (LogModel) o;
                String id = model.dataId;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // The int fields widen to long because statement integers are bound only as long.
                statement.bindLong(2, (long) model.dataType);
                statement.bindLong(3, (long) model.logType);
                statement.bindLong(4, (long) model.count);
                statement.bindLong(5, model.duration );
            }

            @Override
            public String createQuery() {
                // OR REPLACE lets LogManager save an updated count or duration by inserting the
                // same model again instead of issuing an UPDATE, provided the table's key makes
                // the new row conflict with the old one.
                return "INSERT OR REPLACE INTO `LogModel`(`modelId`,`modelType`,`logType`,`count`,`duration`) VALUES (?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            // Only the three matching columns are bound, so count and duration play no part in
            // which row is deleted.
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                LogModel model = (LogModel) o;
                String id = model.dataId;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                statement.bindLong(2, (long) model.dataType);
                statement.bindLong(3, (long) model.logType);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `LogModel` WHERE `modelId` = ? AND `modelType` = ? AND `logType` = ?";
            }
        };
    }

    /**
     * The finally block guarantees database.endTransaction() runs even when the adapter throws,
     * while database.setTransactionSuccessful() is reached only after the adapter returns normally.
     */
    public void insert(LogModel model) {
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public List<LogModel> getAll() {
        // The argument count is 0 because this query has no placeholders; acquire uses that count
        // to size its bindings.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LogModel", 0);
        Cursor cursor = this.database.query(query);
        try {
            // Column indexes are looked up once, before the loop, and a missing column throws
            // instead of silently reading the wrong data.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("modelId");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("modelType");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("logType");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("count");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("duration");
            // Sized to the row count; an empty table yields an empty list, never null.
            List<LogModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LogModel model = new LogModel();
                model.dataId = cursor.getString(columnIndexOrThrow);
                model.dataType = cursor.getInt(columnIndexOrThrow2);
                model.logType = cursor.getInt(columnIndexOrThrow3);
                model.count = (cursor.getInt(columnIndexOrThrow4));
                model.duration = (cursor.getLong(columnIndexOrThrow5));
                arrayList.add(model);
            }
            return arrayList;
        } finally {
            // The cursor is closed and query.release() runs on every path, including when mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    public LogModel find(String modelId, int type, int logType) {
        // Three placeholders, bound below in order: id, data type, log type.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LogModel WHERE modelId = ? AND modelType = ? AND logType = ?", 3);
        if (modelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, modelId);
        }
        query.bindLong(2, (long) type);
        query.bindLong(3, (long) logType);
        Cursor cursor =  this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("modelId");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("modelType");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("logType");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("count");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("duration");
            LogModel model = null;
            // Only the first matching row is read; with no match the method returns null, which
            // LogManager's record methods treat as a new record to create.
            if (cursor.moveToFirst()) {
                model = new LogModel();
                model.dataId = (cursor.getString(columnIndexOrThrow));
                model.dataType = (cursor.getInt(columnIndexOrThrow2));
                model.logType = (cursor.getInt(columnIndexOrThrow3));
                model.count = (cursor.getInt(columnIndexOrThrow4));
                model.duration = (cursor.getLong(columnIndexOrThrow5));
            }
            return model;
        } finally {
            cursor.close();
            query.release();
        }
    }


}
