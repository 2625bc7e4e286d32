/*
 * A schema definition given as the driver's ISchemaDefinition.
 */
package TortaVio;

import cdata.jdbc.db2.ISchemaDefinition;

public class SchemaDefinitionAdapter extends ObjectSchemaDefinitionAdapter {
  public SchemaDefinitionAdapter(ISchemaDefinition definition) {
    super(definition);
  }
}
