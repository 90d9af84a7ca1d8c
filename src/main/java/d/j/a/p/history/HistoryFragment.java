/*
 * Sets up the search-history page on the shared paged-list base. It supplies a HistoryAdapter
 * diffed by ModelDiffCallback and a HistoryViewModel scoped to this fragment, has no empty-state
 * fragment, and passes an empty string as its parameter.
 */
package d.j.a.p.history;

import android.arch.lifecycle.ViewModelProviders;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.search.history.HistoryViewModel;

import app.live.BaseFragment;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;

import d.j.a.p.model.HistoryModel;

/**
 * @Description 搜索历史列表页面
 */
public class HistoryFragment extends PagedListFragment {
    @Override
    public RecyclerPagedAdapter<HistoryModel> createAdapter() {
        return new HistoryAdapter(new ModelDiffCallback<>());
    }

    @Override
    public RecyclerViewModel<HistoryModel, String> createViewModel() {
        // This ViewModel is scoped to the fragment, so HistoryViewHolder reaches the same instance
        // by finding this fragment and asking ViewModelProviders for it.
        return ViewModelProviders.of(this).get(HistoryViewModel.class);
    }

    @Override
    public BaseFragment createEmptyFragment() {
        return null;
    }

    @Override
    public Object getParameter() {
        return "";
    }


    /**
     * 是否启用下拉刷新
     */
    @Override
    public boolean notifyDetach() {
        return false;
    }

    /**
     * 是否启用自动上拉加载更多
     */
    @Override
    public boolean notifyDestroyView() {
        return false;
    }

    @Override
    public boolean notifyStart() {
        return true;
    }
}
