package com.ibm.security;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This class provides utilities for geting errors.
 */
public class SecurityUtils {
	public static final String _sccs_id = "@(#)50        1.4  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/SecurityUtils.java, lwi, 53lwi811, 1127A_53lwi811 6/16/11 16:14:26";

	/**
	 * Loaded on the first lookup and then reused. While the bundle cannot be found it stays null,
	 * so loading is tried again on every call.
	 */
	private static ResourceBundle _messages = null;

    /**
     * Get the error message
     * @param tag The error tag
     * @return The error message
     */
    public static String getMessage( String tag )
    {
        String message = null;

        // Any failure, such as a missing bundle or a missing key, is swallowed so callers always
        // get some text back.
        try
        {
            if( _messages == null ){_messages = ResourceBundle.getBundle( "com.ibm.security.SecurityBundle" );}

            message = _messages.getString( tag );
        } catch( Throwable t )
        {
        }

        // Falls back to the tag itself, so an unknown key is shown as the raw tag.
        if( message == null ){message = tag;}

        return message;
    }

    /**
     * Get the error message
     * @param tag The error tag
     * @param arg1 Message insert
     * @return The error message
     */
    public static String getMessage( String tag, final Object arg1 )
    {
        Object[] args = new Object[1];

        args[0] = arg1;

        // The looked-up text is used as a MessageFormat pattern: arg1 fills {0}, arg2 fills {1},
        // and a single quote in the text starts a quoted section.
        return MessageFormat.format( SecurityUtils.getMessage( tag ), args );
    }

    /**
     * Get the error message
     * @param tag The error tag
     * @param arg1 Message insert
     * @param arg2 Message insert
     * @return The error message
     */
    public static String getMessage( String tag, final Object arg1, final Object arg2 )
    {
        Object[] args = new Object[2];

        args[0] = arg1;
        args[1] = arg2;

        return MessageFormat.format( SecurityUtils.getMessage( tag ), args );
    }
}
