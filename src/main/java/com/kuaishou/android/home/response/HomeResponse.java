/*
 * Deserialized page of feed items; getItems calls loadCover on every item and returns the same
 * list, leaving null or empty lists untouched.
 */
package com.kuaishou.android.home.response;

import com.google.gson.annotations.SerializedName;

import app.live.model.FeedItem;
import app.list.paging.PageResponse;

import java.util.List;

public class HomeResponse extends PageResponse<FeedItem> {
  @SerializedName("feeds") public List<FeedItem> feeds;

  @Override public List<FeedItem> getItems() {
    if (feeds != null && !feeds.isEmpty()) {
      for (FeedItem feed : feeds) {
        feed.loadCover();
      }
    }

    return feeds;
  }
}
