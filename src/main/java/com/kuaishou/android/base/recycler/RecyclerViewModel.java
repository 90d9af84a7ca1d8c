/*
 * Base ViewModel for a paged list. Setting a parameter rebuilds a PagedList LiveData whose pages
 * come from a ModelPayload built with this view model and that parameter, and are fetched on the
 * shared IO pool. The current PagedDataSource sits in pagerState, six switchMap streams read load
 * states from it, and stateMediator merges them into one stream. Positional edits change the
 * source's pageHolder items, raise a pending flag and invalidate the source, so the paging library
 * asks the factory for a new one.
 */
package com.kuaishou.android.base.recycler;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import app.concurrent.GlobalExecutors;
import app.list.paging.DataStateAccessor;
import app.list.paging.InsertStateAccessor;
import app.list.paging.IntValue;
import app.list.paging.LoadMoreStateAccessor;
import app.list.paging.LoadState;
import app.list.paging.ModelPayload;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.list.paging.RefreshStateAccessor;
import app.list.paging.RemoveStateAccessor;
import app.list.paging.UpdateStateAccessor;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 自定义ViewModel基类
 *
 * @param <MODEL>     实体
 * @param <PARAMETER> 参数
 */
public abstract class RecyclerViewModel<MODEL, PARAMETER> extends ViewModel
{
    /**
     * 数据源
     */
    public final PagedListHolder<?, MODEL> dataSourceFactory = new PagedListHolder<>();
    /**
     * 实体数据变化
     */
    public final MutableLiveData<MODEL> models = new MutableLiveData<MODEL>();
    /**
     * 滚动位置
     */
    public final MutableLiveData<IntValue> scrollPosition = new MutableLiveData<>();
    /**
     * 参数变化
     */
    public final MutableLiveData<PARAMETER> parameter = new MutableLiveData<PARAMETER>();

    /**
     * 加载器状态
     */
    public final MutableLiveData<PagedDataSource> pagerState = new MutableLiveData<PagedDataSource>();
    /**
     * 根据参数创建分页列表
     */
    public final LiveData<PagedList<MODEL>> pagedList = Transformations.switchMap(parameter, input -> {
        // Runs for each new parameter value, and switchMap drops the previous PagedList LiveData
        // in favour of this one.
        ModelPayload factory = new ModelPayload(this, input);
        PagedList.Config config = createPagedListConfig();
        // A subclass whose createPagedListConfig returns null fails here on every parameter
        // change.
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        ThreadPoolExecutor fetchExecutor = GlobalExecutors.instance.ioPool;
        // Hook that runs once per parameter change, after the config check and before the list is
        // built; the default does nothing.
        onInitialized();
        return new LivePagedListBuilder<>(factory, config).setFetchExecutor(fetchExecutor).build();
    });
    /**
     * 跟随分页器的 pagerState 状态变化
     */
    public final LiveData<LoadState> loadState = Transformations.switchMap(pagerState, RefreshStateAccessor.INSTANCE);
    /**
     * Each stream uses its own accessor on the source held in pagerState, and switches to the new
     * source's LiveData whenever pagerState changes.
     */
    public final LiveData<LoadState> refreshState = Transformations.switchMap(pagerState, DataStateAccessor.INSTANCE);
    public final LiveData<LoadState> appendState = Transformations.switchMap(pagerState, LoadMoreStateAccessor.INSTANCE);
    public final LiveData<LoadState> prependState = Transformations.switchMap(pagerState, InsertStateAccessor.INSTANCE);
    public final LiveData<LoadState> retryState = Transformations.switchMap(pagerState, RemoveStateAccessor.INSTANCE);
    public final LiveData<LoadState> emptyState = Transformations.switchMap(pagerState, UpdateStateAccessor.INSTANCE);

    /**
     * 多源 融合状态器
     */
    public final MediatorLiveData<LoadState> stateMediator = new MediatorLiveData<LoadState>();

