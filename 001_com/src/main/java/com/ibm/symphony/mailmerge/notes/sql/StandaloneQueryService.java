/*
 * Answers a query whose FROM names a Notes form by turning the form's fields into columns and the
 * documents created with that form into rows. init must run first. It resolves the inherited
 * fromNode, sets currentForm and fills the inherited columnList and values. If FROM names a view
 * instead, init returns false and marks the query as a non-field query, and getResultSet then
 * returns null. getResultSet builds the columns from selectNode and picks rows according to
 * whereNode.
 */
package com.ibm.symphony.mailmerge.notes.sql;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseRow;
import com.sun.star.sdbc.SQLException;

import java.util.List;
import java.util.Vector;

import lotus.notes.Database;
import lotus.notes.Document;
import lotus.notes.DocumentCollection;
import lotus.notes.Form;
import lotus.notes.NotesException;
import lotus.notes.View;

/**
 * It is used to execute SQL script against field relationship inside a form or view
 *
 */
public class StandaloneQueryService extends QueryService{

	private Database db;
	private Form currentForm = null;
	private Object statement;
	/**
	 * Starts true and is cleared only when FROM names a view.
	 */
	private boolean isFieldQuery = true;

	public StandaloneQueryService(Object statement,Database db){
		this.statement = statement;
		this.db = db;
	}

	protected boolean init() throws SQLException {
		try {
			String tableName = fromNode.getString();

			// Views are checked before forms, so a name used by both is treated as a view.
			View view = db.getView(tableName);
			if (view != null) {
				isFieldQuery = false;
				return false;
			}

			currentForm = db.getForm(tableName);

			if (currentForm == null) {
				// An unknown name raises IllegalArgumentException, which the NotesException
				// handler below does not convert.
				throw new IllegalArgumentException(
						"Can not find the Notes form or view: " + tableName);
			}

			columnList = currentForm.getFields();

			// Rows come from every document in the database created with this form, one string
			// per form field, in collection order.
			DocumentCollection col = db.getAllDocuments();
			Document doc = col.getFirstDocument();
			if (doc != null) {
				do {
					// A continue inside do-while jumps to the loop condition, so skipped documents
					// still advance the collection.
					if (!isOfCurrentForm(doc, tableName)) {
						continue;
					}
					List<String> list = new Vector<String>();
					for (int i = 0; i < columnList.size(); i++) {
						String columnName = (String) columnList.get(i);
						String value = doc.getItemValueString(columnName);
						list.add(value);
					}
					values.add(list);
				} while ((doc = col.getNextDocument(doc)) != null);
			}
		} catch (NotesException e) {
			// Notes failures reach the caller as SQLException carrying the same message.
			throw new SQLException(e.getMessage());
		}
		return true;
	}

	private boolean isOfCurrentForm(Document doc, String tableName) throws NotesException {
		// A document matches when its Form item equals, ignoring case, the FROM name, the form's
		// own name or one of its aliases. A document with no Form item never matches.
		String formName = doc.getItemValueString("Form");
		if (formName == null) {
			return false;
		}
		if (formName.equalsIgnoreCase(tableName) || formName.equalsIgnoreCase(currentForm.getName())) {
			return true;
		}
		Vector aliases = currentForm.getAliases();
		if (aliases != null) {
			for (int i = 0; i < aliases.size(); i++) {
				if (formName.equalsIgnoreCase(String.valueOf(aliases.get(i)))) {
					return true;
				}
			}
		}
		return false;
	}

	protected DatabaseResultSet getResultSet() throws SQLException {
		// Also yields null when init found a view, and stays null unless init set currentForm.
		if(!this.isFieldQuery) return null;
		
		DatabaseResultSet result = null;
		if (selectNode != null && fromNode != null && currentForm != null) {

			Container columns = getColumns(selectNode, fromNode
					.getString());

			DatabaseRow[] contents = null;
			if (whereNode != null) {

				List<String> conditions = whereNode.getList();
				// If getBoolean is false, contents stays null and the result has columns but no
				// rows. If it is true with no conditions, every loaded row is used; otherwise the
				// condition list is passed to getRows.
				boolean result1 = whereNode.getBoolean();

				if (result1) {
					if (conditions.size() == 0) {
						contents = getRows(values);
					} else {
						contents = getRows(conditions);
					}
				}
			} else {
				contents = getRows(values);
			}

			result = new DatabaseResultSet(this.statement, columns, contents);

		}
		return result;
	}
}
