/*
 * Builds JDBC statements on StatementBase, forwarding the connection, a fixed 2, and the caller's
 * type, concurrency and holdability.
 */
package cdata.jdbc.db2;

import TortaVio.StatementBase;
import TortaVio.ConnectionImpl;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DB2Statement extends StatementBase implements java.sql.Statement {

    public DB2Statement(ConnectionImpl connection, int rsType, int rsConcurrency, int holdability) throws SQLException {
        // The caller's rsType still reaches the base class, though getResultSetType below never
        // reports it.
        super(connection, 2, rsType, rsConcurrency, holdability);
    }

    /**
     * Always reports TYPE_FORWARD_ONLY, whatever rsType the constructor received.
     */
    public int getResultSetType() throws SQLException {
        return ResultSet.TYPE_FORWARD_ONLY;
    }

}
