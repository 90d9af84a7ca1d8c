/*
 * Supplies a new ProtocolFragment each time BaseActivity calls createFragment; it adds no other
 * behavior.
 */
package com.kuaishou.android.setting.protocol;

import app.live.BaseActivity;
import app.live.BaseFragment;
import app.setting.protocol.ProtocolFragment;

public class ProtocolActivity extends BaseActivity {

  @Override
  public BaseFragment createFragment() {
    BaseFragment fragment = new ProtocolFragment();
    return fragment;
  }
}
