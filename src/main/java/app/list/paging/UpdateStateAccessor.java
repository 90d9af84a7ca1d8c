/*
 * Stateless function that maps a PagedDataSource to its updateState live data. The private
 * constructor leaves INSTANCE as the only instance.
 */
package app.list.paging;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;

public final class UpdateStateAccessor implements Function<PagedDataSource, LiveData<LoadState>> {
    public static final UpdateStateAccessor INSTANCE = new UpdateStateAccessor();

    private UpdateStateAccessor() {}

    @Override
    public final LiveData<LoadState> apply(PagedDataSource obj) {
        return obj.updateState;
    }
}
