/*
 * Notice list screen built on PagedListFragment. It supplies the layout, the empty-state fragment,
 * a divider between rows, the adapter with a model diff callback, and a NoticeViewModel.
 */
package app.home.notice;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.home.notice.NoticeViewModel;

import app.home.HomeDrawables;
import app.home.HomeLayoutIds;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.live.BaseFragment;

public class NoticeFragment extends PagedListFragment {
    @Override
    public int getLayoutId() {
        return HomeLayoutIds.notice_layout;
    }

    @Override
    public BaseFragment createEmptyFragment() {
        return new NoticeEmptyView();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // 1: vertical orientation
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        // The divider uses the notice divider drawable in place of the default, so its look comes
        // from that resource.
        divider.setDrawable(getResources().getDrawable(HomeDrawables.home_notice_divider_line));
        return divider;
    }

    @Override
    public Object getParameter() {
        return "";
    }

    @Override
    public RecyclerPagedAdapter<Notice> createAdapter() {
        return new NoticeAdapter(new ModelDiffCallback<>());
    }

    @Override
    public RecyclerViewModel<Notice, String> createViewModel() {
        // Created with new rather than through ViewModelProviders as SubscribeFragment does, so no
        // provider keeps this instance across configuration changes.
        return new NoticeViewModel();
    }

    @Override
    public boolean notifyStart() {
        return false;
    }
}
