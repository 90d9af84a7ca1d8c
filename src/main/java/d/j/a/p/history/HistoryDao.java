/*
 * Reads and writes search-history rows in the HistoryModel table through Room. The constructor
 * builds two statement adapters over the given database: one inserts or replaces a row from a
 * model's word and time, and the other deletes rows whose searchWord equals a model's word.
 * getHistory runs its own query and maps each row back into a HistoryModel, with the newest
 * searchTime first.
 */
package d.j.a.p.history;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.database.Cursor;

import d.j.a.p.model.HistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description room的dao实现
 */
public class HistoryDao implements HistoryRepository {

    public final RoomDatabase database;
    public final  EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public HistoryDao(final RoomDatabase __db) {
        this.database = __db;
        //插入或替换一条搜索记录
        this.insertionAdapter = new EntityInsertionAdapter(__db) {

            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing one on a unique or
                // primary key replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `HistoryModel`(`searchWord`,`searchTime`) VALUES (?,?)";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                HistoryModel object = (HistoryModel) value;
                // Placeholders are 1-based, so index 1 is searchWord and index 2 is searchTime. A
                // null word is bound as SQL NULL instead of being passed to bindString.
                if(object.word == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, object.word);
                }

                stmt.bindLong(2, object.time);
            }
        };

        //按搜索词删除记录
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(__db) {

            @Override
            public String createQuery() {
                return "DELETE FROM `HistoryModel` WHERE `searchWord` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                HistoryModel object = (HistoryModel) value;
                // A null word binds NULL, and NULL = NULL is never true in SQL, so deleting a
                // model whose word is null matches no rows.
                if(object.word == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, object.word);
                }

            }
        };
    }

    public List<HistoryModel> getHistory() {
        final String _sql = "SELECT * FROM HistoryModel order by searchTime desc";
        // The query has no placeholders, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        //对数据库执行查询
        final Cursor _cursor = this.database.query(_statement);

        List searchHistory;

        try {
            // Throws if either column is missing, and the finally block still closes the cursor
            // and releases the statement.
            final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("searchWord");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("searchTime");
            //按结果数量创建列表
            searchHistory = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {

                final String _item1;
                _item1 = _cursor.getString(_cursorIndexOfWord);
                final long _item2;
                _item2 = _cursor.getLong(_cursorIndexOfTime);

                final HistoryModel _item = new HistoryModel(_item1, _item2);
                searchHistory.add(_item);
            }
        } finally {
            //关闭游标
            _cursor.close();
            _statement.release();
        }
        //查询的返回结果
        return searchHistory;
    }


}
