/*
 * What callers hold of a driver's CallableStatement: forwards to it, its results already the driver's.
 */
package TortaVio;

import java.sql.ResultSet;
import java.sql.CallableStatement;

import org.jooq.tools.jdbc.DefaultCallableStatement;

public class CallableStatementWrapper extends DefaultCallableStatement {
  public CallableStatementWrapper(CallableStatement statement) {
    super(statement);
  }

  @Override
  protected ResultSet wrap(ResultSet rs) {
    return rs;
  }
}
