package app.live.comment;

import a.b.h.a.e_2;
import a.b.h.a.j;
import a.b.h.a.r;

import java.util.List;

public class CommentPagerAdapter extends r {
    public final List fragments;

    public CommentPagerAdapter(CommentPopup host, j fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public e_2 a(int position) {
        return (e_2) this.fragments.get(position);
    }

    @Override
    public int a() {
        // The count is fixed at 2, so fragments must hold at least two entries.
        return 2;
    }
}
