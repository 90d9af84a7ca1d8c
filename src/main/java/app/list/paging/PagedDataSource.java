/*
 * Page-keyed paging source that fetches pages through the subclass's loadPage Observable and
 * mirrors loaded items into a PagedListHolder, keyed by each response's cursor. An initial load
 * either replays the holder's items for pending insert, remove or update edits, or fetches the
 * first page with a null cursor; appends fetch from the held page's next cursor. Each outcome is
 * posted as a LoadState on one of the LiveData fields, and each failure stores in retryAction how
 * to run the load again.
 */
package app.list.paging;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;

import app.concurrent.GlobalExecutors;

import androidx.paging.PageKeyedDataSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CheckResult")
public abstract class PagedDataSource<
                PAGE extends PageResponse<MODEL>, MODEL, PARAMETER>
        extends PageKeyedDataSource<String, MODEL> {

    /**
     * This class never reads the parameter itself.
     */
    public final PARAMETER parameter;

    /**
     * Loaded items and the latest page live in the holder rather than in the source, so a later
     * source given the same holder starts from them, which the pending-edit path relies on.
     */
    public final PagedListHolder<PAGE, MODEL> pageHolder;

    /**
     * refreshState follows initial loads: RUNNING first, then EMPTY, NOMORE or SUCCESS, or FAILED
     * with the error.
     */
    public final MutableLiveData<LoadState> refreshState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> dataState = new MutableLiveData<>();
    /**
     * loadMoreState follows appends with the same sequence of states as refreshState.
     */
    public final MutableLiveData<LoadState> loadMoreState = new MutableLiveData<>();

    /**
     * These three are posted only from the pending-edit path of loadInitial.
     */
    public final MutableLiveData<LoadState> insertState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> removeState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> updateState = new MutableLiveData<>();

    // 加载失败时保存的重试动作
    public Runnable retryAction;

    /**
     * The holder's page type is cast to PAGE without a check.
     */
    public PagedDataSource(PARAMETER parameter, PagedListHolder<?, MODEL> holder) {
        this.parameter = parameter;
        pageHolder = (PagedListHolder<PAGE, MODEL>) holder;
    }


    @Override
    public void loadInitial(LoadInitialParams<String> params, LoadInitialCallback<String, MODEL> callback) {
        // 检测挂起的插入/删除/更新
        if (pageHolder.insertPending || pageHolder.removePending || pageHolder.updatePending) {
            // With any edit pending, no request is made. The holder's current items are delivered
            // with the cursors of the last held page, then each set flag is cleared and its state
            // posted, so one call can post up to three states.
            callback.onResult(pageHolder.copyItems(), previousCursor(), nextCursor());
            if (pageHolder.insertPending) {
                pageHolder.insertPending = false;
                insertState.postValue(LoadState.INSERT_STATE);
            }
            if (pageHolder.removePending) {
                pageHolder.removePending = false;
                removeState.postValue(LoadState.REMOVE_STATE);
            }
            if (pageHolder.updatePending) {
                pageHolder.updatePending = false;
                updateState.postValue(LoadState.UPDATE_STATE);
            }
            return;
        }
        // RUNNING is posted before subscribing, so observers see it before any result.
        refreshState.postValue(LoadState.RUNNING_STATE);
        // 执行加载过程, 子类必须实现加载行为
        loadPage(params.requestedLoadSize, null).subscribe(
                page -> {
                    // The page is stored before the cursors are read, so previousCursor and
                    // nextCursor below come from this response.
                    pageHolder.currentPage = page;

                    List<MODEL> items = page.getItems();
                    // In this branch the holder's items are replaced by the page's items, and the
                    // callback gets a separate copy, so later changes to the holder do not change
                    // the delivered list.
                    if (!a.b.i.a.d0.b(items)) {
                        pageHolder.items.clear();
                        pageHolder.items.addAll(items);
                        callback.onResult(new ArrayList<>(items), previousCursor(), nextCursor());
                    } else if (!pageHolder.items.isEmpty()) {
                        callback.onResult(pageHolder.copyItems(), previousCursor(), nextCursor());
                    }

                    // 检测当前持有的数据量
                    if (pageHolder.items.isEmpty()) {
                        refreshState.postValue(LoadState.EMPTY_STATE);
                    } else {
                        if (!pageHolder.currentPage.hasMore()) {
                            refreshState.postValue(LoadState.NOMORE_STATE);
                        } else {
                            refreshState.postValue(LoadState.SUCCESS_STATE);
                        }
                    }
                },
                error -> {
                    // The retry reruns this same initial load with the original params through
                    // GlobalExecutors, unless held items were already delivered; then it invalidates
                    // this source so a fresh initial load runs.
                    retryAction = () -> GlobalExecutors.executeTask(() -> loadInitial(params, callback));
                    // Delivering held items here keeps the list filled after a failed refresh.
                    if (!pageHolder.items.isEmpty()) {
                        callback.onResult(pageHolder.copyItems(), previousCursor(), nextCursor());
                        retryAction = this::invalidate;
                    }
                    // A new FAILED state is built so that it carries this error.
                    refreshState.postValue(new LoadState(LoadState.LoadStatus.FAILED, error));
                });
    }

    /**
     * Subclasses fetch one page. loadSize is the paging request's size, and cursor is null for the
     * first page and otherwise the held page's next cursor. The Observable is subscribed with no
     * scheduler change, so it decides which thread the handlers run on.
     */
    public abstract Observable<PAGE> loadPage(int loadSize, String cursor);

    public String previousCursor() {
        // Null until a page is held, and PageResponse's default previous cursor is null as well.
        return pageHolder.currentPage == null ? null : pageHolder.currentPage.getPreviousCursor();
    }

    public String nextCursor() {
        // Null before any page and when the held page has no more; a null next key tells the
        // paging library there is nothing further to append.
        return pageHolder.currentPage == null ? null : pageHolder.currentPage.getNextCursor();
    }

    /** Lists only grow at the end, so nothing loads before the first page. */
    @Override
    public void loadBefore(LoadParams<String> params, LoadCallback<String, MODEL> callback) {
    }

    @Override
    public void loadAfter(LoadParams<String> params, LoadCallback<String, MODEL> callback) {
        // RUNNING is posted before the request starts.
        loadMoreState.postValue(LoadState.RUNNING_STATE);
        // Appending always uses the last page's next cursor; from params only requestedLoadSize is used,
        // as loadSize.
        loadPage(params.requestedLoadSize, nextCursor())
                .subscribe(page -> {
                    // Replacing currentPage makes the next append, and nextCursor() here, use this
                    // response's cursor.
                    pageHolder.currentPage = page;
                    List<MODEL> items = page.getItems();
                    // The holder grows by this page's items, while the callback gets a copy of
                    // only this page. When this branch is skipped, onResult is not called.
                    if (!a.b.i.a.d0.b(items)) {
                        pageHolder.items.addAll(items);
                        callback.onResult(new ArrayList<>(items), nextCursor());
                    }
                    // 检测当前持有的数据量
                    if (pageHolder.items.isEmpty()) {
                        loadMoreState.postValue(LoadState.EMPTY_STATE);
                    } else {
                        if (!pageHolder.currentPage.hasMore()) {
                            loadMoreState.postValue(LoadState.NOMORE_STATE);
                        } else {
                            loadMoreState.postValue(LoadState.SUCCESS_STATE);
                        }
                    }
                }, error -> {
                    // The retry runs the same append on GlobalExecutors with the same params and
                    // callback, and reads nextCursor again at that time from the unchanged
                    // currentPage.
                    retryAction = () ->
                            GlobalExecutors.executeTask(() -> loadAfter(params, callback));
                    loadMoreState.postValue(new LoadState(LoadState.LoadStatus.FAILED, error));
                });
    }
}
