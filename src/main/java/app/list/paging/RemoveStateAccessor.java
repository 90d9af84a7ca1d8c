/*
 * Stateless function that maps a PagedDataSource to its removeState live data. The private
 * constructor leaves INSTANCE as the only instance.
 */
package app.list.paging;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

public final class RemoveStateAccessor implements Function<PagedDataSource, LiveData<LoadState>> {
    public static final RemoveStateAccessor INSTANCE = new RemoveStateAccessor();

    private RemoveStateAccessor() {}

    @Override
    public final LiveData<LoadState> apply(PagedDataSource obj) {
        return obj.removeState;
    }
}
