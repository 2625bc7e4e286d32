/*
 * Values that stand for something other than data: EMPTY is a missing operand.
 */
package TortaVio;

import java.sql.Types;

public class ExpressionConstants {
  public static final ValueExpression EMPTY = new ValueExpression(null, Types.NULL);
}
