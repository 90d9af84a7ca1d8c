/*
 * Deserialized page of profiles whose getItems puts up to two TypedCount entries at the front of
 * officials, chosen by the two follow flags.
 */
package com.kuaishou.android.home.response;

import com.google.gson.annotations.SerializedName;

import app.live.model.UserProfile;
import app.list.paging.PageResponse;
import app.home.count.TypedCount;

import java.util.List;

public class SubscribeHeadResponse extends PageResponse<UserProfile> {

  @SerializedName("officials") public List<UserProfile> officials;

  @SerializedName("isFollowTag") public boolean isFollowTag;

  @SerializedName("isFollowWenzhengTag") public boolean isFollowWenzhengTag;

  @Override public List<UserProfile> getItems() {
    // Both inserts go to index 0, so with both flags set the list starts TypedCount(1),
    // TypedCount(2); this happens again on every call.
    if (isFollowTag) {
      officials.add(0, new TypedCount(2));
    }
    if (isFollowWenzhengTag) {
      officials.add(0, new TypedCount(1));
    }
    return officials;
  }
}
