/*
 * The commands of the command line beyond those of the driver's main method: installing a
 * licence key.
 */
package TortaVio;

public class CommandHandler {
  /** Runs the command the options name; false when it knows none of them. */
  boolean handle(CommandLine options) throws Exception {
    if (!options.hasOption(CommandLineParser.LICENSE)) {
      return false;
    }
    DriverInfo.getLicenseManager().install(options.getValue(CommandLineParser.LICENSE));
    System.out.println("License installed.");
    return true;
  }
}
