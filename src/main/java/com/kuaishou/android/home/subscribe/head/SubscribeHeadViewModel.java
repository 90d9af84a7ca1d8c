/*
 * Supplies paging for the subscribe header's profile row: createPagerState builds a new
 * SubscribeHeadPageLoader for every parameter and holder.
 */
package com.kuaishou.android.home.subscribe.head;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.UserProfile;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import home.subscribe.head.SubscribeHeadPageLoader;

public class SubscribeHeadViewModel extends RecyclerViewModel<UserProfile, String> {
  @Override public PagedDataSource<?, UserProfile, String> createPagerState(String param, PagedListHolder<?, UserProfile> holder) {
    return new SubscribeHeadPageLoader(param, holder);
  }
}
