/*
 * Parses the driver's command line and runs the commands that its main method leaves.
 */
package TortaVio;

/**
 * Turns command-line arguments into a CommandLine. When the handler knows none of the options, it
 * prints the usage and fails. The constants are the keys that parse stores, the handler looks up
 * and the usage text shows.
 */
public class CommandLineParser {
  public static final String HOST_INFO = "hostinfo";
  public static final String BUILD_INFO = "buildinfo";
  public static final String VERSION = "version";
  public static final String CONSOLE = "console";
  public static final String DIAGNOSTICS = "diagnostics";
  public static final String LICENSE = "license";

  public static CommandLine parse(String[] args) {
    CommandLine line = new CommandLine();
    for (int i = 0; args != null && i < args.length; i++) {
      // One or two leading dashes are stripped and the name is lower-cased, so --License and
      // -license both become license.
      String name = args[i].replaceFirst("^--?", "").toLowerCase();
      // A following argument that does not start with a dash becomes this option's value and is
      // skipped. So --console "Server=x" gives console with Server=x, while --version --console
      // gives version with a null value. A repeated option keeps its last value.
      String value = i + 1 < args.length && !args[i + 1].startsWith("-") ? args[++i] : null;
      line.options.put(name, value);
    }
    return line;
  }

  /** Runs what the handler knows; otherwise prints the usage under the title and fails. */
  public static void execute(CommandHandler handler, CommandLine options, String title) throws Exception {
    if (!handler.handle(options)) {
      System.out.println(title + System.lineSeparator() + System.lineSeparator()
          + "Usage: java -jar " + DriverInfo.jarFileName + " [option]" + System.lineSeparator()
          + "  (no option)                 open the setup window" + System.lineSeparator()
          + "  --" + HOST_INFO + "                  print this host's name and node id" + System.lineSeparator()
          + "  --" + BUILD_INFO + "                 print the build number, SKU and help URL" + System.lineSeparator()
          + "  --" + VERSION + "                   print the version" + System.lineSeparator()
          + "  --" + CONSOLE + " \"Name=Value;...\"  run SQL typed on standard input" + System.lineSeparator()
          + "  --" + DIAGNOSTICS + "               print a diagnostics report" + System.lineSeparator()
          + "  --" + LICENSE + " KEY               install a license key");
      // The message names every option given, known or not, in the order given.
      throw new IllegalArgumentException("Unknown option: " + String.join(" ", options.options.keySet()));
    }
  }
}
