package d.j.a.p.result;

import android.arch.lifecycle.ViewModelProviders;
import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.search.response.SearchResponse;
import com.kuaishou.android.search.result.ResultViewModel;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.list.paging.LoadState;
import app.res.drawable.LayoutIds;

/**
 * @Description 搜索结果为空时的展示页面
 */
public class ResultEmptyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return LayoutIds.search_empty_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //空白页由ResultFragment创建，所以从ResultFragment取结果的ViewModel
        BaseFragment f = d0.a((BaseActivity) getActivity(), ResultFragment.class.getName());
        // Without a ResultFragment nothing is observed, and the view keeps its layout visibility.
        if (f == null) {
            return;
        }
        ResultViewModel model = ViewModelProviders.of(f).get(ResultViewModel.class);
        //加载结束后，用户、话题、作品都为空才显示空白页
        model.getStateMediator().observe(this, p -> {
            // Visibility is decided only when a load is no longer running, for every other status.
            // currentPage is the last SearchResponse; after a failed first search there is none,
            // and the view stays shown.
            SearchResponse res = (SearchResponse) model.getDataSourceFactory().currentPage;
            if (p.status != LoadState.LoadStatus.RUNNING && res != null) {
                if (d0.b(res.users) && d0.b(res.tags) && d0.b(res.feeds)) {
                    this.getView().setVisibility(View.VISIBLE);
                } else {
                    this.getView().setVisibility(View.GONE);
                }
            }
        });
    }
}
