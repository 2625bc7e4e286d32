/*
 * Drives DB2DriverMain.main with System.out and System.in redirected, checking the --hostinfo,
 * --buildinfo, --version and --diagnostics outputs and the --console statement loop. It also calls
 * CommandLineParser directly for a refused --license key and an unknown option.
 */
package cdata.jdbc.db2;

import static org.junit.jupiter.api.Assertions.*;

import TortaVio.CommandHandler;
import TortaVio.CommandLineParser;
import TortaVio.LicenseUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MainTest {
  /**
   * Input becomes stdin and stdout is captured. The finally block restores both streams even when
   * main throws, so later tests print normally.
   */
  private static String run(String input, String... args) {
    PrintStream out = System.out;
    InputStream in = System.in;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      // Autoflush makes sure everything main prints is in bytes before it is read.
      System.setOut(new PrintStream(bytes, true));
      System.setIn(new ByteArrayInputStream(input.getBytes()));
      DB2DriverMain.main(args);
    } finally {
      System.setOut(out);
      System.setIn(in);
    }
    return bytes.toString();
  }

  @Test
  void informationOptions() throws Exception {
    String host = LicenseUtil.getHostName();
    // The expected line is "Hostname: ", the host, a tab, "NodeId: " and the node id for that
    // host.
    assertEquals("Hostname: " + host + "\tNodeId: " + LicenseUtil.getNodeId(host), run("", "--hostinfo").trim());
    assertNotEquals(LicenseUtil.getNodeId("a"), LicenseUtil.getNodeId("b"));
    // The build info uses CRLF line breaks, whatever the platform's separator is.
    assertTrue(run("", "--buildinfo").startsWith("9770\r\nSKU: EDN\r\nHelp URL: https://"));
    assertTrue(run("", "--version").contains("(Build: 26.0.9770.0)"));
    String report = run("", "--diagnostics");
    assertTrue(report.contains("Java: " + System.getProperty("java.version")));
    assertTrue(report.contains("Host: " + host));
    assertTrue(report.contains("License: No license installed"));
    assertTrue(report.contains("IBM DB2 JDBC driver: loads"));
  }

  @Test
  void consoleRunsEachLine() {
    // Each line runs as one statement and a failing one prints an error without stopping the loop;
    // "exit" ends the console, so SELECT 1 after it prints nothing.
    String out = run("CREATE TABLE CONSOLE_T(ID INT)\nINSERT INTO CONSOLE_T VALUES (5)\nSELECT ID FROM NOPE\nSELECT ID FROM CONSOLE_T\nexit\nSELECT 1\n",
        "--console", StandIn.CS);
    // Any "Error: " line containing 42X05 is replaced by ERROR. The trailing empty string makes
    // the expected text end with a line separator.
    assertEquals(String.join(System.lineSeparator(), "0 row(s) affected", "1 row(s) affected", "ERROR", "ID", "5", ""),
        out.replaceAll("Error: [^\\n]*42X05[^\\n]*", "ERROR"));
  }

  @Test
  void licenceRefusedAndUnknownOptionsFail() {
    Exception refused = assertThrows(Exception.class,
        () -> CommandLineParser.execute(new CommandHandler(), CommandLineParser.parse(new String[] {"--license", "KEY"}), "T"));
    assertEquals("The license key is not valid for this product.", refused.getMessage());
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    try {
      assertThrows(IllegalArgumentException.class,
          () -> CommandLineParser.execute(new CommandHandler(), CommandLineParser.parse(new String[] {"--nope"}), "The Title"));
    } finally {
      System.setOut(out);
    }
    assertTrue(bytes.toString().startsWith("The Title"));
    assertTrue(bytes.toString().contains("--console"));
  }
}
