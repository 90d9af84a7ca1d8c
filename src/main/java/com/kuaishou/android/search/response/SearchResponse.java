/*
 * Maps a search reply by the JSON keys users, feeds and tags through Gson annotations. Only feeds
 * becomes the paged items, and getItems returns null when the reply has no feeds key.
 */
package com.kuaishou.android.search.response;

import com.google.gson.annotations.SerializedName;

import app.list.paging.PageResponse;
import app.live.model.FeedItem;
import app.live.model.TopicTag;
import app.live.model.UserProfile;

import java.util.List;

public class SearchResponse extends PageResponse<FeedItem> {

  @SerializedName("users")
  public List<UserProfile> users;

  @SerializedName("feeds")
  public List<FeedItem> feeds;

  @SerializedName("tags")
  public List<TopicTag> tags;

  @Override
  public List<FeedItem> getItems() {
    return feeds;
  }
}
