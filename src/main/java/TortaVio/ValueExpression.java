/*
 * A value with its java.sql.Types type. Comparison follows SQL: a null equals nothing, numbers
 * compare by value whatever their class or scale, and text against a number compares as a number.
 */
package TortaVio;

import java.math.BigDecimal;

public class ValueExpression implements Expression {
  private final Object value;
  private final int type;

  public ValueExpression(Object value, int type) {
    this.value = value;
    this.type = type;
  }

  public Object getValue() {
    return value;
  }

  public ValueExpression evaluate(DataRow dr, boolean cl) {
    return this;
  }

  /** Below, at or above zero as this value is below, equal to or above the other; -1 for a null. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public int compare(ValueExpression other, EvaluationContext ctx) {
    Object a = value, b = other.value;
    if (a == null || b == null) {
      return -1;
    }
    if (a instanceof Number || b instanceof Number) {
      BigDecimal x = NumberParser.toDecimal(a.toString(), null), y = NumberParser.toDecimal(b.toString(), null);
      if (x != null && y != null) {
        return x.compareTo(y);
      }
    }
    if (a instanceof String || b instanceof String) {
      return (ctx.getOptions() & EvaluationContext.IGNORE_CASE) != 0
          ? a.toString().compareToIgnoreCase(b.toString()) : a.toString().compareTo(b.toString());
    }
    return a.getClass() == b.getClass() && a instanceof Comparable ? ((Comparable) a).compareTo(b)
        : a.toString().compareTo(b.toString());
  }
}
