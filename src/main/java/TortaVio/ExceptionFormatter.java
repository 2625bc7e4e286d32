/*
 * The message text of a failure.
 */
package TortaVio;

public class ExceptionFormatter {
  public static String format(Exception e) {
    return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
  }
}
