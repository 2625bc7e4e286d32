/*
 * JNDI object factory that rebuilds a data source from a Reference. The Reference needs a "class"
 * address naming one of the two data source classes and a non-empty "_url" address, and that URL
 * is passed to the matching constructor. Any other content ends in an exception.
 */
package cdata.jdbc.db2;

import TortaVio.JdbcUtil;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class DB2DataSourceObjectFactory implements ObjectFactory {
	/**
	 * Both names are taken from the classes themselves, so renaming a class keeps the Reference
	 * match in step.
	 */
	public static final String DATA_SOURCE = DB2DataSource.class.getName();
	public static final String POOLED_DATA_SOURCE = DB2ConnectionPoolDataSource.class.getName();

	@Override
	public Object getObjectInstance(Object obj, Name name, Context nameCtx,
			Hashtable<?, ?> environment) throws Exception {
		// A non-Reference obj fails this cast, and a non-String address content fails the later
		// String casts.
		Reference reference = (Reference)obj;
		
		RefAddr class_name = reference.get("class");
		if (null == class_name || null == class_name.getContent()) {
			throw JdbcUtil.newException("Invalid class name of the DataSource Reference.");
		}
		
		RefAddr url_info = reference.get("_url");
		if (null == url_info || null == url_info.getContent() ||
				((String)url_info.getContent()).length() == 0) {
			throw JdbcUtil.newException("Invalid url connection string of DataSource Reference.");
		}
		
		final String c_name = (String)class_name.getContent();
		// The match is exact and case-sensitive; for example, class
		// "cdata.jdbc.db2.DB2ConnectionPoolDataSource" yields a DB2ConnectionPoolDataSource for
		// the stored URL.
		if (DATA_SOURCE.equals(c_name)) {
			return new DB2DataSource((String)url_info.getContent());
		} else if (POOLED_DATA_SOURCE.equals(c_name)) {
			return new DB2ConnectionPoolDataSource((String)url_info.getContent());
		}
		
		throw JdbcUtil.newException("Invalid DB2DataSource Reference.");
	}
}
