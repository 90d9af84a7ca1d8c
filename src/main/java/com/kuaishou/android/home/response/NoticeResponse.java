package com.kuaishou.android.home.response;

import d.i.a.b0.c_2;

import app.list.paging.PageResponse;
import app.home.notice.Notice;

import java.util.List;

public class NoticeResponse extends PageResponse<Notice> {
  @c_2("noticeList") public List<Notice> noticeList;

  @Override public List<Notice> getItems() {
    // Returns noticeList unchanged, with no filtering or cover loading.
    return noticeList;
  }
}
