/*
 * Relays TabLayout selection events of a TabbedFragment to the page fragment at the tab layout's
 * selected position, calling onStart2, onReset or onStop2.
 */
package app.live.tabs;

import android.support.design.widget.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
  
  public final TabbedFragment fragment;
  
  public TabSelectedListener(TabbedFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // The position comes from the TabLayout rather than the tab argument, and getFragment creates
    // the page if it is not cached.
    fragment.adapter.getFragment(fragment.tabs.getSelectedTabPosition()).onStart2();
  }
  
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    fragment.adapter.getFragment(fragment.tabs.getSelectedTabPosition()).onReset();
  }
  
  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    fragment.adapter.getFragment(fragment.tabs.getSelectedTabPosition()).onStop2();
  }
}
