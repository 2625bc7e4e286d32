/*
 * JDBC Driver entry point: loading the class initialises the core environment, sets English
 * messages and registers one instance with DriverManager. Static helpers manage that registration
 * and the runtime key, and install plug-ins (logger factory, token store, OAuth refresher, thread
 * factory) on core static setters after null checks. getInformation and getPropertyInfo report
 * product facts and connection-property descriptions as plain collections. The error helpers read
 * extra detail reflectively from the exception chained on an SQLException, falling back to
 * defaults when that exception is absent or lacks the method.
 */
package cdata.jdbc.db2;

import TortaVio.ConnectionConfig;
import TortaVio.ConnectionProperty;
import TortaVio.DriverBase;
import TortaVio.DriverEnvironment;
import TortaVio.DriverInfo;
import TortaVio.DriverSettings;
import TortaVio.JdbcUtil;
import TortaVio.LicenseUtil;
import TortaVio.Localization;
import TortaVio.LoggerFactoryAdapter;
import TortaVio.OAuthTokenRefreshAdapter;
import TortaVio.PropertyCatalog;
import TortaVio.PropertyDefaults;
import TortaVio.PropertyInfoReader;
import TortaVio.ThreadPools;
import TortaVio.TokenStoreFactoryAdapter;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ThreadFactory;

public class DB2Driver extends DriverBase implements Driver {

    /**
     * Holds the single instance this class has registered, or null; register and deregister keep
     * it in step with DriverManager.
     */
    private static Driver registeredDriver = null;

    static {
        // Runs once per class load, before any driver instance exists; a registration failure is
        // swallowed so that class loading still succeeds and register() can be called again later.
        JdbcUtil.initialize(new DriverEnvironment());
        Localization.setLanguage("en");
        try {
           register();
        } catch (Exception e) {}
    }

    public DB2Driver() throws SQLException{
        super(new DriverSettings());
    }

    public static void register() throws SQLException {
        // Does nothing while an instance is registered, so this method never gives DriverManager a
        // second one.
        if (!isRegistered()) {
            registeredDriver = new DB2Driver();
            DriverManager.registerDriver(registeredDriver);
        }
    }

    public static void deregister() throws SQLException {
        if (isRegistered()) {
            // Deregisters the same object that was registered and clears the field, so a later
            // register() can add a fresh instance.
            DriverManager.deregisterDriver(registeredDriver);
            registeredDriver = null;
        }
    }

    public static boolean isRegistered() {
        return registeredDriver != null;
    }
    
    public static void setRTK(String c) {
        // Stored in DriverSettings.runtimeKey, which getRTK checks first.
        DriverSettings.runtimeKey = c;
    }
    
    public static String getRTK() throws Exception {
        // A key set through setRTK wins; otherwise LicenseUtil reads one using the class of a
        // temporary driver instance. A null result is returned as an empty string, so callers
        // never receive null.
        String rtk = DriverSettings.runtimeKey;
        if (rtk == null) {
            DB2Driver tempObj = new DB2Driver();
            rtk = LicenseUtil.readRuntimeKey(25, tempObj.getClass(), new int[1]);
        }
        return rtk == null ? "" : rtk;
    }

    public static boolean checkRTK(String c) {
        // Only a result of 0 from validateRuntimeKey counts as valid; every other return value
        // gives false.
        if (LicenseUtil.validateRuntimeKey(25, null, c) == 0) 
            return true;
        return false;
    }
    
	public static void setCustomizedLoggerFactory(Object customizedLoggerFactory) throws SQLException {
        // Null is refused with IllegalArgumentException, not SQLException, before any adapter is
        // created, while failures during wrapping or installing become SQLException. The token
        // store and OAuth setters below follow the same rule.
        if (customizedLoggerFactory == null) {
            throw new IllegalArgumentException("Cannot assign null customized logger factory on connection");
        }

        try {
        	ConnectionConfig.setLoggerFactory(new LoggerFactoryAdapter(customizedLoggerFactory));
        } catch (Exception e) {
            throw JdbcUtil.toSQLException(e);
        }
    }
	
