package com.kuaishou.android.base.recycler;

import a.a.a.a.a_2;
import a.a.b.m;
import a.a.b.o;
import a.a.b.t;
import a.a.b.u;
import a.a.c.f_2;
import a.a.c.i_2;

import android.arch.lifecycle.LiveData;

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

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 自定义ViewModel基类
 *
 * @param <MODEL>     实体
 * @param <PARAMETER> 参数
 */
public abstract class RecyclerViewModel<MODEL, PARAMETER> extends u
{
    /**
     * 数据源
     */
    public final PagedListHolder<?, MODEL> dataSourceFactory = new PagedListHolder<>();
    /**
     * 实体数据变化
     */
    public final o<MODEL> models = new o<MODEL>();
    /**
     * 滚动位置
     */
    public final o<IntValue> scrollPosition = new o<>();
    /**
     * 参数变化
     */
    public final o<PARAMETER> parameter = new o<PARAMETER>();

    /**
     * 加载器状态
     */
    public final o<PagedDataSource> pagerState = new o<PagedDataSource>();
    /**
     * 根据参数创建分页列表
     */
    public final LiveData<i_2<MODEL>> pagedList = t.a(parameter, input -> {
        // Runs each time parameter changes; the factory gets this view model and the new
        // parameter.
        ModelPayload factory = new ModelPayload(this, input);
        i_2.e_2 config = createPagedListConfig();
        Executor ioExecutor = a_2.e;
        // A subclass returning null from createPagedListConfig makes every rebuild throw here,
        // before onInitialized runs.
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        ThreadPoolExecutor fetchExecutor = GlobalExecutors.instance.ioPool;
        // Called once per accepted parameter change, before the list is built.
        onInitialized();
        Executor notifyExecutor = a_2.c();
        return new f_2(fetchExecutor, null, factory, config, notifyExecutor, fetchExecutor).b;
    });
    /**
     * 跟随分页器的 pagerState 状态变化
     */
    public final LiveData<LoadState> loadState = t.a(pagerState, RefreshStateAccessor.INSTANCE);
    public final LiveData<LoadState> refreshState = t.a(pagerState, DataStateAccessor.INSTANCE);
    public final LiveData<LoadState> appendState = t.a(pagerState, LoadMoreStateAccessor.INSTANCE);
    public final LiveData<LoadState> prependState = t.a(pagerState, InsertStateAccessor.INSTANCE);
    public final LiveData<LoadState> retryState = t.a(pagerState, RemoveStateAccessor.INSTANCE);
    public final LiveData<LoadState> emptyState = t.a(pagerState, UpdateStateAccessor.INSTANCE);

    /**
     * 多源 融合状态器
     */
    public final m<LoadState> stateMediator = new m<LoadState>();

    /**
     * Every state source feeds one mediator, so observers of getStateMediator see the most recent
     * value from any of them.
     */
    public RecyclerViewModel() {
        stateMediator.a(loadState, state -> stateMediator.b(state));
        stateMediator.a(refreshState, state -> stateMediator.b(state));
        stateMediator.a(appendState, state -> stateMediator.b(state));
        stateMediator.a(prependState, state -> stateMediator.b(state));
        stateMediator.a(retryState, state -> stateMediator.b(state));
        stateMediator.a(emptyState, state -> stateMediator.b(state));
    }

    public LiveData<i_2<MODEL>> getPagedList() {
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
     * Subclasses may override this; returning null makes the paged list build throw.
     */
    public i_2.e_2 createPagedListConfig() {
        return new i_2.e_2(20, 8, true, 20, null);
    }

    public void refresh() {
        PagedDataSource dataSource = pagerState.a();
        if (dataSource != null)
            dataSource.a();
    }

    /**
     * 只运行 补充事件
     */
    public void runPendingAction() {
        // The action is cleared only after run returns, so if it throws it stays set for the next
        // call.
        PagedDataSource dataSource = pagerState.a();
        if (dataSource != null) {
            Runnable action = dataSource.retryAction;
            if (action != null) {
                action.run();
                dataSource.retryAction = null;
            }
        }
    }

    public void setParameter(PARAMETER parameter) {
        // Null and equal parameters are ignored, so the paged list is only rebuilt for a new,
        // non-null value.
        if (parameter == null || parameter.equals(this.parameter.a())) return;
        this.parameter.a(parameter);
    }

    public void postModel(MODEL data) {
        models.b(data);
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
        // Does nothing when there is no current source or the position is outside [0, size).
        PagedDataSource dataSource = pagerState.a();
        if (dataSource != null && position >= 0 && position < dataSource.pageHolder.items.size()) {
            dataSource.pageHolder.items.set(position, model);
            dataSource.pageHolder.updatePending = true;
            dataSource.a();
        }
    }

    /**
     * 清空数据源中的数据
     */
    public void clearDataSource() {
        // Clears the holder created here, not the pageHolder of the current source that the edit
        // methods change.
        dataSourceFactory.items.clear();
    }

    public void setScrollPosition(IntValue position) {
        scrollPosition.b(position);
    }

    public void removeModelAt(int position) {
        // Same bounds as setModelAt; out-of-range positions are ignored.
        PagedDataSource dataSource = pagerState.a();
        if (dataSource != null && position >= 0 && position < dataSource.pageHolder.items.size()) {
            dataSource.pageHolder.items.remove(position);
            dataSource.pageHolder.removePending = true;
            dataSource.a();
        }
    }

    public void addModelAt(int position, MODEL model) {
        // Insertion also accepts position == size, which appends; with 3 items, positions 0 to 3
        // are valid.
        PagedDataSource dataSource = pagerState.a();
        if (dataSource != null && position >= 0 && position <= dataSource.pageHolder.items.size()) {
            dataSource.pageHolder.items.add(position, model);
            dataSource.pageHolder.insertPending = true;
            dataSource.a();
        }
    }
}
