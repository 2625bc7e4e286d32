/*
 * The crypto settings, kept apart from the others, and the security provider they use.
 */
package TortaVio;

public class CryptoConfig extends ConfigHandler {
  private String provider;

  public CryptoConfig(Object cfgPath, Object props) {
    super(cfgPath, props);
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }
}
