/*
 * Supplies the subscribe feed's paging source: createPagerState returns a new SubscribeDataSource
 * for each parameter and holder pair it is given.
 */
package com.kuaishou.android.home.subscribe;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.home.subscribe.SubscribeDataSource;

public class SubscribeViewModel extends RecyclerViewModel<FeedItem, String> {
  @Override public PagedDataSource<?, FeedItem, String> createPagerState(String param,
      PagedListHolder<?, FeedItem> holder) {
    return new SubscribeDataSource(param, holder);
  }
}
