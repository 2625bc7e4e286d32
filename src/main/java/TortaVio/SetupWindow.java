/*
 * The setup window: product, version, node id and licence state, and a connection string that
 * Test Connection tries through the driver, on a thread of the core, showing the outcome.
 */
package TortaVio;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class SetupWindow {
  /**
   * These are package-visible so a test can set the text, press the button and read the outcome.
   * The text is appended to the driver's URL prefix as typed, not parsed here.
   */
  final JTextField connectionString = new JTextField("Server=127.0.0.1;Port=50000;Database=SAMPLE;User=;Password=;", 50);
  final JButton testButton = new JButton("Test Connection");
  final JLabel outcome = new JLabel(" ");
  private final JPanel panel = new JPanel(new BorderLayout());

  public SetupWindow(String lang) {
    // The language is set first, before any label is made.
    Localization.setLanguage(lang);
    JPanel facts = new JPanel(new GridLayout(0, 1));
    facts.add(new JLabel(DriverInfo.getProductInfo("Product")));
    facts.add(new JLabel("Version: " + DriverInfo.getProductInfo("Version")));
    facts.add(new JLabel("Node id: " + DriverInfo.getProductInfo("NodeId")));
    facts.add(new JLabel("License: " + DriverInfo.getProductInfo("License")));
    facts.add(new JLabel("Connection string:"));
    facts.add(connectionString);
    panel.add(facts, BorderLayout.CENTER);
    panel.add(testButton, BorderLayout.EAST);
    panel.add(outcome, BorderLayout.SOUTH);
    // Runs on the event thread, where it only sets the label and builds the URL. The connection
    // attempt goes to a core thread so the window keeps responding.
    testButton.addActionListener(e -> {
      outcome.setText("Connecting...");
      String url = DriverInfo.urlPrefix + connectionString.getText();
      ThreadPools.DEFAULT.run(() -> {
        String text;
        // try-with-resources closes the connection whether testConnection succeeds or throws.
        // testConnection is looked up by reflection on the runtime class.
        try (Connection c = DriverBase.open(url)) {
          c.getClass().getMethod("testConnection").invoke(c);
          text = "Connection succeeded.";
        } catch (Exception ex) {
          // Reflection wraps anything testConnection throws in InvocationTargetException; taking
          // its cause shows the driver's own message, as CoreTest expects.
          Throwable cause = ex instanceof java.lang.reflect.InvocationTargetException ? ex.getCause() : ex;
          text = "Connection failed: " + cause.getMessage();
        }
        // Copied into an effectively final local so the lambda can capture it; the label is then
        // updated back on the event thread.
        String shown = text;
        SwingUtilities.invokeLater(() -> outcome.setText(shown));
      });
    });
  }

  public void show() {
    JFrame frame = new JFrame(DriverInfo.getProductInfo("Product") + " Setup");
    // Closing this window ends the whole JVM.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(panel);
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }
}
