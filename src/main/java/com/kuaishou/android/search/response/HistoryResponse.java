/*
 * Supplies history rows as page items. getItems reads every stored entry through the DAO, deletes
 * those past the first twenty and returns at most five.
 */
package com.kuaishou.android.search.response;

import com.kuaishou.android.base.AppLifecycle;
import com.kuaishou.android.search.history.HistoryDatabase;

import app.list.paging.PageResponse;
import d.j.a.p.history.HistoryDao;
import d.j.a.p.model.HistoryModel;

import java.util.List;

public class HistoryResponse extends PageResponse<HistoryModel> {

  @Override
  public List<HistoryModel> getItems() {
    HistoryDao dao = (HistoryDao) HistoryDatabase.getInstance(AppLifecycle.instance.application).getHistoryDao();
    List<HistoryModel> items = dao.getHistory();
    // Drop stored entries beyond the first 20 and show at most 5
    if (items.size() > 20) {
      // With 27 rows, subList(20, 27) holds the last 7, which are deleted in one transaction;
      // items still holds all 27 until the cut to five below.
      List<HistoryModel> extra = items.subList(20, items.size());
      dao.database.beginTransaction();
      try {
        dao.deletionAdapter.handleMultiple(extra);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
    if (items.size() > 5) {
      items = items.subList(0, 5);
    }
    return items;
  }
}
