/*
 * Static helpers that answer connection, metadata and query calls by opening the Notes database
 * named by a NotesConnection through the domino API. getViews and executeQuery each start a Notes
 * thread, create a session and open the database by server and path. Their finally blocks recycle
 * the view, database and session and end the thread. executeQuery sends contact queries against an
 * address book to getRows, which reads fixed contact columns. Every other query goes to
 * EmbeddedQueryService. getColumns reuses executeQuery with a query that matches no rows, only to
 * learn the column names.
 */
package com.ibm.symphony.mailmerge.notes.util;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseColumn;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseRow;
import com.ibm.symphony.mailmerge.notes.db.NotesConnection;
import com.ibm.symphony.mailmerge.notes.sql.EmbeddedQueryService;
import com.sun.star.container.XNameAccess;
import com.sun.star.sdbc.DataType;
import com.sun.star.sdbc.SQLException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import lotus.domino.Database;
import lotus.domino.Document;
import lotus.domino.Form;
import lotus.domino.Name;
import lotus.domino.NotesFactory;
import lotus.domino.NotesThread;
import lotus.domino.Session;
import lotus.domino.View;

/**
 * It is used to get result from Notes address book or database through
 * the embedded Notes API.
 *
 */
public class EmbeddedNotesDBDelegate {

	private static Logger logger = Logger
			.getLogger(EmbeddedNotesDBDelegate.class.getPackage().getName());

	/**
	 * Reads the contact rows of the given view; documents without any
	 * value are skipped.
	 */
	private static DatabaseRow[] getRows(Session session, View view)
			throws SQLException {

		// Each row holds one value per entry of CONTACTS_COLUMNS, in that order, where col[0] is
		// the item name read from the document. Returns null rather than an empty array when the
		// view is null or no document has any value.
		List rowList = new ArrayList();
		DatabaseRow[] rows = null;
		try {
			if (view != null) {

				Document doc = view.getFirstDocument();
				Document newDoc = null;
				DatabaseRow newRow = null;

				String value = null;
				Name name = null;
				boolean hasValue = false;
				while (doc != null) {
					newRow = new DatabaseRow();
					hasValue = false;

					String[][] cols = NotesContactsUtil.CONTACTS_COLUMNS;
					String[] col = null;
					for (int index = 0, len = cols.length; index < len; index++) {

						col = cols[index];
						value = doc.getItemValueString(col[0]);

						// Emptiness is judged on the raw item value, and a row is kept if any one
						// column is non-empty.
						if (!hasValue && value != null && !value.equals("")) {
							hasValue = true;
						}

						// The MailAddress value is replaced by its abbreviated Notes name, and the
						// Name object is recycled at once.
						if (value != null && col[0].equals("MailAddress")) {
							name = session.createName(value);
							if (name != null) {
								value = name.getAbbreviated();
								name.recycle();
								name = null;
							}
						}
						// A missing value becomes "", so every row keeps the same column count.
						value = value == null ? "" : value;
						newRow.addValue(value);
					}

					if (hasValue) {
						rowList.add(newRow);
					}
					// The next document is fetched before the current one is recycled, because
					// getNextDocument needs the current document.
					newDoc = doc;
					doc = view.getNextDocument(doc);
					newDoc.recycle();
				}

				if (rowList != null && rowList.size() > 0) {
					rows = new DatabaseRow[rowList.size()];
					rowList.toArray(rows);
				}
			}
		} catch (Throwable e) {
			// Any failure, runtime errors included, reaches the caller as SQLException.
			throw new SQLException(e.getMessage());
		}
		return rows;
	}

