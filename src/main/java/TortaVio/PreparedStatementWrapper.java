/*
 * What callers hold of a driver's PreparedStatement: forwards to it, its results already the driver's.
 */
package TortaVio;

import java.sql.ResultSet;
import java.sql.PreparedStatement;

import org.jooq.tools.jdbc.DefaultPreparedStatement;

public class PreparedStatementWrapper extends DefaultPreparedStatement {
  public PreparedStatementWrapper(PreparedStatement statement) {
    super(statement);
  }

  @Override
  protected ResultSet wrap(ResultSet rs) {
    return rs;
  }
}
