/*
 * Fragment that shows the empty-comment layout.
 */
package live.comment.fragment;

import app.live.BaseFragment;
import app.publish.LayoutRes;

public class EmptyCommentFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_empty_comment_layout;
    }
}
