/*
 * Exercises the static API of DB2Driver and the extra calls on DB2Connection. These are
 * DriverManager registration, the information tables and property catalog, the RTK accessors and
 * check, plugin setters with Recorder as logger factory, connection properties, schema definitions
 * and custom functions. The driver's static state is shared across tests: registration, RTK,
 * logger factory and the function registry all persist between them.
 */
package cdata.jdbc.db2;

import static org.junit.jupiter.api.Assertions.*;

import TortaVio.ConnectionImpl;
import TortaVio.CustomFunction;
import TortaVio.FunctionRegistry;
import TortaVio.SchemaDefinitionAdapter;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class DriverApiTest {
  private static long registered() {
    // Counts only DB2Driver instances in DriverManager, so a duplicate registration would show as
    // 2.
    return Collections.list(DriverManager.getDrivers()).stream().filter(d -> d instanceof DB2Driver).count();
  }

  @Test
  void registrationStaysInStep() throws Exception {
    // Constructing a driver is enough to leave exactly one DB2Driver registered.
    new DB2Driver();
    assertTrue(DB2Driver.isRegistered());
    assertEquals(1, registered());
    DB2Driver.deregister();
    assertFalse(DB2Driver.isRegistered());
    assertEquals(0, registered());
    DB2Driver.register();
    // Registering twice in a row must still leave a count of 1.
    DB2Driver.register();
    assertEquals(1, registered());
  }

  @Test
  void informationAndPropertyCatalog() throws Exception {
    // "jdbc" and "Sync" select different tables; only the first carries License, and only the
    // second carries DataSyncVersion.
    Hashtable<?, ?> jdbc = DB2Driver.getInformation("jdbc");
    assertEquals("26.0.9770.0", jdbc.get("Version"));
    assertTrue(jdbc.containsKey("License"));
    Hashtable<?, ?> sync = DB2Driver.getInformation("Sync");
    assertFalse(sync.containsKey("License"));
    assertEquals("Standard", sync.get("DataSyncVersion"));
    assertTrue(sync.containsKey("PreferredCacheOptions"));

    List<String[]> all = DB2Driver.getPropertyInfo("jdbc:db2:Server=db.example;", true);
    // With false only a subset is returned, so common must be strictly smaller than the full list.
    List<String[]> common = DB2Driver.getPropertyInfo("jdbc:db2:Server=db.example;", false);
    assertTrue(common.size() < all.size());
    String[] server = all.get(0);
    // Each property entry is an 18-string array, with the name at index 0 and the value from the
    // URL at index 1; Server comes first.
    assertEquals(18, server.length);
    assertArrayEquals(new String[] {"Server", "db.example"}, new String[] {server[0], server[1]});
    // Port is not in the URL, yet its third element holds 50000.
    assertTrue(all.stream().anyMatch(p -> p[0].equals("Port") && p[2].equals("50000")));
    DriverPropertyInfo[] info = new DB2Driver().getPropertyInfo(StandIn.URL, new Properties());
    // With an empty Properties object, the User value u is still read from the URL.
    assertEquals("u", java.util.Arrays.stream(info).filter(p -> p.name.equals("User")).findFirst().get().value);
  }

  @Test
  void licenceCheckRefusesEveryKey() throws Exception {
    assertFalse(DB2Driver.checkRTK("ANY-KEY"));
    assertFalse(DB2Driver.checkRTK(""));
    // Before any set, getRTK returns an empty string; after setRTK("K1") it returns K1, and
    // checkRTK still answers false for it.
    assertEquals("", DB2Driver.getRTK());
    DB2Driver.setRTK("K1");
    assertEquals("K1", DB2Driver.getRTK());
    assertFalse(DB2Driver.checkRTK(DB2Driver.getRTK()));
    // Passing null here resets the shared static key set above.
    DB2Driver.setRTK(null);
  }

  /**
   * Recorder implements no interface. createLogger returns the same instance, and log appends
   * channel:message to the static LOG, which the test reads after the connection runs.
   */
  public static class Recorder {
    static final StringBuilder LOG = new StringBuilder();

    public Object createLogger() { return this; }

    public void log(int level, String channel, String message) { LOG.append(channel).append(':').append(message); }
  }

  @Test
  void pluginsAreCheckedAndTheLoggerIsUsed() throws Exception {
    // Each plugin setter rejects null with IllegalArgumentException, while the token setters
    // reject a plain Object with SQLException.
    assertThrows(IllegalArgumentException.class, () -> DB2Driver.setCustomizedLoggerFactory(null));
    assertThrows(IllegalArgumentException.class, () -> DB2Driver.setTokenStoreFactory(null));
    assertThrows(IllegalArgumentException.class, () -> DB2Driver.setOAuthTokenRefresh(null));
    assertThrows(SQLException.class, () -> DB2Driver.setTokenStoreFactory(new Object()));
    assertThrows(SQLException.class, () -> DB2Driver.setOAuthTokenRefresh(new Object()));
    DB2Driver.setCustomizedLoggerFactory(new Recorder());
    // KerberosSPN makes run throw; the attempt must be logged through Recorder on the AUTH
    // channel, and no kerberostoken property may be left in the config.
    try (DB2Connection c = (DB2Connection) DriverManager.getConnection(StandIn.URL + "KerberosSPN=dbhost;")) {
      assertThrows(Exception.class, c::run);
      assertTrue(Recorder.LOG.toString().startsWith("AUTH:"));
      assertNull(((ConnectionImpl) c.getImpl()).getConfig().getProperty("kerberostoken"));
    }
  }

  @Test
  void connectionCalls() throws Exception {
    try (DB2Connection c = (DB2Connection) new DB2Driver().connect(StandIn.URL)) {
      c.testConnection();
      c.setConnectionProperty("PreferredCacheOptions", "x");
      // Property names are looked up in lower case in the config, so PreferredCacheOptions is read
      // back as preferredcacheoptions.
      assertEquals("x", c.getImpl().getConfig().getProperty("preferredcacheoptions"));
      ISchemaDefinition def = new ISchemaDefinition() { };
      c.setSchemaDefinition(def);
      // A typed definition is stored wrapped in a SchemaDefinitionAdapter whose getDefinition
      // returns the same object.
      assertInstanceOf(SchemaDefinitionAdapter.class, c.getImpl().getConfig().getSchemaDefinition());
      assertSame(def, c.getImpl().getConfig().getSchemaDefinition().getDefinition());
      // The Object overload also wraps a plain String; casting null to ISchemaDefinition picks the
      // typed overload, which clears the definition.
      c.setSchemaDefinition((Object) "schema");
      assertEquals("schema", c.getImpl().getConfig().getSchemaDefinition().getDefinition());
      c.setSchemaDefinition((ISchemaDefinition) null);
      assertNull(c.getImpl().getConfig().getSchemaDefinition());
    }
    DB2Connection down = (DB2Connection) new DB2Driver().connect(StandIn.URL);
    // Changing Port after connecting makes testConnection use port 1 and throw SQLException.
    down.setConnectionProperty("Port", "1");
    assertThrows(SQLException.class, down::testConnection);
    down.close();

    CustomFunction f = new CustomFunction() {
      public String getName() { return "twice"; }
      public String evaluate(String name, String[] args) { return args[0] + args[0]; }
    };
    DB2Connection.registerFunction(f);
    // The function registers as "twice" and is found under "TWICE", so names match regardless of
    // case.
    assertSame(f, FunctionRegistry.get("TWICE"));
    assertThrows(SQLException.class, () -> DB2Connection.registerFunction(null));
  }
}
