package com.kuaishou.android.home.notice;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.home.notice.Notice;
import app.home.notice.NoticeDataSource;

public class NoticeViewModel extends RecyclerViewModel<Notice, String> {
  @Override public PagedDataSource<?, Notice, String> createPagerState(String param,
      PagedListHolder<?, Notice> holder) {
    // Each call builds a new NoticeDataSource bound to this param and holder; nothing is reused.
    return new NoticeDataSource(param, holder);
  }
}
