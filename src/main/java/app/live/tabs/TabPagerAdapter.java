/*
 * Pages a ViewPager with fragments, one per tab, which are created lazily and cached by position.
 * instantiateItem and destroyItem collect attach, add and detach calls into one shared
 * FragmentTransaction. finishUpdate commits that transaction at once and clears it. Detached
 * fragments stay in the manager and are reattached by tag later. setPrimaryItem moves menu
 * visibility and the user-visible hint to the page being shown. saveState returns null and
 * restoreState does nothing, so pages come back only through the fragment manager's tags.
 */
package app.live.tabs;

import a.b.i.a.d0;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.live.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class TabPagerAdapter extends PagerAdapter {

  /**
   * Both manager fields hold the same FragmentManager passed to the constructor.
   */
  public final FragmentManager fragmentManagerRef;
  public final FragmentManager fragmentManager;
  public final int containerId;
  public final List<BaseFragment> fragments;
  public FragmentTransaction fragmentTransaction = null;
  public Fragment currentFragment = null;
  
  public TabPagerAdapter(FragmentManager fragmentManager, int containerId, int tabCount) {
    this.fragmentManager = this.fragmentManagerRef = fragmentManager;
    this.containerId = containerId;
    // The list gets one null slot per tab. getCount reports tabCount from this list's size, and
    // getFragment fills each slot on first use.
    this.fragments = new ArrayList<>(tabCount);
    for (int i = 0; i < tabCount; i++) {
      fragments.add(null);
    }
  }

  public abstract BaseFragment createFragment(int position);

  public BaseFragment getFragment(int position) {
    BaseFragment fragment = fragments.get(position);
    if (fragment != null) {
      return fragment;
    }
    // On a cache miss, the code first looks for a fragment the manager already holds under the
    // d0.a tag, then falls back to createFragment. Either result is cached in the slot.
    fragment = (BaseFragment) fragmentManagerRef.findFragmentByTag(d0.a(containerId, position));
    if (fragment == null) {
      fragment = createFragment(position);
    }
    fragments.set(position, fragment);
    return fragment;
  }

  @Override public void startUpdate(ViewGroup container) {
    // The container id is part of every fragment tag, so a pager without an id is rejected before
    // any item is added.
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
  }

  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    // Acts only when the primary page changes. The old page loses its menu and hint before the new
    // page gains them.
    if (fragment != currentFragment) {
      if (currentFragment != null) {
        currentFragment.setMenuVisibility(false);
        currentFragment.setUserVisibleHint(false);
      }
      fragment.setMenuVisibility(true);
      fragment.setUserVisibleHint(true);
      currentFragment = fragment;
    }
  }

  @Override public Parcelable saveState() {
    return null;
  }

  @Override public int getCount() {
    return fragments.size();
  }

  /**
   * Return a unique identifier for the item at the given position.
   *
   * <p>The default implementation returns the given position.</p>
   *
   * @param position Position within this adapter
   * @return Unique identifier for the item at position
   */
  public long itemIdAt(int position) {
    return position;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if (fragmentTransaction == null) {
      // Opened lazily and shared by every add and removal until finishUpdate commits and clears
      // it.
      fragmentTransaction = fragmentManager.beginTransaction();
    }

    final long itemId = itemIdAt(position);
    // A fragment already registered under this tag is only reattached, so it keeps its instance
    // and state.
    String tag = makeFragmentTag(container.getId(), itemId);
    Fragment fragment = fragmentManager.findFragmentByTag(tag);
    if (fragment != null) {
      fragmentTransaction.attach(fragment);
    }
    else {
      // Otherwise the cached or newly created fragment is added under the same tag, so a later
      // instantiateItem finds it.
      fragment = getFragment(position);
      fragmentTransaction.add(
        container.getId(),
        fragment,
        makeFragmentTag(container.getId(), itemId));
    }
    // Non-primary pages start with menu and user-visible hint off. setPrimaryItem turns them on
    // for the primary page.
    if (fragment != currentFragment) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (fragmentTransaction == null) {
      fragmentTransaction = fragmentManager.beginTransaction();
    }
    Fragment fr = (Fragment) object;
    // Detaching, rather than removing, keeps the fragment in the manager under its tag while its
    // view is torn down.
    fragmentTransaction.detach(fr);
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (fragmentTransaction != null) {
      // The commit runs synchronously and is allowed after state is saved. Clearing the field lets
      // the next update open a new transaction.
      fragmentTransaction.commitNowAllowingStateLoss();
      fragmentTransaction = null;
    }
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // A page matches only the view its fragment currently holds.
    return ((Fragment) object).getView() == view;
  }

  @Override public void restoreState(Parcelable state, ClassLoader loader) {}

  /**
   * For example, view id 7 and item id 2 give the tag "android:switcher:7:2".
   */
  public static String makeFragmentTag(int viewId, long id) {
    return "android:switcher:" + viewId + ":" + id;
  }
}
