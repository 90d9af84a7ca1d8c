package app.publish.container;

import a.b.h.a.r;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import app.live.BaseFragment;

/**
 * Pages are read live from the container's fragments list, so that list must be filled before this
 * adapter is set.
 */
public class ContainerPagerAdapter extends r {

    public final PublishContainerFragment container;

    public ContainerPagerAdapter(PublishContainerFragment container, FragmentManager fm) {
        super(fm);
        this.container = container;
    }

    @Override
    public Fragment getItem(int i) {
        return container.fragments.get(i);
    }

    /**
     * Records the page object as the container's currentFragment before delegating to the base
     * behaviour.
     */
    @Override
    public void b(ViewGroup container, int position, Object object) {
        this.container.currentFragment = (BaseFragment) object;
        super.b(container, position, object);
    }

    @Override
    public int getCount() {
        return container.fragments.size();
    }
}
