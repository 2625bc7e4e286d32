package cdata.jdbc.db2;

/**
 * A schema definition that a caller gives a connection through DB2Connection.setSchemaDefinition.
 */
public interface ISchemaDefinition {
}
