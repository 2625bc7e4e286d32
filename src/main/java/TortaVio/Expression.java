/*
 * A part of an SQL expression that gives a value for a row.
 */
package TortaVio;

public interface Expression {
  ValueExpression evaluate(DataRow dr, boolean cl) throws Exception;
}
