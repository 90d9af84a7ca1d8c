package app.concurrent;

import e.a.k;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public class ApiSchedulers {

  public static final k apiScheduler;
  public static final k ioScheduler = e.a.m.a.a_2.a();

  static {
    int cores = GlobalExecutors.availableCores();
    // A separate fixed pool of twice the cores for API calls, so they never queue behind
    // defaultPool work. Idle threads end after one minute.
    ThreadPoolExecutor ex = new ThreadPoolExecutor(cores * 2, cores * 2, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), new NamedThreadFactory("retrofit-api-thread"));
    ex.allowCoreThreadTimeOut(true);
    apiScheduler = e.a.t.b_2.a(ex);
    e.a.t.b_2.a(GlobalExecutors.instance.cachedPool);
  }
}
