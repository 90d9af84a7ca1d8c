/*
 * Supplies a new AboutFragment each time BaseActivity calls createFragment; it adds no other
 * behavior.
 */
package com.kuaishou.android.setting.about;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.setting.about.AboutFragment;

public class AboutActivity extends BaseActivity {

  @Override
  public BaseFragment createFragment() {
    BaseFragment fragment = new AboutFragment();
    return fragment;
  }
}
