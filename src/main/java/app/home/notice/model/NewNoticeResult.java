package app.home.notice.model;

import d.i.a.b0.c_2;

/**
 * Holds a single flag telling whether there is a new notice.
 */
public class NewNoticeResult {

  /**
   * 是否有新消息
   */
  @c_2("newNotice")
  public boolean newNotice;
}
