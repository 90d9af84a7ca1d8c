/*
 * Builds the RxJava schedulers for API work once, when the class loads. Retrofit calls run on a
 * pool of twice the core count, which backs both apiScheduler and callScheduler. Results are
 * delivered on the main thread.
 */
package app.concurrent;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public class ApiSchedulers {

  public static final Scheduler apiScheduler;
  /** The scheduler Retrofit calls run on: the API pool. */
  public static final Scheduler callScheduler;
  /** The scheduler API results are delivered on: the main thread. */
  public static final Scheduler resultScheduler = AndroidSchedulers.mainThread();

  static {
    int cores = GlobalExecutors.availableCores();
    ThreadPoolExecutor ex = new ThreadPoolExecutor(cores * 2, cores * 2, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), new NamedThreadFactory("retrofit-api-thread"));
    // Core size equals max size, so without this the idle threads would never exit; with it they
    // end after one minute.
    ex.allowCoreThreadTimeOut(true);
    apiScheduler = Schedulers.from(ex);
    Schedulers.from(GlobalExecutors.instance.cachedPool);
    callScheduler = apiScheduler;
  }
}
