package com.ibm.security.jgss.i18n;

/* The two message bundles of the GSS and Kerberos classes: general texts and exception texts. */
public class PropertyResource extends I18NResource
{
    private static PropertyResource general;
    private static PropertyResource exception;

    private PropertyResource(String bundleName)
    {
        super(bundleName);
    }

    public static synchronized PropertyResource getGeneralInstance()
    {
        if (general == null)
            general = new PropertyResource("com.ibm.security.jgss.i18n.General");
        return general;
    }

    public static synchronized PropertyResource getExceptionInstance()
    {
        if (exception == null)
            exception = new PropertyResource("com.ibm.security.jgss.i18n.Exception");
        return exception;
    }
}
