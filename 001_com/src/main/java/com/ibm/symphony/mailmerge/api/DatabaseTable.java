/*
 * Describes one table as a set of named properties plus an optional column container. The
 * constructors turn null strings into empty ones and store them. They then register the values as
 * the Name, CatalogName, SchemaName, Description and Type properties, and keep the columns as
 * given. The table answers to the single service name com.sun.star.sdbcx.Table and supplies no
 * keys.
 */
package com.ibm.symphony.mailmerge.api;

import com.ibm.symphony.mailmerge.util.PropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNamed;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.sdbcx.XColumnsSupplier;
import com.sun.star.sdbcx.XKeysSupplier;
import com.sun.star.uno.Type;

/**
 * Implements the XColumnSupplier interface, in order to access the {@link com.ibm.symphony.mailmerge.api.Container } of the table
 * 
 */
public class DatabaseTable extends PropertySet implements XColumnsSupplier, XNamed, XServiceInfo,XKeysSupplier
{
  private String tableName = "";
  private String catalogName = "";
  private String schemaName = "";
  private String description = "";
  private String type = "";
  private Container columns = null;
  
  /**
   * Constructor
   */
  public DatabaseTable (String name, String type)
  {
	// No columns are supplied here, so getColumns returns null for tables built this way.
	this(name,type,"","","",null);
  }
  
  /**
   * Constructor
   */
  public DatabaseTable (String name, String type, Container columns)
  {
    this(name,type,"","","",columns);
  }
  
  
  /**
   * Constructor
   */
  public DatabaseTable (String name, String type, String catalogName,
      String schemaName, String description, Container columns)
  {
	this.tableName = name==null?"":name;
	this.catalogName = catalogName==null?"":catalogName;
	this.schemaName = schemaName==null?"":schemaName;
	this.description = description==null?"":description;
	this.type = type==null?"":type;
	    
    // Must follow the field assignments above, since registerProperties passes the current field
    // values to registerProperty.
    registerProperties();
    
    this.columns = columns;
  }
  
  private void registerProperties ()
  {

    registerProperty("Name",	    11,	Type.STRING,(short)16,tableName);
    registerProperty("CatalogName", 30, Type.STRING, (short)16, catalogName);
	registerProperty("SchemaName", 29, Type.STRING, (short)16, schemaName);
	registerProperty("Description", 19, Type.STRING, (short)16, description);
	registerProperty("Type", 12, Type.STRING, (short)16, type);
  }
  
  public String getTableName ()
  {
    return tableName;
  }
  
  public String getType ()
  {
    return type;
  }
  
  public XNameAccess getColumns ()
  {
    return columns;
  }
 
/* 
 * Implementation of com.sun.star.container.XNamed 
 */
public String getName() {
	return tableName;
}

/**
 * Changes only the field read by getName and getTableName; unlike the constructor, it stores null
 * as given.
 */
public void setName(String name) {
	tableName = name;
}

/* 
 * Implementation of com.sun.star.lang.XServiceInfo 
 */
public String getImplementationName() {
	return this.getClass().getName();
}

public String[] getSupportedServiceNames() {
	return new String[] { "com.sun.star.sdbcx.Table" };
}

/**
 * Exact, case-sensitive match against the one name listed in getSupportedServiceNames; a null
 * argument gives false.
 */
public boolean supportsService(String serviceName) {
	return "com.sun.star.sdbcx.Table".equals(serviceName);
}

/**
 * No key information is kept, so this always returns null.
 */
public XIndexAccess getKeys() {
	return null;
}

}
