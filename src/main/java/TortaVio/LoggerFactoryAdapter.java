/*
 * A caller's logger factory: its createLogger() gives the object each connection logs to.
 */
package TortaVio;

public class LoggerFactoryAdapter extends PluginAdapter {
  public LoggerFactoryAdapter(Object factory) throws NoSuchMethodException {
    super(factory, "createLogger");
  }

  Logger createLogger() {
    try {
      return new Logger(call("createLogger"));
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
