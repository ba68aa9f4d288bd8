/*
 * Abstract base for a driver service that answers to the sdbc and sdbcx driver service names;
 * subclasses decide which URLs they accept and how to connect. Table definitions come from the
 * connection's own createTablesSupplier. They are available only for connections that extend
 * DatabaseConnection.
 */
package com.ibm.symphony.mailmerge.api;

import com.sun.star.beans.PropertyValue;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.sdbc.DriverPropertyInfo;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDriver;
import com.sun.star.sdbcx.XDataDefinitionSupplier;
import com.sun.star.sdbcx.XTablesSupplier;

public abstract class DatabaseDriver implements XDriver, XDataDefinitionSupplier, XServiceInfo {

	public static final String DRIVER_SERVICE_NAME = "com.sun.star.sdbc.Driver";

	public static final String SDRIVER_SERVICE_NAME = "com.sun.star.sdbcx.Driver";

	public DatabaseDriver() {
	}

	@Override
	public String[] getSupportedServiceNames() {
		return new String[]{DRIVER_SERVICE_NAME, SDRIVER_SERVICE_NAME};
	}

	@Override
	public boolean supportsService(String serviceName) {
		if (DRIVER_SERVICE_NAME.equals(serviceName) || SDRIVER_SERVICE_NAME.equals(serviceName)) {
			return true;
		}
		return false;
	}

	/**
	 * Uses the runtime class, so each concrete subclass reports its own fully qualified name.
	 */
	@Override
	public String getImplementationName() {
		return getClass().getName();
	}

	@Override
	public abstract boolean acceptsURL(String url) throws SQLException;

	@Override
	public abstract XConnection connect(String url, PropertyValue[] info) throws SQLException;

	@Override
	public XTablesSupplier getDataDefinitionByConnection(XConnection connection) throws SQLException {
		if (connection instanceof DatabaseConnection) {
			return ((DatabaseConnection) connection).createTablesSupplier();
		}
		// Any other XConnection, including null, gets null.
		return null;
	}

	@Override
	public XTablesSupplier getDataDefinitionByURL(String url, PropertyValue[] info) throws SQLException {
		// Opens a new connection through the subclass's connect and reads the tables supplier from
		// it.
		XConnection connection = connect(url, info);
		return getDataDefinitionByConnection(connection);
	}

	/**
	 * Fixed at version 1.0 for every subclass.
	 */
	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, PropertyValue[] info) throws SQLException {
		return null;
	}
}
