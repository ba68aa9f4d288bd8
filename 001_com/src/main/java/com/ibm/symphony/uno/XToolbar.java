/*
 * Declares a UNO toolbar with an id and a visibility flag that can be read and set. Unlike the
 * menu setters, setVisible takes no mode.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XToolbar extends com.sun.star.uno.XInterface
{

    public String getId();

    public boolean isVisible();

    public void setVisible(boolean visible);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getId", 0, 0), new MethodTypeInfo("isVisible", 1, 0), new MethodTypeInfo("setVisible", 2, 0)
    };
}
