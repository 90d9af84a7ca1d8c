package app.list.paging;

import a.a.a.c.a_2;

public final class UpdateStateAccessor implements a_2 {
    public static final UpdateStateAccessor INSTANCE = new UpdateStateAccessor();

    private UpdateStateAccessor() {}

    @Override
    public final Object a(Object obj) {
        return ((PagedDataSource) obj).updateState;
    }
}
