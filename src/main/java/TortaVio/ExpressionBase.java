/*
 * An expression with a name and arguments, evaluated for a row into the type of its scope.
 */
package TortaVio;

/**
 * Subclasses implement the three-argument evaluate, and the public form supplies it with the
 * result RowInfo of the scope given at construction.
 */
abstract class ExpressionBase implements Expression {
  private final ExpressionScope scope;
  private final ExpressionArgs args;
  private final QueryInfo query;
  private final ParseEnvironment environment;

  /**
   * The name is accepted but not kept.
   */
  ExpressionBase(ExpressionScope vs, ExpressionArgs args, String name, QueryInfo q, ParseEnvironment pe) {
    this.scope = vs;
    this.args = args;
    this.query = q;
    this.environment = pe;
  }

  public ValueExpression evaluate(DataRow dr, boolean cl) throws Exception {
    return evaluate(dr, scope.getRowInfo(), cl);
  }

  protected abstract ValueExpression evaluate(DataRow dr, RowInfo row, boolean cl) throws Exception;

  protected ExpressionArgs getArguments() {
    return args;
  }

  /**
   * Delegates to the argument's own evaluate, passing dr and cl on unchanged.
   */
  protected ValueExpression evaluateArgument(Expression e, DataRow dr, boolean cl) throws Exception {
    return e.evaluate(dr, cl);
  }

  protected Object getContext() {
    return query.getContext();
  }

  protected ParseEnvironment getEngine() {
    return environment;
  }
}
