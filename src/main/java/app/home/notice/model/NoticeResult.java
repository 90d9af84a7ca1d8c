package app.home.notice.model;

import app.live.model.LiveNotice;
import d.i.a.b0.c_2;

/**
 * Holds the total count and the newest notice. Both are read as sent.
 */
public class NoticeResult {

  /**
   * 通知总数
   */
  @c_2("noticeCount")
  public int noticeCount;

  /**
   * 最新的一条通知
   */
  @c_2("latestNotice")
  public LiveNotice latestNotice;
}
