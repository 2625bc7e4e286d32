/*
 * Supplies the driver name, product name and version values reported through DatabaseMetaData; all
 * other metadata comes from DatabaseMetaDataBase.
 */
package cdata.jdbc.db2;

import TortaVio.ConnectionImpl;
import TortaVio.DatabaseMetaDataBase;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

public class DB2DatabaseMetaData extends DatabaseMetaDataBase implements DatabaseMetaData{
	
	public DB2DatabaseMetaData(ConnectionImpl c) {
		super(c);
	}

	public String getDriverName() throws SQLException {
		return "CData JDBC Driver for DB2 2026";
	}
	
	public String getDatabaseProductName() throws SQLException {
		return "DB2";
	}	
	
	public String getDatabaseProductVersion() throws SQLException {
		return "26.0.9770";
	}

	/**
	 * These values are hard-coded, so keep the major and minor numbers in step with the first two
	 * parts of the getDriverVersion string.
	 */
	public int getDriverMajorVersion() {
		return 26;
	}

	public int getDriverMinorVersion() {
		return 0;
	}

	public String getDriverVersion() throws SQLException {
		return "26.0.9770.0";
	}
}
