/*
 * Pages comments for one object through the paged-list framework, turning each loadPage call into
 * a comment-list request keyed by the query's subBiz and objectId.
 */
package app.shortvideo.comment;

import com.britenor.video.player.shortvideo.response.CommentResponse;

import app.common.ApiCall;
import io.reactivex.Observable;
import app.live.model.Comment;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;

public class CommentListLoader extends PagedDataSource<CommentResponse, Comment, CommentQuery> {


    public CommentListLoader(CommentQuery parameter, PagedListHolder<?, Comment> pagedList) {
        super(parameter, pagedList);
    }


    @Override
    public Observable<CommentResponse> loadPage(int page, String nextCursor) {
        return ApiCall.unwrap(ShortVideoApi.service.getComments(parameter.subBiz, parameter.objectId, nextCursor()));
    }
}
