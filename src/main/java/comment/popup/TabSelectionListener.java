package comment.popup;

import android.support.design.widget.TabLayout;

/**
 * Registered by LiveCommentPopup. The popup argument is not kept, and every tab callback does
 * nothing.
 */
public class TabSelectionListener implements TabLayout.d_2 {

    public TabSelectionListener(LiveCommentPopup clonePopup) {

    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {

    }
}
