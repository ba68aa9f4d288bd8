package com.ibm.rcp.aaf.emc;

/**
 * Unchecked exception with just a message; IPageManager's remove and move methods declare it, yet
 * callers need not catch it.
 */
public class PageOperationNotSupportedException extends RuntimeException
{

    private static final long serialVersionUID = -6906895458958360984L;
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

    public PageOperationNotSupportedException( String message )
    {
        super( message );
    }

}