	public static void setTokenStoreFactory(Object customizedTokenStoreFactory) throws SQLException {
		if (customizedTokenStoreFactory == null) {
			throw new IllegalArgumentException("Cannot assign null token store factory on connection");
		}

		try {
			ConnectionConfig.setTokenStoreFactory(new TokenStoreFactoryAdapter(customizedTokenStoreFactory));
		} catch (Exception e) {
			throw JdbcUtil.toSQLException(e);
		}
	}
	
	public static void setOAuthTokenRefresh(Object customizedOAuthTokenRefresh) throws SQLException {
		if (customizedOAuthTokenRefresh == null) {
			throw new IllegalArgumentException("Cannot assign null OAuth refresher on connection");
		}

		try {
			ConnectionConfig.setOAuthTokenRefresher(new OAuthTokenRefreshAdapter(customizedOAuthTokenRefresh));
		} catch (Exception e) {
			throw JdbcUtil.toSQLException(e);
		}
	}
	
	public static void setThreadFactory(ThreadFactory tf) {
        // Sets the factory on ThreadPools.DEFAULT; unlike the setters above, it does no null check
        // and throws no SQLException.
        ThreadPools.DEFAULT.setThreadFactory(tf);
    }

    public Connection connect(String url) throws SQLException {
        // Delegates to connect(String, Properties) with an empty property set.
        Properties additionalProperties = new java.util.Properties();
        return connect(url, additionalProperties);
    }

    public static Hashtable getInformation(String proto) {
        // Twelve product entries are always filled from DriverInfo; the remaining entries depend
        // on proto, which is compared without regard to case.
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        hashtable.put("Product", DriverInfo.getProductInfo("Product"));
        hashtable.put("Version", DriverInfo.getProductInfo("Version"));
        hashtable.put("Datasource", DriverInfo.getProductInfo("Datasource"));
        hashtable.put("NodeId", DriverInfo.getProductInfo("NodeId"));
        hashtable.put("HelpURL", DriverInfo.getProductInfo("HelpURL"));
        hashtable.put("SKU", DriverInfo.getProductInfo("SKU"));
        hashtable.put("Location", DriverInfo.getProductInfo("Location"));
        hashtable.put("Environment", DriverInfo.getProductInfo("Environment"));
        hashtable.put("EnterpriseHubVersion", DriverInfo.getProductInfo("EnterpriseHubVersion"));
        hashtable.put("AppCfg", DriverInfo.getProductInfo("AppCfg"));
        hashtable.put("MarketingCategory", DriverInfo.getProductInfo("MarketingCategory"));
        hashtable.put("RealDB", DriverInfo.getProductInfo("RealDB"));

		// For "sync", the default PreferredCacheOptions value is added under the property's
		// toString name, together with the two DataSync entries.
		if ("sync".equalsIgnoreCase(proto)) {
			hashtable.put(
					ConnectionProperty.PreferredCacheOptions.toString(),
					PropertyDefaults.INSTANCE.get(ConnectionProperty.PreferredCacheOptions));
	        hashtable.put("DataSyncVersion", DriverInfo.getProductInfo("DataSyncVersion"));
			hashtable.put("DataSyncCategory", DriverInfo.getProductInfo("DataSyncCategory"));
        }
        
        // The License entry is left out for cloudhub, enterprisehub and sync; for example, proto
        // "Sync" gets no License, while null or any other value, such as "jdbc", gets it.
        boolean isLicenceable = "cloudhub".equalsIgnoreCase(proto) 
        		| "enterprisehub".equalsIgnoreCase(proto) 
        		| "sync".equalsIgnoreCase(proto);
        if (!isLicenceable) {
        	hashtable.put("License", DriverInfo.getProductInfo("License"));
        }

        return hashtable;
    }

