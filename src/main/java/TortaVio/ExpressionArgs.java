/*
 * The arguments of an expression, in order.
 */
package TortaVio;

import java.util.ArrayList;

public class ExpressionArgs extends ArrayList<Expression> {
}
