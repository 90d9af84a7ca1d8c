/*
 * Home tab for the subscription feed. It builds the adapter, the row divider, the header fragment
 * and a SubscribeViewModel scoped to this fragment. Each model the list emits is logged: a photo
 * by its id, and a topic by its id plus its first photo's id. Feed items published through the
 * activity-scoped HomeViewModel are inserted at the top of the list, and the list then scrolls
 * there.
 */
package app.home.subscribe;

import a.b.i.a.d0;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.home.main.HomeViewModel;
import com.kuaishou.android.home.subscribe.SubscribeViewModel;

import app.core.registry.ComponentRegistry;
import app.home.HomeDrawables;
import home.main.BaseHomeTabFragment;
import home.subscribe.head.SubscribeHeadFragment;
import app.list.marker.LoadMoreMarker;
import app.list.paging.ModelDiffCallback;
import app.list.paging.RecyclerPagedAdapter;
import app.live.BaseFragment;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.live.model.TopicTag;
import app.logging.LogReporter;

public class SubscribeFragment extends BaseHomeTabFragment {

    @Override
    public RecyclerPagedAdapter<FeedItem> createAdapter() {
        return new SubscribeAdapter(new ModelDiffCallback<>());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The observers below use viewModel and recyclerView, so the base setup runs before them.
        super.onViewCreated(view, savedInstanceState);

        // Photo items report their own id. Topic items are TopicTag, so the topic id and its first
        // photo id are both reported.
        viewModel.getModels().observe(getViewLifecycleOwner(), feed -> {
            if (feed.isPhoto()) {
                ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class)).recordEvent(feed.id);
            } else if (feed.isTopic()) {
                ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class)).recordCount(feed.id);
                TopicTag tag = (TopicTag) feed;
                // The first photo is reported only when the topic's photo list passes this check;
                // otherwise only the topic id is logged.
                if (!d0.b(tag.photos)) {
                    PhotoFeed photoFeed = tag.photos.get(0);
                    ((LogReporter) ComponentRegistry.get(LoadMoreMarker.class)).recordEvent(photoFeed.id);
                }
            }
        });

        // HomeViewModel is fetched with the activity as scope, so every fragment of that activity
        // shares the same instance and its feed updates.
        ViewModelProviders.of(getActivity())
          .get(HomeViewModel.class)
          .getFeed()
          .observe(getViewLifecycleOwner(), feed -> {
              // Both steps are posted to the view's message queue, the insert at 200 ms and the
              // scroll at 250 ms. The later delay queues the scroll after the insert, so position
              // 0 is the new item.
              recyclerView.postDelayed(() -> viewModel.addModelAt(0, feed), 200);
              recyclerView.postDelayed(() -> recyclerView.smoothScrollToPosition(0), 250);
          });
    }

    @Override
    public BaseFragment createHeadFragment() {
        return new SubscribeHeadFragment();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // 1: vertical orientation
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        divider.setDrawable(getResources().getDrawable(HomeDrawables.home_subscribe_divider_line));
        return divider;
    }

    @Override
    public RecyclerViewModel<FeedItem, String> createViewModel() {
        // Scoped to this fragment through ViewModelProviders, so the instance is kept across
        // configuration changes. VideoViewHolder fetches SubscribeViewModel from a fragment the
        // same way to read its data source factory.
        return ViewModelProviders.of(this).get(SubscribeViewModel.class);
    }

    @Override
    public int notifyPause() {
        return 2;
    }

    @Override
    public boolean notifyStart() {
        return false;
    }

    @Override
    public String getParameter() {
        return "";
    }
}
