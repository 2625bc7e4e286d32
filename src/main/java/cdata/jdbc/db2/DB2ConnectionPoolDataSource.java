/*
 * Pooled-connection source built on DB2DataSource. Each getPooledConnection call opens a new
 * physical connection through getConnection and wraps it in a fresh DB2PooledConnection.
 */
package cdata.jdbc.db2;

import TortaVio.JdbcUtil;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

public class DB2ConnectionPoolDataSource extends DB2DataSource implements ConnectionPoolDataSource {

    public DB2ConnectionPoolDataSource() {
        super();
    }

    public DB2ConnectionPoolDataSource(String url) {
        super(url);
    }

    public PooledConnection getPooledConnection() throws SQLException {
        // Passes null for both user and password to the two-argument form.
        return getPooledConnection(null, null);
    }

    public PooledConnection getPooledConnection(String user, String passwd) throws SQLException {
    	Connection physicalConnection = getConnection(user, passwd);
        // A null physical connection is rejected with an SQLException rather than being wrapped.
        if (physicalConnection == null) {
            throw JdbcUtil.newException("Invalid physical connection.");
        }
        return new DB2PooledConnection(physicalConnection);
    }
}
