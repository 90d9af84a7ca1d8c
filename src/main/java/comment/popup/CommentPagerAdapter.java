package comment.popup;

import a.b.h.a.e_2;
import a.b.h.a.j;
import a.b.h.a.r;

import java.util.List;

public class CommentPagerAdapter extends r {

    public final List fragments;

    public CommentPagerAdapter(LiveCommentPopup clonePopup, j fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public e_2 a(int position) {
        return (e_2) fragments.get(position);
    }

    @Override
    public int a() {
        // Always reports two pages, so the fragments list must hold at least two entries.
        return 2;
    }
}
