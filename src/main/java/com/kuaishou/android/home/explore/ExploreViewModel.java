/*
 * Supplies the explore list's paging source: each createPagerState call builds a new
 * ExploreFeedLoader for the given string parameter and list holder.
 */
package com.kuaishou.android.home.explore;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.home.explore.ExploreFeedLoader;

public class ExploreViewModel extends RecyclerViewModel<FeedItem, String> {
  @Override public PagedDataSource<?, FeedItem, String> createPagerState(String param,
      PagedListHolder<?, FeedItem> holder) {
    return new ExploreFeedLoader(param, holder);
  }
}
