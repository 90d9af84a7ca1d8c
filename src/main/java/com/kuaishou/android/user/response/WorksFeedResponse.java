/*
 * Gson fills feeds from the "feeds" field. Before getItems returns the list, it calls loadCover on
 * every FeedItem.
 */
package com.kuaishou.android.user.response;

import a.b.i.a.d0;

import com.google.gson.annotations.SerializedName;
import app.live.model.FeedItem;
import app.list.paging.PageResponse;

import java.util.List;

public class WorksFeedResponse extends PageResponse<FeedItem> {

    @SerializedName("feeds")
    public List<FeedItem> feeds;

    @Override
    public List<FeedItem> getItems() {
        // Covers are loaded only when d0.b(feeds) is false. Otherwise feeds is returned as it is,
        // null included.
        if (!d0.b(feeds)) {
            for (FeedItem feedFrame : feeds) {
                feedFrame.loadCover();
            }
        }
        return feeds;
    }

}
