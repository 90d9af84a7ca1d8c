/*
 * Thread factory whose threads carry the pool name plus a running number; the AtomicInteger keeps
 * the numbers distinct when threads are created concurrently.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread after its pool, numbered from 1: "global-default-pool-1", ...
 */
public class NamedThreadFactory implements ThreadFactory {
  public final String name;
  public final AtomicInteger count = new AtomicInteger();

  public NamedThreadFactory(String name) {
    this.name = name;
  }

  @Override public Thread newThread(Runnable runnable) {
    return new Thread(runnable, name + "-" + count.incrementAndGet());
  }
}
