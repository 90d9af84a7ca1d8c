/*
 * Paged comment list set up by the arguments "sub_biz", "object_id" and an optional
 * "key_head_comment". getParameter turns the first two into CommentRequestParams, createAdapter
 * supplies a CommentAdapter, and createViewModel gets a LivePlayViewModel scoped to this fragment.
 * With a head comment, a CommentDetailFragment is the header and no empty fragment is given;
 * without one, there is no header and EmptyCommentFragment is used. sendComment posts new text
 * and, on success, puts a local copy at the top.
 */
package comment.ui;

import android.arch.lifecycle.ViewModelProviders;

import android.os.Bundle;

import app.live.BaseFragment;
import app.live.UserManager;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.live.model.Comment;
import app.common.ApiCall;
import io.reactivex.internal.functions.Functions;
import app.live.service.LiveApi;
import app.live.res.StringIds;
import comment.adapter.CommentAdapter;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.britenor.video.play.comment.LivePlayViewModel;

public class CommentListFragment extends PagedListFragment {

    /**
     * Holds the same instance that createAdapter returns to the base class.
     */
    public CommentAdapter adapter2;

    public static CommentListFragment newInstance(Bundle args) {
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void sendComment(String text) {
        // addComment gets the text with three null trailing values. A failed request goes to an
        // empty consumer, so nothing is added to the list.
        ApiCall.request(LiveApi.api.addComment(getArguments().getInt("sub_biz"), getArguments().getString("object_id"), text, null, null, null)).subscribe(liveAddLiveCommentResponse -> {
            // The response can arrive after the fragment has left its activity; returning early
            // avoids calling getResources on a null activity.
            if (getActivity() == null) {
                return;
            }
            Comment comment = new Comment();
            // The current time in milliseconds, as a string, is used as both the local id and the
            // timestamp.
            comment.commentId = "" + System.currentTimeMillis();
            comment.content = text;
            comment.commentUser = UserManager.instance.currentUser;
            comment.objectId = getArguments().getString("object_id");
            comment.timestamp = "" + System.currentTimeMillis();
            comment.displayTime = getActivity().getResources().getString(StringIds.comment_default_just);
            // Only the local copy is inserted at index 0; the list is not reloaded from the
            // server.
            viewModel.addModelAt(0, comment);
            // The 100ms delay lets the insertion reach the list before it scrolls to the top.
            recyclerView.postDelayed(() ->
                    recyclerView.scrollToPosition(0),
                    100);
        }, Functions.emptyConsumer());
    }

    @Override
    public RecyclerPagedAdapter<Comment> createAdapter() {
        this.adapter2 = new CommentAdapter(new ModelDiffCallback<>(), getActivity());
        return adapter2;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BaseFragment createEmptyFragment() {
        // With a head comment present, no empty view is supplied, so the header can show even when
        // the list has no replies.
        if (getArguments().getParcelable("key_head_comment") != null) {
            return null;
        }
        return new EmptyCommentFragment();
    }

    @Override
    public BaseFragment createHeadFragment() {
        // The header gets this fragment's own arguments Bundle, which holds the head comment.
        if (getArguments().getParcelable("key_head_comment") != null) {
            Bundle arguments = getArguments();
            CommentDetailFragment fragment = new CommentDetailFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
        return null;
    }

    @Override
    public boolean notifyDetach() {
        return false;
    }

    @Override
    public boolean notifyStart() {
        return false;
    }

    @Override
    public Object getParameter() {
        // A new object is built on each call from the current arguments.
        CommentRequestParams commentRequestParams = new CommentRequestParams();
        commentRequestParams.subBiz = getArguments().getInt("sub_biz");
        commentRequestParams.objectId = getArguments().getString("object_id");
        return commentRequestParams;
    }

    @Override
    public RecyclerViewModel<Comment, CommentRequestParams> createViewModel() {
        // Scoped to this fragment through ViewModelProviders.of(this), so the same model is
        // returned while the fragment lives.
        return ViewModelProviders.of(this).get(LivePlayViewModel.class);
    }

}
