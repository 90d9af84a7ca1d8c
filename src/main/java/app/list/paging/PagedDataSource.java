package app.list.paging;

import a.a.b.o;
import a.a.c.g_2;

import android.annotation.SuppressLint;

import app.concurrent.GlobalExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * Loaded items and the last page live in the given PagedListHolder, not in this source; cursors
 * are always read from holder.currentPage.
 */
@SuppressLint("CheckResult")
public abstract class PagedDataSource<
                PAGE extends PageResponse<MODEL>, MODEL, PARAMETER>
        extends g_2<String, MODEL> {

    public final PARAMETER parameter;

    public final PagedListHolder<PAGE, MODEL> pageHolder;

    public final o<LoadState> refreshState = new o<>();
    public final o<LoadState> dataState = new o<>();
    public final o<LoadState> loadMoreState = new o<>();

    public final o<LoadState> insertState = new o<>();
    public final o<LoadState> removeState = new o<>();
    public final o<LoadState> updateState = new o<>();

    // 加载失败时保存的重试动作
    public Runnable retryAction;

    public PagedDataSource(PARAMETER parameter, PagedListHolder<?, MODEL> holder) {
        this.parameter = parameter;
        // Unchecked cast: a holder whose pages are not really PAGE only fails later, where
        // currentPage is used.
        pageHolder = (PagedListHolder<PAGE, MODEL>) holder;
    }


    @Override
    public void a(g_2.e_2<String> params, g_2.c_2<String, MODEL> callback) {
        // 检测挂起的插入/删除/更新
        if (pageHolder.insertPending || pageHolder.removePending || pageHolder.updatePending) {
            callback.a(pageHolder.copyItems(), previousCursor(), nextCursor());
            if (pageHolder.insertPending) {
                pageHolder.insertPending = false;
                insertState.a(LoadState.INSERT_STATE);
            }
            if (pageHolder.removePending) {
                pageHolder.removePending = false;
                removeState.a(LoadState.REMOVE_STATE);
            }
            if (pageHolder.updatePending) {
                pageHolder.updatePending = false;
                updateState.a(LoadState.UPDATE_STATE);
            }
            return;
        }
        // RUNNING is emitted only on this loading path, never when pending changes are replayed.
        refreshState.a(LoadState.RUNNING_STATE);
        // 执行加载过程, 子类必须实现加载行为
        loadPage(params.a, null).a(
                page -> {
                    pageHolder.currentPage = page;

                    List<MODEL> items = page.getItems();
                    // A non-empty page replaces all held items. An empty page keeps the earlier
                    // items rather than clearing them.
                    if (!a.b.i.a.d0.b(items)) {
                        pageHolder.items.clear();
                        pageHolder.items.addAll(items);
                        callback.a(new ArrayList<>(items), previousCursor(), nextCursor());
                    } else if (!pageHolder.items.isEmpty()) {
                        callback.a(pageHolder.copyItems(), previousCursor(), nextCursor());
                    }

                    // 检测当前持有的数据量
                    if (pageHolder.items.isEmpty()) {
                        refreshState.a(LoadState.EMPTY_STATE);
                    } else {
                        if (!pageHolder.currentPage.hasMore()) {
                            refreshState.a(LoadState.NOMORE_STATE);
                        } else {
                            refreshState.a(LoadState.SUCCESS_STATE);
                        }
                    }
                },
                error -> {
                    // The retry reruns this same initial load with the original params through
                    // GlobalExecutors.
                    retryAction = () -> GlobalExecutors.executeTask(() -> a(params, callback));
                    // Held items are still delivered on failure, so earlier data stays on screen
                    // alongside FAILED.
                    if (!pageHolder.items.isEmpty()) {
                        callback.a(pageHolder.copyItems(), previousCursor(), nextCursor());
                    }
                    refreshState.a(new LoadState(LoadState.LoadStatus.FAILED, error));
                });
    }

    public abstract e.a.e_2<PAGE> loadPage(int loadSize, String cursor);

    public String previousCursor() {
        return pageHolder.currentPage == null ? null : pageHolder.currentPage.getPreviousCursor();
    }

    public String nextCursor() {
        return pageHolder.currentPage == null ? null : pageHolder.currentPage.getNextCursor();
    }

    @Override
    public void a(g_2.f_2<String> params, g_2.a_2<String, MODEL> callback) {
        loadMoreState.a(LoadState.RUNNING_STATE);
        // Appending always uses the last page's next cursor; from params only its a value is used,
        // as loadSize.
        loadPage(params.a, nextCursor())
                .a(page -> {
                    pageHolder.currentPage = page;
                    List<MODEL> items = page.getItems();
                    // Only the new items are passed on, and they are appended to the holder
                    // without replacing anything.
                    if (!a.b.i.a.d0.b(items)) {
                        pageHolder.items.addAll(items);
                        callback.a(new ArrayList<>(items), nextCursor());
                    }
                    // 检测当前持有的数据量
                    if (pageHolder.items.isEmpty()) {
                        loadMoreState.a(LoadState.EMPTY_STATE);
                    } else {
                        if (!pageHolder.currentPage.hasMore()) {
                            loadMoreState.a(LoadState.NOMORE_STATE);
                        } else {
                            loadMoreState.a(LoadState.SUCCESS_STATE);
                        }
                    }
                }, error -> {
                    // The retry replays this append with the same params; the cursor is read from
                    // the holder again when it runs.
                    retryAction = () ->
                            GlobalExecutors.executeTask(() -> a(params, callback));
                    loadMoreState.a(new LoadState(LoadState.LoadStatus.FAILED, error));
                });
    }
}
