package com.ibm.security.jgss.i18n;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/* A message bundle of the GSS and Kerberos classes; a key missing from the bundle stands for itself. */
public class I18NResource
{
    private ResourceBundle bundle;

    public I18NResource(String bundleName)
    {
        try {
            bundle = ResourceBundle.getBundle(bundleName);
        } catch (MissingResourceException e) {
            bundle = null;
        }
    }

    public String getString(String key)
    {
        if (bundle != null && key != null && bundle.containsKey(key))
            return bundle.getString(key);
        return key;
    }

    public String getFormattedString(String key, Object[] args)
    {
        String pattern = getString(key);
        if (pattern == null || args == null)
            return pattern;
        return MessageFormat.format(pattern, args);
    }
}
