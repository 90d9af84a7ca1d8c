package com.kuaishou.android.home.response;

import d.i.a.b0.c_2;

import app.live.model.UserProfile;
import app.list.paging.PageResponse;
import app.home.count.TypedCount;

import java.util.List;

public class SubscribeHeadResponse extends PageResponse<UserProfile> {

  @c_2("officials") public List<UserProfile> officials;

  @c_2("isFollowTag") public boolean isFollowTag;

  @c_2("isFollowWenzhengTag") public boolean isFollowWenzhengTag;

  /**
   * Prepends to officials itself. With both flags set, TypedCount(1) ends up first and
   * TypedCount(2) second, and each call prepends again.
   */
  @Override public List<UserProfile> getItems() {
    if (isFollowTag) {
      officials.add(0, new TypedCount(2));
    }
    if (isFollowWenzhengTag) {
      officials.add(0, new TypedCount(1));
    }
    return officials;
  }
}
