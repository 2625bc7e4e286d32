/*
 * A value fixed when an expression is built or evaluated.
 */
package TortaVio;

public class ConstantValue extends ValueExpression {
  public ConstantValue(Object value, int type, int options) {
    super(value, type);
  }
}
