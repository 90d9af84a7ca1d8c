/*
 * Hosts a TopicFeedFragment and reports itself immersive. After the base onCreate runs, it styles
 * the status bar through StatusBarHelper, but only when the device's SDK level is at least
 * getMinStatusBarSdk.
 */
package com.kuaishou.android.topic.home;

import android.os.Build;
import android.os.Bundle;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.statusbar.StatusBarHelper;
import topic.feed.TopicFeedFragment;

public class TopicActivity extends BaseActivity {

  @Override
  public BaseFragment createFragment() {
    BaseFragment fragment = new TopicFeedFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= getMinStatusBarSdk()) {
      StatusBarHelper.applyStatusBar(this, 0, false);
    }
  }

  @Override
  public boolean isImmersive() {
    return true;
  }
}
