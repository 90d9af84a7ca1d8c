/*
 * Shows the works found for a search as a two-column staggered grid, with ResultHeadFragment above
 * it and ResultEmptyFragment as its empty state. It listens to the activity's SearchViewModel:
 * each new query clears the list, sets the new parameter and resets the app bar offset to 0. When
 * a load stops running, it copies the users, tags and feeds of the latest response into
 * SearchViewModel, which ResultHeadFragment observes. It also reports inserted photos and topics
 * to logging, and it swaps in updated items posted on the ItemHolder event channel.
 */
package d.j.a.p.result;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import a.b.i.a.d0;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.search.main.SearchViewModel;
import com.kuaishou.android.search.response.SearchResponse;
import com.kuaishou.android.search.result.ResultViewModel;

import app.core.registry.ComponentRegistry;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.list.marker.LoadMoreMarker;
import app.list.paging.GridSpacingDecoration;
import app.list.paging.LoadState;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.live.BaseFragment;
import app.live.holder.ItemHolder;
import app.live.model.FeedItem;
import app.logging.LogReporter;
import app.res.drawable.SearchIds;
import app.ui.UiUtils;

import java.util.List;

/**
 * @Description 展示搜索结果（作品）的列表页面
 */
public class ResultFragment extends PagedListFragment<FeedItem, String> {
    @Override
    public RecyclerPagedAdapter<FeedItem> createAdapter() {
        return new  ResultAdapter(new ModelDiffCallback<>());
    }

    @Override
    public RecyclerViewModel<FeedItem, String> createViewModel() {
        return ViewModelProviders.of(this).get(ResultViewModel.class);
    }

    @Override
    public BaseFragment createEmptyFragment() {
        return new ResultEmptyFragment();
    }

    @Override
    public String getParameter() {
        // There is no parameter at creation. The query observer in onViewCreated supplies the word
        // later through setParameter.
        return null;
    }


    @Override
    public boolean notifyDetach() {
        return false;
    }

    @Override
    public boolean notifyDestroyView() {
        return false;
    }

    @Override
    public boolean notifyStart() {
        return false;
    }

    @Override
    public int notifyPause() {
        return 2;
    }

    /**
     * Looked up lazily on the first query and reused afterwards. If the layout params yield no
     * behavior, the field stays null and the lookup runs again on the next query.
     */
    public AppBarLayout.Behavior behavior;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SearchViewModel searchViewModel = ViewModelProviders
                .of(getActivity())
                .get(SearchViewModel.class);
        //有新的搜索词时清空数据并用新词重新加载
        searchViewModel.getSearchQuery().observe(this, p -> {
            // Clearing comes before setParameter, so the old data source is dropped before the new
            // word is set.
            viewModel.clearDataSource();
            viewModel.setParameter(p);
            if(behavior == null) {
                View appBarLayout = findView(SearchIds.app_bar_layout);
                ViewGroup.LayoutParams p1 = appBarLayout.getLayoutParams();
                // The cast assumes the app bar sits in a CoordinatorLayout; otherwise it throws
                // ClassCastException.
                behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) p1).getBehavior();
            }
            if(behavior != null) {
                //将偏移量重置为0
                behavior.setTopAndBottomOffset(0);
            }
        });
        //加载结束后把用户、话题、作品结果交给SearchViewModel
        viewModel.getStateMediator().observe(this, p -> {
            // Results are forwarded only after loading stops, so ResultHeadFragment sees the
            // users, tags and feeds of one finished response. A first search that failed has none.
            SearchResponse res = (SearchResponse) viewModel.getDataSourceFactory().currentPage;
            if(p.status != LoadState.LoadStatus.RUNNING && res != null) {
                searchViewModel.setUserResults(res.users);
                searchViewModel.setTagResults(res.tags);
                searchViewModel.setFeedResults(res.feeds);
            }
        });
        //列表项插入或移除时上报
        viewModel.getModels().observe(this, p -> {
            // Items that are neither photos nor topics are not reported.
            if(p.isPhoto()) {
                ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class)).recordEvent(p.id);
            } else if(p.isTopic()) {
                ((LogReporter)ComponentRegistry.get(LoadMoreMarker.class)).recordCount(p.id);
            }
        });
        //收到某个作品的更新事件时，替换列表中相同的那一项
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).observe(this, (Observer<ItemHolder>) (holder) -> {
            // Works on a copy of the items. The first item that isSameItem matches is replaced at
            // its index through setModelAt and the scan stops, so each event changes at most one
            // position.
            List<FeedItem> items = viewModel.getDataSourceFactory().copyItems();
            if(!d0.b(items)) {
                    int size = items.size();
                    for(int i = 0; i < size; i++) {
                        if(items.get(i).isSameItem(holder.item)) {
                            viewModel.setModelAt(i, holder.item);
                            break;
                        }
                    }
                }
            }
        );
    }

    @Override
    public BaseFragment createHeadFragment() {
        return  new ResultHeadFragment();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // 6 dp is converted to pixels and used for both spacing arguments of the decoration.
        int spacing =  UiUtils.dpToPx(6.0F);
        return new GridSpacingDecoration(spacing, spacing, 0);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        //作品以两列瀑布流展示
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

}
