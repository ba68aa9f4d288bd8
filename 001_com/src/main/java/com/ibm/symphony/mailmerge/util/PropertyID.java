/*
 * Holds fifty int constants numbered 1 to 50, each naming one property or message item. The values
 * rise by one per line with no gaps or repeats, so each is a unique handle. None equals
 * Integer.MIN_VALUE, which PropertySet treats as the handle of an unknown name. Being static final
 * primitives, they are compile-time constants.
 */
package com.ibm.symphony.mailmerge.util;

/**
 * Holds only static constants, with no state or behaviour; code reads the fields through the class
 * name.
 */
public class PropertyID {
	/**
	 * Numbering starts at 1, not 0, and the highest value, 50, equals the number of constants, so
	 * a new entry would take 51 to stay unique.
	 */
	public static final int PROPERTY_ID_QUERYTIMEOUT = 1;
    public static final int PROPERTY_ID_MAXFIELDSIZE = 2;
    public static final int PROPERTY_ID_MAXROWS = 3;
    public static final int PROPERTY_ID_CURSORNAME = 4;
    public static final int PROPERTY_ID_RESULTSETCONCURRENCY = 5;
    public static final int PROPERTY_ID_RESULTSETTYPE = 6;
    public static final int PROPERTY_ID_FETCHDIRECTION = 7;
    public static final int PROPERTY_ID_FETCHSIZE = 8;
    public static final int PROPERTY_ID_ESCAPEPROCESSING = 9;
    public static final int PROPERTY_ID_USEBOOKMARKS = 10;
    public static final int PROPERTY_ID_NAME = 11;
    public static final int PROPERTY_ID_TYPE = 12;
    public static final int PROPERTY_ID_TYPENAME = 13;
    public static final int PROPERTY_ID_PRECISION = 14;
    public static final int PROPERTY_ID_SCALE = 15;
    public static final int PROPERTY_ID_ISNULLABLE = 16;
    public static final int PROPERTY_ID_ISAUTOINCREMENT = 17;
    public static final int PROPERTY_ID_ISROWVERSION = 18;
    public static final int PROPERTY_ID_DESCRIPTION = 19;
    public static final int PROPERTY_ID_DEFAULTVALUE = 20;
    public static final int PROPERTY_ID_REFERENCEDTABLE = 21;
    public static final int PROPERTY_ID_UPDATERULE = 22;
    public static final int PROPERTY_ID_DELETERULE = 23;
    public static final int PROPERTY_ID_CATALOG = 24;
    public static final int PROPERTY_ID_ISUNIQUE = 25;
    public static final int PROPERTY_ID_ISPRIMARYKEYINDEX = 26;
    public static final int PROPERTY_ID_ISCLUSTERED = 27;
    public static final int PROPERTY_ID_ISASCENDING = 28;
    public static final int PROPERTY_ID_SCHEMANAME = 29;
    public static final int PROPERTY_ID_CATALOGNAME = 30;
    public static final int PROPERTY_ID_COMMAND = 31;
    public static final int PROPERTY_ID_CHECKOPTION = 32;
    public static final int PROPERTY_ID_PASSWORD = 33;
    public static final int PROPERTY_ID_RELATEDCOLUMN = 34;
    public static final int PROPERTY_ID_FUNCTION = 35;
    public static final int PROPERTY_ID_TABLENAME = 36;
    public static final int PROPERTY_ID_REALNAME = 37;
    public static final int PROPERTY_ID_DBASEPRECISIONCHANGED = 38;
    public static final int PROPERTY_ID_ISCURRENCY = 39;
    public static final int PROPERTY_ID_ISBOOKMARKABLE = 40;
    public static final int PROPERTY_ID_INVALID_INDEX = 41;
    public static final int PROPERTY_ID_ERRORMSG_SEQUENCE = 42;
    public static final int PROPERTY_ID_HY010 = 43;
    public static final int PROPERTY_ID_HY0000 = 44;
    public static final int PROPERTY_ID_DELIMITER = 45;
    public static final int PROPERTY_ID_FORMATKEY = 46;
    public static final int PROPERTY_ID_LOCALE = 47;
    public static final int PROPERTY_ID_IM001 = 48;
    public static final int PROPERTY_ID_AUTOINCREMENTCREATION = 49;
    public static final int PROPERTY_ID_PRIVILEGES = 50;
}
