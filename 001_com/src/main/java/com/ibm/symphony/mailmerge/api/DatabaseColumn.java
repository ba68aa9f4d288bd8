/*
 * Describes one table column both through plain getters and as a set of named properties
 * registered with PropertySet. Both constructors set the fields first and then call
 * registryProperty, which registers each value under a fixed name and numeric handle. The property
 * values are taken from the fields at that moment. Boolean traits such as auto-increment or
 * currency are packed as bits in a single flags integer and decoded with a mask test.
 */
package com.ibm.symphony.mailmerge.api;

import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.mailmerge.util.PropertySet;

public class DatabaseColumn extends PropertySet {

	/**
	 * Bit masks for flags, combined with |. Example: flags = AUTOINCRMENT | CURRENCY gives 0x0A,
	 * so isAutoIncrement and isCurrency return true and the other boolean tests return false.
	 */
	public final static int AUTOINCRMENT = 0x00000002;

	public final static int CASESENSITIVE = 0x00000004;

	public final static int CURRENCY = 0x00000008;

	public final static int DEFINITELYWRITABLE = 0x00000010;

	public final static int NULLABLE = 0x00000020;

	public final static int READONLY = 0x00000040;

	public final static int SEARCHABLE = 0x00000080;

	public final static int SIGNED = 0x00000100;

	public final static int WRITABLE = 0x00000200;

	public final static int ROWVERSION = 0x00000400;

	private String tableName = "";

	private String columnName = "";

	private int type = 0;

	private String description = "";

	private String defaultValue = "";

	private int precision = 0;

	private int scale = 0;

	/**
	 * Backs only the IsNullable property; the isNullable() getter reads the NULLABLE bit in flags
	 * instead.
	 */
	private int nullable = com.sun.star.sdbc.ColumnValue.NULLABLE_UNKNOWN;

	private int flags = 0;

	/**
	 * Strings are stored as given, so a null table or column name stays null here, unlike in the
	 * full constructor. Description and default value stay empty, and precision, scale and flags
	 * stay zero. As a result, every boolean flag test returns false and isNullable returns
	 * NO_NULLS.
	 */
	public DatabaseColumn(String tableName, String columnName, int type) {
		this.tableName = tableName;
		this.columnName = columnName;
		this.type = type;

		registryProperty();
	}

	/**
	 * Null strings are replaced with "" so the registered string properties are never null.
	 */
	public DatabaseColumn(String tableName, String columnName, int type, String description, String defaultValue,
			int precision, int scale, int nullable, int flags) {
		this.tableName = tableName == null ? "" : tableName;
		this.columnName = columnName == null ? "" : columnName;
		this.type = type;
		this.description = description == null ? "" : description;
		this.defaultValue = defaultValue == null ? "" : defaultValue;
		this.precision = precision;
		this.scale = scale;
		this.nullable = nullable;
		this.flags = flags;

		registryProperty();
	}

	/**
	 * Called last in each constructor because every value passed here is read from the fields;
	 * calling it earlier would register the field defaults instead. Boxed Long and Boolean values
	 * match the LONG and BOOLEAN types declared for them. FormatKey is registered without a value.
	 */
	private void registryProperty() {
		registerProperty("Name", 11, com.sun.star.uno.Type.STRING, com.sun.star.beans.PropertyAttribute.READONLY,
				columnName);
		registerProperty("TypeName", 13, com.sun.star.uno.Type.STRING, com.sun.star.beans.PropertyAttribute.READONLY,
				getTypeName());
		// The office reads the column's table, schema and catalog when it builds a row set over the
		// table; these sources have no schemas or catalogs.
		registerProperty("TableName", 47, com.sun.star.uno.Type.STRING, com.sun.star.beans.PropertyAttribute.READONLY,
				tableName);
		registerProperty("SchemaName", 48, com.sun.star.uno.Type.STRING, com.sun.star.beans.PropertyAttribute.READONLY, "");
		registerProperty("CatalogName", 49, com.sun.star.uno.Type.STRING, com.sun.star.beans.PropertyAttribute.READONLY, "");
		registerProperty("Description", 19, com.sun.star.uno.Type.STRING, (short) 272, description);
		registerProperty("DefaultValue", 20, com.sun.star.uno.Type.STRING, (short) 272, defaultValue);
		registerProperty("Type", 12, com.sun.star.uno.Type.LONG, com.sun.star.beans.PropertyAttribute.READONLY,
				new Long(type));
		registerProperty("Precision", 14, com.sun.star.uno.Type.LONG, com.sun.star.beans.PropertyAttribute.READONLY,
				new Long(precision));
		registerProperty("Scale", 15, com.sun.star.uno.Type.LONG, com.sun.star.beans.PropertyAttribute.READONLY,
				new Long(scale));
		registerProperty("IsNullable", 16, com.sun.star.uno.Type.LONG, com.sun.star.beans.PropertyAttribute.READONLY,
				new Long(nullable));
		// Each Boolean property uses the same mask test as its getter, so property and getter
		// agree.
		registerProperty("IsAutoIncrement", 17, com.sun.star.uno.Type.BOOLEAN,
				com.sun.star.beans.PropertyAttribute.READONLY, new Boolean((flags & AUTOINCRMENT) == AUTOINCRMENT));
		registerProperty("IsRowVersion", 18, com.sun.star.uno.Type.BOOLEAN, (short) 272, new Boolean(
				(flags & ROWVERSION) == ROWVERSION));
		registerProperty("IsCurrency", 39, com.sun.star.uno.Type.BOOLEAN,
				com.sun.star.beans.PropertyAttribute.READONLY, new Boolean((flags & CURRENCY) == CURRENCY));
		registerProperty("FormatKey", 46, com.sun.star.uno.Type.LONG, (short) 256);
	}

	public String getTableName() {
		return tableName;
	}

	public String getColumnName() {
		return columnName;
	}

	public int getType() {
		return type;
	}

	/**
	 * MailMergeUtil computes the name from the numeric type on each call, and once at registration
	 * for the TypeName property.
	 */
	public String getTypeName() {
		return MailMergeUtil.getTypeName(type);
	}

	public int getPrecision() {
		return precision;
	}

	public int getScale() {
		return scale;
	}

	public boolean isAutoIncrement() {
		if ((flags & AUTOINCRMENT) == AUTOINCRMENT) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isCaseSensitive() {
		if ((flags & CASESENSITIVE) == CASESENSITIVE) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isCurrency() {
		if ((flags & CURRENCY) == CURRENCY) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isDefinitelyWritable() {
		if ((flags & DEFINITELYWRITABLE) == DEFINITELYWRITABLE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns NULLABLE when the bit is set and NO_NULLS otherwise. It never returns
	 * NULLABLE_UNKNOWN, even though the nullable field defaults to it.
	 */
	public int isNullable() {
		return (flags & NULLABLE) == NULLABLE ? com.sun.star.sdbc.ColumnValue.NULLABLE
				: com.sun.star.sdbc.ColumnValue.NO_NULLS;
	}

	public boolean isReadOnly() {
		if ((flags & READONLY) == READONLY) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSearchable() {
		if ((flags & SEARCHABLE) == SEARCHABLE) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSigned() {
		if ((flags & SIGNED) == SIGNED) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * WRITABLE and DEFINITELYWRITABLE are separate bits; setting one does not make the other test
	 * true.
	 */
	public boolean isWritable() {
		if ((flags & WRITABLE) == WRITABLE) {
			return true;
		} else {
			return false;
		}
	}
}
