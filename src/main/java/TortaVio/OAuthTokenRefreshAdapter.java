/*
 * A caller's OAuth token refresher, with its refreshToken method.
 */
package TortaVio;

public class OAuthTokenRefreshAdapter extends PluginAdapter {
  public OAuthTokenRefreshAdapter(Object refresher) throws NoSuchMethodException {
    super(refresher, "refreshToken");
  }
}