	/**
	 * Initializes the Notes thread for the current thread.
	 */
	public static boolean sinitNotesThread() {
		// Logs and returns false instead of throwing. Callers pair a successful call with
		// stermNotesThread on the same thread.
		try {
			NotesThread.sinitThread();
		} catch (Throwable e) {
			logger.log(Level.WARNING, e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Terminates the Notes thread for the current thread.
	 */
	public static boolean stermNotesThread() {
		try {
			NotesThread.stermThread();
		} catch (Throwable e) {
			logger.log(Level.WARNING, e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param serverAddress
	 * @param dbFileName
	 * @return an array of boolean, in the array the first element indicates
	 *         whether the database is opened, the second element indicates
	 *         whether the database is address book
	 */
	public static boolean[] openDatabase(String serverAddress, String dbFileName) {
		// Starts no Notes thread itself, so the caller must already have one.
		Session session = null;
		lotus.domino.Database db = null;

		// Both flags keep Java's default false if any step throws, since the exception is only
		// logged.
		boolean[] ret = new boolean[2];
		try {
			session = NotesFactory.createSession();
			db = session.getDatabase(serverAddress, dbFileName, false);
			ret[0] = db == null ? false : db.isOpen();
			// The ternary binds after ||, so a null database gives false and an open one gives
			// private OR public address book.
			ret[1] = (db == null ? false : db.isPrivateAddressBook()
					|| db.isPublicAddressBook());
		} catch (Throwable e) {
			logger.log(Level.WARNING, e.getMessage());
		} finally {
			try {
				if (db != null) {
					db.recycle();
				}
				if (session != null) {
					session.recycle();
				}
			} catch (Throwable e) {
				logger.log(Level.WARNING, e.getMessage());
			}
		}

		return ret;
	}

	public static DatabaseResultSet getColumns(NotesConnection conn,
			Object catalog, String schemaPattern, String tableName,
			String columnNamePattern) throws SQLException {
		DatabaseResultSet result = null;
		Container columns = new Container();
		DatabaseRow[] contents = null;

		if (conn != null && conn.isDatabaseOpened()) {
			// The condition 0 = 1 matches no document, so the query yields column names without
			// rows. The double quotes keep a table name with spaces as one name.
			String sql = "SELECT * FROM \"" + tableName + "\"" + " "
					+ "WHERE 0 = 1";

			Object statement = null;
			result = executeQuery(conn, statement, sql);

			XNameAccess access = result == null ? null : result.getColumns();
			String[] names = access == null ? null : access.getElementNames();

			// When no names come back, contents is an empty array and a result with the four
			// metadata columns is still returned.
			int length = names == null ? 0 : names.length;

			contents = new DatabaseRow[length];
			for (int i = 0; i < length; i++) {
				contents[i] = new DatabaseRow();
				// The four values per row follow the order of the four columns inserted below:
				// catalog, empty schema, table name, column name.
				contents[i].addValue(catalog);
				contents[i].addValue("");
				contents[i].addValue(tableName);
				contents[i].addValue(names[i]);
			}

			DatabaseColumn col = new DatabaseColumn("", "Catalog",
					DataType.VARCHAR);

			String colName = "Catalog";
			// The first failed insert is logged, and the remaining columns are skipped.
			try {
				columns.insertByName(colName, col);

				colName = "Schema";
				col = new DatabaseColumn("", colName, DataType.VARCHAR);
				columns.insertByName(colName, col);

				colName = "TableName";
				col = new DatabaseColumn("", colName, DataType.VARCHAR);
				columns.insertByName(colName, col);

				colName = "ColumnName";
				col = new DatabaseColumn("", colName, DataType.VARCHAR);
				columns.insertByName(colName, col);

			} catch (Throwable e) {
				logger.log(Level.WARNING, e.getMessage());
			}

			result = new DatabaseResultSet(null, columns, contents);
		}

		return result;
	}

	/**
	 * Lists the names and aliases of all views and forms of the database.
	 */
	public static DatabaseResultSet getViews(NotesConnection conn) {
		// Stays null when the connection is not open, the database cannot be opened or any step
		// fails, since the exception is only logged.
		DatabaseResultSet result = null;

		Container container = new Container();
		DatabaseColumn col = null;

		if (conn != null && conn.isDatabaseOpened()) {
			Session session = null;
			Database db = null;
			try {
				NotesThread.sinitThread();
				session = NotesFactory.createSession();

				db = session.getDatabase(conn.getServerName(), conn
						.getDatabaseURL(), false);

				if (db != null) {
					List<DatabaseRow> rowList = new ArrayList<DatabaseRow>();
					// Each view adds one TABLE row for its name and one for each String alias, and
					// is recycled after it is read.
					Vector vc = db.getViews();
					if (vc != null && vc.size() > 0) {
						Iterator it = vc.iterator();
						Object obj = null;
						View view = null;
						Vector vector1 = null;
						Iterator it1 = null;
						while (it.hasNext()) {
							obj = it.next();
							if (obj instanceof View) {
								view = (View) obj;
								if (view.getName() != null) {
									rowList.add(NotesDBUtil.createDatabaseRow(
											new String[] { "", "",
													view.getName(), "TABLE" }));
								}
								if (view.getAliases() != null) {
									vector1 = view.getAliases();

									it1 = vector1.iterator();
									while (it1.hasNext()) {
										obj = it1.next();
										if (obj instanceof String) {
											rowList
													.add(NotesDBUtil
															.createDatabaseRow(new String[] {
																	"",
																	"",
																	(String) obj,
																	"TABLE" }));
										}
									}
								}
								view.recycle();
							}
						}
					}

					// Forms are listed the same way after views with no de-duplication, so a view
					// and a form with the same name give two rows.
					vc = db.getForms();
					if (vc != null && vc.size() > 0) {
						Iterator it = vc.iterator();
						Object obj = null;
						Form form = null;
						Vector vector1 = null;
						Iterator it1 = null;
						while (it.hasNext()) {
							obj = it.next();
							if (obj instanceof Form) {
								form = (Form) obj;
								if (form.getName() != null) {
									rowList.add(NotesDBUtil.createDatabaseRow(
											new String[] { "", "",
													form.getName(), "TABLE" }));
								}
								if (form.getAliases() != null) {
									vector1 = form.getAliases();

									it1 = vector1.iterator();
									while (it1.hasNext()) {
										obj = it1.next();
										if (obj instanceof String) {
											rowList
													.add(NotesDBUtil
															.createDatabaseRow(new String[] {
																	"",
																	"",
																	(String) obj,
																	"TABLE" }));
										}
									}
								}
								form.recycle();
							}
						}

					}
					// These four columns match, in order, the four values of each row built above.
					String columnName = "Catalog";
					col = new DatabaseColumn("", columnName, DataType.VARCHAR);
					container.insertByName(columnName, col);

					columnName = "Schema";
					col = new DatabaseColumn("", columnName, DataType.VARCHAR);
					container.insertByName(columnName, col);

					columnName = "TableName";
					col = new DatabaseColumn("", columnName, DataType.VARCHAR);
					container.insertByName(columnName, col);

					columnName = "Type";
					col = new DatabaseColumn("", columnName, DataType.VARCHAR);
					container.insertByName(columnName, col);

					result = new DatabaseResultSet(null, container,
							rowList.toArray(new DatabaseRow[0]));
				}
			} catch (Throwable e) {
				logger.log(Level.WARNING, e.getMessage());
			} finally {
				try {
					if (db != null) {
						db.recycle();
					}
					if (session != null) {
						session.recycle();
					}
				} catch (Throwable e) {
					logger.log(Level.WARNING, e.getMessage());
				}
				// Pairs with the sinitThread call at the start of the try and runs after
				// recycling, even when an exception was caught.
				NotesThread.stermThread();
			}
		}

		return result;
	}

	public static DatabaseResultSet executeQuery(NotesConnection conn,
			Object statement, String sql) throws SQLException {

		Container columns = null;
		DatabaseRow[] contents = null;
		if (conn != null && conn.isDatabaseOpened()) {
			Session session = null;
			View view = null;
			Database db = null;
			try {
				NotesThread.sinitThread();
				session = NotesFactory.createSession();
				db = session.getDatabase(conn.getServerName(), conn
						.getDatabaseURL(), false);

				if (db != null) {

					// The contacts path applies only when the connection is an address book and
					// NotesDBUtil recognises a contact query. It reads the named view with
					// predefined columns instead of parsing the SQL.
					if (conn.isAddressBook()
							&& NotesDBUtil.isQueryContacts(sql)) {
						String tableName = NotesDBUtil.getTableNameFromSQL(sql);

						if (tableName != null && !tableName.equals("")) {
							view = db.getView(tableName);
						}

						if (view != null) {
							columns = NotesDBUtil
									.getPredefinedColumns(tableName);
							// When isQueryResult is false, only the columns are filled and
							// contents stays null.
							if (NotesDBUtil.isQueryResult(sql)) {
								contents = getRows(session, view);
							}
						}
					} else {
						EmbeddedQueryService service = new EmbeddedQueryService(
								statement, db);
						// A non-null service result is returned at once, after the finally block
						// cleans up. A null result falls through to a result with null columns and
						// rows.
						DatabaseResultSet result = service.execute(sql);
						if (result != null) {
							return result;
						}
					}
				}
			} catch (Throwable e) {
				// The failure is logged and rethrown as SQLException. The finally block still
				// recycles the objects and ends the thread.
				logger.log(Level.WARNING, e.getMessage());
				throw new SQLException(e.getMessage());
			} finally {
				try {
					if (view != null) {
						view.recycle();
					}
					if (db != null) {
						db.recycle();
					}
					if (session != null) {
						session.recycle();
					}
				} catch (Throwable e) {
					logger.log(Level.WARNING, e.getMessage());
				}
				NotesThread.stermThread();
			}
		}
		// Never returns null: for an unopened connection, columns and contents may be null.
		return new DatabaseResultSet(statement, columns, contents);
	}
}
