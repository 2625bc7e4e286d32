/*
 * A setting that cannot be read or written.
 */
package TortaVio;

public class ConfigException extends Exception {
  public ConfigException(String message) {
    super(message);
  }
}
