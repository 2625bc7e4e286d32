/*
 * Where an expression stands in a query: the type and size its result takes.
 */
package TortaVio;

public class ExpressionScope {
  private final RowInfo resultInfo;

  public ExpressionScope(RowInfo resultInfo) {
    this.resultInfo = resultInfo;
  }

  RowInfo getRowInfo() {
    return resultInfo;
  }
}
