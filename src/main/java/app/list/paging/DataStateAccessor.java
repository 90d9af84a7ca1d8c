package app.list.paging;

import a.a.a.c.a_2;

/**
 * Stateless singleton that reads dataState; any argument other than a PagedDataSource throws
 * ClassCastException.
 */
public final class DataStateAccessor implements a_2 {
    public static final DataStateAccessor INSTANCE = new DataStateAccessor();

    private DataStateAccessor() {}

    @Override
    public final Object a(Object obj) {
        return ((PagedDataSource) obj).dataState;
    }
}
