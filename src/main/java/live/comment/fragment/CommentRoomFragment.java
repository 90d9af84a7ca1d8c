/*
 * Places a CommentListFragment into the activity's comment_room_frame when its view is created. On
 * a state restore it reuses the instance the fragment manager already re-added.
 */
package live.comment.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import app.live.BaseFragment;
import app.publish.LayoutRes;
import app.publish.ViewIds;

public class CommentRoomFragment extends BaseFragment {
    public CommentListFragment commentListFragment;

    @Override
    public int getLayoutId() {
        return LayoutRes.britenor_live_push_comment_room_fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup only runs on restore, so a fresh create always adds a new list and a restore
        // never adds a second one.
        Fragment existing = savedInstanceState == null ? null : getActivity().getSupportFragmentManager().findFragmentById(ViewIds.comment_room_frame);
        if (existing instanceof CommentListFragment) {
            commentListFragment = (CommentListFragment) existing;
            return;
        }
        commentListFragment = CommentListFragment.newInstance(getArguments());
        // The list is added through the activity's fragment manager into a container that belongs
        // to the activity's layout.
        FragmentTransaction backStackRecord = getActivity().getSupportFragmentManager().beginTransaction();
        backStackRecord.add(ViewIds.comment_room_frame, commentListFragment, null);
        backStackRecord.commit();
    }
}
