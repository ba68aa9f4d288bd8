package com.ibm.lwi.security.utils;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Formats the messages of a resource bundle with their arguments.
 */
public class Formatter
{
    private ResourceBundle bundle;

    public Formatter(ResourceBundle bundle)
    {
        this.bundle = bundle;
    }

    /**
     * Returns the message of the key with the arguments put in, or the key itself when the bundle
     * has no such message.
     */
    public String format(String key, Object... args)
    {
        try
        {
            return MessageFormat.format(bundle.getString(key), args);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }
}
