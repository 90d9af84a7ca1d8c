/*
 * Gson-mapped page of feed items whose "feeds" array is exposed to the paging layer through
 * getItems; if the array is missing, the field stays null.
 */
package com.britenor.video.player.shortvideo.response;

import com.google.gson.annotations.SerializedName;

import app.live.model.FeedItem;
import app.list.paging.PageResponse;

import java.util.List;

public class VidoeListResponse extends PageResponse<FeedItem> {

    @SerializedName("feeds")
    public List<FeedItem> feeds;

    @Override
    public List<FeedItem> getItems(){
        return feeds;
    }
}
