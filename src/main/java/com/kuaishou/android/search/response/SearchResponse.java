package com.kuaishou.android.search.response;

import d.i.a.b0.c_2;

import app.list.paging.PageResponse;
import app.live.model.FeedItem;
import app.live.model.TopicTag;
import app.live.model.UserProfile;

import java.util.List;

/**
 * getItems returns only feeds. users and tags are read straight from their fields and stay null if
 * they are never assigned.
 */
public class SearchResponse extends PageResponse<FeedItem> {

  @c_2("users")
  public List<UserProfile> users;

  @c_2("feeds")
  public List<FeedItem> feeds;

  @c_2("tags")
  public List<TopicTag> tags;

  @Override
  public List<FeedItem> getItems() {
    return feeds;
  }
}
