/*
 * Connects the generic RecyclerViewModel list to topic feeds. Each createPagerState call wraps the
 * TopicTag extra and the list holder in a new TopicFeedLoader, which serves PhotoFeed pages.
 */
package com.kuaishou.android.topic.home.main;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.PhotoFeed;
import app.live.model.TopicTag;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import topic.feed.TopicFeedLoader;

public class TopicViewModel extends RecyclerViewModel<PhotoFeed, TopicTag> {

    @Override
    public PagedDataSource<?, PhotoFeed, TopicTag> createPagerState(TopicTag extra, PagedListHolder<?, PhotoFeed> holder) {
        return new TopicFeedLoader(extra, holder);
    }


}
