/*
 * Supplies the live list's paging source: each createPagerState call returns a fresh
 * LiveFeedLoader bound to the given string parameter and holder.
 */
package com.kuaishou.android.home.live;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import home.live.LiveFeedLoader;

public class LiveViewModel extends RecyclerViewModel<FeedItem, String> {
  @Override public PagedDataSource<?, FeedItem, String> createPagerState(String param,
      PagedListHolder<?, FeedItem> holder) {
    return new LiveFeedLoader(param, holder);
  }
}
