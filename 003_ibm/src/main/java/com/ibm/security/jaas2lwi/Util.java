package com.ibm.security.jaas2lwi;

import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * Util functions
 *
 */
public class Util
{
    public static final String _sccs_id = "@(#)04        1.6  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/Util.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:25";

    public static final String STR_TRUE = "true";
    public static final String STR_1 = "1";
    public static boolean debug = false;
    
    /**
     * create Class instance by name
     * @param className - name for new object class
     * @return Allocated object
     * @throws ClassNotFoundException - if className doesn't point to anything
     * @throws IllegalAccessException - class or its defaunt constructer is not accesible
     * @throws InstantiationException - if new object cannot be allocated for some reason
     */
    public static Object getClassInstance(String className) throws ClassNotFoundException,
                                IllegalAccessException,
                                InstantiationException
    {
        Class c = Class.forName(className);
        // Needs an accessible no-arg constructor. Class.newInstance also rethrows any exception
        // that constructor throws, checked or not.
        return c.newInstance();
    }

    /**
     * Converts String to boolean. Only two string representations are allowed.
     * case insensitive:
     * Returns true for "true" and "1"
     * Returns false for other strings or null
     * @param str
     * @return boolean
     */
    public static boolean strToBool(String str) {
        // Only the exact "1" counts, so " 1" or "01" is false. "true" matches in any case, for
        // example "TRUE".
        return str != null ? str.equalsIgnoreCase(STR_TRUE) || str.equals(STR_1) : false;
    }

    /**
     * Converts String to int. if the string value is null or not a valid number, default value is returned.
     * @param str - string value
     * @param defaultVal - default value
     * @return parsed or default int value
     */
    public static int strToInt(String str, int defaultVal)
    {
        int res = defaultVal;
        if (str != null)
        {
            try
            {
                // No trimming is done, so " 5", "" and values outside the int range all fail and
                // yield defaultVal.
                res = Integer.valueOf(str);
            }
            catch(NumberFormatException x)
            {
                res = defaultVal;
            }
        }
        return res;
    }

    /**
     * Init string array indexes from Map
     * @param options
     * @param prefix
     * @return string array of indexes values. returns null if there is no entries non-started from 1 up
     * @throws IllegalArgumentException if one of entries is broken (is null or empty string)
     */
    public static String[] initIndexes(Map options, String prefix)
    {
        return initIndexes(options, prefix, false);
    }

    /**
     * Init string array indexes from Map
     * @param options
     * @param prefix
     * @param allowEmpty - table element may be empty
     * @return string array of indexes values. returns null if there is no entries non-started from 1 up
     * @throws IllegalArgumentException if one of entries is broken (is null or empty string)
     */
    public static String[] initIndexes(Map options, String prefix, boolean allowEmpty)
    {
        // Reads prefix1 to prefixN, where N comes from getIndexSize. Returns null, not an empty
        // array, when prefix1 is absent. Values are trimmed, so with allowEmpty a blank entry
        // becomes "".
        String[] indexes = null;
        int loginSize = Util.getIndexSize(options, prefix);
        if (loginSize > 0)
        {
            indexes = new String[loginSize];
            for (int nInd = 0; nInd < loginSize; nInd++)
            {
                String key = prefix + (nInd + 1);
                String val =  (String) options.get(key);
                // A key that is present but mapped to null fails here even when allowEmpty is set.
                if (val == null || (!allowEmpty && val.trim().length() == 0))
                {
                    throw new IllegalArgumentException();
                }
                indexes[nInd] = val.trim();
            }
        }
        return indexes;
    }

    /**
     * Defines size of options keys. Keys are considered as a subject for
     * indexing starting from 1
     * Example: key1 = ..., key2 = ..., key5 = ..., key7 = ...
     * prefix: key
     * size: 2
     * @param options
     * @param prefix
     * @return size of index keys, 0 if no keys found
     */
    public static int getIndexSize(Map options, String prefix)
    {
        Set keys = options.keySet();
        if (keys == null)
        {
            return 0;
        }

        int size = 0;
        String key = prefix + 1;
        // Keys are matched as exact strings, so "key01" does not count as index 1.
        while(keys.contains(key))
        {
            ++size;
            key = prefix + (size + 1);
        }

        return size;
    }

