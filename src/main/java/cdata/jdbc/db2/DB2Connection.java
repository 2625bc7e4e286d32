/*
 * JDBC Connection for the driver: it wraps a CoreConnection built from a ConnectionConfig and
 * forwards standard calls through ConnectionWrapper. The extra methods reach the configuration
 * either through the field kept at construction or through the ConnectionImpl from getImpl, to set
 * properties, attach schema definitions and test connectivity. run() obtains a Kerberos token and
 * stores it as a connection property. The static helpers register custom functions and clear
 * connection pools keyed by a config's pool key, turning core failures into SQLException.
 */
package cdata.jdbc.db2;

import TortaVio.ConnectionConfig;
import TortaVio.ConnectionImpl;
import TortaVio.ConnectionWrapper;
import TortaVio.CoreConnection;
import TortaVio.CustomFunction;
import TortaVio.ExceptionFormatter;
import TortaVio.ExecutionScope;
import TortaVio.FunctionRegistry;
import TortaVio.JdbcUtil;
import TortaVio.LogChannels;
import TortaVio.ObjectSchemaDefinitionAdapter;
import TortaVio.PoolManager;
import TortaVio.SchemaDefinitionAdapter;
import TortaVio.SchemaDefinitionSource;
import TortaVio.TextUtil;

import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.SQLException;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class DB2Connection extends ConnectionWrapper implements PrivilegedExceptionAction<Boolean>, Connection {
	
    /**
     * The same config handed to CoreConnection; testConnection and
     * setSchemaDefinition(ISchemaDefinition) use it directly rather than going through getImpl.
     */
    private ConnectionConfig connectionConfig;

	public DB2Connection(ConnectionConfig config) {
		super(new CoreConnection(config));
    	connectionConfig = config;
    }
	
    public void testConnection() throws Exception {
    	// The scope is opened around the test and closed by try-with-resources even when
    	// testConnection throws.
    	try (ExecutionScope scope = ExecutionScope.begin()) {
    		connectionConfig.testConnection();
    	}
    }
	
	public void setSchemaDefinition(ISchemaDefinition d) {
		// A null definition clears the setting, and the cast selects the SchemaDefinitionSource
		// overload; any other value is wrapped in SchemaDefinitionAdapter.
		if (d == null) {
			connectionConfig.setSchemaDefinition((SchemaDefinitionSource)null);
		} else {
			connectionConfig.setSchemaDefinition(new SchemaDefinitionAdapter(d));
		}
	}

    public Boolean run() throws Exception {
		try (ExecutionScope scope = ExecutionScope.begin()) {
			ConnectionConfig cc = getImpl().getConfig();

			try {
				// An unset kerberosspn becomes an empty string, so the service name is then just
				// "HTTP@"; for example, kerberosspn "dbhost" gives "HTTP@dbhost".
				String kerberosSPN = TextUtil.valueOrDefault(cc.getProperty("kerberosspn"),"");
	
				GSSName serverName = GSSManager.getInstance().createName("HTTP@" + kerberosSPN,
						GSSName.NT_HOSTBASED_SERVICE, new Oid("1.3.6.1.5.5.2"));  
				// The same mechanism Oid is used for the service name and the context, and the
				// default lifetime is requested.
				GSSContext context = GSSManager.getInstance().createContext(serverName, new Oid("1.3.6.1.5.5.2"), null, GSSContext.DEFAULT_LIFETIME);  
	
				context.requestMutualAuth(true);
				context.requestConf(true);
				context.requestInteg(true);
				context.requestReplayDet(true);
				context.requestSequenceDet(true);
	
				// initSecContext is called once with empty input, and its output token, encoded by
				// TextUtil, is stored as the kerberostoken property.
				cc.setProperty("kerberostoken", TextUtil.encodeBytes(context.initSecContext(new byte[0], 0, 0)));
				
				if (cc.getLogger() != null) {
					cc.getLogger().log(3, LogChannels.AUTH, 
							"Successfully obtained Kerberos Token. KerberosSPN={0}", kerberosSPN); 
				}
				
			} catch (Exception e) {
				if (cc.getLogger() != null) {
					cc.getLogger().log(3, LogChannels.AUTH, e); 
				}
	
				// The failure is logged only when a logger exists and is then rethrown unchanged,
				// so run() returns true only after the token has been stored.
				throw e;
			}
		}
		
		return true;
    }
	
	public void setConnectionProperty(String name, Object value){
		getImpl().getConfig().setProperty(name, value);
	}

	/**
	 * Follows the same null rule as the ISchemaDefinition overload, but accepts any object, wraps
	 * it in ObjectSchemaDefinitionAdapter, and takes the config from getImpl instead of the field.
	 */
	public void setSchemaDefinition(Object d) {
		ConnectionConfig cc = getImpl().getConfig();
		if (d == null) {
			cc.setSchemaDefinition((SchemaDefinitionSource)null);
		} else {
			cc.setSchemaDefinition(new ObjectSchemaDefinitionAdapter(d));
		}
	}
	
	public static void registerFunction(CustomFunction inputFunction) throws SQLException {
		// Any failure from FunctionRegistry is formatted by ExceptionFormatter and rethrown as an
		// SQLException.
		try {
			FunctionRegistry.register(inputFunction);
		} catch (Exception e) {
			throw JdbcUtil.newException(ExceptionFormatter.format(e));
		}
	}
	
	public static void clearPool(ConnectionImpl c) throws SQLException {
		try {
			// A null connection or a connection without a config is a no-op; otherwise only the
			// pool that matches this config's pool key is cleared.
			if (c != null && c.getConfig() != null) {
				PoolManager.getInstance().clearPool(c.getConfig().getPoolKey());
			}
		} catch (Exception e) {
			throw JdbcUtil.toSQLException(e);
		}
	}
	
	public static void clearPool(Connection c) throws SQLException {
		// The unwrap and the cast run outside any try, so a ClassCastException here reaches the
		// caller unconverted.
		clearPool(((ConnectionImpl) JdbcUtil.unwrapConnection(c)));
	}

	public static void clearAllPools() throws SQLException {
		try {
			// Clears every pool that PoolManager holds, not just one key.
			PoolManager.getInstance().clearAllPools();
		} catch (Exception e) {
			throw JdbcUtil.toSQLException(e);
		}
	}
}
