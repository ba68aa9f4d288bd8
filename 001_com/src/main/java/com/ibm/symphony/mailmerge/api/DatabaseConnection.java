/*
 * Abstract base for a driver connection: subclasses supply statements, metadata and the tables
 * supplier, and this class fills in the rest of XConnection. Transaction, catalog and type-map
 * calls are accepted as no-ops with fixed answers, such as auto-commit false and an empty catalog.
 * Closing happens once: the first close marks the connection closed, notifies the registered close
 * listeners and drops them. dispose closes before handing on to ComponentBase. getTables turns the
 * subclass's supplier into a table collection, using an empty Container when there is none.
 */
package com.ibm.symphony.mailmerge.api;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XNameAccess;
import com.sun.star.lang.EventObject;
import com.sun.star.lib.uno.helper.ComponentBase;
import com.sun.star.sdb.XQueriesSupplier;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XPreparedStatement;
import com.sun.star.sdbc.XStatement;
import com.sun.star.sdbc.XWarningsSupplier;
import com.sun.star.sdbcx.XTablesSupplier;
import com.sun.star.util.XCloseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DatabaseConnection extends ComponentBase implements XConnection, XWarningsSupplier,
		XTablesSupplier, XQueriesSupplier {

	private static Logger logger = Logger.getLogger(DatabaseConnection.class.getPackage().getName());

	/**
	 * Holds XCloseListener objects; addCloseListener refuses null and duplicates.
	 */
	private List closeListeners = new ArrayList();

	protected boolean isClosed = false;

	protected String url = null;

	protected PropertyValue[] propertyValues = null;

	public DatabaseConnection(String url, PropertyValue[] propertyValues) {
		this.url = url;
		this.propertyValues = propertyValues;
	}

	private void fireConnectionCloseEvent() {
		if (closeListeners.size() > 0) {
			// Iterates a copy so a listener may add or remove listeners from inside notifyClosing
			// without disturbing this loop.
			Iterator iterator = new ArrayList(closeListeners).iterator();

			if (iterator != null) {
				XCloseListener listener = null;
				EventObject event = new EventObject();
				event.Source = this;
				while (iterator.hasNext()) {
					listener = (XCloseListener) iterator.next();
					listener.notifyClosing(event);
				}
			}
		}
	}

	public void addCloseListener(XCloseListener listener) {
		if (listener != null && !closeListeners.contains(listener)) {
			closeListeners.add(listener);
		}
	}

	public void removeCloseListener(XCloseListener listener) {
		if (listener != null && closeListeners.contains(listener)) {
			closeListeners.remove(listener);
		}
	}

	@Override
	public void rollback() throws SQLException {
	}

	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
	}

	@Override
	public void setCatalog(String catalog) throws SQLException {
	}

	@Override
	public void setReadOnly(boolean readonly) throws SQLException {
	}

	@Override
	public void setTransactionIsolation(int level) throws SQLException {
	}

	@Override
	public void setTypeMap(XNameAccess typeMap) throws SQLException {
	}

	@Override
	public void close() throws SQLException {
		// The flag is set before listeners run. A listener that calls close or isClosed therefore
		// sees the connection already closed, and no second round of events fires.
		if (!isClosed) {
			isClosed = true;
			fireConnectionCloseEvent();
			closeListeners.clear();
		}
	}

	@Override
	public void dispose() {
		try {
			close();
		} catch (SQLException e) {
			logger.log(Level.WARNING, e.getMessage());
		}

		// close runs first so listeners hear of the closing before ComponentBase disposes the
		// component. An SQLException from close is logged and disposal still proceeds.
		super.dispose();
	}

	@Override
	public void commit() throws SQLException {
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		return false;
	}

	@Override
	public String getCatalog() throws SQLException {
		return "";
	}

	@Override
	public int getTransactionIsolation() throws SQLException {
		return 0;
	}

	@Override
	public XNameAccess getTypeMap() throws SQLException {
		return null;
	}

	@Override
	public boolean isClosed() throws SQLException {
		// Returns true after either close or ComponentBase disposal.
		if (bDisposed || isClosed) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		return false;
	}

	@Override
	public String nativeSQL(String sql) throws SQLException {
		return null;
	}

	@Override
	public XPreparedStatement prepareCall(String sql) throws SQLException {
		// Calls are treated as plain prepared statements through the subclass's prepareStatement.
		return prepareStatement(sql);
	}

	@Override
	public void clearWarnings() throws SQLException {
	}

	@Override
	public Object getWarnings() throws SQLException {
		return new Object();
	}

	@Override
	public XNameAccess getTables() {
		XTablesSupplier tablesSupplier = null;
		XNameAccess tables = null;

		try {
			// If the supplier is absent or yields no tables, an empty Container is returned. Only
			// an SQLException from createTablesSupplier leads to a null result, after a logged
			// warning.
			tablesSupplier = createTablesSupplier();
			if (tablesSupplier != null) {
				tables = tablesSupplier.getTables();
			}
			if (tables == null) {
				tables = new Container();
			}
		} catch (SQLException e) {
			logger.log(Level.WARNING, e.getMessage());
		}
		return tables;
	}

	@Override
	public XNameAccess getQueries() {
		// Returns a new empty Container on every call, so no queries are ever offered.
		return new Container();
	}

	public abstract XTablesSupplier createTablesSupplier() throws SQLException;

	@Override
	public abstract XStatement createStatement() throws SQLException;

	@Override
	public abstract XPreparedStatement prepareStatement(String sql) throws SQLException;

	@Override
	public abstract XDatabaseMetaData getMetaData() throws SQLException;
}