    /**
     * Try to login through jaasIndex
     * @param jaasIndex - index of jaas configuration
     * @param subject - authenticated user subject
     * @param callbackHandler - callback handler of this authentication
     * @return return 0 if login is successful or LWI error specified in the login exception
     */
    public static int loginIndex(
            String jaasIndex,
            Subject subject,
            CallbackHandler callbackHandler)
    {
        int res = 0;
        try
        {
            // The constructor throws LoginException when the configuration has no entry usable for
            // jaasIndex, so that case is also mapped to an error code here.
            LoginContext loginContext = new LoginContext(jaasIndex, subject, callbackHandler);
            loginContext.login();
        }
        catch (LoginException e)
        {
            // the exception from the login() may be wrapped,... get the original exception...
            LoginException realException = null;

            // Only one level is unwrapped, and only when the direct cause is itself a
            // LoginException. Otherwise the outer exception is mapped.
            Throwable t = e.getCause();
            if (t != null)
            {
                if (t instanceof LoginException)
                {
                    realException = (LoginException)t;
                }
            }

            if (debug)
            {
                System.out.println("Util.login: catch exception = " + e);
                System.out.println("Util.login: cause exception = " + realException);
            }

            res = Errors.loginExceptionToError(realException != null ? realException : e);
            if (debug) System.out.println("Util.login: error = " + res);
        }
        return res;
    }

    /**
     * Gets user name from the handler
     * @param cbHandler - handler supposedly authenticated
     * @return username from handler
     * @throws LoginException if handler doesn't supply username
     */
    public static String getUsername(CallbackHandler cbHandler)
                throws LoginException
    {
        NameCallback nc = new NameCallback("User name: ");
        Callback [] loginCallback = {nc};
        try
        {
            // Any failure, including an unsupported callback, becomes a LoginException without the
            // original cause. A handler that leaves the name unset makes this return null.
            cbHandler.handle(loginCallback);
        }
        catch(Exception x)
        {
            throw new LoginException("Can't get username from the callback handler");
        }
        return nc.getName();
    }

    /**
     * Gets password from the handler
     * @param cbHandler - handler supposedly authenticated
     * @return password from handler
     * @throws LoginException if handler doesn't supply password
     */
    public static String getPassword(CallbackHandler cbHandler)
                throws LoginException
    {
        PasswordCallback pc = new PasswordCallback("Password: ", false);
        Callback [] loginCallback = {pc};
        String password = null;
        try
        {
            cbHandler.handle(loginCallback);
            // If the handler sets no password, the String constructor throws NullPointerException,
            // which is reported as a LoginException below.
            password = new String(pc.getPassword());
        }
        catch(Exception x)
        {
            throw new LoginException("Can't get password from the callback handler");
        }
        return password;
    }

    /**
     * Gets username/password from the handler
     * @param cbHandler - handler supposedly authenticated
     * @return username/password from handler (username - string array[0], password - string array[1])
     * @throws LoginException if handler doesn't username or password
     */
    public static String[] getUsernamePassword(CallbackHandler cbHandler)
    throws LoginException
    {
        NameCallback nc = new NameCallback("User name: ");
        PasswordCallback pc = new PasswordCallback("Password: ", false);
        Callback [] loginCallback = {nc, pc};
        try
        {
            cbHandler.handle(loginCallback);
        }
        catch(Exception x)
        {
            throw new LoginException("Can't get username or password from the callback handler");
        }
        // The name may be null here if the handler set none.
        char [] password = pc.getPassword();
        if (password == null)
        {
            throw new LoginException("Can't get username or password from the callback handler");
        }
        String [] res = {nc.getName(), new String(password)};
        return res;
    }
}
