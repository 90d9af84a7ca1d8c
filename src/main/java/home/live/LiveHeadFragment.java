/*
 * Header shown above the live list that fetches a live preview whenever the parent list begins a
 * load, then either fills in the notice count, title and start time or hides itself. Clicking
 * anywhere on it opens the subscribe page through the LiveRouter component. The parent fragment
 * must be a PagedListFragment, since its view model's load state drives every refresh.
 */
package home.live;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.base.view.BaseTextView;

import app.home.HomeApiService;
import app.home.HomeLayoutIds;
import app.home.ViewIds;
import app.live.BaseActivity;
import app.live.BaseFragment;
import app.list.paging.LoadState;
import app.list.paging.PagedListFragment;
import app.live.service.LiveRouter;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;

import app.common.ApiCall;

import io.reactivex.internal.functions.Functions;

public class LiveHeadFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return HomeLayoutIds.home_live_head_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setOnClickListener(clickedView -> {
            Component component = ComponentRegistry.get(LiveRouter.class);
            BaseActivity activity = (BaseActivity) getActivity();
            ((LiveRouter) component).openSubscribePage(activity);
        });
        ((PagedListFragment<?, ?>) getParentFragment()).viewModel.getLoadState().observe(this, loadState -> {
            // Reload the header each time the list starts loading
            if (loadState.status == LoadState.LoadStatus.RUNNING) {
                // compose(lifecycle()) binds the request to this fragment's lifecycle, and errors
                // go to an empty consumer, so a failed fetch leaves the header as it was.
                ApiCall.a(HomeApiService.instance.getLivePreview().compose(lifecycle())).subscribe(response -> {
                    // A count below 1 or a null latestNotice hides the header with GONE (8), so it
                    // takes no space.
                    if (response.noticeCount < 1 || response.latestNotice == null) {
                        getView().setVisibility(8);
                        return;
                    }
                    ((BaseTextView) findView(ViewIds.notice_count)).setText(String.valueOf(response.noticeCount));
                    ((BaseTextView) findView(ViewIds.notice_title)).setText(response.latestNotice.caption);
                    ((BaseTextView) findView(ViewIds.notice_time)).setText(response.latestNotice.displayLiveStartTime);
                    // VISIBLE (0) again, so a header hidden by an earlier empty result reappears
                    // once notices exist.
                    getView().setVisibility(0);
                }, Functions.emptyConsumer());
            }
        });
    }
}
