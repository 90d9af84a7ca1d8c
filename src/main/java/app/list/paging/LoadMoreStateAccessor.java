package app.list.paging;

import a.a.a.c.a_2;

public final class LoadMoreStateAccessor implements a_2 {
    public static final LoadMoreStateAccessor INSTANCE = new LoadMoreStateAccessor();

    private LoadMoreStateAccessor() {}

    @Override
    public final Object a(Object obj) {
        return ((PagedDataSource) obj).loadMoreState;
    }
}
