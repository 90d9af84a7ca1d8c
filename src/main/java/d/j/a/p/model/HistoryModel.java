/*
 * Holds one search-history entry, made of a word and its search time. Both diff checks compare
 * only word, null-safely, so two entries that differ only in time count as the same item with
 * unchanged content.
 */
package d.j.a.p.model;

import android.text.TextUtils;

import app.list.paging.DiffableModel;

/**
 * @Description 搜索历史记录
 */
public class HistoryModel implements DiffableModel {

    public HistoryModel(String word, long time) {
        this.word = word;
        this.time = time;
    }

    public String word;

    //searchTime
    public long time;

    @Override
    public boolean isItemSame(Object other) {
        return TextUtils.equals(this.word, ((HistoryModel)other).word);
    }

    @Override
    public boolean isContentSame(Object other) {
        return this.isSameWord((HistoryModel)other);
    }

    public boolean isSameWord( HistoryModel other) {
        return TextUtils.equals(this.word, other.word);
    }

}
