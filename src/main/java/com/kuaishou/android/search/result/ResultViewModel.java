/*
 * Backs the search result list: each query string passed to createPagerState, with its list
 * holder, becomes a new ResultDataSource of FeedItem rows.
 */
package com.kuaishou.android.search.result;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.live.model.FeedItem;
import d.j.a.p.result.ResultDataSource;

public class ResultViewModel extends RecyclerViewModel<FeedItem, String> {

  @Override
  public PagedDataSource<?, FeedItem, String> createPagerState(String params, PagedListHolder<?, FeedItem> holder) {
    return new ResultDataSource(params, holder);
  }
}
