/*
 * Supplies a new SearchFragment each time BaseActivity calls createFragment; it adds no other
 * behavior.
 */
package com.kuaishou.android.search.main;

import app.live.BaseActivity;
import app.live.BaseFragment;
import d.j.a.p.search.SearchFragment;

public class SearchActivity extends BaseActivity {

  @Override
  public BaseFragment createFragment() {
    BaseFragment fragment = new SearchFragment();
    return fragment;
  }
}
