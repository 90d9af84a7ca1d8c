/*
 * Header for the status 2 subscribe list, with two topic entries that each have a divider. Each
 * entry opens the topic list through the TopicNavigator found in ComponentRegistry. The entries
 * are shown or hidden from flags in the most recently loaded page. It borrows the parent
 * fragment's view model, so it only works as a child of a PagedListFragment whose viewModel is
 * already set when this view is created.
 */
package d.j.a.t.subscribe;

import android.os.Bundle;
import android.view.View;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.list.paging.LoadState;
import app.list.paging.PagedListFragment;
import app.live.model.UserProfile;
import app.live.result.StatusInfo;
import app.resources.TopicNavigator;
import app.core.registry.Component;
import app.core.registry.ComponentRegistry;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.user.response.UserFeedResponse;

public class SubscribeHeadFragment extends BaseFragment {
    public View politicsTopic, generalTopic, dividerOne, dividerTwo;
    public RecyclerViewModel<UserProfile, StatusInfo> viewModel;

    @Override
    public int getLayoutId() {
        return LayoutIds.user_subscribe_head_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        politicsTopic = findView(ViewIds.politics_topic);
        generalTopic = findView(ViewIds.general_topic);
        dividerOne = findView(ViewIds.divider_one);
        dividerTwo = findView(ViewIds.divider_two);

        // Mode 1 opens the list for this entry, and the generalTopic listener below passes 2. The
        // host activity must be a BaseActivity for the cast to succeed.
        politicsTopic.setOnClickListener(v -> {
            Component invoker = ComponentRegistry.get(TopicNavigator.class);
            ((TopicNavigator) invoker).openTopicList((BaseActivity) getActivity(), 1);
        });
        generalTopic.setOnClickListener(v -> {
            Component invoker = ComponentRegistry.get(TopicNavigator.class);
            ((TopicNavigator) invoker).openTopicList((BaseActivity) getActivity(), 2);
        });
        // This cast fails with a ClassCastException if the header is attached under any other
        // parent.
        viewModel = ((PagedListFragment) getParentFragment()).viewModel;
        viewModel.getLoadState().observe(this, state -> {
            LoadState.LoadStatus status = state.status;
            // Other statuses, such as loading or failure, leave the entries as they were. The
            // previous page's visibility therefore stays in place until a load succeeds or reports
            // NOMORE.
            if (status == LoadState.LoadStatus.SUCCESS || status == LoadState.LoadStatus.NOMORE) {
                // currentPage is assumed to be the UserFeedResponse that UserFeedPager emits. Each
                // flag toggles its entry together with that entry's divider, so a hidden entry
                // leaves no stray line.
                UserFeedResponse feedResponse = (UserFeedResponse) viewModel.getDataSourceFactory().currentPage;
                if (feedResponse.followWenzhengTag) {
                    politicsTopic.setVisibility(View.VISIBLE);
                    dividerOne.setVisibility(View.VISIBLE);
                } else {
                    politicsTopic.setVisibility(View.GONE);
                    dividerOne.setVisibility(View.GONE);
                }

                if (feedResponse.followTag) {
                    generalTopic.setVisibility(View.VISIBLE);
                    dividerTwo.setVisibility(View.VISIBLE);
                } else {
                    generalTopic.setVisibility(View.GONE);
                    dividerTwo.setVisibility(View.GONE);
                }
            }
        });
    }
}
