/*
 * Holds one shared set of thread pools, created when the static instance is built. Static helpers
 * hand tasks to them: submitTask and executeTask use the default pool, and scheduleRepeating uses
 * the scheduled pool. The ioPool and scheduler fields point at the cached pool and the scheduled
 * pool.
 */
package app.concurrent;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"unused", "WeakerAccess"})
public class GlobalExecutors {

  public static final GlobalExecutors instance = new GlobalExecutors();
  public static final GlobalExecutors INSTANCE = instance;

  public static int availableCores() {
    return Runtime.getRuntime().availableProcessors();
  }

  public final ThreadPoolExecutor defaultPool;
  public final ThreadPoolExecutor cachedPool;
  public final ScheduledThreadPoolExecutor scheduledPool;
  /** The names some callers use: ioPool is the cached pool, scheduler the scheduled pool. */
  public final ThreadPoolExecutor ioPool;
  public final ScheduledThreadPoolExecutor scheduler;

  public GlobalExecutors() {
    final int cores = availableCores();
    // The pool has a fixed size and an unbounded queue, so extra tasks wait instead of being
    // rejected. For example, 4 cores gives 8 threads, and each exits after 3 idle minutes.
    defaultPool = new ThreadPoolExecutor(cores *2, cores *2, 3, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), new NamedThreadFactory("global-default-pool"));
    defaultPool.allowCoreThreadTimeOut(true);
    Schedulers.from(defaultPool);
    // With no core threads and a handoff queue, each task takes an idle thread or starts a new
    // one, with no cap. Idle threads end after a minute.
    cachedPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 1, TimeUnit.MINUTES, new SynchronousQueue<>(), new NamedThreadFactory("global-cached-pool"));
    Schedulers.from(cachedPool);
    scheduledPool = new ScheduledThreadPoolExecutor(cores *4, new NamedThreadFactory("global-scheduled-pool"));
    scheduledPool.allowCoreThreadTimeOut(true);
    ioPool = cachedPool;
    scheduler = scheduledPool;
  }

  public static Future<?> submitTask(Runnable task) {
    return instance.defaultPool.submit(task);
  }

  public static void executeTask(Runnable task) {
    instance.defaultPool.execute(task);
  }

  // Runs are spaced a period apart from the first run after the delay, not from when the previous
  // run finished.
  public static ScheduledFuture<?> scheduleRepeating(Runnable task, long delay, long period, TimeUnit unit) {
    return instance.scheduledPool.scheduleAtFixedRate(task, delay, period, unit);
  }
}
