/*
 * A function that a caller registers with DB2Connection.registerFunction, kept under its name.
 */
package TortaVio;

public abstract class CustomFunction extends FunctionBase {
  public abstract String getName();
}
