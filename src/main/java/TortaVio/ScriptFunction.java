/*
 * A function called by name with text arguments.
 */
package TortaVio;

public interface ScriptFunction {
  String evaluate(String name, String[] args) throws FunctionException;
}
