/*
 * The query an expression belongs to, with the context its expressions are evaluated in.
 */
package TortaVio;

public class QueryInfo {
  private final EvaluationContext context;

  public QueryInfo(EvaluationContext context) {
    this.context = context;
  }

  EvaluationContext getContext() {
    return context;
  }
}
