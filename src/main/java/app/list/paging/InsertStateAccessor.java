package app.list.paging;

import a.a.a.c.a_2;

/**
 * Stateless singleton that reads insertState; any argument other than a PagedDataSource throws
 * ClassCastException.
 */
public final class InsertStateAccessor implements a_2 {
    public static final InsertStateAccessor INSTANCE = new InsertStateAccessor();

    private InsertStateAccessor() {}

    @Override
    public final Object a(Object obj) {
        return ((PagedDataSource) obj).insertState;
    }
}
