package app.list.paging;

import a.a.a.c.a_2;

public final class RemoveStateAccessor implements a_2 {
    public static final RemoveStateAccessor INSTANCE = new RemoveStateAccessor();

    private RemoveStateAccessor() {}

    @Override
    public final Object a(Object obj) {
        return ((PagedDataSource) obj).removeState;
    }
}
