/*
 * Declares the UNO interface for sending a URL command with property arguments, either with a
 * boolean result or with none, plus the type table the UNO Java bridge reads to map its methods.
 */
package com.ibm.productivity.tools;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XSymphonyEventDispatcher extends com.sun.star.uno.XInterface
{

    public boolean dispatchWithNotification(com.sun.star.util.URL url, com.sun.star.beans.PropertyValue[] arguments);

    public void dispatch(com.sun.star.util.URL url, com.sun.star.beans.PropertyValue[] arguments);

    /**
     * Entries name each method with its index in declaration order from 0, so a renamed or
     * reordered method must be changed here too.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
            new MethodTypeInfo("dispatchWithNotification", 0, 0), new MethodTypeInfo("dispatch", 1, 16)
    };
}
