/*
 * Gson response with the notice total and the latest notice. A missing count reads as 0 and a
 * missing notice as null.
 */
package app.home.notice.model;

import app.live.model.LiveNotice;
import com.google.gson.annotations.SerializedName;

public class NoticeResult {

  /**
   * 通知总数
   */
  @SerializedName("noticeCount")
  public int noticeCount;

  /**
   * 最新的一条通知
   */
  @SerializedName("latestNotice")
  public LiveNotice latestNotice;
}
