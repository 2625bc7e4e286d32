/*
 * The boolean values of expressions.
 */
package TortaVio;

import java.sql.Types;

public class BooleanConstants {
  public static final ValueExpression TRUE = new ValueExpression(Boolean.TRUE, Types.BOOLEAN);
}
