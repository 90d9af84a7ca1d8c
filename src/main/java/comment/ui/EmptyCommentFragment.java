/*
 * Empty-state fragment that CommentListFragment supplies when no head comment is given; it only
 * names its layout.
 */
package comment.ui;

import app.live.BaseFragment;
import app.live.res.LayoutRes;

public class EmptyCommentFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_empty_comment_layout;
    }
}
