/*
 * Liked-works tab that keeps its list in step with like and unlike events posted on the ItemHolder
 * channel of LiveEventBus. The handler acts only when UserManager matches the shown profile's
 * userId, and only for PhotoFeed items. It changes the ViewModel's list and sets the following
 * flag on the activity-scoped UserViewModel. The ViewModel is fragment-scoped, which is the same
 * instance WorkViewHolder looks up when a cell is clicked.
 */
package app.user.works.liked;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.kuaishou.android.user.main.UserViewModel;
import com.kuaishou.android.user.main.tab.liked.LikedViewModel;

import app.live.UserManager;
import app.live.holder.ItemHolder;
import app.live.model.FeedItem;
import app.live.model.PhotoFeed;
import app.event.bus.EventChannel;
import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.user.works.WorksListFragment;

import java.util.List;

public class LikedWorksFragment extends WorksListFragment {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventChannel channel = LiveEventBus.INSTANCE.getChannel(ItemHolder.class);
        // keeps the own liked list in sync with like and unlike events
        Observer<ItemHolder> observer = itemHolder -> {
            // Until the first profile arrives, userState is null and all events are ignored.
            if(userState == null || !UserManager.instance.isToken(userState.userId)) return;
            FeedItem mPhotoFeed = itemHolder.item;
            if(!(mPhotoFeed instanceof PhotoFeed)) return;
            PhotoFeed photoFeed = (PhotoFeed) mPhotoFeed;
            List<FeedItem> items = viewModel.getDataSourceFactory().copyItems();
            if(!d0.b(items)) {
                boolean photoFeedExists = false;
                List<FeedItem> needChanges = items;
                UserViewModel userViewModel
                        = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
                for (int i = 0, size = needChanges.size(); i < size; i++) {
                    FeedItem item = needChanges.get(i);
                    // Matching uses isContentSame rather than equals. An unliked match is removed
                    // at its index and the loop stops, so only the first match goes. A match that
                    // is still liked only marks the photo as present, so it is not added a second
                    // time.
                    if (item.isContentSame(photoFeed)) {
                        photoFeedExists = true;
                        if (!photoFeed.isLiked) {
                            viewModel.removeModelAt(i);
                            // The scroll to the top is posted with a 100 ms delay instead of
                            // running at once.
                            recyclerView.postDelayed(() -> {
                                recyclerView.scrollToPosition(0);
                            }, 100);
                            userViewModel.setFollowing(false);
                            break;
                        }
                    }
                }

                // A liked photo that is not yet listed is inserted at index 0, so the newest like
                // comes first. Unliking a photo that is not in the list changes nothing.
                if (!photoFeedExists && photoFeed.isLiked) {
                    this.viewModel.addModelAt(0, photoFeed);
                    userViewModel.setFollowing(true);
                }
            }
        };
        ((LiveEvent) channel).observe(this,observer);
    }

    @Override
    public RecyclerViewModel<FeedItem, String> createViewModel() {
        LikedViewModel viewModel  =ViewModelProviders.of(this).get(LikedViewModel.class);
        return viewModel;
    }

}
