/*
 * Tab selection listener whose three callbacks are all empty; the CommentPopup passed to the
 * constructor is not stored.
 */
package app.live.comment;

import android.support.design.widget.TabLayout;

public class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    public TabPageChangeListener(CommentPopup host) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab g_2) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab g_2) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab g_2) {

    }
}
