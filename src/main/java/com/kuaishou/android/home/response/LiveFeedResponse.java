package com.kuaishou.android.home.response;

import com.google.gson.annotations.SerializedName;

import app.live.model.FeedItem;
import app.list.paging.PageResponse;

import java.util.Iterator;
import java.util.List;

public class LiveFeedResponse extends PageResponse<FeedItem> {
  @SerializedName("feeds") public List<FeedItem> feeds;

  /**
   * Filters feeds in place, keeping only live items; null or empty feeds are returned as they
   * are.
   */
  @Override public List<FeedItem> getItems() {
    if (feeds != null && !feeds.isEmpty()) {
      Iterator<FeedItem> iterator = feeds.iterator();
      while (iterator.hasNext()) {
        FeedItem feed = iterator.next();
        // Covers load before the type check, so dropped items load theirs too.
        feed.loadCover();
        if (!feed.isLive()) {
          iterator.remove();
        }
      }
    }
    return feeds;
  }
}
