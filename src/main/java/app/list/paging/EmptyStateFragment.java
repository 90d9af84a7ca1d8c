/*
 * Child fragment shown in a PagedListFragment's empty container. It makes itself visible only
 * while the parent view model's state mediator reports FAILED, and its retry view runs the view
 * model's pending action.
 */
package app.list.paging;

import android.os.Bundle;
import android.view.View;

import app.live.BaseFragment;
import app.list.LayoutIds;
import app.live.ViewIds;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

public class EmptyStateFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return LayoutIds.universal_empty_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This requires the parent to be a PagedListFragment, or the cast throws, and its
        // viewModel to be set already; the parent creates its view model before it adds this
        // fragment.
        RecyclerViewModel<?, ?> viewModel = ((PagedListFragment) getParentFragment()).viewModel;
        viewModel.getStateMediator()
                .observe(this, loadState -> {
                    if (loadState.status == LoadState.LoadStatus.FAILED) {
                        getView().setVisibility(View.VISIBLE);
                    } else {
                        // EMPTY and every other non-FAILED status use INVISIBLE rather than GONE,
                        // so the view keeps its space in the layout.
                        getView().setVisibility(View.INVISIBLE);
                    }
                });
        findView(ViewIds.retry)
                .setOnClickListener(v -> viewModel.runPendingAction());
    }
}
