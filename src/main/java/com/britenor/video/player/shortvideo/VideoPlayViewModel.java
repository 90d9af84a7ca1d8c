/*
 * Supplies a recycler view model over Comment items queried by CommentQuery; its one override
 * hands each query and its list holder to a new CommentListLoader, which becomes the paging data
 * source.
 */
package com.britenor.video.player.shortvideo;

import com.kuaishou.android.base.recycler.RecyclerViewModel;

import app.live.model.Comment;
import app.list.paging.PagedDataSource;
import app.list.paging.PagedListHolder;
import app.shortvideo.comment.CommentListLoader;
import app.shortvideo.comment.CommentQuery;

public class VideoPlayViewModel extends RecyclerViewModel<Comment, CommentQuery> {

    @Override
    public PagedDataSource<?, Comment, CommentQuery> createPagerState(
            CommentQuery query, PagedListHolder<?, Comment> holder){
        return new CommentListLoader(query, holder);
    }
}
