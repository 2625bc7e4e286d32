/*
 * Adds no members, so every setting behavior comes from SettingsBase.
 */
package TortaVio;

public class Db2DefaultSettings extends SettingsBase {

}
