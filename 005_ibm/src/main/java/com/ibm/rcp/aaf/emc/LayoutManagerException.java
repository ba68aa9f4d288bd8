/*
 * Checked exception with just a message, for layout problems; callers must catch or declare it.
 */
package com.ibm.rcp.aaf.emc;

public class LayoutManagerException extends Exception
{
    private static final long serialVersionUID = -9101794067329657262L;
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
    
    public LayoutManagerException( String message )
    {
        super( message );
    }

}
