/*
 * Supplies the paging source for a comment list: each createPagerState call builds a new
 * CommentDataSource from the request params and result holder it receives and returns it as the
 * pager state.
 */
package com.britenor.video.publish.live.comment;

import com.kuaishou.android.base.recycler.RecyclerViewModel;
import com.britenor.video.publish.response.CommentResponse;

import app.live.model.Comment;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import live.comment.fragment.CommentDataSource;
import live.comment.fragment.CommentRequestParams;

public class LivePushViewModel extends RecyclerViewModel<Comment, CommentRequestParams> {
    @Override
    public PagedDataSource<CommentResponse, Comment, CommentRequestParams> createPagerState(
            CommentRequestParams contextIn, PagedListHolder<?, Comment> resultHolderIn) {
        return new CommentDataSource(contextIn, resultHolderIn);
    }
}
