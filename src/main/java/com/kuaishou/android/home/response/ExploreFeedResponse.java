package com.kuaishou.android.home.response;

import com.google.gson.annotations.SerializedName;

import app.live.model.FeedItem;
import app.list.paging.PageResponse;

import java.util.Iterator;
import java.util.List;

public class ExploreFeedResponse extends PageResponse<FeedItem> {
  @SerializedName("feeds") public List<FeedItem> feeds;

  /**
   * Filters feeds in place, keeping only photo or topic items; null or empty feeds are returned as
   * they are.
   */
  @Override public List<FeedItem> getItems() {
    if (feeds != null && !feeds.isEmpty()) {
      Iterator<FeedItem> iterator = feeds.iterator();
      while (iterator.hasNext()) {
        FeedItem feed = iterator.next();
        // Covers load before the type check, so dropped items load theirs too.
        feed.loadCover();
        if (!feed.isPhoto() && !feed.isTopic()) {
          iterator.remove();
        }
      }
    }
    return feeds;
  }
}
