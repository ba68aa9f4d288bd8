/*
 * Pairs an XConnection with an optional table collection and serves that collection through
 * XTablesSupplier. When built with the one-argument constructor, getTables returns null.
 */
package com.ibm.symphony.mailmerge.api;

import com.sun.star.container.XNameAccess;
import com.sun.star.sdbc.XConnection;

public class DatabaseCatalog implements com.sun.star.sdbcx.XTablesSupplier {

	private XNameAccess databaseTables = null;

	private XConnection connection = null;

	public DatabaseCatalog(XConnection connection) {
		this(connection, null);
	}

	public DatabaseCatalog(XConnection connection, XNameAccess databaseTables) {
		this.connection = connection;
		this.databaseTables = databaseTables;
	}

	@Override
	public XNameAccess getTables() {
		return databaseTables;
	}

	public XConnection getConnection() {
		return connection;
	}
}
