/*
 * Supplies a new FeedbackFragment each time BaseActivity calls createFragment; it adds no other
 * behavior.
 */
package com.kuaishou.android.setting.feedback;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.setting.feedback.FeedbackFragment;

public class FeedbackActivity extends BaseActivity {

  @Override
  public BaseFragment createFragment() {
    BaseFragment fragment = new FeedbackFragment();
    return fragment;
  }
}
