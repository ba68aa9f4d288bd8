/*
 * Connects a mail-merge data API to a Notes database through the standalone Notes Java API, and
 * returns every answer as a DatabaseResultSet built from a Container of VARCHAR columns and an
 * array of DatabaseRow. getViews and executeQuery each start a Notes thread, open a fresh Session
 * and look up the database by the connection's server name and path, then end the thread in a
 * finally block. executeQuery sends most SQL to StandaloneQueryService but answers contacts
 * queries on an address book straight from the named view via getRows. getColumns finds column
 * names by running executeQuery with a query that matches nothing. Errors are logged; only
 * executeQuery and getColumns can throw.
 */
package com.ibm.symphony.mailmerge.notes.util;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseColumn;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseRow;
import com.ibm.symphony.mailmerge.notes.db.NotesConnection;
import com.ibm.symphony.mailmerge.notes.sql.StandaloneQueryService;
import com.sun.star.container.XNameAccess;
import com.sun.star.sdbc.DataType;
import com.sun.star.sdbc.SQLException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import lotus.notes.Database;
import lotus.notes.Document;
import lotus.notes.Form;
import lotus.notes.Name;
import lotus.notes.NotesThread;
import lotus.notes.Session;
import lotus.notes.View;

/**
 * Every member is static and the logger is the only field, so no state is shared between calls.
 */
public class StandaloneNotesDBDelegate {
    private static Logger logger = Logger.getLogger(StandaloneNotesDBDelegate.class.getPackage().getName());
    
    
    /**
     * Reads every document of the view in order, taking one item per entry of
     * NotesContactsUtil.CONTACTS_COLUMNS keyed by that entry's first element, so each row's values
     * follow that array's order. A document becomes a row only if at least one of its items is
     * non-empty. Returns null, not an empty array, when the view is null, no document qualifies,
     * or anything throws; in that last case rows collected so far are dropped.
     */
    private static DatabaseRow[] getRows(Session session, View view) throws SQLException {
        List list = new ArrayList();
        DatabaseRow[] rows = null;
        Document doc = null;
        String[][] columns = null;
        String[] column = null;
        DatabaseRow row = null;
        String value = null;
        Name name = null;
        boolean valid = false;
        
        try{
            if(view != null) {
                doc = view.getFirstDocument();         
                
                while(doc != null) {
                    row = new DatabaseRow();
                    valid = false;
                    columns = NotesContactsUtil.CONTACTS_COLUMNS;
                    for(String[] tmp:columns){
                        column = tmp;
                        value = doc.getItemValueString(column[0]);
                        // Once one non-empty value is seen, the check is skipped for the rest of
                        // the document; an empty string counts the same as a missing item.
                        if(!valid) {
                            if ((value != null) && (!(value.equals("")))) {
                                valid = true;
                            }
                        }
                        
                        if((value != null) && (column[0].equals("MailAddress"))) {
                            // Show mail addresses in abbreviated form
                            name = session.createName(value);
                            // If no Name object comes back, the raw item value is kept.
                            if(name != null) {
                                value = name.getAbbreviated();
                            }                           
                        }
                        // Null becomes "" so every row gets exactly one value per column entry and
                        // positions stay aligned.
                        value = (value == null) ? "" : value;
                        row.addValue(value);
                    }
                    if (valid) {
                        list.add(row);
                    }
                    // Advances relative to the current document; the loop ends when this returns
                    // null.
                    doc = view.getNextDocument(doc);
                } 
                // The list is never null here; the size test is what makes the method return null
                // instead of a zero-length array.
                if ((list != null) && (list.size() > 0)) {
                    rows = new DatabaseRow[list.size()];
                    list.toArray(rows);
                }               
            } 
        } catch(Throwable e){
            logger.log(Level.WARNING, e.getMessage());
        }

        return rows;
    }
    
    /**
     * Wraps NotesThread.sinitThread so a failure is logged and reported as false instead of
     * thrown.
     */
    public static boolean sinitNotesThread() {
        try {
            NotesThread.sinitThread();
            return true;
        } catch (Throwable e) {
            logger.log(Level.WARNING, e.getMessage());
            return false;
        }
    }
    
    /**
     * Counterpart of sinitNotesThread; getViews and executeQuery make the same init and term calls
     * themselves inside try/finally.
     */
    public static boolean stermNotesThread() {
        try {
            NotesThread.stermThread();
            return true;
        } catch (Throwable e) {
            logger.log(Level.WARNING, e.getMessage());
            return false;
        }
    }
    
