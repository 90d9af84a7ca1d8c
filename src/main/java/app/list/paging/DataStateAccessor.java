/*
 * Stateless function that maps a PagedDataSource to its dataState live data. The private
 * constructor leaves INSTANCE as the only instance.
 */
package app.list.paging;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

public final class DataStateAccessor implements Function<PagedDataSource, LiveData<LoadState>> {
    public static final DataStateAccessor INSTANCE = new DataStateAccessor();

    private DataStateAccessor() {}

    @Override
    public final LiveData<LoadState> apply(PagedDataSource obj) {
        return obj.dataState;
    }
}
