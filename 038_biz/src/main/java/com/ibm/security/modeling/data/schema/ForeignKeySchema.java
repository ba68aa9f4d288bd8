package com.ibm.security.modeling.data.schema;

/**
 * A foreign key an import attribute is tied to. The import attributes here declare none.
 */
public class ForeignKeySchema {
}
