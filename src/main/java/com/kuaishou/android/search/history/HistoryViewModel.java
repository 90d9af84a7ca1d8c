/*
 * Backs the search-history list: createPagerState hands each query string and list holder to a new
 * HistoryDataSource, and removeModel removes a row by finding the model among the current source's
 * loaded items.
 */
package com.kuaishou.android.search.history;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import d.j.a.p.history.HistoryDataSource;
import d.j.a.p.model.HistoryModel;

public class HistoryViewModel extends RecyclerViewModel<HistoryModel, String> {

  @Override
  public PagedDataSource<?, HistoryModel, String> createPagerState(String params, PagedListHolder<?, HistoryModel> holder) {
    return new HistoryDataSource(params, holder);
  }

  /**
   * Removes the row holding this very model; a model that is not shown is ignored.
   */
  public void removeModel(HistoryModel model) {
    PagedDataSource dataSource = pagerState.getValue();
    if (dataSource != null) {
      // indexOf matches by equals(), so the first equal item is the one removed.
      removeModelAt(dataSource.pageHolder.items.indexOf(model));
    }
  }
}
