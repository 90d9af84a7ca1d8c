/*
 * Implements the tab selection callbacks with empty bodies. Selecting, reselecting or leaving a
 * tab does nothing beyond what the tab layout and pager already do.
 */
package app.publish.container;

import android.support.design.widget.TabLayout;

public class ContainerTabListener implements TabLayout.OnTabSelectedListener {

    public ContainerTabListener(PublishContainerFragment fragment) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }
}
