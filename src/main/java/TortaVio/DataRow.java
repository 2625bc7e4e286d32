/*
 * The values of the row an expression is evaluated for.
 */
package TortaVio;

public class DataRow {
  final Object[] values;

  public DataRow(Object... values) {
    this.values = values;
  }
}
