package com.britenor.video.player.shortvideo.response;

import d.i.a.b0.c_2;

import app.live.model.Comment;
import app.list.paging.PageResponse;

import java.util.List;

/**
 * @explain 评论列表
 */
public class CommentResponse extends PageResponse<Comment> {

    /**
     * This is the total count reported by the server, separate from the number of comments on this
     * page.
     */
    @c_2("commentCount")
    public long commentCount;

    @c_2("comments")
    public List<Comment> comments;

    @Override
    public List<Comment> getItems(){
        return comments;
    }
}
