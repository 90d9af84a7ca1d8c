/*
 * Base for a paged server response whose cursor Gson fills from the "pcursor" JSON field, while
 * subclasses supply the items. hasMore is false for a null, empty or "no_more" cursor, and the
 * previous cursor is always null, so only forward paging has keys.
 */
package app.list.paging;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class PageResponse<MODEL> {

    @SerializedName(value = "pcursor")
    public String cursor;

    public abstract List<MODEL> getItems();

    public boolean hasMore() {
        return !TextUtils.isEmpty(cursor) && !"no_more".equals(cursor);
    }

    public String getPreviousCursor() {
        return null;
    }

    /**
     * "no_more" and an empty cursor both become null.
     */
    public String getNextCursor() {
        return hasMore() ? cursor : null;
    }
}
