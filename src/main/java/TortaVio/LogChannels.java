/*
 * The channels a connection logs on.
 */
package TortaVio;

public class LogChannels {
  public static final String AUTH = "AUTH";
}
