/*
 * Decides whether a username is valid by rejecting blank names locally and passing the rest to
 * LwiNativeProvider.isUserValid. init only sets the debug flag from the options.
 */
package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.IUserValidator;
import com.ibm.lwi.security.nativeproviders.LwiNativeProvider;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * native User validator implementation
 *
 */
public class NativeUserValidator implements IUserValidator
{
    public static final String _sccs_id = "@(#)87        1.3  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/NativeUserValidator.java, lwi_security, 53lwi811, 1127A_53lwi811 6/29/11 09:52:44";

    private static final String CLASS_NAME = NativeUserValidator.class.getName();
    private static Logger logger = Logger.getLogger(NativeUserValidator.class.getPackage().getName());

    private boolean debug;

    @Override
    public void init(Map options) {
        debug = Util.strToBool((String)options.get("debug"));
    }

    @Override
    public boolean isUserValid(String username) {
        if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, "isUserValid", username);

        // Whitespace-only names count as empty. For example, "  " is rejected here without calling
        // the native provider.
        if ((username == null) || (username.trim().length() == 0))
        {
            if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, "isUserValid = false");

            if (debug) System.out.println("NativeUserValidator: The passed user is empty");
            return false;
        }

        // The name is passed untrimmed, so for example " bob" reaches the provider with its
        // leading space.
        boolean isValid = LwiNativeProvider.isUserValid(username);

        if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, "isUserValid = " + isValid);

        return isValid;
    }
}
