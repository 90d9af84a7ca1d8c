package app.user.works;

import a.a.b.t;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.kuaishou.android.user.main.UserViewModel;

import app.logging.LogReporter;
import app.live.BaseFragment;
import app.live.model.FeedItem;
import app.live.model.UserProfile;
import app.list.paging.GridSpacingDecoration;
import app.list.paging.LoadState;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.client.main.base.service.UserStat;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.ui.UiUtils;
import app.ui.res.LayoutIds;
import d.m.a.a.c.i_2;
import d.m.a.a.d.b_2;

/**
 * Base for the profile works tabs: a two-column staggered grid, paged by the shown user's id.
 * Subclasses supply only the view model.
 */
public abstract class WorksListFragment extends PagedListFragment {

    public i_2 refreshLayout;
    public UserProfile userState;

    @Override
    public int getLayoutId() {
        return LayoutIds.user_recycler_layout;
    }

    @Override
    public RecyclerPagedAdapter<FeedItem> createAdapter() {
        return new WorksAdapter(new ModelDiffCallback<>());
    }


    @Override
    public BaseFragment createEmptyFragment() {
        return new UserEmptyFragment();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Spacing is given in dp and converted to pixels, so it scales with screen density.
        return new GridSpacingDecoration(UiUtils.dpToPx(12.0F),UiUtils.dpToPx(5.0F),UiUtils.dpToPx(7.0F));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        return manager;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getLoadState().a(this, this::notifyLoadState);
        viewModel.getAppendState().a(this, this::notifyAppendState);
        UserViewModel ubViewModel = t.a(getActivity()).a(UserViewModel.class);
        ubViewModel.getProfile().a(this, userProfile->{
            // Only the first profile emission sets the paging parameter, and only if notifyStop()
            // allows it. userState is assigned after this check, so later profiles replace it
            // without reloading the list.
            if(userState == null && notifyStop()) {
                viewModel.setParameter(userProfile.userId);
            }
            userState = userProfile;
        });
        // Actions that ask for statistics are forwarded as an event or a count, keyed by
        // action.tag.
        viewModel.getModels().a(this,action->{
            if(action.isRecordEvent()){
                Component stat = ComponentRegistry.get(UserStat.class);
                ((LogReporter) stat).recordEvent(action.tag);
            } else if(action.isRecordCount()){
                Component stat = ComponentRegistry.get(UserStat.class);
                ((LogReporter) stat).recordCount(action.tag);
            }
        });
    }

    @Override
    public void attachRefreshLayout(i_2 refreshLayout) {
        // The layout is stored after refresh() is requested. The load-state callbacks ignore every
        // state until refreshLayout is set.
        viewModel.refresh();
        this.refreshLayout = refreshLayout;
    }

    @Override
    public Object getParameter() {
        // Null until the first profile has arrived.
        return null == userState? null : userState.userId;
    }

    @Override
    public int notifyPause() {
        return 2;
    }

    @Override
    public boolean notifyStart() {
        return true;
    }

    @Override
    public void setRefreshLayout(i_2 refreshLayout) {
        viewModel.runPendingAction();
        this.refreshLayout = refreshLayout;
    }

    /**
     * Finishes the refresh header only once loading has stopped and the header is still
     * Refreshing. NOMORE calls b() and any other finished status calls c().
     */
    private void notifyLoadState(LoadState state) {
        if(refreshLayout == null) return;
        if(state.status != LoadState.LoadStatus.RUNNING && refreshLayout.getState() == b_2.Refreshing){
            if(state.status == LoadState.LoadStatus.NOMORE) {
                refreshLayout.b();
            } else {
                refreshLayout.c();
            }
        }
    }

    /**
     * Same rule for the footer while it is Loading: NOMORE calls d() and any other finished status
     * calls a().
     */
    private void notifyAppendState(LoadState state) {
        if(refreshLayout == null) return;
        if(state.status != LoadState.LoadStatus.RUNNING && refreshLayout.getState() == b_2.Loading){
            if(state.status == LoadState.LoadStatus.NOMORE) {
                refreshLayout.d();
            } else {
                refreshLayout.a();
            }
        }
    }

}
