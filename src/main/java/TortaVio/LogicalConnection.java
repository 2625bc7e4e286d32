/*
 * The connection a pooled connection hands out: it forwards to the physical connection, and
 * closing it leaves that open and tells the pooled connection's listeners that it closed.
 */
package TortaVio;

import cdata.jdbc.db2.DB2PooledConnection;

import java.sql.Connection;

import org.jooq.tools.jdbc.DefaultConnection;

public class LogicalConnection extends DefaultConnection {
  private final DB2PooledConnection owner;

  public LogicalConnection(Connection physical, DB2PooledConnection owner) {
    super(physical);
    this.owner = owner;
  }

  @Override
  public void close() {
    owner.fireConnectionEvent(1, null);
  }
}
