/*
 * Sets the running thread to the given Android priority, then runs the task; the priority stays on
 * that thread afterwards.
 */
package app.concurrent;

import android.os.Process;

@SuppressWarnings("WeakerAccess")
public class PriorityRunnable implements Runnable {
  public Runnable task;
  public int priority;

  public PriorityRunnable(Runnable task, int priority) {
    this.task = task;
    this.priority = priority;
  }

  @Override public void run() {
    Process.setThreadPriority(priority);
    task.run();
  }
}
