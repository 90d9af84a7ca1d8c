/*
 * Supplies the ViewPager in LiveCommentPopup with pages from a caller-built fragment list, using
 * the state-saving fragment adapter so off-screen pages can be destroyed and restored.
 */
package comment.popup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommentPagerAdapter extends FragmentStatePagerAdapter {

    public final List fragments;

    public CommentPagerAdapter(LiveCommentPopup clonePopup, FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        // Reports two pages whatever the list size, matching the room and input fragments
        // LiveCommentPopup adds, so the list must hold at least two fragments.
        return 2;
    }
}
