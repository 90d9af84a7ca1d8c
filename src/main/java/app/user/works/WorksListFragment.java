/*
 * Base class for the profile works tabs: a two-column staggered grid of FeedItems, paged by user
 * id, with pull-to-refresh and load-more through a RefreshLayout. Subclasses supply only the
 * ViewModel. The user id comes from the activity-scoped UserViewModel and is passed on to the
 * paging ViewModel. Load and append states from that ViewModel close the refresh header or footer,
 * and an empty list shows UserEmptyFragment.
 */
package app.user.works;

import android.arch.lifecycle.ViewModelProviders;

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
import app.list.marker.LoadMoreMarker;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.ui.UiUtils;
import app.ui.res.LayoutIds;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class WorksListFragment extends PagedListFragment<FeedItem, String> {

    /**
     * Holds the last RefreshLayout passed to onRefresh or onLoadMore. It is null until the first
     * pull, so the state callbacks ignore any updates before that.
     */
    public RefreshLayout refreshLayout;
    /**
     * Holds the latest profile from UserViewModel. It is null until the first emission, which is
     * how the user observer detects its first call.
     */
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
        // The 12, 5 and 7 dp spacings are converted to pixels, so the gaps keep the same physical
        // size on every screen density.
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
        viewModel.getLoadState().observe(this, this::notifyLoadState);
        viewModel.getAppendState().observe(this, this::notifyAppendState);
        UserViewModel ubViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        ubViewModel.getUser().observe(this, userProfile->{
            // The parameter is set only for the first profile, while userState is still null, and
            // only if notifyStop() returns true. Because && short-circuits, notifyStop is not
            // called for later profiles, and those only update userState without reloading.
            if(userState == null && notifyStop()) {
                viewModel.setParameter(userProfile.userId);
            }
            // Assigned after the check, so the null test above sees the previous value.
            userState = userProfile;
        });
        // Shown works are logged by id: photos as an event, videos as a count.
        viewModel.getModels().observe(this,action->{
            // Items that are neither a photo nor a topic are not logged.
            if(action.isPhoto()){
                Component stat = ComponentRegistry.get(LoadMoreMarker.class);
                ((LogReporter) stat).recordEvent(action.id);
            } else if(action.isTopic()){
                Component stat = ComponentRegistry.get(LoadMoreMarker.class);
                ((LogReporter) stat).recordCount(action.id);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The header is not closed here. notifyLoadState closes it once the load state leaves
        // RUNNING.
        viewModel.refresh();
        this.refreshLayout = refreshLayout;
    }

    @Override
    public String getParameter() {
        // Returns null until UserViewModel emits, so the paging layer has no user id before then.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page comes from running the pending action, and notifyAppendState closes the
        // footer afterwards.
        viewModel.runPendingAction();
        this.refreshLayout = refreshLayout;
    }

    /**
     * Finishes the refresh header only once loading has stopped and the header is still
     * Refreshing. NOMORE finishes it with no more data, any other finished status plainly.
     */
    private void notifyLoadState(LoadState state) {
        if(refreshLayout == null) return;
        // For example, a state other than RUNNING that arrives while the header is Refreshing
        // finishes it. A RUNNING state, or a header in any other state, changes nothing.
        if(state.status != LoadState.LoadStatus.RUNNING && refreshLayout.getState() == RefreshState.Refreshing){
            if(state.status == LoadState.LoadStatus.NOMORE) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Same rule for the footer while it is Loading.
     */
    private void notifyAppendState(LoadState state) {
        if(refreshLayout == null) return;
        if(state.status != LoadState.LoadStatus.RUNNING && refreshLayout.getState() == RefreshState.Loading){
            if(state.status == LoadState.LoadStatus.NOMORE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

}
