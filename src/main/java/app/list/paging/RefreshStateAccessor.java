package app.list.paging;

import a.a.a.c.a_2;

/**
 * Stateless singleton that reads refreshState; any argument other than a PagedDataSource throws
 * ClassCastException.
 */
public final class RefreshStateAccessor implements a_2 {
    public static final RefreshStateAccessor INSTANCE = new RefreshStateAccessor();

    private RefreshStateAccessor() {}

    @Override
    public final Object a(Object obj) {
        return ((PagedDataSource) obj).refreshState;
    }
}
