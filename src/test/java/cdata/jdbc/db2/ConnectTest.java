/*
 * Tests that go through DriverManager and DB2Driver: each JDBC object a caller gets is either the
 * driver's connection or a wrapper whose delegate or unwrap target is one of the driver's own
 * classes. SQLExceptions carry chained error records that can be read back by source, code and
 * property. A views file is applied to queries, and a malformed one makes the connection fail. The
 * first and last tests need the server reached through StandIn.URL.
 */
package cdata.jdbc.db2;

import static org.junit.jupiter.api.Assertions.*;

import TortaVio.DatabaseMetaDataWrapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.*;
import java.util.Properties;

import org.jooq.tools.jdbc.DefaultResultSet;
import org.jooq.tools.jdbc.DefaultStatement;
import org.junit.jupiter.api.Test;

class ConnectTest {
  @Test
  void sqlRunsThroughTheDriversOwnObjects() throws Exception {
    // The connection object is the driver's own class, not wrapped; statements and result sets are
    // wrapped and reached through getDelegate.
    try (Connection c = DriverManager.getConnection(StandIn.URL)) {
      assertInstanceOf(DB2Connection.class, c);
      Statement st = c.createStatement();
      assertInstanceOf(DB2Statement.class, ((DefaultStatement) st).getDelegate());
      // createStatement with no arguments gives a forward-only statement.
      assertEquals(ResultSet.TYPE_FORWARD_ONLY, st.getResultSetType());
      st.execute("CREATE TABLE PEOPLE(ID INT, NAME VARCHAR(20))");
      PreparedStatement ps = c.prepareStatement("INSERT INTO PEOPLE VALUES (?, ?)");
      assertInstanceOf(DB2PreparedStatement.class, ((DefaultStatement) ps).getDelegate());
      ps.setInt(1, 7);
      ps.setString(2, "Ada");
      assertEquals(1, ps.executeUpdate());
      // Parameter metadata is reached through unwrap; the second parameter, bound to a VARCHAR
      // column, reports Types.VARCHAR.
      ParameterMetaData pmd = ps.getParameterMetaData();
      assertInstanceOf(DB2PreparedParameterMetaData.class, pmd.unwrap(DB2PreparedParameterMetaData.class));
      assertEquals(2, pmd.getParameterCount());
      assertEquals(Types.VARCHAR, pmd.getParameterType(2));

      // The query runs through the wrapped statement, so the result set and its metadata come back
      // as the driver's classes; column 2 is NAME and column 1 is INTEGER, as created.
      ResultSet rs = st.executeQuery("SELECT ID, NAME FROM PEOPLE");
      assertInstanceOf(DB2ResultSet.class, ((DefaultResultSet) rs).getDelegate());
      ResultSetMetaData md = rs.getMetaData();
      assertInstanceOf(DB2ResultSetMetaData.class, md.unwrap(DB2ResultSetMetaData.class));
      assertEquals(2, md.getColumnCount());
      assertEquals("NAME", md.getColumnName(2));
      assertEquals(Types.INTEGER, md.getColumnType(1));
      assertTrue(rs.next());
      assertEquals(7, rs.getInt(1));
      assertEquals("Ada", rs.getString(2));

      // Results of a procedure call come back as the stored-procedure result set class; column 3
      // of each row holds the table name.
      CallableStatement cs = c.prepareCall("CALL SYSIBM.SQLTABLES(?, ?, ?, ?, ?)");
      assertInstanceOf(DB2CallableStatement.class, ((DefaultStatement) cs).getDelegate());
      cs.setString(1, null);
      cs.setString(2, "U");
      cs.setString(3, "PEOPLE");
      cs.setString(4, "TABLE");
      cs.setString(5, "DATATYPE='JDBC';");
      assertTrue(cs.execute());
      ResultSet tables = cs.getResultSet();
      assertInstanceOf(DB2SPResultSet.class, ((DefaultResultSet) tables).getDelegate());
      assertTrue(tables.next());
      assertEquals("PEOPLE", tables.getString(3));
      assertInstanceOf(DB2CallableParameterMetaData.class, cs.getParameterMetaData().unwrap(DB2CallableParameterMetaData.class));
      // getConnection on statements and metadata returns the caller's own connection object.
      assertSame(c, cs.getConnection());

      DatabaseMetaData dbmd = c.getMetaData();
      assertInstanceOf(DB2DatabaseMetaData.class, ((DatabaseMetaDataWrapper) dbmd).getDelegate());
      assertTrue(dbmd.getDriverName().endsWith("JDBC Driver for DB2 2026"));
      assertEquals("26.0.9770.0", dbmd.getDriverVersion());
      assertSame(c, dbmd.getConnection());
      // Metadata queries find the table created above in schema U.
      ResultSet t = dbmd.getTables(null, "U", "PEOPLE", null);
      assertTrue(t.next());
      ResultSet cols = dbmd.getColumns(null, "U", "PEOPLE", null);
      assertTrue(cols.next());
      assertEquals("ID", cols.getString("COLUMN_NAME"));
      assertSame(c, st.getConnection());
    }
    // connect returns null for another driver's URL instead of throwing, as JDBC requires.
    assertNull(new DB2Driver().connect("jdbc:derby:x", new Properties()));
  }

