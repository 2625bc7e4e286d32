/*
 * A schema definition given as any object.
 */
package TortaVio;

public class ObjectSchemaDefinitionAdapter implements SchemaDefinitionSource {
  private final Object definition;

  public ObjectSchemaDefinitionAdapter(Object definition) {
    this.definition = definition;
  }

  public Object getDefinition() {
    return definition;
  }
}
