/*
 * Hosts a CommentListFragment in comment_room_frame and passes it this fragment's arguments. After
 * the activity is recreated, it reuses the list the fragment manager restored instead of adding a
 * second one.
 */
package comment.ui;


import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import app.live.BaseFragment;
import app.live.res.LayoutRes;
import app.live.res.ViewIds;

public class CommentRoomFragment extends BaseFragment {

    public CommentListFragment commentListFragment;

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_player_comment_room_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup happens only when there is saved state, since on first creation no list
        // exists yet. It uses the activity's fragment manager because the list was added there.
        Fragment existing = savedInstanceState == null ? null : getActivity().getSupportFragmentManager().findFragmentById(ViewIds.comment_room_frame);
        if (existing instanceof CommentListFragment) {
            commentListFragment = (CommentListFragment) existing;
            return;
        }
        commentListFragment = CommentListFragment.newInstance(getArguments());
        // Added to the activity's manager, not the child manager, so findFragmentById above can
        // find it after recreation.
        getActivity().getSupportFragmentManager().beginTransaction().add(ViewIds.comment_room_frame, commentListFragment, null).commit();
    }

}