  @Test
  void failuresCarryTheirErrorRecords() throws Exception {
    // A missing Server fails inside the driver; the next exception in the chain is the driver's
    // own record, with source Driver.
    SQLException missing = assertThrows(SQLException.class, () -> new DB2Driver().connect("jdbc:db2:Port=1;", new Properties()));
    assertTrue(missing.getMessage().contains("Server"));
    assertInstanceOf(IDriverSQLException.class, missing.getNextException());
    assertTrue(DB2Driver.containsErrorSource(missing, "Driver"));

    // Binding port 0 and then closing the socket leaves a port that is most likely free, so the
    // connect attempt is refused.
    int closed;
    try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
      closed = s.getLocalPort();
    }
    SQLException refused = assertThrows(SQLException.class,
        () -> new DB2Driver().connect("jdbc:db2:Server=127.0.0.1;Port=" + closed + ";Database=SAMPLE;User=u;Password=p;"));
    // The refused connection carries a record with source DB2, code -4499 and SQLSTATE 08001, and
    // formatErrorRecords puts the source and the code first.
    assertTrue(DB2Driver.containsErrorSource(refused, "DB2"));
    assertEquals(-4499, DB2Driver.getErrorCodeFromSource(refused, "DB2"));
    assertTrue(DB2Driver.containsErrorCode(refused, -4499));
    assertEquals("08001", DB2Driver.findErrorProperty(refused, "SQLSTATE"));
    assertTrue(DB2Driver.formatErrorRecords(refused).startsWith("[DB2] -4499: "));
    StringBuilder seen = new StringBuilder();
    // visitError calls visitRecord on the given object once per record, passing source, code and
    // message.
    DB2Driver.visitError(refused, new Object() {
      public void visitRecord(String source, int code, String message) {
        seen.append(source).append(code).append(';');
      }
    });
    assertTrue(seen.toString().startsWith("DB2-4499;"));
  }

  @Test
  void userDefinedViewsRunTheirQuery() throws Exception {
    Path views = Files.createTempFile("views", ".xml");
    // ONES names a query, and selecting from ONES runs that query in its place.
    Files.writeString(views, "<views><ONES><query>SELECT 1 AS ONE FROM SYSIBM.SYSDUMMY1</query></ONES></views>");
    try (Connection c = DriverManager.getConnection(StandIn.URL + "UserDefinedViews=" + views + ";");
        ResultSet rs = c.createStatement().executeQuery("SELECT * FROM ONES")) {
      assertTrue(rs.next());
      assertEquals(1, rs.getInt("ONE"));
    }
    // The views load when connecting, so a truncated file makes getConnection itself fail.
    Files.writeString(views, "<views><ONES>");
    SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(StandIn.URL + "UserDefinedViews=" + views + ";"));
    assertTrue(e.getMessage().startsWith("Unable to load user defined views"));
  }
}