    /**
     * Element 0 tells whether the database is open, element 1 whether it is a private or public
     * address book. Both stay false if getDatabase returns null or the first call throws; if the
     * address-book check throws, element 0 can already be true. No Notes thread is started here.
     */
    public static boolean[] openDatabase(String server, String databaseURL) {
        boolean[] result = new boolean[2];
        Session session = null;
        Database database = null;
        try {
            session = Session.newInstance();
            database = session.getDatabase(server, databaseURL);
            result[0] = (database == null) ? false : database.isOpen();
            result[1] = (database == null) ? false : (database.isPrivateAddressBook() || database.isPublicAddressBook());
        } catch(Throwable e) {
            logger.log(Level.WARNING, e.getMessage());
        }
        return result;
    }

    
    /**
     * Returns null when the connection is missing or not opened. For sqlName Contacts it builds
     * SELECT * FROM "Contacts" WHERE 0 = 1, a query no row can satisfy, so only the column names
     * of the result are used. Any SQLException from executeQuery propagates.
     */
    public static DatabaseResultSet getColumns(NotesConnection conn,
            Object catalog, String schemaPattern,String sqlName,
            String columnNamePattern) throws SQLException {
        DatabaseResultSet resultSet = null;
        Container  columns = new Container();
        DatabaseRow[] rows = null;
        
        if(conn == null || !conn.isDatabaseOpened()) {
            return resultSet;
        }
        
        String sql = new StringBuilder("SELECT * FROM \"")
        .append(sqlName).append("\"").append(" ").append("WHERE 0 = 1").toString();
        
        resultSet = StandaloneNotesDBDelegate.executeQuery(conn, null, sql);
        XNameAccess nameAccess = resultSet.getColumns();
        
        // With no column names the result has zero rows but still the four header columns.
        String[] names = (nameAccess != null) ? nameAccess.getElementNames() : null;
        int length = (names != null) ? names.length : 0;
        rows = new DatabaseRow[length];
        
        for(int i = 0; i < length; i++) {
            rows[i] = new DatabaseRow();
            // Each row matches the header order: the catalog object as passed, an empty schema,
            // the table name and one column name.
            rows[i].addValue(catalog);
            rows[i].addValue("");
            rows[i].addValue(sqlName);
            rows[i].addValue(names[i]);
        }
        
        // If an insert fails, the failure is logged and the result is still built with whichever
        // header columns were added.
        DatabaseColumn column = new DatabaseColumn("", "Catalog", DataType.VARCHAR);
        try {
            columns.insertByName("Catalog", column);
            column = new DatabaseColumn("", "Schema", DataType.VARCHAR);
            columns.insertByName("Schema", column);
            column = new DatabaseColumn("", "TableName", DataType.VARCHAR);
            columns.insertByName("TableName", column);
            column = new DatabaseColumn("", "ColumnName", DataType.VARCHAR);
            columns.insertByName("ColumnName", column);

        } catch(Throwable e) {
            logger.log(Level.WARNING, e.getMessage());
        }

        resultSet = new DatabaseResultSet(null, columns, rows);


        return resultSet;
    }
    
