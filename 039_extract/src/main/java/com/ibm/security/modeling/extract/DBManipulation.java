package com.ibm.security.modeling.extract;

import java.sql.SQLException;
import java.util.Map;

/**
 * The staging database of the extract: its tables, the statements that fill them and the queries
 * that read them back, one result at a time.
 */
public interface DBManipulation {

	void createDB();

	/**
	 * @param values the values of the statement's parameters, in order
	 */
	boolean executeRecord(String query, Object... values) throws SQLException;

	void selectRecord(String query);

	/**
	 * @return the next row of the last query by upper-case column name; empty after the last row
	 */
	Map getNextEntry() throws SQLException;

	void closeConnection();
}
