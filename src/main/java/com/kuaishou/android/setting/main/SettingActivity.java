/*
 * Supplies a new SettingFragment each time BaseActivity calls createFragment; it adds no other
 * behavior.
 */
package com.kuaishou.android.setting.main;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.setting.main.SettingFragment;

public class SettingActivity extends BaseActivity {

  @Override
  public BaseFragment createFragment() {
    BaseFragment fragment = new SettingFragment();
    return fragment;
  }
}
