package com.kuaishou.android.home.main;

import a.a.b.o;
import a.a.b.u;

import android.arch.lifecycle.LiveData;

import app.live.model.FeedItem;

public class HomeViewModel extends u {
  public final o<FeedItem> feedLiveData = new o<>();

  public void setFeed(FeedItem feed) {
    feedLiveData.a(feed);
  }

  /**
   * Hands out the field instance itself, the same object setFeed writes to.
   */
  public LiveData<FeedItem> getFeed() {
    return feedLiveData;
  }
}
