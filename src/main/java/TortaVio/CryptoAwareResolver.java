/*
 * Dispatches configuration requests by setting name. Sets of UseCryptoAPI or
 * UseInternalSecurityAPI go to the crypto delegate and then to the base handler. Other crypto
 * settings, and gets of those two, are answered only by the delegate. LocalFile is read or stored
 * here, and everything else falls through to the base handler.
 */
package TortaVio;

public class CryptoAwareResolver extends ConfigHandler {

  CryptoConfig cryptoDelegate;
  
  /**
   * Constructor.
   */
  public CryptoAwareResolver(Object cfgPath, Object props) {
    super(cfgPath, props);
    this.cryptoDelegate = new CryptoConfig(cfgPath, props);
  }

  /**
   * Changes the security provider used by the crypto delegate.
   */
  public void applyProvider(String provider) {
    cryptoDelegate.setProvider(provider);
  }

  @Override
  protected String config(ConfigRequest setting) throws ConfigException {
    String rv = "";
    // When a value is set, the delegate's return is discarded and the base handler's result is
    // returned.
    if (!setting.isGet() && (setting.is("UseCryptoAPI") || setting.is("UseInternalSecurityAPI"))) {
      // -- the crypto delegate and the base handler both receive the value
      cryptoDelegate.config(setting);
      rv = super.config(setting);
    } else if (setting.is("UseCryptoAPI") || setting.is("UseInternalSecurityAPI") || setting.is("UsePSS") ||
        setting.is("UseOAEP") || setting.is("RequirePSS") || setting.is("RequireOAEP") || setting.is("OAEPRSAHashAlgorithm") ||
        setting.is("OAEPMGF1HashAlgorithm") || setting.is("OAEPParams")) {
      // Reaching here for UseCryptoAPI or UseInternalSecurityAPI means the request is a get, so
      // only the delegate answers.
      rv = cryptoDelegate.config(setting);
    } else if (setting.is("LocalFile")) {
      // Read or store the local file value
      if (setting.isGet()) {
        rv = getLocalFile();
      } else {
        setLocalFile(setting.getValue());
        // A set of LocalFile always returns an empty string.
        rv = "";
      }
    }
    else {
      rv = super.config(setting);
    }
    return rv;
  }

}
