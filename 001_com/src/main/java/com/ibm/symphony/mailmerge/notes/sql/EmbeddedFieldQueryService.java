/*
 * Runs a parsed SELECT against a Notes form instead of a view. init looks up the form named in
 * FROM and uses its field names as the columns, then reads one row for each document whose Form
 * item names that form or one of its aliases. QueryService then evaluates WHERE over those rows,
 * and getResultSet turns the selected rows into a DatabaseResultSet.
 */
package com.ibm.symphony.mailmerge.notes.sql;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseRow;
import com.sun.star.sdbc.SQLException;

import java.util.List;
import java.util.Vector;

import lotus.domino.Database;
import lotus.domino.Document;
import lotus.domino.DocumentCollection;
import lotus.domino.Form;
import lotus.domino.NotesException;

public class EmbeddedFieldQueryService extends QueryService {

	private Database db;
	private Form currentForm;
	private Object statement;

	public EmbeddedFieldQueryService(Object statement, Database db) {
		this.statement = statement;
		this.db = db;
	}

	/**
	 * QueryService.traverse calls this when it reaches FROM, so fromNode is already set. A missing
	 * form raises IllegalArgumentException, which traverse rethrows as SQLException.
	 */
	protected boolean init() throws SQLException {
		
		try {
			currentForm = db.getForm(fromNode.getString());
			if( currentForm==null ){
				throw new IllegalArgumentException( "Can not find the Notes form: "+fromNode.getString() );
			}
			
			columnList = currentForm.getFields();
			
			// Add the document information into values list
			DocumentCollection coll = db.getAllDocuments(); 
			Document doc = coll.getFirstDocument();
			if( doc!=null ){
				do{
					if( matchesForm(doc) ){
					// Cells are read in columnList order, so cell i of each row belongs to field
					// i; contains and getRows depend on that alignment, and getRows casts each row
					// to Vector.
					List list = new Vector();
					// Add all the value into list
					for( int i=0; i<columnList.size(); i++ ){
						String value = doc.getItemValueString((String)columnList.get(i)); 
						list.add( value );
					}
					
					values.add(list);
					}
					
					// The next document is fetched before recycle because getNextDocument uses the
					// current document as its anchor.
					Document next = coll.getNextDocument(doc);
					doc.recycle();
					doc = next;
				}while( doc != null );
			}
						
			return true;
		} catch (NotesException e) {
			throw new SQLException( e.getMessage() );			
		}
	}

	/**
	 * The match ignores case: a document whose Form item is "contact" matches a form named
	 * "Contact", or a form with an alias "CONTACT".
	 */
	private boolean matchesForm(Document doc) throws NotesException {
		String formName = doc.getItemValueString("Form");
		if( formName==null ){
			return false;
		}
		if( formName.equalsIgnoreCase(currentForm.getName()) ){
			return true;
		}
		Vector aliases = currentForm.getAliases();
		for( int i=0; aliases!=null && i<aliases.size(); i++ ){
			if( formName.equalsIgnoreCase((String)aliases.get(i)) ){
				return true;
			}
		}
		return false;
	}

	protected DatabaseResultSet getResultSet() throws SQLException {
		if( selectNode != null && fromNode != null && currentForm != null ){
			Container columns = getColumns(selectNode, fromNode.getString() );
			DatabaseRow[] rows = null;
			
			if( whereNode != null ){
				
				List list = whereNode.getList();
				// If WHERE evaluated false, rows stays null and the result set has no rows. A true
				// result with an empty list falls back to every loaded row.
				if( whereNode.getBoolean() ){ // If we have find something
					if( list.size()==0 ){
						rows = getRows(values);
					}else {
						rows = getRows(list);
					}
				}
			}else{
				rows = getRows(values);
			}

			return new DatabaseResultSet( statement, columns, rows );
		}
		return null;
	}
	
}
