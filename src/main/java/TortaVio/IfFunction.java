/*
 * Compares name and the first argument as decimals, with BigDecimal.ZERO passed as the fallback
 * for each. On equality it returns the second argument or "true", otherwise the third or "false".
 */
package TortaVio;

import java.math.BigDecimal;

public class IfFunction extends FunctionBase implements ScriptFunction {

  @Override
  public String evaluate(String name, String[] args) throws FunctionException {
    if (args.length < 1) {
      throw new FunctionException(Utils.nameOf(this),
        "You must set one parameter.");
    }  
    String value1 = args != null && args.length > 1 ? args[1] : "true";
    String value2 = args != null && args.length > 2 ? args[2] : "false";
    BigDecimal num1 = NumberParser.toDecimal(name, BigDecimal.ZERO);
    // compareTo ignores scale, so "2" and "2.00" count as equal.
    return num1.compareTo(NumberParser.toDecimal(args[0], BigDecimal.ZERO)) == 0 ? value1 : value2;
  }

}
