/*
 * Base for a screen with tabs over a ViewPager, an optional header fragment and an optional
 * load-more layout. onViewCreated wires these in order. The adapter from createAdapter goes to the
 * pager before the TabLayout is built from it. The header is reused by container id or created.
 * Load-more requests are sent to the current page. Subclasses turn parts on by overriding
 * createHeadFragment, getLoadCallback and shouldEnableRefresh, whose defaults leave them off.
 */
package app.live.tabs;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import app.live.BaseFragment;
import app.live.ViewIds;
import app.live.events.LoadCallback;
import app.live.refresh.BlankRefreshHeader;

import com.kuaishou.android.base.host.HostViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public abstract class TabbedFragment extends BaseFragment {
  
  public HostViewModel viewModel;
  public ViewPager pager;
  public TabLayout tabs;
  public TabPagerAdapter adapter;
  public ViewGroup headContainer;
  public BaseFragment headFragment;
  public SmartRefreshLayout refreshLayout;
  
  /**
   * Returns the page at the pager's current item, or null until onViewCreated has assigned the
   * pager.
   */
  public BaseFragment getCurrentFragment() {
    if (pager != null) {
      return adapter.getFragment(pager.getCurrentItem());
    }
    return null;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  
    viewModel = ViewModelProviders.of(this).get(HostViewModel.class);
    pager = (ViewPager) findView(ViewIds.view_pager);
    adapter = createAdapter();
    pager.setAdapter(adapter);
    // Keeps two pages on each side alive, so up to five tab fragments stay attached.
    pager.setOffscreenPageLimit(2);
    
    tabs = (TabLayout) findView(ViewIds.tab_layout);
    // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
    // first.
    tabs.setupWithViewPager(pager);
    tabs.addOnTabSelectedListener(new TabSelectedListener(this));
    
    headContainer = (ViewGroup) findView(ViewIds.head_container);
    if (headContainer != null) {
      FragmentManager fm = getChildFragmentManager();
      // After recreation the child manager may still hold a header in head_container, which is
      // reused instead of adding a second one.
      headFragment = (BaseFragment) fm.findFragmentById(ViewIds.head_container);
      if (headFragment == null) {
        headFragment = createHeadFragment();
        if (headFragment != null) {
          FragmentTransaction ft = fm.beginTransaction();
          ft.add(ViewIds.head_container, headFragment, headFragment.getClass().getName());
          ft.commit();
        }
      }
    }

    refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
    if (refreshLayout != null) {
      // Pull-to-refresh is always off, and only load-more at the bottom can be enabled.
      refreshLayout.setEnableRefresh(false);
      boolean b = shouldEnableRefresh();
      refreshLayout.setEnableLoadMore(b);
      if (b) {
        refreshLayout.setRefreshFooter(new BlankRefreshHeader(getContext()));
        // Forward the refresh to the currently shown page
        refreshLayout.setOnLoadMoreListener(refresh -> {
          BaseFragment fragment = getCurrentFragment();
          if (fragment instanceof OnLoadMoreListener) {
            ((OnLoadMoreListener) fragment).onLoadMore(refreshLayout);
          }
        });
      }
    }
    
    LoadCallback callback = getLoadCallback();
    if (callback != null) {
      // Each request the callback delivers is handed to viewModel.setPosition.
      callback.requestLoad(request -> viewModel.setPosition(request));
    }
  }

  public abstract TabPagerAdapter createAdapter();

  public BaseFragment createHeadFragment() { return null; }

  public LoadCallback getLoadCallback() { return null; }

  public boolean shouldEnableRefresh() { return false; }
}
