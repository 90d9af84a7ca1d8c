/*
 * Activity whose content is a NoticeFragment, built by createFragment.
 */
package com.kuaishou.android.home.notice;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.home.notice.NoticeFragment;

public class NoticeActivity extends BaseActivity {

  @Override public BaseFragment createFragment() {
    return new NoticeFragment();
  }
}
