/*
 * Base for home list tabs that keeps the paged list in step with app-wide events: an ItemHolder
 * event replaces the matching item in place, and a BooleanHolder event reloads the list.
 */
package home.main;

import a.b.i.a.d0;

import android.os.Bundle;
import android.view.View;

import app.event.bus.LiveEvent;
import app.event.bus.LiveEventBus;
import app.home.subscribe.SubscribeFragment;
import app.live.holder.BooleanHolder;
import app.live.holder.ItemHolder;
import app.live.model.FeedItem;
import app.list.paging.PagedListFragment;

import android.arch.lifecycle.Observer;

import java.util.List;

public abstract class BaseHomeTabFragment extends PagedListFragment<FeedItem, String> {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(ItemHolder.class)).observeEvent(getViewLifecycleOwner(), (Observer<ItemHolder>) itemHolder -> {
            List<FeedItem> copyItems = this.viewModel.getDataSourceFactory().copyItems();
            if (!d0.b(copyItems)) {
                int size = copyItems.size();
                for (int i = 0; i < size; i++) {
                    // Only the first item whose content matches is replaced, because the loop
                    // returns right after the replacement.
                    if (copyItems.get(i).isContentSame(itemHolder.item)) {
                        this.viewModel.setModelAt(i, itemHolder.item);
                        return;
                    }
                }
            }
        });
        ((LiveEvent) LiveEventBus.INSTANCE.getChannel(BooleanHolder.class)).observeEvent(getViewLifecycleOwner(), (Observer<BooleanHolder>) booleanHolder -> {
            // A false value is ignored by SubscribeFragment, while every other tab reloads for
            // either value.
            if (!booleanHolder.value && this instanceof SubscribeFragment) {
                return;
            }
            this.viewModel.reload();
        });
    }
}
