/*
 * Declares a UNO application interface. It can quit, pack three colour components into one int,
 * and open a document by path, hidden or not, with options and a CallFrom origin.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XApplication extends com.sun.star.uno.XInterface
{

    public void Quit();

    public int Rgb(int red, int green, int blue);

    /**
     * The opened document comes back as a plain Object, and the call may throw a UNO Exception.
     */
    public Object Open(String path, boolean hidden, String options, CallFrom callFrom)
        throws com.sun.star.uno.Exception;

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("Quit", 0, 0), new MethodTypeInfo("Rgb", 1, 0), new MethodTypeInfo("Open", 2, 64)
    };
}
