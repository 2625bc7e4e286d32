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
class CaseExpression extends ExpressionBase {

  /**
   * Creates a CASE expression.
   */
  public CaseExpression(ExpressionScope vs, ExpressionArgs args, QueryInfo q, ParseEnvironment pe) {
    super(vs, args, "CASE", q, pe);
  }

  @Override
  protected ValueExpression evaluate(DataRow dr, RowInfo row, boolean cl) throws Exception {
    Object result = null;
    List<Expression> args = getArguments();
    int argCount = args.size();
    int parameterIndex = 0;
    ValueExpression primary = this.evaluateArgument(args.get(parameterIndex), dr, cl);
    // With an operand, each WHEN is compared to it for equality; without one, each WHEN must
    // compare equal to TRUE.
    boolean hasPrimary = (primary != ExpressionConstants.EMPTY);
    boolean matched = false;
    parameterIndex++;
    EvaluationContext queryCtx = (EvaluationContext)getContext();
    // -- arguments after the first come in WHEN/THEN pairs
    while (parameterIndex + 1 < argCount) {
      ValueExpression candidate = this.evaluateArgument(args.get(parameterIndex++), dr, cl);
      if (hasPrimary) {
        matched = primary.compare(candidate, queryCtx) == 0;
      } else {
        matched = candidate.compare(BooleanConstants.TRUE, queryCtx) == 0;
      }
      if (matched) {
        result = this.evaluateArgument(args.get(parameterIndex), dr, cl).getValue();
        break;
      }
      parameterIndex++;
    }
    if (!matched && parameterIndex < argCount) {
      result = evaluateArgument(args.get(parameterIndex), dr, cl).getValue();
    }
    // A null result skips conversion and stays null in the constant.
    if (result != null)
      result = this.getEngine().getConverter().convert(result, row.getDataType(), row.getSize(), null);
    return new ConstantValue(result, row.getDataType(), queryCtx.getOptions());
  }
}
