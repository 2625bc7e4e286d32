/*
 * What the server reported of a prepared statement's parameters as a whole.
 */
package TortaVio;

public class PreparedParameterInfo {
  final int parameterCount;

  PreparedParameterInfo(int parameterCount) {
    this.parameterCount = parameterCount;
  }
}
