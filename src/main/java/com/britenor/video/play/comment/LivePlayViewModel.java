/*
 * Adapts the generic recycler view model to comments: paging state for a list is a
 * CommentListDataSource built from the request parameters and the holder, typed to CommentResponse
 * pages and Comment items.
 */
package com.britenor.video.play.comment;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.britenor.video.publish.response.CommentResponse;

import app.live.model.Comment;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import comment.ui.CommentListDataSource;
import comment.ui.CommentRequestParams;

public class LivePlayViewModel extends RecyclerViewModel<Comment, CommentRequestParams> {

    @Override
    public PagedDataSource<CommentResponse, Comment, CommentRequestParams> createPagerState(CommentRequestParams requestParams, PagedListHolder<?, Comment> pagedListHolder) {
        return new CommentListDataSource(requestParams, pagedListHolder);
    }

}
