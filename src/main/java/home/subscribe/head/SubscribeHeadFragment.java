/*
 * Horizontal strip of followed accounts, hosted inside a parent paged list fragment. It loads
 * through SubscribeHeadViewModel, reloading or refreshing whenever the parent's load state turns
 * RUNNING. Once its own loading settles, it shows or hides itself based on d0.b applied to the
 * loaded items. Follow events on the InfoHolder channel patch the list in place, so the strip
 * stays current without a reload.
 */
package home.subscribe.head;

import a.b.i.a.d0;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.home.subscribe.head.SubscribeHeadViewModel;

import app.live.BaseActivity;
import app.live.UserManager;
import app.live.holder.InfoHolder;
import app.list.marker.ListEventMarker;
import app.live.model.UserProfile;
import app.list.paging.LoadState;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.live.result.StatusInfo;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.home.HomeLayoutIds;
import app.home.ViewIds;
import app.home.count.TypedCount;
import app.core.registry.ComponentRegistry;
import app.ui.res.UserNavigator;

import java.util.List;

public class SubscribeHeadFragment extends PagedListFragment<UserProfile, String> {

  @Override public int getLayoutId() {
    return HomeLayoutIds.home_subscribe_head_layout;
  }

  @Override public RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
  }

  @Override public RecyclerPagedAdapter<UserProfile> createAdapter() {
    return new SubscribeHeadAdapter(new ModelDiffCallback<>());
  }

  @Override public RecyclerViewModel<UserProfile, String> createViewModel() {
    return ViewModelProviders.of(this).get(SubscribeHeadViewModel.class);
  }

  @Override public boolean notifyStart() {
    return true;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Opens the full subscribe page for the current user with status 2.
    findView(ViewIds.all).setOnClickListener(v -> {
      StatusInfo info = new StatusInfo();
      info.status = 2;
      info.info = UserManager.instance.currentUser;
      ((UserNavigator) ComponentRegistry.get(ListEventMarker.class)).openSubscribePage((BaseActivity) getActivity(), info);
    });

    ((PagedListFragment<?, ?>)getParentFragment()).viewModel.getLoadState().observe(this, state -> {
      // Casts the parent fragment to PagedListFragment; only a RUNNING state from the parent
      // triggers any work here.
      if (state.status != LoadState.LoadStatus.RUNNING) return;
      // refresh when the list already holds the current user's data, otherwise load it for that user
      if (!isAdapterEmpty() && TextUtils.equals(UserManager.instance.getUserId(), viewModel.getParameter().getValue())) {
        viewModel.refresh();
      } else {
        viewModel.setParameter(UserManager.instance.getUserId());
      }
    });

    viewModel.getStateMediator().observe(this, state -> {
      // Visibility is decided only after a load leaves RUNNING, from d0.b applied to a copy of the
      // items.
      if (state.status == LoadState.LoadStatus.RUNNING) return;
      if (d0.b(viewModel.getDataSourceFactory().copyItems())) {
        getView().setVisibility(View.GONE);
      } else {
        getView().setVisibility(View.VISIBLE);
      }
    });

    // keep the head list in sync with follow changes
    ((LiveEvent) LiveEventBus.INSTANCE.getChannel(InfoHolder.class)).observe(this, (Observer<InfoHolder>)holder -> {
      // Scans a copy of the items. A match that is now unfollowed is removed at its index and
      // handling stops there; a match that is still followed is only marked. Every TypedCount or
      // specialAccount entry is counted, so that new follows can be placed after them.
      List models = viewModel.getDataSourceFactory().copyItems();
      boolean existedInList = false;
      int specialAccountCount = 0;
      if (!d0.b(models)) {
        for (int i = 0; i < models.size(); i++) {
          UserProfile model = (UserProfile) models.get(i);
          if (model.matches(holder.info)) {
            if (!holder.info.followed) {
              viewModel.removeModelAt(i);
              return;
            }
            existedInList = true;
          }
          if (model instanceof TypedCount || model.specialAccount) {
            specialAccountCount++;
          }
        }
      }
      // A newly followed account that is not yet listed goes in at the special-entry count. For
      // example, items [TypedCount, special, A, B] give a count of 2, so the account lands between
      // special and A.
      if (!existedInList && holder.info.followed) {
        viewModel.addModelAt(specialAccountCount, holder.info);
        // With no special entries the account goes to index 0, so the strip scrolls back to the
        // start after 100 ms to show it.
        if (specialAccountCount == 0) {
          recyclerView.postDelayed(() -> recyclerView.smoothScrollToPosition(0), 100);
        }
      }
    });
  }

  /**
   * Returns null; the user id reaches the view model through setParameter in the load-state
   * observer above.
   */
  @Override public String getParameter() {
    return null;
  }
}
