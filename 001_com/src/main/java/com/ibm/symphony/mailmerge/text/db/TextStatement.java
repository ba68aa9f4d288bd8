package com.ibm.symphony.mailmerge.text.db;

import com.ibm.symphony.mailmerge.api.DatabaseConnection;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseStatement;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XCloseable;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XStatement;
import com.sun.star.sdbc.XWarningsSupplier;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XCancellable;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Objects of this class are used to execute SQL statements.
 * All methods of a DatabaseStatement object are implemented by delegating to 
 * com.sun.star.sdbc.Statement. 
 * 
 */
public class TextStatement extends DatabaseStatement {

    /** Logger to be used for traces. */
    private static Logger logger = Logger.getLogger(TextStatement.class.getPackage().getName());

    private XStatement xProxiedStatement = null;
    private XCloseable xCloseable = null;
    private XCancellable xCancellable = null;
    private XWarningsSupplier xWarningsSupplier = null;

    /**
     * mailmerge.text.db.TextStatement constructor. The proxied statement will be created by calling
     * createStatement method of com.sun.star.sdbc.Connection object.
     * 
     * @param dbConnection mailmerge.text.db.TextConnection object
     */
    public TextStatement(DatabaseConnection dbConnection) {
        super (dbConnection);
        
        // Only a TextConnection can supply the proxied connection. Any other connection type
        // leaves every delegate null, so each method below falls back to its default result.
        if (dbConnection instanceof TextConnection) {
            XConnection xConnection = 
                ((TextConnection)dbConnection).getProxiedConnection();
                
            if (xConnection != null) {
                try {
                    this.xProxiedStatement = xConnection.createStatement();
                    
                    // The optional interfaces are queried from the statement. Any of them is null
                    // when the statement lacks it, and the matching method then does nothing.
                    this.xCloseable = UnoRuntime.queryInterface(
                        XCloseable.class, this.xProxiedStatement);
                    this.xCancellable = UnoRuntime.queryInterface(
                        XCancellable.class, this.xProxiedStatement);
                    this.xWarningsSupplier = UnoRuntime.queryInterface(
                        XWarningsSupplier.class, this.xProxiedStatement);
                }
                catch (SQLException ex) {
                    logger.log(Level.WARNING, ex.getMessage());
                }
            }
        }
    }

    /**
     * Execute the query statement and returns result set.
     * <p>Checks whether xProxiedStatement != null. If true return its executeQuery object,
     * if false, return a empty result set object.
     * @param sSql
     *            the query statement to be executed
     */    
    public XResultSet executeQuery(String sSql) throws SQLException {
        XResultSet xResultSet = null;

        if (this.xProxiedStatement != null) {
            xResultSet = this.xProxiedStatement.executeQuery(sSql); 
        }
        else {
            // Without a statement this returns a DatabaseResultSet built from nulls rather than
            // null.
            xResultSet = new DatabaseResultSet(null, null, null);
        }

        return xResultSet;
    }

    /**
     * Execute the SQL statement, The method returns <code>true</code> if the
     * executed SQL statement returns a result set
     */    
    public boolean execute(String sSql) throws SQLException {
        boolean bRet = false;

        // Without a statement this reports false, meaning no result set.
        if (this.xProxiedStatement != null) {
            bRet = this.xProxiedStatement.execute(sSql);
        }

        return bRet;
    }

    /**
     * Checks whether xProxiedStatement != null. If true return its executeUpdate object,
     * if false, return 0. 
     */    
    public int executeUpdate(String sSql) throws SQLException {
        // Without a statement this reports 0 updated rows.
        int iRet = 0;
        
        if (this.xProxiedStatement != null) {
            iRet = this.xProxiedStatement.executeUpdate(sSql);
        }

        return iRet;

    }

    @Override
    public void close() throws SQLException {
        // The statement is dropped first, so later execute calls take the fallback path even if
        // the close below throws.
        xProxiedStatement = null;

        if (this.xCloseable != null) {
            this.xCloseable.close();
            this.xCloseable = null;
        }

        // These delegates are cleared only after a successful close of the proxied statement.
        this.xCancellable = null;
        this.xWarningsSupplier = null;

        super.close();
    }

    public void cancel() {
        if (this.xCancellable != null) {
            this.xCancellable.cancel();
        }
    }
    
    public void clearWarnings() throws SQLException {
        if (this.xWarningsSupplier != null) {
            this.xWarningsSupplier.clearWarnings();
        }
    }
    
    public Object getWarnings() throws SQLException {
        Object oRet = null;

        if (this.xWarningsSupplier != null) {
            oRet = this.xWarningsSupplier.getWarnings();
        }

        return oRet;
    }
    
}
