/*
 * The options a query's expressions are evaluated under.
 */
package TortaVio;

public class EvaluationContext {
  /** Text compares without regard to case. */
  public static final int IGNORE_CASE = 1;

  private final int options;

  public EvaluationContext(int options) {
    this.options = options;
  }

  public int getOptions() {
    return options;
  }
}
