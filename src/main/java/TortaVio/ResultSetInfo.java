/*
 * What the server reported of a result set as a whole.
 */
package TortaVio;

public class ResultSetInfo {
  final int columnCount;

  ResultSetInfo(int columnCount) {
    this.columnCount = columnCount;
  }
}
