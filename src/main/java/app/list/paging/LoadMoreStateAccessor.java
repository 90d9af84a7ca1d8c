/*
 * Stateless function that maps a PagedDataSource to its loadMoreState live data. The private
 * constructor leaves INSTANCE as the only instance.
 */
package app.list.paging;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

public final class LoadMoreStateAccessor implements Function<PagedDataSource, LiveData<LoadState>> {
    public static final LoadMoreStateAccessor INSTANCE = new LoadMoreStateAccessor();

    private LoadMoreStateAccessor() {}

    @Override
    public final LiveData<LoadState> apply(PagedDataSource obj) {
        return obj.loadMoreState;
    }
}
