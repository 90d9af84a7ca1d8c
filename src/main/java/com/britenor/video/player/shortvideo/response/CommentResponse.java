/*
 * Gson-mapped page of comments: the "comments" array is what the paging layer receives through
 * getItems, and "commentCount" is read into a separate count field.
 */
package com.britenor.video.player.shortvideo.response;

import com.google.gson.annotations.SerializedName;

import app.live.model.Comment;
import app.list.paging.PageResponse;

import java.util.List;

/**
 * @explain 评论列表
 */
public class CommentResponse extends PageResponse<Comment> {

    @SerializedName("commentCount")
    public long commentCount;

    @SerializedName("comments")
    public List<Comment> comments;

    @Override
    public List<Comment> getItems(){
        // Returns null when the response has no "comments" array.
        return comments;
    }
}
