/*
 * Stateless function that maps a PagedDataSource to its refreshState live data. The private
 * constructor leaves INSTANCE as the only instance.
 */
package app.list.paging;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

public final class RefreshStateAccessor implements Function<PagedDataSource, LiveData<LoadState>> {
    public static final RefreshStateAccessor INSTANCE = new RefreshStateAccessor();

    private RefreshStateAccessor() {}

    @Override
    public final LiveData<LoadState> apply(PagedDataSource obj) {
        return obj.refreshState;
    }
}
