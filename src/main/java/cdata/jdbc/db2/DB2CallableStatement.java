/*
 * JDBC CallableStatement type for this driver that adds nothing of its own and passes every
 * constructor argument to CallableStatementBase.
 */
package cdata.jdbc.db2;

import TortaVio.CallableStatementBase;
import TortaVio.ConnectionImpl;

import java.sql.CallableStatement;
import java.sql.SQLException;

public class DB2CallableStatement extends CallableStatementBase implements CallableStatement {
	/**
	 * DB2JDBCClassFactory.createCallableStatement creates it and returns it inside a
	 * CallableStatementWrapper, so callers never hold this type directly.
	 */
	public DB2CallableStatement(String sql, ConnectionImpl connection, int resultSetType, int resultSetConcurrency, 
			int resultSetHoldability) throws SQLException {
		super(sql, connection, resultSetType, resultSetConcurrency, resultSetHoldability);
	}
}
