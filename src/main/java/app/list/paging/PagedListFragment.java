/*
 * Base fragment for a pull-to-refresh paged list. onViewCreated wires a RecyclerView, the
 * subclass's adapter and view model, an optional SmartRefreshLayout, optional head and empty-state
 * child fragments and exposure reporting, and then may start a load by setting the view model's
 * parameter. Paged lists from the view model go to the adapter, while load-state LiveData drive
 * the refresh header and footer, the empty container and the loading flag. Hook methods with
 * default results let subclasses switch each part on or off. When reportMode is nonzero, models of
 * visible rows are posted to the view model when scrolling stops, on pause and at the start of
 * each load.
 */
package app.list.paging;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.live.BaseFragment;
import app.list.LayoutIds;
import app.live.ViewIds;
import app.live.events.ExpandCheck;
import app.live.events.LoadCallback;
import app.live.refresh.AnimatedRefreshHeader;
import app.live.refresh.BlankRefreshHeader;
import app.live.tabs.TabbedFragment;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class PagedListFragment<MODEL, PARAMETER>
        extends BaseFragment
        implements OnRefreshLoadMoreListener {

    /**
     * Created in onViewCreated and null before that, which isAdapterEmpty treats as not empty.
     */
    public RecyclerPagedAdapter<MODEL> adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    // 头部容器, 放置头部的 fragment
    public ViewGroup headContainer;
    /**
     * A fragment already in the head container is looked up first and reused, so a restored one is
     * not added a second time.
     */
    public BaseFragment headFragment;

    // 列表为空或加载失败时, 空视图 fragment 将附着于该容器
    public ViewGroup emptyContainer;
    /**
     * Created on the first state that needs an empty view and reused after that.
     */
    public BaseFragment emptyFragment;

    /**
     * Built anew by createViewModel on each onViewCreated.
     */
    public RecyclerViewModel<MODEL, PARAMETER> viewModel;

    /**
     * Follows the view model's load state: true while it is RUNNING and false for any other state.
     */
    public boolean loading;

    public abstract RecyclerPagedAdapter<MODEL> createAdapter();

    /**
     * A subclass may return null, in which case no empty view is ever added.
     */
    public BaseFragment createEmptyFragment() {
        return new EmptyStateFragment();
    }

    /**
     * The result is passed to setHasFixedSize on the RecyclerView.
     */
    public abstract boolean notifyStart();

    /**
     * True unless the parent is a TabbedFragment whose current page is some other fragment.
     * The result decides whether onViewCreated starts a load.
     */
    public boolean notifyStop() {
        Fragment parent = getParentFragment();
        return !(parent instanceof TabbedFragment)
                || ((TabbedFragment) parent).getCurrentFragment() == this;
    }

    public boolean isAdapterEmpty() {
        // Before onViewCreated the adapter is null, so this returns false and onStart2 leaves the
        // still-null viewModel untouched.
        return adapter != null && adapter.getItemCount() == 0;
    }

    @Override
    public void onStart2() {
        if (isAdapterEmpty()) {
            // reset all data by setting parameter object;
            viewModel.setParameter(getParameter());
        }
    }

    /**
     * The result turns pull-up load more on or off in onViewCreated.
     */
    public boolean notifyDestroyView() {
        return true;
    }

    /**
     * The result turns pull-down refresh on or off in onViewCreated.
     */
    public boolean notifyDetach() {
        return true;
    }

    /**
     * Called each time a load is started, from onViewCreated or from onStart2.
     */
    public abstract PARAMETER getParameter();

    public RecyclerView.LayoutManager createLayoutManager() {
        // By default this is a vertical linear layout.
        return new LinearLayoutManager(getContext());
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // With the default null, no decoration is added.
        return null;
    }

    public abstract RecyclerViewModel<MODEL, PARAMETER> createViewModel();

    @Override
    public int getLayoutId() {
        return LayoutIds.universal_recycler_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 尝试查询 recyclerView 以及配置基本的内容，并且与 adapter 关联
        recyclerView = (RecyclerView) findView(ViewIds.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setHasFixedSize(notifyStart());

        RecyclerView.ItemDecoration decor = createItemDecoration();
        if (decor != null) {
            recyclerView.addItemDecoration(decor);
        }

        // The adapter is attached before the view model exists, so the first list submitted by the
        // observer below reaches an adapter that is already in place.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        // The observers below use the view lifecycle owner, so they stop when this view is
        // destroyed, and the next onViewCreated registers new ones on a new view model.
        viewModel = createViewModel();

        // 向 adapter 的 differ 提交新的分页列表
        viewModel.getPagedList().observe(getViewLifecycleOwner(), pagedList -> adapter.submitList(pagedList));

        // The refresh layout is optional. Without it, neither pull direction is wired, but loads
        // still start through the parameter.
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        if (refreshLayout != null) {
            boolean enablePullDown = notifyDetach();
            refreshLayout.setEnableRefresh(enablePullDown);
            if (enablePullDown) {
                refreshLayout.setRefreshHeader(new AnimatedRefreshHeader(getContext()));
                refreshLayout.setOnRefreshListener(this);
                // Refresh completion follows getLoadState and is registered only when pull-down
                // refresh is enabled.
                viewModel.getLoadState().observe(getViewLifecycleOwner(), loadState -> {
                    // Acts only while the layout is Refreshing: NOMORE ends it with no more data,
                    // and any other non-running status with a plain finish.
                    if (loadState.status != LoadState.LoadStatus.RUNNING) {
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            if (loadState.status == LoadState.LoadStatus.NOMORE) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
            }

            // The load-more footer is a BlankRefreshHeader instance, and its completion follows
            // getAppendState.
            boolean enablePullUp = notifyDestroyView();
            refreshLayout.setEnableLoadMore(enablePullUp);
            if (enablePullUp) {
                refreshLayout.setRefreshFooter(new BlankRefreshHeader(getContext()));
                refreshLayout.setOnLoadMoreListener(this);
                viewModel.getAppendState().observe(getViewLifecycleOwner(), loadState -> {
                    if (loadState.status != LoadState.LoadStatus.RUNNING) {
                        // Acts only while the layout is Loading: NOMORE finishes with no more
                        // data, and any other non-running status with a plain finish.
                        if (refreshLayout.getState() == RefreshState.Loading) {
                            if (loadState.status == LoadState.LoadStatus.NOMORE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
            }
        }

        // 添加 header
        headContainer = (ViewGroup) findView(ViewIds.head_container);
        // The head container is optional. A fragment already in it is kept, so only a missing one
        // is created and committed, tagged with its class name.
        if (headContainer != null) {
            final FragmentManager manager = getChildFragmentManager();
            headFragment = (BaseFragment) manager.findFragmentById(ViewIds.head_container);
            if (headFragment == null) {
                headFragment = createHeadFragment();
                // A null result from createHeadFragment means no header is added.
                if (headFragment != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(
                            ViewIds.head_container,
                            headFragment,
                            headFragment.getClass().getName());
                    transaction.commit();
                }
            }
        }

        emptyContainer = (ViewGroup) findView(ViewIds.empty_container);
        if (emptyContainer != null) {
            // An empty fragment restored into the container is picked up here, so the isAdded
            // checks below see its real state.
            emptyFragment = (BaseFragment) getChildFragmentManager().findFragmentById(ViewIds.empty_container);

            viewModel.getStateMediator()
                    .observe(
                            getViewLifecycleOwner(),
                            loadState -> {
                                // SUCCESS, NOMORE and INSERT remove an added empty fragment and
                                // hide the container. EMPTY, or FAILED or REMOVE while the adapter
                                // has zero rows, add it and show the container. RUNNING, UPDATE
                                // and FAILED over existing rows change nothing.
                                if (loadState.status == LoadState.LoadStatus.RUNNING
                                        || loadState.status == LoadState.LoadStatus.UPDATE) {
                                    // skip
                                } else if (loadState.status == LoadState.LoadStatus.SUCCESS
                                        || loadState.status == LoadState.LoadStatus.NOMORE
                                        || loadState.status == LoadState.LoadStatus.INSERT) {
                                    if (emptyFragment != null && emptyFragment.isAdded()) {
                                        getChildFragmentManager()
                                                .beginTransaction()
                                                .remove(emptyFragment)
                                                .commit();
                                        // The container is hidden only when a removal is
                                        // committed, so if the fragment was never added, the
                                        // container keeps whatever visibility it had.
                                        emptyContainer.setVisibility(View.GONE);
                                    }
                                } else if (loadState.status == LoadState.LoadStatus.EMPTY
                                        || (loadState.status == LoadState.LoadStatus.FAILED
                                        && isAdapterEmpty())
                                        || loadState.status == LoadState.LoadStatus.REMOVE
                                        && isAdapterEmpty()) {
                                    if (emptyFragment == null) {
                                        emptyFragment = createEmptyFragment();
                                    }

                                    // isAdded keeps repeated EMPTY states from adding the same
                                    // fragment twice.
                                    if (emptyFragment != null && !emptyFragment.isAdded()) {
                                        getChildFragmentManager()
                                                .beginTransaction()
                                                .add(
                                                        ViewIds.empty_container,
                                                        emptyFragment,
                                                        emptyFragment.getClass().getName())
                                                .commit();
                                        emptyContainer.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // does nothing;
                                }
                            });
        }

        // A non-null callback from notifyResume is given a function that passes a position on to
        // viewModel.setScrollPosition.
        LoadCallback callback = notifyResume();
        if (callback != null) {
            callback.requestLoad((position) -> viewModel.setScrollPosition(position));
        }

        // Each RUNNING state sets loading and reports the rows visible when the load starts;
        // reporting does nothing when reportMode is 0.
        viewModel.getLoadState().observe(getViewLifecycleOwner(), status -> {
            if (status.status == LoadState.LoadStatus.RUNNING) {
                loading = true;
                notifyDestroy();
            } else {
                loading = false;
            }
        });
        // A reportMode of 0 disables reporting and adds no listeners. A value of 1 reports every
        // visible model, and any other value reports only rows whose holder exposure check allows
        // it.
        reportMode = notifyPause();
        if (reportMode != 0) {
            // The attach listener does nothing; the scroll listener reports the visible rows each
            // time scrolling becomes idle.
            recyclerView.addOnChildAttachStateChangeListener(new ChildAttachListener(this));
            recyclerView.addOnScrollListener(new ScrollStateListener(this));
        }

        // When this is skipped, the adapter stays empty, so a later onStart2 sets the parameter
        // and starts the load.
        if (notifyStop()) {
            // reset all data by setting parameter object;
            viewModel.setParameter(getParameter());
        }
    }

    @Override
    public void onPause() {
        // Reports what is visible as the fragment pauses; nothing happens when reportMode is 0.
        super.onPause();
        notifyDestroy();
    }

    /**
     * Static entry point that ScrollStateListener calls.
     */
    public static void reportVisibleItemsOf(PagedListFragment fragment) {
        fragment.notifyDestroy();
    }

    public LoadCallback notifyResume() {
        // Null by default, so no scroll-position hookup is made.
        return null;
    }

    /**
     * Assigned in onViewCreated from notifyPause and read by notifyDestroy and reportItemExposure.
     * Its Java default of 0 keeps reporting off before that.
     */
    public int reportMode;

    /**
     * Null by default, in which case no head fragment is added.
     */
    public BaseFragment createHeadFragment() {
        return null;
    }

    /**
     * 0 by default, which turns exposure reporting off.
     */
    public int notifyPause() {
        return 0;
    }

    public final void notifyDestroy() {
        // Returning on 0 also covers calls made before onViewCreated assigns recyclerView, because
        // reportMode is still 0 then.
        if (reportMode == 0) {
            return;
        }
        // 对当前可见的子视图逐个上报
        Rect rect = new Rect();
        final int childCount = recyclerView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View view = recyclerView.getChildAt(index);
            // This is true when any part of a child is on screen, so partly visible rows count
            // too. The same row can be reported again at each pause, idle scroll or load start.
            if (view.getGlobalVisibleRect(rect)) {
                reportItemExposure(view);
            }
        }
    }

    public final void reportItemExposure(View view) {
        // The cast holds because RecyclerPagedAdapter creates its holders only through
        // createItemHolder, which returns a BaseViewHolder.
        BaseViewHolder<MODEL> holder = (BaseViewHolder<MODEL>) recyclerView.getChildViewHolder(view);
        // The model is null for a holder that was never bound, and in mode 1 that null is posted
        // as it is.
        MODEL model = holder.model;
        if (reportMode == 1) {
            viewModel.postModel(model);
        } else {
            // In any mode other than 1, the holder's own check decides; the default BaseViewHolder
            // returns null, so such rows are never posted.
            ExpandCheck check = holder.getExposureCheck();
            if (check != null && check.canExpand()) {
                viewModel.postModel(model);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-up runs the view model's pending action instead of asking for a page directly; the
        // footer finishes when getAppendState reaches a state other than RUNNING.
        viewModel.runPendingAction();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The header finishes when getLoadState reaches a state other than RUNNING, and NOMORE
        // also marks that there is no more data.
        viewModel.refresh();
    }
}
