/*
 * Paged list of comments for one object: getParameter builds the CommentQuery from the object_id
 * argument, createViewModel supplies the model that loads pages, and createAdapter renders them.
 * addComment shows a newly posted comment at the top without reloading the list.
 */
package app.shortvideo.detail;

import android.arch.lifecycle.ViewModelProviders;

import app.live.BaseFragment;
import app.live.UserManager;
import app.live.model.Comment;
import app.list.paging.ModelDiffCallback;
import app.list.paging.PagedListFragment;
import app.list.paging.RecyclerPagedAdapter;
import app.res.StringIds;
import app.shortvideo.comment.CommentQuery;
import app.shortvideo.comment.ui.CommentAdapter;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.britenor.video.player.shortvideo.VideoPlayViewModel;

public class CommentListFragment extends PagedListFragment {

    public CommentAdapter commentSource;

    /**
     * Builds the Comment on the client and inserts it at position 0 of the view model; it needs an
     * attached activity for the display string and an existing recyclerView.
     */
    public void addComment(String content, String videoId) {
        Comment model = new Comment();
        // The id is the current time in milliseconds as a string, so two calls in the same
        // millisecond share an id.
        model.commentId = System.currentTimeMillis() + "";
        model.content = content;
        model.commentUser = UserManager.instance.currentUser;
        model.objectId = videoId;
        model.timestamp = System.currentTimeMillis() + "";
        model.displayTime = getActivity().getResources().getString(StringIds.comment_default_just);
        viewModel.addModelAt(0,model);
        // The 100 ms delay lets the inserted row be laid out before scrolling to it.
        this.recyclerView.postDelayed(() -> this.recyclerView.scrollToPosition(0), 100L);
    }

    @Override
    public RecyclerPagedAdapter<Comment> createAdapter() {
        // The adapter is also kept in commentSource so other code can reach it.
        commentSource = new CommentAdapter(new ModelDiffCallback<>(), this.getActivity());
        return commentSource;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public BaseFragment createEmptyFragment() {
        return new CommentEmptyFragment();
    }

    @Override
    public Object getParameter() {
        CommentQuery query = new CommentQuery();
        query.subBiz = 0;
        // getArguments must be non-null; a missing object_id key leaves objectId null.
        query.objectId = getArguments().getString("object_id");
        return query;
    }

    @Override
    public RecyclerViewModel<Comment, CommentQuery> createViewModel() {
        // Scoped to this fragment through ViewModelProviders, so each CommentListFragment gets its
        // own view model.
        return ViewModelProviders.of(this).get(VideoPlayViewModel.class);
    }

    @Override
    public boolean notifyDetach() {
        return false;
    }

    @Override
    public boolean notifyDestroyView() {
        return false;
    }

    @Override
    public boolean notifyStart() {
        return false;
    }
}
