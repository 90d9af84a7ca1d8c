/*
 * Holds one shared FeedItem in LiveData so observers receive the latest feed; setFeed posts, so it
 * may be called from any thread.
 */
package com.kuaishou.android.home.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.live.model.FeedItem;

public class HomeViewModel extends ViewModel {
  public final MutableLiveData<FeedItem> feedLiveData = new MutableLiveData<>();

  public void setFeed(FeedItem feed) {
    // postValue delivers on the main thread; if several posts arrive before it runs, observers
    // only see the last one.
    feedLiveData.postValue(feed);
  }

  public LiveData<FeedItem> getFeed() {
    return feedLiveData;
  }
}
