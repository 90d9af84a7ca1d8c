/*
 * Connects RecyclerViewModel to liked works. Each createPagerState call passes the String extra
 * and the holder to a new LikedWorksDataSource, which serves FeedItem pages.
 */
package com.kuaishou.android.user.main.tab.liked;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.FeedItem;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.user.works.liked.LikedWorksDataSource;

public class LikedViewModel extends RecyclerViewModel<FeedItem, String> {


    @Override
    public PagedDataSource<?, FeedItem, String> createPagerState(String extra, PagedListHolder<?, FeedItem> holder) {
        return new LikedWorksDataSource(extra, holder);
    }
}
