/*
 * Configures the explore home tab as a paged list: a two-column staggered grid of explore feed
 * items backed by ExploreViewModel, with ExploreHeadFragment as its header. The base tab fragment
 * builds the list from the layout manager, decoration, adapter and view model made here.
 * onViewCreated then adds logging of observed items on top of the base setup.
 */
package app.home.explore;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import app.core.registry.ComponentRegistry;
import home.main.BaseHomeTabFragment;
import app.list.marker.LoadMoreMarker;
import app.list.paging.GridSpacingDecoration;
import app.list.paging.ModelDiffCallback;
import app.list.paging.RecyclerPagedAdapter;
import app.live.BaseFragment;
import app.live.model.FeedItem;
import app.logging.LogReporter;
import app.ui.UiUtils;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.home.explore.ExploreViewModel;

public class ExploreFragment extends BaseHomeTabFragment {

  @Override
  public String getParameter() {
    return "";
  }

  @Override
  public boolean notifyStart() {
    return false;
  }

  @Override
  public BaseFragment createHeadFragment() {
    return new ExploreHeadFragment();
  }

  /**
   * Mode 2: an item is reported once its cover has loaded, as on the subscribe tab.
   */
  @Override
  public int notifyPause() {
    return 2;
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    // Two vertical spans whose items keep their own heights, so covers of different aspect ratios
    // stagger instead of lining up in rows.
    return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
  }

  @Override
  public RecyclerView.ItemDecoration createItemDecoration() {
    int spacing = UiUtils.dpToPx(6.0f);
    // Spacings are converted from dp to pixels so the gaps scale with screen density: 6dp for the
    // first two arguments and 8.5dp for the third.
    return new GridSpacingDecoration(spacing, spacing, UiUtils.dpToPx(8.5f));
  }

  @Override
  public RecyclerPagedAdapter<FeedItem> createAdapter() {
    return new ExploreFeedAdapter(new ModelDiffCallback<>());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Logs each observed item: photos through recordEvent and topics through recordCount. Other
    // kinds are not logged.
    viewModel.getModels().observe(getViewLifecycleOwner(), item -> {
      if (item.isPhoto()) {
        ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class)).recordEvent(item.id);
      } else if (item.isTopic()) {
        ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class)).recordCount(item.id);
      }
    });
  }

  @Override
  public RecyclerViewModel<FeedItem, String> createViewModel() {
    // The view model is scoped to this fragment, so another caller using ViewModelProviders.of on
    // this same fragment gets this instance and its list state.
    return ViewModelProviders.of(this).get(ExploreViewModel.class);
  }
}
