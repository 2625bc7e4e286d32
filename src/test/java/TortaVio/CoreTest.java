/*
 * Tests of the core, run mostly without reaching a server: each test builds objects directly and
 * checks returned values or messages, covering product facts and settings lookup, the views file
 * loader, CASE evaluation, bucket numbering by the sequence generator, the if function, the
 * routing of settings by the crypto-aware resolver, byte formatting, and the setup window's Test
 * Connection path. The setup window test replaces the thread factory of the shared
 * ThreadPools.DEFAULT, and the change stays in place for any later code in the same JVM.
 */
package TortaVio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class CoreTest {
  @Test
  void driverInfo() throws Exception {
    // The node id is derived from the host name. With no licence installed, the License fact
    // starts with that notice and SNO is null.
    assertEquals(LicenseUtil.getNodeId(LicenseUtil.getHostName()), DriverInfo.getProductInfo("NodeId"));
    assertTrue(DriverInfo.getProductInfo("License").startsWith("No license installed"));
    assertNull(DriverInfo.getProductInfo("SNO"));
    assertTrue(DriverInfo.getProductInfo("Location").contains("classes"));
    // The option is read back by a mixed-case name; SecurityOptions lowercases names both when
    // storing and when looking up.
    DriverInfo.enableFipsMode();
    assertEquals("true", SecurityOptions.getOption("UseFIPSCompliantAPI"));
    // Lookup ignores case, so "port" finds the Port row; field 2 is the default that
    // PropertyDefaults also reads.
    assertEquals("50000", DriverInfo.lookupSetting("port").getField(2));
    assertNull(DriverInfo.lookupSetting("NoSuchSetting"));
    assertEquals(12, DriverInfo.getSensitiveKeys().length);
  }

  @Test
  void viewLoaderReplaysViews() throws Exception {
    Path file = Files.createTempFile("views", ".xml");
    // Whitespace around a query is trimmed, so " SELECT 1 " reads back as "SELECT 1", and elements
    // other than query, such as note, are skipped.
    Files.writeString(file, "<views>\n <A><query> SELECT 1 </query></A>\n <B><note>x</note><query>SELECT 2</query></B>\n</views>");
    ViewLoader loader = new ViewLoader(file.toString(), null);
    loader.loadViews();
    assertTrue(loader.hasNext());
    assertEquals("A", loader.getViewName());
    assertEquals("SELECT 1", loader.getViewQuery());
    assertTrue(loader.hasNext());
    assertEquals("B", loader.getViewName());
    assertEquals("SELECT 2", loader.getViewQuery());
    // The loader is a one-pass cursor: after B, hasNext is false.
    assertFalse(loader.hasNext());
    // The unclosed query element makes the file malformed. The reload fails with the path in its
    // message and keeps no views from the earlier load.
    Files.writeString(file, "<views><A><query>SELECT 1</A></views>");
    SQLException e = assertThrows(SQLException.class, loader::loadViews);
    assertEquals("Unable to load user defined views. Formatting errors on: " + file, e.getMessage());
    assertFalse(loader.hasNext());
  }

  /**
   * Plain values become ValueExpressions of Types.OTHER. The context ignores case, and the RowInfo
   * gives the result's type and size.
   */
  private static Object evalCase(RowInfo row, Object... args) throws Exception {
    ExpressionArgs list = new ExpressionArgs();
    for (Object a : args) {
      list.add(a instanceof ValueExpression ? (ValueExpression) a : new ValueExpression(a, Types.OTHER));
    }
    return new CaseExpression(new ExpressionScope(row), list, new QueryInfo(new EvaluationContext(EvaluationContext.IGNORE_CASE)),
        new ParseEnvironment()).evaluate(new DataRow(), false).getValue();
  }

  @Test
  void caseExpression() throws Exception {
    RowInfo text = new RowInfo(Types.VARCHAR, 3);
    ValueExpression empty = ExpressionConstants.EMPTY;
    // The arguments are the subject, then when/then pairs, then an optional else. Subject 2 equals
    // 2.0 by numeric comparison, so "two" is chosen over "one".
    assertEquals("two", evalCase(text, 2, 1, "one", 2.0, "two", "else"));
    // Nothing matches, so the else value is returned cut to the VARCHAR size of 3, giving "els".
    assertEquals("els", evalCase(text, 3, 1, "one", "else"));
    // With no match and no else the result is null.
    assertNull(evalCase(text, 3, 1, "one"));
    // Subject "B" matches "b" because the context ignores case.
    assertEquals("b", evalCase(text, "B", "a", "x", "b", "b"));
    // An EMPTY subject makes a searched CASE: the first true condition wins, and "7" comes back as
    // the integer 7 for the INTEGER result type.
    assertEquals(7, evalCase(new RowInfo(Types.INTEGER, 0), empty, false, 1, true, "7", 9));
    // A null then-value is returned as null, not skipped in favour of the else.
    assertNull(evalCase(text, empty, true, null, "x"));
    // A null subject equals nothing, not even a null when-value, so the else "x" is taken.
    assertEquals("x", evalCase(text, null, null, "n", "x"));
  }

  @Test
  void sequenceGivesNtileBuckets() {
    SequenceGenerator g = new SequenceGenerator(1);
    List<Object> buckets = new ArrayList<Object>();
    for (int cycle = 0; cycle < 2; cycle++) {
      for (int row = 0; row < 7; row++) {
        // The flag is true on each cycle's first row. Seven rows fall into three buckets of 3, 2
        // and 2 rows, larger buckets first, and the second cycle starts again at 1.
        g.advance(3, 7, row == 0);
        buckets.add(g.getValue());
      }
    }
    assertEquals(List.of(1L, 1L, 1L, 2L, 2L, 3L, 3L, 1L, 1L, 1L, 2L, 2L, 3L, 3L), buckets);
    // A copy keeps the current value, which is 3 after the last row.
    assertEquals(3L, g.copy().getValue());
  }

  @Test
  void ifFunction() throws Exception {
    IfFunction f = new IfFunction();
    // "2" equals "2.00" as numbers, so the second argument is returned; "3" against "2" gives the
    // third.
    assertEquals("yes", f.evaluate("2", new String[] {"2.00", "yes", "no"}));
    assertEquals("no", f.evaluate("3", new String[] {"2", "yes", "no"}));
    // With one argument the result is the text "true" or "false" rather than a chosen value; with
    // none it throws FunctionException.
    assertEquals("true", f.evaluate("x", new String[] {"0"}));
    assertEquals("false", f.evaluate("1", new String[] {"2"}));
    assertThrows(FunctionException.class, () -> f.evaluate("1", new String[0]));
  }

  @Test
  void cryptoAwareResolverRoutesSettings() throws Exception {
    CryptoAwareResolver r = new CryptoAwareResolver(null, null);
    // Crypto settings such as UseCryptoAPI and UsePSS are stored in cryptoDelegate and can be read
    // back through the resolver under any case of the name. Other names stay in the resolver, and
    // unknown names read as empty text.
    r.config(ConfigRequest.set("UseCryptoAPI", "true"));
    assertEquals("true", r.cryptoDelegate.config(ConfigRequest.get("UseCryptoAPI")));
    assertEquals("true", r.config(ConfigRequest.get("usecryptoapi")));
    r.config(ConfigRequest.set("UsePSS", "true"));
    assertEquals("true", r.cryptoDelegate.config(ConfigRequest.get("UsePSS")));
    assertEquals("", r.cryptoDelegate.config(ConfigRequest.get("Other")));
    r.config(ConfigRequest.set("Other", "o"));
    assertEquals("o", r.config(ConfigRequest.get("Other")));
    assertEquals("", r.cryptoDelegate.config(ConfigRequest.get("Other")));
    // Setting LocalFile returns empty text; the value set reads back afterwards.
    assertEquals("", r.config(ConfigRequest.set("LocalFile", "f.txt")));
    assertEquals("f.txt", r.config(ConfigRequest.get("LocalFile")));
    assertEquals("", r.config(ConfigRequest.get("Unknown")));
  }

  @Test
  void byteArrayFormatter() {
    ByteArrayFormatter f = new ByteArrayFormatter();
    // Five bytes are given but the fifth, 9, is not shown; each byte that is shown prints as 0x
    // and two uppercase hex digits.
    f.setBytes(new byte[] {1, (byte) 0xAB, 0x7F, 0, 9});
    assertEquals("field 21 type 3, 0x01, 0xAB, 0x7F, 0x00", f.toString());
    f.setBytes(new byte[] {2});
    assertEquals("field 21 type 3, 0x02", f.toString());
  }

  @Test
  void setupWindowTestsOnACoreThread() throws Exception {
    CountDownLatch made = new CountDownLatch(1);
    // Counts down when the pool makes a thread, which shows the test ran on a core thread. This
    // factory stays set on the shared DEFAULT pool after the test ends.
    ThreadPools.DEFAULT.setThreadFactory(r -> {
      made.countDown();
      return new Thread(r);
    });
    SetupWindow w = new SetupWindow("en");
    w.connectionString.setText("Port=1;");
    w.testButton.doClick();
    assertTrue(made.await(5, TimeUnit.SECONDS));
    // Polls up to 50 times at 100 ms each, because the label is updated later on the event thread.
    for (int i = 0; i < 50 && !w.outcome.getText().startsWith("Connection failed"); i++) {
      Thread.sleep(100);
    }
    assertEquals("Connection failed: The Server connection property is required.", w.outcome.getText());
  }
}
