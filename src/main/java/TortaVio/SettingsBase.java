/*
 * The base of a data source's default settings.
 */
package TortaVio;

public class SettingsBase {
}
