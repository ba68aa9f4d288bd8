/*
 * Opens an embedded Derby database, builds its tables, and runs parameterised inserts and plain
 * select queries against it. The connection field is assigned only in createDB, so createDB must
 * run before any other method here. selectRecord stores its cursor in a field, and getNextEntry
 * reads that cursor one row per call. These two share state, so a new select discards the previous
 * cursor. closeConnection ends the connection and then releases any cursor still held.
 */
package com.ibm.security.modeling.extract;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class implements DBManipulation interface's abstract methods and
 * provides derby database specific implementation for all those methods.
 * It handles the creation of the derby database and its tables. It also
 * handles insert of attribute values to respective tables.
 */
public class DerbyDBHandler implements DBManipulation {
	private int portNumber;

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n"
			+ "Role and Policy Modeler\n\n"
			+ "\ufffd Copyright IBM Corp.2011 All Rights Reserved.\n\nUS Government Users "
			+ "Restricted Rights -Use, duplication or disclosure restricted by GSA ADP"
			+ " Schedule Contract" + "with IBM Corp.";
	/**
	 * Cursor from the latest selectRecord call, read by getNextEntry; it is null before any select
	 * and after a failed one.
	 */
	private ResultSet rs;
	
	public  int maxExendsCount;
	public  int maxUsageCount;

	private HashMap columnNameValue;

	private String hostName;

	private String userName;

	private String password;

	private Connection conn;

	static Logger Logger = LogFile.getInstance();

	/**
	 * This is the constructor.
	 * @param hostName
	 * @param portNumber
	 * @param userName
	 * @param password
	 */
	DerbyDBHandler(String hostName, int portNumber, String userName,
			String password) {
		this.hostName = hostName;
		this.portNumber = portNumber;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * It will close the database connection.
	 */
	public void closeConnection() {
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()+"]"
				+ "Class Name :DerbyDBHandler  "
				+ "Closing Database connection :closeConnection()");
		try {
			Logger.debug("[ThreadID :" + Thread.currentThread().getId()
					+ "] Start: closeConnection()");
			conn.close();
			// rs is still null when no select has run, so the null check avoids a
			// NullPointerException on shutdown.
			if (rs != null) {
				rs.close();
			}
			Logger.debug("[ThreadID :" + Thread.currentThread().getId()
					+ "] End: closeConnection()");
		} catch (SQLException e) {
			Logger.error("[ThreadID :" + Thread.currentThread().getId()+"]" + e.getMessage());

		}
	}