    /**
     * Returns null when the connection is not opened, the database lookup returns null, or
     * anything throws. Every view and every form adds one row for its name and one for each String
     * alias, all typed "TABLE"; names are not de-duplicated, so a name shared by a view and a form
     * appears twice.
     */
    public static DatabaseResultSet getViews(NotesConnection conn) {
        DatabaseResultSet resultSet = null;
        Container columns = new Container();
        DatabaseColumn column = null;
        
        if(conn == null || !conn.isDatabaseOpened()) {
            return resultSet;
        }
        
        Database host = null;
        Session session = null;
        
        try {
            // The thread started here is ended in the finally block on every path, including
            // errors.
            NotesThread.sinitThread();
            session = Session.newInstance();
            host = session.getDatabase(conn.getServerName(), conn.getDatabaseURL());
            if(host != null) {
                List rowList = new ArrayList();
                Vector views = host.getViews();
                if(views != null && views.size() > 0) {
                    Iterator iter = views.iterator();
                    Object val = null;
                    View view = null;
                    Vector aliases = null;
                    Iterator iter2 = null;
                    while(iter.hasNext()) {
                        val = iter.next();
                        // Elements that are not View objects are skipped without a row.
                        if(val instanceof View) {
                            view = (View) val;
                            if(view.getName() != null) {
                                rowList.add(NotesDBUtil.createDatabaseRow(new String[] {"", "", view.getName(), //$NON-NLS-1$ //$NON-NLS-2$
                                        "TABLE"})); //$NON-NLS-1$
                            }
                                

                            if(view.getAliases() != null) {
                                aliases = view.getAliases();
                                iter2 = aliases.iterator();
                                while(iter2.hasNext()) {
                                    val = iter2.next();
                                    if(val instanceof String) {
                                        rowList.add(NotesDBUtil.createDatabaseRow(new String[] {"", "", (String) val, "TABLE"})); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    }
                                }
                            }
                        }
                    }   
                }
                
                // The views variable is reused to hold the forms.
                views = host.getForms();
                if(views != null && views.size() > 0) {
                    Iterator iter = views.iterator();
                    Object val = null;
                    Form form = null;
                    Vector aliases = null;
                    Iterator iter2 = null;
                    while(iter.hasNext()) {
                        val = iter.next();
                        if(val instanceof Form) {
                            form = (Form) val;
                            if(form.getName() != null) {
                                rowList.add(NotesDBUtil.createDatabaseRow(new String[] {"", "", form.getName(), //$NON-NLS-1$ //$NON-NLS-2$
                                        "TABLE"})); //$NON-NLS-1$
                            }
                                

                            if(form.getAliases() != null) {
                                aliases = form.getAliases();
                                iter2 = aliases.iterator();
                                while(iter2.hasNext()) {
                                    val = iter2.next();
                                    if(val instanceof String) {
                                        rowList.add(NotesDBUtil.createDatabaseRow(new String[] {"", "", (String) val, "TABLE"})); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                    }
                                }
                            }
                        }
                    }   
                }
                        
                // The header is built only after all rows are gathered; if an insert throws here,
                // the catch leaves resultSet null.
                column = new DatabaseColumn("", "Catalog", DataType.VARCHAR); //$NON-NLS-1$ //$NON-NLS-2$
                columns.insertByName("Catalog", column); //$NON-NLS-1$
                column = new DatabaseColumn("", "Schema", DataType.VARCHAR); //$NON-NLS-1$ //$NON-NLS-2$
                columns.insertByName("Schema", column); //$NON-NLS-1$
                column = new DatabaseColumn("", "TableName", DataType.VARCHAR); //$NON-NLS-1$ //$NON-NLS-2$
                columns.insertByName("TableName", column); //$NON-NLS-1$
                column = new DatabaseColumn("", "Type", DataType.VARCHAR); //$NON-NLS-1$ //$NON-NLS-2$
                columns.insertByName("Type", column); //$NON-NLS-1$
                
                // An empty list gives a zero-length array here, unlike getRows, which returns
                // null.
                resultSet = new DatabaseResultSet(null, columns, (DatabaseRow[]) rowList.toArray(new DatabaseRow[0]));
            }    
        } catch(Throwable e) {
            logger.log(Level.WARNING, e.getMessage());
        } finally {
            NotesThread.stermThread();
        }
        return resultSet;
    }

    /**
     * When the connection is missing or not opened, an empty result set with null columns and rows
     * is returned instead of null.
     */
    public static DatabaseResultSet executeQuery(NotesConnection conn, Object statement, String sql) throws SQLException{
        Container   columns = null;
        DatabaseRow[]  rows = null;
        
        if(conn == null || !conn.isDatabaseOpened()) {
            return new DatabaseResultSet(statement, columns, rows);
        }
        
        Database host = null;
        Session session = null;
        View view = null;
        try{
            NotesThread.sinitThread();
            session = Session.newInstance();
            host = session.getDatabase(conn.getServerName(), conn.getDatabaseURL());
            
            if(host != null) {
                // Anything other than a contacts query on an address book goes to
                // StandaloneQueryService; a null answer is replaced by an empty result set.
                // Returning inside the try still runs the finally block that ends the Notes
                // thread.
                if(!conn.isAddressBook() || !NotesDBUtil.isQueryContacts(sql)) {
                    StandaloneQueryService queryService = new StandaloneQueryService(statement, host);
                    DatabaseResultSet resultSet = queryService.execute(sql);
                    return  (resultSet != null) ? resultSet : (new DatabaseResultSet(statement, columns, rows));
                }
                    
                // Contacts queries on an address book are answered from the view directly
                String tableName = NotesDBUtil.getTableNameFromSQL(sql);
                // A null or empty table name leaves view null, so the result has null columns and
                // rows.
                if(tableName != null && !tableName.equals("")) { //$NON-NLS-1$
                    view = host.getView(tableName);
                } 
                if(view != null) {
                    // Columns come from the predefined set for the table name; rows are read only
                    // when isQueryResult accepts the SQL, otherwise they stay null and only the
                    // columns are returned.
                    columns = NotesDBUtil.getPredefinedColumns(tableName);
                    if(NotesDBUtil.isQueryResult(sql)) { 
                        // May be null when no document in the view holds a non-empty contact item.
                        rows = StandaloneNotesDBDelegate.getRows(session, view);
                    }
                } 
              
            }
        } catch(Throwable e) {
            logger.log(Level.WARNING, e.getMessage());
            // An SQLException is rethrown as is; any other Throwable is wrapped in a new
            // SQLException with the same message, and the finally block still ends the thread.
            if(e instanceof SQLException) {
                throw (SQLException) e;
            }
            throw new SQLException(e.getMessage());
        } finally {
            NotesThread.stermThread();
        }
        // Reached on the contacts path, or with null columns and rows when the database lookup
        // returned null.
        return new DatabaseResultSet(statement, columns, rows);
        
    }
}
