/*
 * Fragment-state pager adapter that returns, by position, the fragments from the list it is given.
 */
package app.live.comment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommentPagerAdapter extends FragmentStatePagerAdapter {
    public final List fragments;

    public CommentPagerAdapter(CommentPopup host, FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at two, so the list passed in must hold at least two fragments.
        return 2;
    }
}
