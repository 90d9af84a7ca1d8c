/*
 * Fragment shown for an empty notice list; it only supplies its layout.
 */
package app.home.notice;

import app.home.HomeLayoutIds;
import app.live.BaseFragment;

public class NoticeEmptyView extends BaseFragment {
  @Override
  public int getLayoutId() {
    return HomeLayoutIds.notice_empty_layout;
  }
}
