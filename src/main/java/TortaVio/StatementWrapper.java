/*
 * What callers hold of a driver's Statement: forwards to it, its results already the driver's.
 */
package TortaVio;

import java.sql.ResultSet;
import java.sql.Statement;

import org.jooq.tools.jdbc.DefaultStatement;

public class StatementWrapper extends DefaultStatement {
  public StatementWrapper(Statement statement) {
    super(statement);
  }

  @Override
  protected ResultSet wrap(ResultSet rs) {
    return rs;
  }
}
