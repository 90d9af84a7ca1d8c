/*
 * Deserialized page of notices; getItems returns noticeList exactly as parsed, including null.
 */
package com.kuaishou.android.home.response;

import com.google.gson.annotations.SerializedName;

import app.list.paging.PageResponse;
import app.home.notice.Notice;

import java.util.List;

public class NoticeResponse extends PageResponse<Notice> {
  @SerializedName("noticeList") public List<Notice> noticeList;

  @Override public List<Notice> getItems() {
    return noticeList;
  }
}
