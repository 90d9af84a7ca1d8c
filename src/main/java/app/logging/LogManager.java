/*
 * Keeps per-id event counts and durations in the local LogModel table and periodically uploads the
 * whole table, deleting the uploaded rows only after a successful response. init must run first:
 * it stores the context that ensureDatabase needs to open the DAO lazily, and it schedules the
 * upload loop. The record methods and the upload task are handed to GlobalExecutors.submitTask and
 * share logDao and the uploading flag.
 */
package app.logging;

import a.b.i.a.d0;

import android.content.Context;

import app.concurrent.GlobalExecutors;
import app.live.PlatformConfig;

import com.kuaishou.log.LogDatabase;

import app.common.ApiCall;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 记录日志数据，并定时上报。上传成功后删除已上传的数据。
 */
public final class LogManager {

  public static final LogManager INSTANCE = new LogManager();

  public LogDataSource logDao;
  public Context context;

  public void init(Context context) {
    this.context = context.getApplicationContext();

    // The scheduled runnable only hands work to submitTask; reading, serializing and posting
    // happen in that submitted task.
    Runnable runnable = () -> GlobalExecutors.submitTask(() -> {
      ensureDatabase();
      // Skips this round while an earlier post is still in flight, so the same rows are not sent
      // twice.
      if (uploading) {
        return;
      }
      List<LogModel> all = ((LogDao) logDao).getAll();
      if (d0.b(all)) {
        return;
      }

      // The whole table goes out as one JSON array, each element keyed by LogModel's
      // SerializedName names.
      String data = new Gson().toJson(all);
      uploading = true;

      // 上传
      Observable<ApiResponse<FollowResult>> response = LogApi.INSTANCE
          .postLog(data);

      // doFinally clears the flag after success or error; on error the empty consumer ignores it,
      // and the rows stay for the next round.
      ApiCall.a(response)
          .doFinally(() -> {
            // 调用完毕
            uploading = false;
          })
          .subscribe(response1 -> {
            // 成功，删除已上传的数据
            GlobalExecutors.submitTask(() -> {
              // Deletes the snapshotted rows, matched by id, data type and log type, in one
              // transaction, so a failure part way through removes none of them.
              LogDao dao = (LogDao) logDao;
              dao.database.beginTransaction();
              try {
                dao.deleteAdapter.handleMultiple(all);
                dao.database.setTransactionSuccessful();
              } finally {
                dao.database.endTransaction();
              }
            });

          }, Functions.emptyConsumer());
    });

    // The first run starts 5000 ms after init, and each later run starts clientLogUploadInterval
    // milliseconds after the previous run of the runnable returns.
    long interval = PlatformConfig.INSTANCE.getStartUpConfig().clientLogUploadInterval;
    GlobalExecutors.instance.scheduler
        .scheduleWithFixedDelay(runnable, 5000, interval, TimeUnit.MILLISECONDS);
  }

  public final void ensureDatabase() {
    if (logDao == null) {
      logDao = LogDatabase.getInstance(context).getLogModelDao();
    }
  }

  /**
   * 是否正在上传，防止重复上传。
   */
  public volatile boolean uploading;

  /**
   * 记录事件数量（dataType 2，logType 1 为计数）。
   */
  public void recordTypeTwo(String modId) {
    GlobalExecutors.submitTask(() -> {
      ensureDatabase();
      LogModel log = ((LogDao) logDao).find(modId, 2, 1);
      // Three calls with the same id leave one row with count 3: the first call creates it with
      // the default count of 1, and each later call adds one before writing it back.
      if (log == null) {
        log = new LogModel();
        log.dataId = modId;
        log.dataType = 2;
        log.logType = 1;
      } else {
        log.count += 1;
      }
      ((LogDao) logDao).insert(log);
    });
  }

  /**
   * 记录事件数量（dataType 1，logType 1 为计数）。
   */
  public void recordTypeOne(String modId) {
    GlobalExecutors.submitTask(() -> {
      ensureDatabase();
      // This follows the same find-or-create-then-increment flow as recordTypeTwo, keyed on data
      // type 1 instead of 2.
      LogModel log = ((LogDao) logDao).find(modId, 1, 1);
      if (log == null) {
        log = new LogModel();
        log.dataId = modId;
        log.dataType = 1;
        log.logType = 1;
      } else {
        log.count += 1;
      }
      ((LogDao) logDao).insert(log);
    });
  }

  /**
   * 记录时长（dataType 1，logType 2 为时长），按id查找并累加。
   */
  public void recordDuration(String modId, long duration) {
    GlobalExecutors.submitTask(() -> {
      ensureDatabase();
      LogModel log = ((LogDao) logDao).find(modId, 1, 2);
      // Durations of 200 and then 300 give one row with count 2 and duration 500, because the
      // first call keeps count at its default of 1.
      if (log == null) {
        log = new LogModel();
        log.dataId = modId;
        log.dataType = 1;
        log.logType = 2;
        log.duration = duration;
      } else {
        log.count += 1;
        log.duration += duration;
      }
      ((LogDao) logDao).insert(log);
    });
  }
}
