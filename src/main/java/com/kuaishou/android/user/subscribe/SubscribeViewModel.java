/*
 * Connects RecyclerViewModel to subscribed users. Each createPagerState call passes the StatusInfo
 * extra and the holder to a new UserFeedPager, which serves UserProfile pages.
 */
package com.kuaishou.android.user.subscribe;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.UserProfile;
import app.live.result.StatusInfo;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import d.j.a.t.subscribe.UserFeedPager;

public class SubscribeViewModel extends RecyclerViewModel<UserProfile, StatusInfo> {

    @Override
    public PagedDataSource<?, UserProfile, StatusInfo> createPagerState(StatusInfo extra, PagedListHolder<?, UserProfile> holder) {
        return new UserFeedPager(extra, holder);
    }

}
