/*
 * Runs a parsed SELECT against a Notes view. init loads the view named in FROM, takes the titles
 * of its columns, and stores one row of column values for each view entry. When no view has that
 * name, init returns false, so QueryService.traverse skips the WHERE clause. getResultSet then
 * passes the whole SQL text to a new EmbeddedFieldQueryService, which treats the name as a form.
 */
package com.ibm.symphony.mailmerge.notes.sql;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseRow;
import com.sun.star.sdbc.SQLException;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import lotus.domino.Database;
import lotus.domino.NotesException;
import lotus.domino.View;
import lotus.domino.ViewColumn;
import lotus.domino.ViewEntry;
import lotus.domino.ViewEntryCollection;

public class EmbeddedQueryService extends QueryService {

	private static Logger logger = Logger.getLogger(EmbeddedQueryService.class.getPackage().getName());
	private Database db;
	private View currentView;
	private Object statement;
	/**
	 * init sets this when the FROM name is not a view, and getResultSet checks it before anything
	 * else.
	 */
	private boolean isFieldQuery = false;

	public EmbeddedQueryService(Object statement, Database db) {
		this.statement = statement;
		this.db = db;
	}

	/**
	 * A NotesException is only logged and init still returns true, so WHERE runs over whatever
	 * rows were loaded before the failure.
	 */
	protected boolean init() throws SQLException {
		
		try {
			currentView = db.getView(fromNode.getString());
			if( currentView == null ){		
				isFieldQuery = true;						
				return false;
			}
			ViewEntryCollection allEntries = currentView.getAllEntries();
	        ViewEntry ve = allEntries.getFirstEntry();
			
			List cols = currentView.getColumns();
			int size = cols.size();
			int number =0;
			
			// Add the column name to columnList list
			for( int index=0; index<size; index++ ){
				ViewColumn vc = (ViewColumn)cols.get(index);
				number = vc.getColumnValuesIndex();
				// A column whose values index is 65535 or more adds no title to columnList.
				if(number < 65535)
				{
					columnList.add(vc.getTitle());
				}
			}
	        
			if( ve!=null ){
		        do {
		        	values.add(ve.getColumnValues());
		            ve = allEntries.getNextEntry();
		        } while (ve != null );
		        
			}
						
		} catch (NotesException e) {
			logger.log( Level.WARNING, e.getMessage() );
			
		}
		
		return true;
	}

	protected DatabaseResultSet getResultSet() throws SQLException {
		if( isFieldQuery ){
			EmbeddedFieldQueryService fieldQuery = new EmbeddedFieldQueryService( statement, db );
			// The delegate parses the same SQL again and does its own FROM and WHERE work, because
			// this instance skipped WHERE.
			return fieldQuery.execute( getSql() );
		}
		if( selectNode != null && fromNode != null && currentView != null ){
			Container columns = getColumns(selectNode, fromNode.getString() );
			DatabaseRow[] rows = null;
			
			if( whereNode != null ){				
				List list = whereNode.getList();
				// A false WHERE leaves rows null, so the result set has no rows; true with an
				// empty list yields every loaded row.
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
