/*
 * Evaluates a SQL CASE for one row. The first argument is the case operand, or EMPTY for a
 * searched CASE. The rest are WHEN/THEN pairs, optionally followed by an ELSE. The chosen result
 * is converted to the row's type and size and wrapped as a constant.
 */
package TortaVio;

import java.util.List;

/**
 * Implements Case logic for use in SQL expressions
 * between SQL operands.
 */
@SuppressWarnings("rawtypes")
class CaseExpression extends ExpressionBase {

  /**
   * Creates a CASE expression.
   */
  public CaseExpression(ExpressionScope vs, ExpressionArgs args, QueryInfo q, ParseEnvironment pe) {
    super(vs, args, "CASE", q, pe);
  }

  @Override
  protected ValueExpression evaluate(DataRow dr, RowInfo row, boolean cl) throws Exception {
    Object ek = null;
    List args = (List)getArguments();
    int stmSize = args.size();
    int parameterIndex = 0;
    ValueExpression primary = this.evaluateArgument((Expression)args.get(parameterIndex), dr, cl);
    // With an operand, each WHEN is compared to it for equality; without one, each WHEN must
    // compare equal to TRUE.
    boolean hasPrimary = (primary != ExpressionConstants.EMPTY);
    boolean matched = false;
    parameterIndex++;
    EvaluationContext queryCtx = (EvaluationContext)getContext();
    // -- arguments after the first come in WHEN/THEN pairs
    while (parameterIndex + 1 < stmSize) {
      ValueExpression candidate = this.evaluateArgument((Expression)args.get(parameterIndex++), dr, cl);
      if (hasPrimary) {
        matched = primary.compare(candidate, queryCtx) == 0;
      } else {
        matched = candidate.compare(BooleanConstants.TRUE, queryCtx) == 0;
      }
      if (matched) {
        ek = this.evaluateArgument((Expression)args.get(parameterIndex), dr, cl).getValue();
        break;
      }
      parameterIndex++;
    }
    if (!matched && parameterIndex < stmSize) {
      ek = evaluateArgument((Expression)args.get(parameterIndex), dr, cl).getValue();
    }
    // A null result skips conversion and stays null in the constant.
    if (ek != null)
      ek = this.getEngine().getConverter().convert(ek, row.getDataType(), row.getSize(), null);
    ValueExpression rv = new ConstantValue(ek, row.getDataType(), queryCtx.getOptions());
    return rv;
  }
}
