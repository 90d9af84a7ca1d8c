/*
 * Tab selection listener whose three callbacks and constructor all do nothing; LiveCommentPopup
 * registers one on its tab bar.
 */
package comment.popup;

import android.support.design.widget.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public TabSelectionListener(LiveCommentPopup clonePopup) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }
}