    /**
     * Each row holds fields 0 through 17 of one catalogued property for the URL; with include_all
     * false, only properties marked common are kept.
     */
    public static List<String[]> getPropertyInfo(String url, boolean include_all) {
        List<String[]> results = new ArrayList<String[]>();
        PropertyInfoReader mppropinfo = PropertyCatalog.open(url);
        while (mppropinfo.next()) {
            if (include_all || mppropinfo.isCommon()) {
                results.add(new String[] {mppropinfo.getField(0),
                    mppropinfo.getField(1),
                    mppropinfo.getField(2),
                    mppropinfo.getField(3),
                    mppropinfo.getField(4),
                    mppropinfo.getField(5),
                    mppropinfo.getField(6),
                    mppropinfo.getField(7),
                    mppropinfo.getField(8),
                    mppropinfo.getField(9),
                    mppropinfo.getField(10),
                    mppropinfo.getField(11),
                    mppropinfo.getField(12),
                    mppropinfo.getField(13),
                    mppropinfo.getField(14),
                    mppropinfo.getField(15),
                    mppropinfo.getField(16),
                    mppropinfo.getField(17) });
            }
        }
        return results;
    }
    
    /**
     * Looks up methodName with exactly one parameter of paramClass on the class of err's next
     * exception and invokes it with args. No next exception, a missing method or a
     * SecurityException all return defaultValue, and an exception from the invocation is wrapped
     * in RuntimeException. For example, containsErrorCode(err, 42) calls containsErrorCode(int) on
     * the chained exception and returns false when nothing is chained.
     */
    private static <T> T invokeErrorMethod(SQLException err, T defaultValue, String methodName, 
    		Class paramClass, Object args) {
    	SQLException next = err.getNextException();
    	if (next == null) {
    		return defaultValue;
    	}
    	
    	Method method = null;
		try {
			method = next.getClass().getMethod(methodName, paramClass);
		} catch (SecurityException e) {
			return defaultValue;
		} catch (NoSuchMethodException e) {
			return defaultValue;
		}
    	
    	try {
			// The result is cast to T without a check, so the invoked method's return type must
			// match the default's type or the caller fails where it uses the value.
			return (T)method.invoke(next, args);
		} catch (Exception e) {
			throw new RuntimeException("Unable to read information from error wrapper", e);
		}
    }
    
    public static boolean containsErrorSource(SQLException err, String sourceName) {
    	return invokeErrorMethod(err, Boolean.FALSE, "containsErrorSource", String.class, sourceName);
    }
    
    public static int getErrorCodeFromSource(SQLException err, String sourceName) {
    	// Returns -1 when no chained exception exposes the method.
    	return invokeErrorMethod(err, Integer.valueOf(-1), "getErrorCodeFromSource", String.class, sourceName);
    }
	
    public static boolean containsErrorCode(SQLException err, int errorCode) {
    	return invokeErrorMethod(err, Boolean.FALSE, "containsErrorCode", int.class, errorCode);
    }
    
    public static String findErrorProperty(SQLException err, String propertyName)  {
    	// Null can mean no chained exception, no such method, or the method's own null result.
    	return invokeErrorMethod(err, null, "findErrorProperty", String.class, propertyName);
    }
    
    public static void visitError(SQLException err, Object visitor) {
    	// The lookup needs a method declared with an Object parameter; the visitor's own runtime
    	// type plays no part in matching.
    	invokeErrorMethod(err, null, "visit", Object.class, visitor);
    }
    
    public static String formatErrorRecords(SQLException err) {
    	// Uses the same lookup rules as invokeErrorMethod but for a no-argument method, and
    	// returns null when nothing is chained or the method is missing.
    	SQLException next = err.getNextException();
    	if (next == null) {
    		return null;
    	}
    	
    	String methodName = "formatErrorRecords";
    	Method method = null;
		try {
			method = next.getClass().getMethod(methodName);
		} catch (SecurityException e) {
			return null;
		} catch (NoSuchMethodException e) {
			return null;
		}
    	
    	try {
			return (String)method.invoke(next);
		} catch (Exception e) {
			throw new RuntimeException("Unable to read information from error wrapper", e);
		}
    }
}
