/*
 * Loads pages of comments for one target from the publish API through the shared paged data
 * source. The subBiz and objectId come from the request parameters built by
 * CommentListFragment.getParameter.
 */
package live.comment.fragment;

import com.britenor.video.publish.response.CommentResponse;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.live.model.Comment;
import app.publish.PublishApi;
import app.common.ApiCall;
import io.reactivex.Observable;

public class CommentDataSource extends PagedDataSource<CommentResponse, Comment, CommentRequestParams> {

    public CommentDataSource(CommentRequestParams request, PagedListHolder<?, Comment> holder) {
        super(request, holder);
    }

    @Override
    public Observable<CommentResponse> loadPage(int page, String cursor) {
        // The page and cursor arguments are ignored; the cursor comes from the base class's
        // nextCursor() and the target from the stored parameter.
        return ApiCall.a(PublishApi.service.fetchComments(parameter.subBiz, parameter.objectId, nextCursor()));
    }
}
