package com.britenor.video.player.shortvideo.response;

import d.i.a.b0.c_2;

import app.live.model.FeedItem;
import app.list.paging.PageResponse;

import java.util.List;

public class VidoeListResponse extends PageResponse<FeedItem> {

    @c_2("feeds")
    public List<FeedItem> feeds;

    @Override
    public List<FeedItem> getItems(){
        return feeds;
    }
}
