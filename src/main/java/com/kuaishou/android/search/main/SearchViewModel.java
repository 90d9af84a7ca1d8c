package com.kuaishou.android.search.main;

import a.a.b.o;
import a.a.b.u;
import a.a.d.a.g.e_2;
import a.a.d.b.b_2;

import android.arch.lifecycle.LiveData;

import app.concurrent.GlobalExecutors;
import app.live.model.FeedItem;
import app.live.model.TopicTag;
import app.live.model.UserProfile;

import com.kuaishou.android.base.AppLifecycle;
import com.kuaishou.android.search.history.HistoryDatabase;

import d.j.a.p.history.HistoryDao;
import d.j.a.p.model.HistoryModel;

import java.util.List;

public class SearchViewModel extends u {

  public final o<String> searchQuery = new o<>();
  public final o<List<UserProfile>> userResults = new o<>();
  public final o<List<TopicTag>> tagResults = new o<>();
  public final o<List<FeedItem>> feedResults = new o<>();

  /**
   * The query is set on searchQuery at once on the calling thread, and the row is inserted later
   * on a background task.
   */
  public void addSearchHistory(String query) {
    searchQuery.a(query);
    GlobalExecutors.executeTask(() -> {
      HistoryModel model = new HistoryModel(query, System.currentTimeMillis());
      HistoryDao dao = (HistoryDao) HistoryDatabase.getInstance(AppLifecycle.instance.application).getHistoryDao();
      // The finally block makes d() run even if the insert throws, and i() is reached only after
      // the insert succeeds.
      dao.database.b();
      try {
        dao.insertionAdapter.a(model);
        dao.database.i();
      } finally {
        dao.database.d();
      }
    });
  }

  /**
   * The field is exposed only as LiveData, and the setters below are the write path.
   */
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

  public void setFeedResults(List<FeedItem> feedResults) {
    this.feedResults.a(feedResults);
  }

  public void removeSearchHistory(HistoryModel model) {
    // The delete runs on a background task, so the row can still be read briefly after this
    // returns.
    GlobalExecutors.executeTask(() -> {
      HistoryDao dao = (HistoryDao) HistoryDatabase.getInstance(AppLifecycle.instance.application).getHistoryDao();
      dao.database.b();
      try {
        b_2 deletionAdapter = dao.deletionAdapter;
        a.a.d.a.f_2 statement = deletionAdapter.a();
        // If binding or executing throws, deletionAdapter.a(statement) runs before the exception
        // is rethrown.
        try {
          deletionAdapter.a(statement, model);
        } catch (Throwable e) {
          deletionAdapter.a(statement);
          throw e;
        }
        // The statement must be an e_2, or this cast throws ClassCastException.
        e_2 frameworkStatement = (e_2) statement;
        try {
          frameworkStatement.a();
        } catch (Throwable e) {
          deletionAdapter.a(statement);
          throw e;
        }
        // Unlock the adapter's shared statement once the delete has run
        if (frameworkStatement == deletionAdapter.c) {
          deletionAdapter.a.set(false);
        }
        dao.database.i();
      } finally {
        dao.database.d();
      }
    });
  }

  public void setTagResults(List<TopicTag> tagResults) {
    this.tagResults.a(tagResults);
  }

  public void setUserResults(List<UserProfile> userResults) {
    this.userResults.a(userResults);
  }
}
