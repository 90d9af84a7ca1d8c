/*
 * Connects the generic RecyclerViewModel list to topic tags. Each createPagerState call passes the
 * Integer extra and the holder to a new TopicListLoader, which serves TopicTag pages.
 */
package com.kuaishou.android.topic.list;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.TopicTag;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import d.j.a.s.topiclist.TopicListLoader;

public class TopicListViewModel extends RecyclerViewModel<TopicTag, Integer> {

    @Override
    public PagedDataSource<?, TopicTag, Integer> createPagerState(Integer extra, PagedListHolder<?, TopicTag> holder) {
        return new TopicListLoader(extra, holder);
    }


}
