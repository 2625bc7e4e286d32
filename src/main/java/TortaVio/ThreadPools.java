/*
 * Where the core's threads come from.
 */
package TortaVio;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadPools {
  public static final ThreadPools DEFAULT = new ThreadPools();

  private ThreadFactory threadFactory = Executors.defaultThreadFactory();

  public void setThreadFactory(ThreadFactory threadFactory) {
    this.threadFactory = threadFactory;
  }

  /** Runs the work on a new thread from the factory. */
  void run(Runnable work) {
    threadFactory.newThread(work).start();
  }
}
