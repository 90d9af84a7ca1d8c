// Stand-in for androidx.paging.LivePagedListBuilder (paging-runtime, AndroidX only): the same LiveData<PagedList> built on the support library's android.arch LiveData.
package androidx.paging;

import android.arch.lifecycle.LiveData;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Builds a LiveData that holds a PagedList loaded from the factory's DataSource. When that source
 * is invalidated, a new source and list are made and posted.
 */
public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private Executor fetchExecutor = Executors.newSingleThreadExecutor();

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public LivePagedListBuilder<Key, Value> setFetchExecutor(Executor fetchExecutor) {
        this.fetchExecutor = fetchExecutor;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        Handler main = new Handler(Looper.getMainLooper());
        Executor notifyExecutor = main::post;
        Executor fetch = fetchExecutor;
        return new LiveData<PagedList<Value>>() {
            private boolean started;
            private DataSource<Key, Value> dataSource;
            // An invalidated source is rebuilt here at once, even with no active observer; the
            // library's LiveData only marks itself invalid and recomputes once it is active.
            private final DataSource.InvalidatedCallback onInvalid = this::compute;

            @Override
            protected void onActive() {
                if (!started) {
                    started = true;
                    compute();
                }
            }

            private void compute() {
                fetch.execute(() -> {
                    PagedList<Value> list;
                    do {
                        if (dataSource != null) dataSource.removeInvalidatedCallback(onInvalid);
                        dataSource = dataSourceFactory.create();
                        dataSource.addInvalidatedCallback(onInvalid);
                        list = new PagedList.Builder<>(dataSource, config)
                                .setNotifyExecutor(notifyExecutor)
                                .setFetchExecutor(fetch)
                                .build();
                    } while (list.isDetached());
                    postValue(list);
                });
            }
        };
    }
}
