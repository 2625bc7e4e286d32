/*
 * A connection's logger: passes each message, formatted, to the caller's
 * log(int level, String channel, String message).
 */
package TortaVio;

public class Logger extends PluginAdapter {
  Logger(Object target) throws NoSuchMethodException {
    super(target, "log");
  }

  public void log(int level, String channel, String message, Object... args) {
    call("log", level, channel, Localization.format(message, args));
  }

  public void log(int level, String channel, Exception e) {
    call("log", level, channel, ExceptionFormatter.format(e));
  }
}
