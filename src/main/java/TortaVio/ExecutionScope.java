/*
 * A piece of the core's work: while it is open the thread's context class loader is the core's,
 * so what the server driver and the JDK look up is found beside the core; close restores it.
 */
package TortaVio;

public class ExecutionScope implements AutoCloseable {
  private final Thread thread = Thread.currentThread();
  private final ClassLoader previous = thread.getContextClassLoader();

  private ExecutionScope() {
    thread.setContextClassLoader(JdbcUtil.environment.classLoader);
  }

  public static ExecutionScope begin() {
    return new ExecutionScope();
  }

  @Override
  public void close() {
    thread.setContextClassLoader(previous);
  }
}
