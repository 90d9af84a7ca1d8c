package app.live.comment;

import android.support.design.widget.TabLayout;

/**
 * Tab selection callbacks that do nothing. The host argument is not kept.
 */
public class TabPageChangeListener implements TabLayout.d_2 {
    public TabPageChangeListener(CommentPopup host) {
    }

    @Override
    public void a(TabLayout.g_2 g_2) {

    }

    @Override
    public void b(TabLayout.g_2 g_2) {

    }

    @Override
    public void c(TabLayout.g_2 g_2) {

    }
}
