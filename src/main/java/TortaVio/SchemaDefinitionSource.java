/*
 * A schema definition given to a connection.
 */
package TortaVio;

public interface SchemaDefinitionSource {
  Object getDefinition();
}
