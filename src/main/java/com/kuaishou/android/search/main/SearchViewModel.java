/*
 * Holds search screen state as LiveData: the current query and the lists of matching users, tags
 * and feeds. Each value is set with postValue, so any thread may set it. addSearchHistory and
 * removeSearchHistory hand history writes to GlobalExecutors.executeTask. Each write goes through
 * the shared HistoryDatabase DAO inside its own transaction.
 */
package com.kuaishou.android.search.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.concurrent.GlobalExecutors;
import app.live.model.FeedItem;
import app.live.model.TopicTag;
import app.live.model.UserProfile;

import com.kuaishou.android.base.AppLifecycle;
import com.kuaishou.android.search.history.HistoryDatabase;

import d.j.a.p.history.HistoryDao;
import d.j.a.p.model.HistoryModel;

import java.util.List;

public class SearchViewModel extends ViewModel {

  /**
   * The fields are public and mutable; the getters below expose the same objects typed as
   * read-only LiveData.
   */
  public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
  public final MutableLiveData<List<UserProfile>> userResults = new MutableLiveData<>();
  public final MutableLiveData<List<TopicTag>> tagResults = new MutableLiveData<>();
  public final MutableLiveData<List<FeedItem>> feedResults = new MutableLiveData<>();

  /**
   * The query is posted to searchQuery at once, and the row is inserted later
   * on a background task.
   */
  public void addSearchHistory(String query) {
    // postValue delivers on the main thread later; if several posts arrive before delivery,
    // observers receive only the last.
    searchQuery.postValue(query);
    GlobalExecutors.executeTask(() -> {
      // The timestamp is taken when the task runs, not when addSearchHistory is called.
      HistoryModel model = new HistoryModel(query, System.currentTimeMillis());
      // The cast relies on getHistoryDao returning a HistoryDao, whose database and adapter fields
      // are used directly here.
      HistoryDao dao = (HistoryDao) HistoryDatabase.getInstance(AppLifecycle.instance.application).getHistoryDao();
      // The finally block makes endTransaction() run even if the insert throws, and
      // setTransactionSuccessful() is reached only after the insert succeeds.
      dao.database.beginTransaction();
      try {
        dao.insertionAdapter.insert(model);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    });
  }

  public LiveData<String> getSearchQuery() {
    return searchQuery;
  }

  public LiveData<List<TopicTag>> getTagResults() {
    return tagResults;
  }

  public LiveData<List<UserProfile>> getUserResults() {
    return userResults;
  }

  public LiveData<List<FeedItem>> getFeedResults() {
    return feedResults;
  }

  /**
   * Posted like the other setters, so it may be called from a background thread.
   */
  public void setFeedResults(List<FeedItem> feedResults) {
    this.feedResults.postValue(feedResults);
  }

  public void removeSearchHistory(HistoryModel model) {
    GlobalExecutors.executeTask(() -> {
      HistoryDao dao = (HistoryDao) HistoryDatabase.getInstance(AppLifecycle.instance.application).getHistoryDao();
      dao.database.beginTransaction();
      try {
        // As in addSearchHistory, endTransaction runs in finally, and the delete is committed only
        // if handle returns normally.
        dao.deletionAdapter.handle(model);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    });
  }

  public void setTagResults(List<TopicTag> tagResults) {
    this.tagResults.postValue(tagResults);
  }

  public void setUserResults(List<UserProfile> userResults) {
    this.userResults.postValue(userResults);
  }
}