    /**
     * stateMediator holds whatever state any of the six streams emitted last, and observes them
     * only while it has an active observer itself.
     */
    public RecyclerViewModel() {
        stateMediator.addSource(loadState, state -> stateMediator.setValue(state));
        stateMediator.addSource(refreshState, state -> stateMediator.setValue(state));
        stateMediator.addSource(appendState, state -> stateMediator.setValue(state));
        stateMediator.addSource(prependState, state -> stateMediator.setValue(state));
        stateMediator.addSource(retryState, state -> stateMediator.setValue(state));
        stateMediator.addSource(emptyState, state -> stateMediator.setValue(state));
    }

    public LiveData<PagedList<MODEL>> getPagedList() {
        return pagedList;
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<IntValue> getScrollPosition() {
        return scrollPosition;
    }

    /**
     * 创建分页器
     *
     * @return 分页器
     */
    public abstract PagedDataSource<?, MODEL, PARAMETER> createPagerState(PARAMETER parameter, PagedListHolder<?, MODEL> pagedListHolder);


    public void onInitialized() {
    }

    public LiveData<PARAMETER> getParameter() {
        return parameter;
    }

    /**
     * Default config: pages of 20, an initial load of 20, placeholders on, and the next page
     * requested once access comes within 8 items of the loaded end.
     */
    public PagedList.Config createPagedListConfig() {
        return new PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(8)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(20).build();
    }

    /**
     * Makes the paging library build a fresh source for the same parameter; does nothing before a
     * source is in pagerState.
     */
    public void refresh() {
        PagedDataSource dataSource = pagerState.getValue();
        if (dataSource != null)
            dataSource.invalidate();
    }

    public void reload() {
        refresh();
    }

    /**
     * 只运行 补充事件
     */
    public void runPendingAction() {
        // Runs the stored retryAction at most once, clearing it only after run returns.
        PagedDataSource dataSource = pagerState.getValue();
        if (dataSource != null) {
            Runnable action = dataSource.retryAction;
            if (action != null) {
                action.run();
                dataSource.retryAction = null;
            }
        }
    }

    public void setParameter(PARAMETER parameter) {
        // Null or a repeat of the current value is ignored, so the list is not rebuilt; postValue
        // delivers it later on the main thread.
        if (parameter == null || parameter.equals(this.parameter.getValue())) return;
        this.parameter.postValue(parameter);
    }

    public void postModel(MODEL data) {
        models.setValue(data);
    }

    public PagedListHolder<?, MODEL> getDataSourceFactory() {
        return dataSourceFactory;
    }

    public LiveData<LoadState> getStateMediator() {
        return stateMediator;
    }

    public LiveData<MODEL> getModels() {
        return models;
    }

    public LiveData<LoadState> getAppendState() {
        return appendState;
    }

    public void setModelAt(int position, MODEL model) {
        PagedDataSource dataSource = pagerState.getValue();
        // Ignored unless 0 <= position < size of pageHolder.items.
        if (dataSource != null && position >= 0 && position < dataSource.pageHolder.items.size()) {
            dataSource.pageHolder.items.set(position, model);
            dataSource.pageHolder.updatePending = true;
            dataSource.invalidate();
        }
    }

    /**
     * 清空数据源中的数据
     */
    public void clearDataSource() {
        // Unlike the positional edits, this raises no pending flag and does not invalidate the
        // source.
        dataSourceFactory.items.clear();
    }

    public void setScrollPosition(IntValue position) {
        scrollPosition.setValue(position);
    }

    public void removeModelAt(int position) {
        PagedDataSource dataSource = pagerState.getValue();
        if (dataSource != null && position >= 0 && position < dataSource.pageHolder.items.size()) {
            dataSource.pageHolder.items.remove(position);
            dataSource.pageHolder.removePending = true;
            dataSource.invalidate();
        }
    }

    public void addModelAt(int position, MODEL model) {
        PagedDataSource dataSource = pagerState.getValue();
        // Position may equal the size, which appends: with 3 items, adding at 3 goes to the end,
        // while removeModelAt(3) is ignored.
        if (dataSource != null && position >= 0 && position <= dataSource.pageHolder.items.size()) {
            dataSource.pageHolder.items.add(position, model);
            dataSource.pageHolder.insertPending = true;
            dataSource.invalidate();
        }
    }
}