	/**
	 * It creates the derby Database if its does not exist.
	 */
	public void createDB() {
		// With create=true, Derby creates the RaPMDerbyDB database if it is absent and otherwise
		// just connects. The relative name is resolved against the Derby system directory.
		String nsURL = "jdbc:derby:" + "RaPMDerbyDB;create=true;";
		try {

			Logger.info("[ThreadID :" + Thread.currentThread().getId()+"]" + " Creating Database ");

			Logger.debug("[ThreadID :" + Thread.currentThread().getId()+"]"
					+ "Class Name :DerbyDBHandler  "
					+ "Create Table in Database: createDB()");
			Logger.debug("[ThreadID :" + Thread.currentThread().getId()+"]"
					+ "Database URL :" + nsURL);

			String driver = "org.apache.derby.jdbc.EmbeddedDriver";
			// Loading the embedded driver class registers it with DriverManager, so the jdbc:derby
			// URL below can be resolved to a connection.
			Class.forName(driver).newInstance();

			conn = DriverManager.getConnection(nsURL);

			Statement statement = conn.createStatement();
			// Every CREATE TABLE shares this one try block, so the first failure skips all later
			// statements. On a rerun, the first table already exists, so no further table is
			// attempted.
			try{	
     			statement
			.executeUpdate("CREATE TABLE AttributeSchemaTable(" +
							"AttributeUID  VARCHAR(1024) NOT NULL," +
							"AttributeDisplayName  VARCHAR(1024) NOT NULL," +
							"AttributeDescription  VARCHAR(1024)," +
							"Type VARCHAR(1024)," +
							"UsageMaxCount INTEGER)");
								
				    statement.executeUpdate("CREATE TABLE UsageTable(" +
							"AttributeUID  VARCHAR(1024) NOT NULL," +
							"Usage VARCHAR(1024))");

		

			// SourceTable is created before every table whose SourceUID references it, because a
			// foreign key needs its referenced table to exist already.
			statement.executeUpdate("CREATE TABLE SourceTable(" +
					"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") PRIMARY KEY," +
					"SourceName VARCHAR(1024) NOT NULL," +
					"SourceDescription VARCHAR(1024))");

		
				
			statement.executeUpdate("CREATE TABLE IdentitiesTable(" +
						"PersonUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") NOT NULL," +
						"SourceRecordUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") NOT NULL," +
						"AttributeName VARCHAR(1024)NOT NULL," +
						"AttributeValue VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+")," +
						"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") references SourceTable(SourceUID))");

			statement.executeUpdate("CREATE TABLE PermissionsTable(" +
					"PermissionUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") NOT NULL," +
					"AttributeName VARCHAR(1024)NOT NULL," +
					"AttributeValue VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+")," +
					"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") references SourceTable(SourceUID))");
		
			// The four Src*MaxcntTable tables share one layout: a source, an attribute name and
			// that attribute's maximum count.
			statement.executeUpdate("CREATE TABLE SrcAttrMaxcntTable(" +
					"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") references SourceTable(SourceUID)," +
					"AttributeName VARCHAR(1024) NOT NULL," +				
					"AttributeMaxCnt INTEGER)"); 
			
			statement.executeUpdate("CREATE TABLE SrcPermRoleAttrMaxcntTable(" +
					"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") references SourceTable(SourceUID)," +
					"AttributeName VARCHAR(1024) NOT NULL," +
					"AttributeMaxCnt INTEGER)");			
				
			
			statement.executeUpdate("CREATE TABLE SrcPermAttrMaxcntTable(" +
					"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") references SourceTable(SourceUID)," +
					"AttributeName VARCHAR(1024) NOT NULL," +
					"AttributeMaxCnt INTEGER)");			
				
	
			statement.executeUpdate("CREATE TABLE SrcSodAttrMaxcntTable(" +
					"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") references SourceTable(SourceUID)," +
					"AttributeName VARCHAR(1024) NOT NULL," +
					"AttributeMaxCnt INTEGER)");	
						

			statement.executeUpdate("CREATE TABLE RoleTable(" +
					"RoleUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+")NOT NULL," +
					"RoleURI VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+")," +
					"AttributeName VARCHAR(1024)NOT NULL," +
					"AttributeValue VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+")," +
					"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") references SourceTable(SourceUID))");

			statement.executeUpdate("CREATE TABLE SODTable(" +
					"RuleUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+")NOT NULL," +
					"AttributeName VARCHAR(1024)NOT NULL," +
					"AttributeValue VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+")," +
					"SourceUID VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+") references SourceTable(SourceUID))");

			statement.executeUpdate("CREATE TABLE HierarchyTable(" +
					"NODEDN VARCHAR(" +EntityHelper.DN_ATTRIBUTE_LENGTH+")NOT NULL," +
					"ATTRIBUTENAME VARCHAR(1024)NOT NULL," +
					"ATTRIBUTEVALUE VARCHAR("+EntityHelper.DN_ATTRIBUTE_LENGTH+"))");

			}catch(Exception e){
					// Ignore. could be the table already exists error.
			}

			statement.close();
			Logger.debug("[ThreadID :" + Thread.currentThread().getId()
					+ "] END: createDB()");
		}

		catch (Exception e) {
			Logger.error("[ThreadID :" + Thread.currentThread().getId()
					+ "] Exception is: " + EntityHelper.getLocalizedExceptionMessage(e));				
		}

	}

	/**
	 * It will execute insert/update query to insert/update records to database
	 * table, with the values of its parameters.
	 */
	public boolean executeRecord(String query, Object... values) throws SQLException {
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()+"]"
				+ "Class Name :DerbyDBHandler  " + "Execute query: executeRecord()");
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] \tquery : " + query);
		// Preparing the query compiles the ? placeholders that the loop below fills. A bad query
		// throws here, before the try, so there is no statement to close.
		PreparedStatement statement = conn.prepareStatement(query);
	
		try {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameter indexes start at 1, so values[i] fills placeholder i+1. For
				// example, "INSERT INTO UsageTable VALUES (?, ?)" with ("u1", "read") binds u1 to
				// the first column and read to the second.
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
			// selectRecord and getNextEntry switch auto-commit off and never restore it. After any
			// select, each write therefore needs this explicit commit to persist.
			if (!conn.getAutoCommit()) {
				conn.commit();
			}
		} finally {
		
			statement.close();
		}

		// The method returns true on every normal path. Failures reach the caller as SQLException,
		// and the finally block closes the statement either way.
		return true;
	}

	/**
	 * It will execute select query to retrieve records from database table.
	 */
	public void selectRecord(String query) {
		try {

			Logger.debug("[ThreadID :" + Thread.currentThread().getId()+"]"
					+ "Class Name :DerbyDBHandler "
					+ "Execute select query : selectRecord()");
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] query : " + query);
			// Closing the Statement that produced the previous cursor also closes that cursor,
			// which frees it before rs is overwritten.
			if (rs != null && !rs.isClosed()) {
				rs.getStatement().close();
			}
			Statement statementSelect = conn.createStatement();
			conn.setAutoCommit(false);
			rs = statementSelect.executeQuery(query);
			conn.commit();

		}

		catch (SQLException e) {
			// Clearing rs makes a later getNextEntry throw "No result set available" instead of
			// reading a stale cursor.
			rs = null;
			Logger.error("[ThreadID :" + Thread.currentThread().getId()
					+ "]" + e.getMessage());
		}

	}

	/**
	 * It will get the next record of the query results.
	 * @return columnNameValue
	 */
	public Map getNextEntry() throws SQLException {
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()+"]"
				+ "Class Name :DerbyDBHandler "
				+ "get Next record : getNextEntry()");

		// A fresh map is built on each call, so callers may keep earlier rows without them
		// changing.
		Map columnNameValue = new HashMap();
		if (rs == null) {
			throw new SQLException("No result set available");
		}
		conn.setAutoCommit(false);
		try {
			ResultSetMetaData rsmd = rs.getMetaData();
			int totalColumn = rsmd.getColumnCount();
			// When the cursor is exhausted, no columns are added and an empty map is returned,
			// which is how callers detect the end. For example, a row with two columns yields two
			// keys. Derby reports unquoted names in upper case, such as SOURCEUID, and an SQL NULL
			// becomes a null value.
			if (rs.next()) {
				for (int i = 1; i <= totalColumn; i++) {
					columnNameValue.put(rsmd.getColumnName(i), rs
							.getString(i));

				}
			}

		} catch (Exception e) {
			Logger.error("[ThreadID :" + Thread.currentThread().getId()
					+ "]" + EntityHelper.getLocalizedExceptionMessage(e));
			// Any failure, including a closed cursor, is rethrown as SQLException with the
			// original exception kept as its cause. The commit below is then skipped.
			throw new SQLException(e.getMessage(), e);

		}
		conn.commit();

		return columnNameValue;

	}

}
