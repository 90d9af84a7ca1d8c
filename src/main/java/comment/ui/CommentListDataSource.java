/*
 * Loads pages of comments for a paged list. It calls fetchComments with the subBiz and objectId
 * from its CommentRequestParams and the cursor returned by nextCursor(), wrapped by
 * ApiCall.request into an Observable.
 */
package comment.ui;

import com.britenor.video.publish.response.CommentResponse;

import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.live.model.Comment;
import app.common.ApiCall;
import app.live.service.LiveApi;

public class CommentListDataSource extends PagedDataSource<CommentResponse, Comment, CommentRequestParams> {

    public CommentListDataSource(CommentRequestParams parameter, PagedListHolder<?, Comment> listHolder) {
        super(parameter, listHolder);
    }

    @Override
    public io.reactivex.Observable<CommentResponse> loadPage(int pageIndex, String pcursor) {
        return ApiCall.request(LiveApi.api.fetchComments(parameter.subBiz, parameter.objectId, nextCursor()));
    }
}
