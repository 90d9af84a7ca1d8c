/*
 * Gson fills feeds from the "feeds" field. Before getItems hands the list to the paging layer, it
 * calls loadCover on every item.
 */
package com.kuaishou.android.topic.response;

import a.b.i.a.d0;

import com.google.gson.annotations.SerializedName;
import app.live.model.PhotoFeed;
import app.list.paging.PageResponse;

import java.util.List;

public class TopicFeedResponse extends PageResponse<PhotoFeed> {

    @SerializedName("feeds")
    public List<PhotoFeed> feeds;

    @Override
    public List<PhotoFeed> getItems() {
        // Covers are loaded only when d0.b(feeds) is false. Otherwise the list is returned
        // unchanged, null included.
        if (!d0.b(feeds)) {
            for (PhotoFeed feedFrame : feeds) {
                feedFrame.loadCover();
            }
        }
        return feeds;
    }

}
