/*
 * JDBC PreparedStatement type for this driver with no behaviour of its own; PreparedStatementBase
 * does all the work.
 */
package cdata.jdbc.db2;

import TortaVio.ConnectionImpl;
import TortaVio.PreparedStatementBase;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DB2PreparedStatement extends PreparedStatementBase implements PreparedStatement {
	/**
	 * All six arguments, including generatedKeysFlag, go to the base constructor untouched, and
	 * DB2JDBCClassFactory wraps the result.
	 */
	public DB2PreparedStatement(String sql, ConnectionImpl c, int resultSetType, int resultSetConcurrency, 
			int resultSetHoldability, int generatedKeysFlag) throws SQLException {
		super(sql, c, resultSetType, resultSetConcurrency, resultSetHoldability, generatedKeysFlag);
	}
}
