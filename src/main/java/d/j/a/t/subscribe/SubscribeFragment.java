/*
 * Shows a paged list of user profiles, driven by a StatusInfo taken from the hosting activity's
 * intent. That StatusInfo sets the title, decides whether a SubscribeHeadFragment is added, is
 * handed on as the paging parameter, and sets notifyDestroyView. Rows come from SubscribeViewModel
 * through SubscribeAdapter. A bus listener patches the loaded rows whenever an InfoHolder is
 * posted, for example by UserViewHolder after a follow.
 */
package d.j.a.t.subscribe;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import a.b.i.a.d0;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.live.BaseFragment;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.UserProfile;
import app.live.result.StatusInfo;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.client.core.user.ColorIds;
import app.res.DrawableIds;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.ViewIds;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.base.view.BaseTextView;
import com.kuaishou.android.user.subscribe.SubscribeViewModel;

import java.util.List;

public class SubscribeFragment extends PagedListFragment {
    public StatusInfo subscribeData;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated because createHeadFragment, getParameter and
        // notifyDestroyView all dereference it, and they may be called from the base class.
        subscribeData = getActivity().getIntent().getParcelableExtra("key_user_subscribe_data");
        super.onViewCreated(view, savedInstanceState);
        BaseTextView title = (BaseTextView) findView(ViewIds.top_bar_center);
        title.setTextColor(getResources().getColor(ColorIds.color_222222));
        // Status 2 takes priority over the official-user check. The same value also makes
        // createHeadFragment add the topic header and makes UserFeedPager pass true to
        // getOfficialSubscribeList.
        if (subscribeData.status == 2) {
            title.setText(StringIds.user_all_subscriber);
        } else if (subscribeData.info.isOfficialUser()) {
            title.setText(StringIds.user_subscribe_people);
        } else {
            title.setText(StringIds.universal_subscribed);
        }

        // Keep the list in sync with follow state changes made elsewhere
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class))
                .observe(this, (Observer<InfoHolder>) infoHolder -> {
                    // Works on a copy of the loaded items, so the loop only locates an index; the
                    // change itself goes through viewModel.
                    List<UserProfile> list = viewModel.getDataSourceFactory().copyItems();
                    if (d0.b(list))
                        return;
                    int length = list.size();
                    for (int i = 0; i < length; i++) {
                        // Only the first row that isContentSame matches is handled, after which
                        // the listener returns. If nothing matches, the event is ignored.
                        if (list.get(i).isContentSame(infoHolder.info)) {
                            if (infoHolder.info.followed) {
                                viewModel.setModelAt(i, infoHolder.info);
                            } else if (UserManager.instance.isToken(subscribeData.info.userId)) {
                                viewModel.removeModelAt(i);
                            }
                            return;
                        }
                    }
                });
    }

    @Override
    public BaseFragment createHeadFragment() {
        // A null return means no header fragment.
        if (subscribeData.status == 2) {
            return new SubscribeHeadFragment();
        } else {
            return null;
        }
    }

    @Override
    public Object getParameter() {
        return subscribeData;
    }

    @Override
    public RecyclerViewModel<UserProfile, StatusInfo> createViewModel() {
        return ViewModelProviders.of(this).get(SubscribeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.user_subscribe_layout;
    }

    @Override
    public boolean notifyDestroyView() {
        // True exactly when UserFeedPager loads the fans list: an official user with status 1.
        return subscribeData.info.isOfficialUser() && subscribeData.status == 1;
    }

    @Override
    public boolean notifyStart() {
        return true;
    }

    @Override
    public boolean notifyDetach() {
        return false;
    }

    @Override
    public BaseFragment createEmptyFragment()
    {
        return new SubscribeEmptyFragment();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Draws a vertical-list divider between rows using the shared user-item divider drawable.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(DrawableIds.universal_user_item_divider_line));
        return decoration;
    }

    @Override
    public RecyclerPagedAdapter<UserProfile> createAdapter() {
        return new SubscribeAdapter(new ModelDiffCallback<>());
    }
}
