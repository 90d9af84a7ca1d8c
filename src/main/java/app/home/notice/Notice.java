/*
 * Gson-mapped notice record used as a paged list model. Both the item test and the content test
 * compare only the id, and type 2 marks a notice as urgent.
 */
package app.home.notice;

import android.text.TextUtils;

import app.list.paging.DiffableModel;
import com.google.gson.annotations.SerializedName;

public class Notice implements DiffableModel<Notice> {

  @SerializedName("id")
  public String id;

  @SerializedName("type")
  public int type;

  @SerializedName("title")
  public String title;

  @SerializedName("createTime")
  public String createTime;

  @SerializedName("displayTime")
  public String displayTime;

  @Override
  public boolean isItemSame(Notice newModel) {
    // The item test delegates to the content test, so two notices with the same id count as
    // unchanged even if their title or time differ.
    return isContentSame(newModel);
  }

  @Override
  public boolean isContentSame(Notice newModel) {
    return TextUtils.equals(id, newModel.id);
  }

  public boolean isUrgent() {
    return type == 2;
  }
}
