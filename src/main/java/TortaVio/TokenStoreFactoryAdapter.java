/*
 * A caller's token store factory, with its createTokenStore method.
 */
package TortaVio;

public class TokenStoreFactoryAdapter extends PluginAdapter {
  public TokenStoreFactoryAdapter(Object factory) throws NoSuchMethodException {
    super(factory, "createTokenStore");
  }
}
