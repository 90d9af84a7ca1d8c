/*
 * Supplies the publish container's pager with pages taken straight from the container's fragments
 * list, so the page count and each page follow whatever that list holds when the pager asks. The
 * list must therefore be filled before the adapter is set.
 */
package app.publish.container;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import app.live.BaseFragment;

public class ContainerPagerAdapter extends FragmentStatePagerAdapter {

    public final PublishContainerFragment container;

    public ContainerPagerAdapter(PublishContainerFragment container, FragmentManager fm) {
        super(fm);
        this.container = container;
    }

    @Override
    public Fragment getItem(int i) {
        return container.fragments.get(i);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stores the page the pager treats as current on the container, where its notifyDestroy
        // reads it to choose an upload type code. The cast assumes every page is a BaseFragment.
        this.container.currentFragment = (BaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return container.fragments.size();
    }
}
