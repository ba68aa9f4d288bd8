/*
 * Fetches a message from the exception bundle by key and throws the named exception type with it,
 * so no method here returns normally. Keys go through text(), which formats with MessageFormat
 * when arguments are given. The bundle answers a missing key with the key itself, so an unknown
 * key still yields a message. The methods are declared void, so a caller that must return a value
 * follows the call with an unreachable return.
 */
package com.ibm.security.jgss.i18n;

import java.io.IOException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import org.ietf.jgss.GSSException;

/* Throws the exceptions of the GSS and Kerberos classes with their texts taken from the exception bundle. */
public class I18NException
{
    /**
     * Static helpers only.
     */
    private I18NException() {}

    private static String text(String key, Object[] args)
    {
        PropertyResource resource = PropertyResource.getExceptionInstance();
        // With args null the text is taken verbatim, so braces in it are not treated as
        // MessageFormat placeholders.
        return args == null ? resource.getString(key) : resource.getFormattedString(key, args);
    }

    public static void throwGSSException(int major, int minor, String key) throws GSSException
    {
        throwGSSException(major, minor, key, null);
    }

    public static void throwGSSException(int major, int minor, String key, Object[] args) throws GSSException
    {
        throw new GSSException(major, minor, text(key, args));
    }

    /* Throws with a text already made (formatted true) rather than a bundle key. */
    public static void throwGSSException(int major, int minor, String text, boolean formatted) throws GSSException
    {
        // Unformatted text is treated as a bundle key and thrown from the three-argument overload,
        // so only formatted text reaches the throw below, which uses the text as is.
        if (!formatted)
            throwGSSException(major, minor, text);
        throw new GSSException(major, minor, text);
    }

    public static void throwIllegalArgumentException(String key)
    {
        throwIllegalArgumentException(key, null);
    }

    public static void throwIllegalArgumentException(String key, Object[] args)
    {
        throw new IllegalArgumentException(text(key, args));
    }

    public static void throwIOException(String key) throws IOException
    {
        throwIOException(key, null);
    }

    public static void throwIOException(String key, Object[] args) throws IOException
    {
        throw new IOException(text(key, args));
    }

    public static void throwLoginException(String key) throws LoginException
    {
        throwLoginException(key, null);
    }

    public static void throwLoginException(String key, Object[] args) throws LoginException
    {
        throw new LoginException(text(key, args));
    }

    public static void throwFailedLoginException(String key) throws FailedLoginException
    {
        throwFailedLoginException(key, null);
    }

    public static void throwFailedLoginException(String key, Object[] args) throws FailedLoginException
    {
        throw new FailedLoginException(text(key, args));
    }

    public static void throwUnsupportedOperationException(String key)
    {
        throw new UnsupportedOperationException(text(key, null));
    }

    public static void throwRuntimeException(String key)
    {
        throw new RuntimeException(text(key, null));
    }

    public static void throwNumberFormatException(String key)
    {
        throw new NumberFormatException(text(key, null));
    }

    public static void throwException(String key) throws Exception
    {
        throwException(key, null);
    }

    public static void throwException(String key, Object[] args) throws Exception
    {
        throw new Exception(text(key, args));
    }
}
