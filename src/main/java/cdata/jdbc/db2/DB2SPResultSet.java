/*
 * Exposes a ResultReader as a JDBC ResultSet through SPResultSetBase; only same-package code can
 * construct it.
 */
package cdata.jdbc.db2;

import TortaVio.SPResultSetBase;
import TortaVio.ResultReader;

import java.sql.SQLException;

public class DB2SPResultSet extends SPResultSetBase implements java.sql.ResultSet {

	DB2SPResultSet(ResultReader data, TortaVio.ConnectionImpl connection) throws SQLException {
		super(data, connection);
	}
}
