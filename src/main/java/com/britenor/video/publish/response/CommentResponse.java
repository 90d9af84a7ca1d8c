/*
 * Gson maps a paged comment payload: "comments" supplies the items for PageResponse paging, and
 * "commentCount" holds a separate total.
 */
package com.britenor.video.publish.response;

import com.google.gson.annotations.SerializedName;
import app.list.paging.PageResponse;
import app.live.model.Comment;

import java.util.List;

public class CommentResponse extends PageResponse<Comment> {
    
    @SerializedName("commentCount")
    public long commentCount;

    @SerializedName("comments")
    public List<Comment> comments;

    @Override
    public List<Comment> getItems() {
        return comments;
    }
}
