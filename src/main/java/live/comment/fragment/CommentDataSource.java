package live.comment.fragment;

import com.britenor.video.publish.response.CommentResponse;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.live.model.Comment;
import app.publish.PublishApi;
import d.d.a.a.a_2;
import e.a.e_2;

/**
 * Loads comment pages for one subBiz and objectId pair.
 */
public class CommentDataSource extends PagedDataSource<CommentResponse, Comment, CommentRequestParams> {

    public CommentDataSource(CommentRequestParams request, PagedListHolder<?, Comment> holder) {
        super(request, holder);
    }

    @Override
    public e_2<CommentResponse> loadPage(int page, String cursor) {
        // The request is keyed by nextCursor() from the base class, not by the page argument.
        return a_2.a(PublishApi.service.fetchComments(parameter.subBiz, parameter.objectId, nextCursor()));
    }
}
