/*
 * Gson response body holding one flag that reports whether new notices exist.
 */
package app.home.notice.model;

import com.google.gson.annotations.SerializedName;

public class NewNoticeResult {

  /**
   * 是否有新消息
   */
  @SerializedName("newNotice")
  public boolean newNotice;
}
