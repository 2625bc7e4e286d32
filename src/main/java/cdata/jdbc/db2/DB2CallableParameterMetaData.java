/*
 * Exposes callable-statement parameter metadata as a JDBC ParameterMetaData; all of its behaviour
 * comes from CallableParameterMetaDataBase.
 */
package cdata.jdbc.db2;

import TortaVio.CallableParameterInfo;
import TortaVio.CallableParameterMetaDataBase;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

public class DB2CallableParameterMetaData extends CallableParameterMetaDataBase implements ParameterMetaData {
	
	/**
	 * DB2JDBCClassFactory.createCallableParameterMetaData builds it and returns it inside a
	 * ParameterMetaDataWrapper.
	 */
	public DB2CallableParameterMetaData(CallableParameterInfo metadataInfo) throws SQLException {
		super(metadataInfo);
	}
}
