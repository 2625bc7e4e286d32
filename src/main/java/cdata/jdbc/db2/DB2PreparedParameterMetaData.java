/*
 * Exposes prepared-statement parameter metadata as a JDBC ParameterMetaData; all of its behaviour
 * comes from PreparedParameterMetaDataBase.
 */
package cdata.jdbc.db2;

import TortaVio.ParameterInfo;
import TortaVio.PreparedParameterInfo;
import TortaVio.PreparedParameterMetaDataBase;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.List;

public class DB2PreparedParameterMetaData extends PreparedParameterMetaDataBase implements ParameterMetaData {
	
	/**
	 * Receives the parameter list and prepared info unchanged from
	 * DB2JDBCClassFactory.createPreparedParameterMetaData.
	 */
	public DB2PreparedParameterMetaData(List<ParameterInfo> paramsInfo, PreparedParameterInfo preparedParamInfo) 
			throws SQLException {
		super(paramsInfo, preparedParamInfo);
	}
}
