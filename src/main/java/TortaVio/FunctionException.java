/*
 * A function that cannot do its work, with the name of the function.
 */
package TortaVio;

public class FunctionException extends Exception {
  public FunctionException(String function, String message) {
    super(function + ": " + message);
  }
}
