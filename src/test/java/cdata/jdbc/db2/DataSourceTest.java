/*
 * Checks the data-source classes against the database at StandIn.URL. It covers a plain
 * DB2DataSource, a DB2ConnectionPoolDataSource whose PooledConnection hands out a logical
 * connection, the JNDI factory that rebuilds either class from a Reference, and driver pooling
 * with clearPool and clearAllPools. Each test proves a connection is usable through works, which
 * runs a one-row query and then closes that connection.
 */
package cdata.jdbc.db2;

import static org.junit.jupiter.api.Assertions.*;

import TortaVio.ConnectionImpl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

import org.junit.jupiter.api.Test;

class DataSourceTest {
  /**
   * The try-with-resources closes c even when the query throws, so any connection passed here is
   * used up; the result is true only if the query returns at least one row.
   */
  private static boolean works(Connection c) throws SQLException {
    try (Connection closing = c) {
      return c.createStatement().executeQuery("SELECT 1 FROM SYSIBM.SYSDUMMY1").next();
    }
  }

  @Test
  void dataSourceConnects() throws Exception {
    assertTrue(works(new DB2DataSource(StandIn.URL).getConnection()));
    DB2DataSource ds = new DB2DataSource();
    // Removing "User=u;" leaves the user to come only from the getConnection argument, while
    // Password=p stays in the URL and the password argument is null.
    ds.setURL(StandIn.URL.replace("User=u;", ""));
    assertTrue(works(ds.getConnection("u", null)));
  }

  @Test
  void pooledConnectionFiresClosedAndClosesBoth() throws Exception {
    PooledConnection pc = new DB2ConnectionPoolDataSource(StandIn.URL).getPooledConnection();
    List<ConnectionEvent> closed = new ArrayList<ConnectionEvent>();
    pc.addConnectionEventListener(new ConnectionEventListener() {
      public void connectionClosed(ConnectionEvent e) { closed.add(e); }
      public void connectionErrorOccurred(ConnectionEvent e) { fail(); }
    });
    Connection logical = pc.getConnection();
    // A second getConnection on the same PooledConnection must return the identical logical
    // object.
    assertSame(logical, pc.getConnection());
    logical.close();
    // Closing the logical connection must fire exactly one connectionClosed event, with the
    // PooledConnection as its source.
    assertEquals(1, closed.size());
    assertSame(pc, closed.get(0).getSource());
    // The closed logical object is still expected to run a query, so its close only signals the
    // listener here.
    assertTrue(works(logical));
    // The physical delegate is taken before pc.close so its state can be checked after the pooled
    // connection is closed.
    Connection physical = ((TortaVio.LogicalConnection) logical).getDelegate();
    pc.close();
    assertTrue(physical.isClosed());
  }

  @Test
  void jndiFactoryRebuildsEitherDataSource() throws Exception {
    DB2DataSourceObjectFactory f = new DB2DataSourceObjectFactory();
    Reference ref = new Reference(DB2ConnectionPoolDataSource.class.getName());
    ref.add(new StringRefAddr("class", DB2DataSourceObjectFactory.POOLED_DATA_SOURCE));
    ref.add(new StringRefAddr("_url", StandIn.URL));
    DB2ConnectionPoolDataSource pds = (DB2ConnectionPoolDataSource) f.getObjectInstance(ref, null, null, null);
    assertTrue(works(pds.getPooledConnection().getConnection()));
    Reference plain = new Reference("x");
    plain.add(new StringRefAddr("class", DB2DataSourceObjectFactory.DATA_SOURCE));
    plain.add(new StringRefAddr("_url", StandIn.URL));
    assertTrue(works(((DB2DataSource) f.getObjectInstance(plain, null, null, null)).getConnection()));

    Reference other = new Reference("x");
    other.add(new StringRefAddr("class", "java.lang.Object"));
    other.add(new StringRefAddr("_url", StandIn.URL));
    // A "class" value that names neither data source gives an SQLException with exactly this
    // message.
    assertEquals("Invalid DB2DataSource Reference.",
        assertThrows(SQLException.class, () -> f.getObjectInstance(other, null, null, null)).getMessage());
    Reference noUrl = new Reference("x");
    noUrl.add(new StringRefAddr("class", DB2DataSourceObjectFactory.DATA_SOURCE));
    // An empty URL address is rejected with an SQLException rather than producing a data source.
    noUrl.add(new StringRefAddr("_url", ""));
    assertThrows(SQLException.class, () -> f.getObjectInstance(noUrl, null, null, null));
  }

  @Test
  void poolingReusesAndClearingClosesServerConnections() throws Exception {
    // CS already ends with ";", so the pooling option appends cleanly as one more key=value pair.
    String url = StandIn.URL + "UseConnectionPooling=true;";
    Connection first = new DB2Driver().connect(url);
    Connection server = ((ConnectionImpl) TortaVio.JdbcUtil.unwrapConnection(first)).getConnection();
    first.close();
    // With pooling on, closing the wrapper returns the server connection to the pool instead of
    // closing it.
    assertFalse(server.isClosed());
    Connection second = new DB2Driver().connect(url);
    // A new connect with the identical URL must get back that same server connection from the
    // pool.
    assertSame(server, ((DB2Connection) second).getImpl().getConnection());
    second.close();
    // clearPool takes an already closed connection, finds its pool and closes the idle server
    // connection.
    DB2Connection.clearPool(second);
    assertTrue(server.isClosed());

    PooledConnection pc = new DB2ConnectionPoolDataSource(url).getPooledConnection();
    Connection logical = pc.getConnection();
    // Unwrapping goes logical connection, then its DB2Connection delegate, then the impl's server
    // connection.
    Connection reused = ((DB2Connection) ((TortaVio.LogicalConnection) logical).getDelegate()).getImpl().getConnection();
    pc.close();
    DB2Connection.clearPool(logical);
    assertTrue(reused.isClosed());

    Connection third = new DB2Driver().connect(url);
    Connection opened = ((DB2Connection) third).getImpl().getConnection();
    third.close();
    // clearAllPools needs no connection argument and still closes the server connection pooled
    // from third.
    DB2Connection.clearAllPools();
    assertTrue(opened.isClosed());
  }
}
