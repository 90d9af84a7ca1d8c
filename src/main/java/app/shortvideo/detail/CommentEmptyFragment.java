/*
 * Fragment that only supplies a fixed layout; CommentListFragment returns it from
 * createEmptyFragment.
 */
package app.shortvideo.detail;

import app.live.BaseFragment;
import app.res.LayoutIds;

public class CommentEmptyFragment extends BaseFragment {
    @Override
    public int getLayoutId(){
        return LayoutIds.britenor_empty_comment_layout;
    }
}
