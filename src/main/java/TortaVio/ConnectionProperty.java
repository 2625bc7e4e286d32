/*
 * Connection properties of the catalog that the code names.
 */
package TortaVio;

public enum ConnectionProperty {
  PreferredCacheOptions
}
