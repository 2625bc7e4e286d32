/*
 * Declares lookups over a driver exception's error records by source name, error code or property,
 * plus formatting, visiting and unwrapping.
 */
package cdata.jdbc.db2;

import TortaVio.ErrorRecords;

public interface IDriverSQLException {

	boolean containsErrorSource(String sourceName);

	int getErrorCodeFromSource(String sourceName);

	boolean containsErrorCode(int errCode);

	String findErrorProperty(String propertyName);

	String formatErrorRecords();

    public void visit(Object visitor) throws Exception;

    public ErrorRecords unwrap();
}
