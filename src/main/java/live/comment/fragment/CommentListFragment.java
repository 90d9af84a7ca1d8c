/*
 * Shows a target's comments as a paged list, with either a pinned head comment or an empty-state
 * view. Its arguments carry "sub_biz", "object_id" and optionally "key_head_comment". getParameter
 * turns the first two into the request used by CommentDataSource. sendComment posts a new comment
 * and, once it succeeds, inserts a locally built copy at the top of the list.
 */
package live.comment.fragment;

import android.arch.lifecycle.ViewModelProviders;

import android.os.Bundle;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.britenor.video.publish.live.comment.LivePushViewModel;

import app.live.BaseFragment;
import app.live.UserManager;
import app.live.model.Comment;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.publish.PublishApi;
import app.publish.StringIds;
import app.common.ApiCall;
import io.reactivex.internal.functions.Functions;
import live.comment.adapter.CommentAdapter;

@SuppressWarnings("ALL")
public class CommentListFragment extends PagedListFragment {
    public CommentAdapter adapter3;

    /**
     * The same Bundle is passed through, so callers share their argument keys with this fragment.
     */
    public static CommentListFragment newInstance(Bundle args) {
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On success the server's response is not read. The inserted row is built from the sent text,
     * the current user and the current time.
     */
    public void sendComment(String content) {
        ApiCall.a(PublishApi.service.addComment(
                getArguments().getInt("sub_biz"),
                getArguments().getString("object_id"),
                content, null, null, null)).subscribe(comment -> {
                // The callback may arrive after the fragment has left its activity; in that case
                // nothing is inserted.
                if (getActivity() == null) {
                    return;
                }
                Comment comment2 = new Comment();
                // The id is the current time in milliseconds, for example "1700000000000", so it
                // differs from the server's id for the same comment.
                comment2.commentId = "" + System.currentTimeMillis();
                comment2.content = content;
                comment2.commentUser = UserManager.instance.currentUser;
                comment2.objectId = getArguments().getString("object_id");
                comment2.timestamp = "" + System.currentTimeMillis();
                comment2.displayTime = getActivity().getResources().getString(StringIds.comment_default_just);
                // Position 0 puts the new comment first, ahead of the loaded pages.
                viewModel.addModelAt(0, comment2);
                // The scroll is posted with a 100 ms delay so it runs after the insert has reached
                // the RecyclerView.
                recyclerView.postDelayed(new Runnable() {
                    @Override public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                }, 100L);
        }, Functions.emptyConsumer());
    }

    @Override
    public RecyclerPagedAdapter<Comment> createAdapter() {
        // The adapter keeps the activity context for building picture views, and a reference is
        // held in adapter3.
        adapter3 = new CommentAdapter(new ModelDiffCallback<Comment>(), getActivity());
        return adapter3;
    }

    @Override
    public boolean notifyStart() {
        return false;
    }

    @Override
    public boolean notifyDetach() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When a head comment is passed, no empty-state fragment is returned, so the head comment is
     * shown in its place.
     */
    @Override
    public BaseFragment createEmptyFragment() {
        if (getArguments().getParcelable("key_head_comment") != null) {
            return null;
        } else {
            return new EmptyCommentFragment();
        }
    }

    /**
     * Returns a HeadCommentFragment only when "key_head_comment" is present; it receives the same
     * arguments and reads the comment from them.
     */
    @Override
    public BaseFragment createHeadFragment() {
        if (getArguments().getParcelable("key_head_comment") != null) {
            Bundle args = getArguments();
            HeadCommentFragment fragment = new HeadCommentFragment();
            fragment.setArguments(args);
            return fragment;
        } else {
            return null;
        }
    }

    /**
     * Builds a new CommentRequestParams from the arguments on each call.
     */
    @Override
    public Object getParameter() {
        CommentRequestParams request = new CommentRequestParams();
        request.subBiz = getArguments().getInt("sub_biz");
        request.objectId = getArguments().getString("object_id");
        return request;
    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes along with
     * the fragment.
     */
    @Override
    public RecyclerViewModel<Comment, CommentRequestParams> createViewModel() {
        return ViewModelProviders.of(this).get(LivePushViewModel.class);
    }


}
