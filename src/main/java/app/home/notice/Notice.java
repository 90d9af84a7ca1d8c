package app.home.notice;

import android.text.TextUtils;

import app.list.paging.DiffableModel;
import d.i.a.b0.c_2;

/**
 * Identity and content both depend only on id, so edits to title or time never count as changes.
 */
public class Notice implements DiffableModel<Notice> {

  @c_2("id")
  public String id;

  @c_2("type")
  public int type;

  @c_2("title")
  public String title;

  @c_2("createTime")
  public String createTime;

  @c_2("displayTime")
  public String displayTime;

  @Override
  public boolean isItemSame(Notice newModel) {
    return isContentSame(newModel);
  }

  @Override
  public boolean isContentSame(Notice newModel) {
    return TextUtils.equals(id, newModel.id);
  }

  /**
   * Type 2 is urgent; any other type is shown as an announcement.
   */
  public boolean isUrgent() {
    return type == 2;
  }
}
