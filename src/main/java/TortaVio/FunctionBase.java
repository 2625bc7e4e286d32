/*
 * The base of the core's functions.
 */
package TortaVio;

public abstract class FunctionBase implements ScriptFunction {
}
