/*
 * Stateless function that maps a PagedDataSource to its insertState live data. The private
 * constructor leaves INSTANCE as the only instance.
 */
package app.list.paging;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

public final class InsertStateAccessor implements Function<PagedDataSource, LiveData<LoadState>> {
    public static final InsertStateAccessor INSTANCE = new InsertStateAccessor();

    private InsertStateAccessor() {}

    @Override
    public final LiveData<LoadState> apply(PagedDataSource obj) {
        return obj.insertState;
    }
}
