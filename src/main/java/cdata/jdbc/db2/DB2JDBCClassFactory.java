/*
 * Factory that the core uses to create this driver's JDBC objects. Each method builds the
 * driver-specific class from the given arguments and returns it inside the matching generic
 * wrapper from the core package, so callers only ever receive wrapper objects. Arguments pass
 * through unchanged, and nothing is cached, so every call yields a new object and a new wrapper.
 */
package cdata.jdbc.db2;

import TortaVio.CallableParameterInfo;
import TortaVio.CallableStatementWrapper;
import TortaVio.ColumnInfo;
import TortaVio.ConnectionImpl;
import TortaVio.DatabaseMetaDataWrapper;
import TortaVio.JdbcClassFactory;
import TortaVio.ParameterInfo;
import TortaVio.ParameterMetaDataWrapper;
import TortaVio.PreparedParameterInfo;
import TortaVio.PreparedStatementWrapper;
import TortaVio.ResultReader;
import TortaVio.ResultSetInfo;
import TortaVio.ResultSetMetaDataWrapper;
import TortaVio.ResultSetWrapper;
import TortaVio.StatementWrapper;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

public class DB2JDBCClassFactory implements JdbcClassFactory {
    public Statement createStatement(ConnectionImpl c, int resultSetType, 
    		int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        // The result-set type, concurrency and holdability values reach DB2Statement as given,
        // with no validation here.
        return new StatementWrapper(new DB2Statement(c, resultSetType, resultSetConcurrency, resultSetHoldability));
    }

    public PreparedStatement createPreparedStatement(String sql, ConnectionImpl c, 
    		int resultSetType, int resultSetConcurrency, int resultSetHoldability, int generatedKeysFlag) throws SQLException {
        // generatedKeysFlag is forwarded unchanged along with the SQL text.
        return new PreparedStatementWrapper(new DB2PreparedStatement(sql, c, resultSetType, resultSetConcurrency, 
        		resultSetHoldability, generatedKeysFlag));
    }

    public ResultSet createResultSet(ResultReader data, ConnectionImpl c) throws SQLException {
        return new ResultSetWrapper(new DB2ResultSet(data, c));
    }

    public ResultSet createSPResultSet(ResultReader data, ConnectionImpl c) throws SQLException {
        // Takes the same ResultReader and connection as createResultSet but builds a
        // DB2SPResultSet, wrapped in the same ResultSetWrapper type.
        return new ResultSetWrapper(new DB2SPResultSet(data, c));
    }

    public CallableStatement createCallableStatement(String sql, ConnectionImpl c, 
    		int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return new CallableStatementWrapper(new DB2CallableStatement(sql, c, resultSetType, resultSetConcurrency, resultSetHoldability));
    }

    public DatabaseMetaData createDatabaseMetaData(ConnectionImpl c) throws SQLException {
        return new DatabaseMetaDataWrapper(new DB2DatabaseMetaData(c));
    }

    public ResultSetMetaData createResultSetMetaData(ConnectionImpl c, ColumnInfo[] columns, ResultSetInfo resultSetInfo)
    		throws SQLException {
        // The column info array and result-set info are passed on as given.
        return new ResultSetMetaDataWrapper(new DB2ResultSetMetaData(c, columns, resultSetInfo));
    }
    
    public ParameterMetaData createPreparedParameterMetaData(List<ParameterInfo> paramsInfo, PreparedParameterInfo preparedParamInfo) 
    		throws SQLException {
    	// Prepared and callable parameter metadata share ParameterMetaDataWrapper but come from
    	// different base classes and inputs: a parameter list plus prepared info here, and a
    	// single CallableParameterInfo below.
    	return new ParameterMetaDataWrapper(new DB2PreparedParameterMetaData(paramsInfo, preparedParamInfo));
    }

    public ParameterMetaData createCallableParameterMetaData(CallableParameterInfo metadataInfo) throws SQLException {
    	return new ParameterMetaDataWrapper(new DB2CallableParameterMetaData(metadataInfo));
    }
}
