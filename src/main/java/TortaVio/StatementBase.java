/*
 * A statement on the server: SQL that names a user defined view runs with the view's query in its
 * place, and results come back as the driver's result sets.
 */
package TortaVio;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.jooq.tools.jdbc.DefaultStatement;

public class StatementBase extends DefaultStatement {
  private final ConnectionImpl connection;
  private final int kind;

  /**
   * @param kind 2 for a plain statement, 3 for one whose results come from a stored procedure
   */
  public StatementBase(ConnectionImpl c, int kind, int rsType, int rsConcurrency, int holdability) throws SQLException {
    super(c.getConnection().createStatement(rsType, rsConcurrency, holdability), c.getWrapper());
    this.connection = c;
    this.kind = kind;
  }

  @Override
  protected ResultSet wrap(ResultSet rs) {
    return connection.wrap(rs, this, kind);
  }

  @Override
  public ResultSet executeQuery(String sql) throws SQLException {
    return super.executeQuery(connection.resolveViews(sql));
  }

  @Override
  public boolean execute(String sql) throws SQLException {
    return super.execute(connection.resolveViews(sql));
  }
}
