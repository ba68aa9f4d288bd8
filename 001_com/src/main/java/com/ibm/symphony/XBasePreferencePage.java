/*
 * Declares a UNO interface for a preference page. It exposes its window, and each page call
 * (create, close, apply change, apply defaults) takes a page id plus property arguments and
 * reports success as a boolean.
 */
package com.ibm.symphony;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XBasePreferencePage extends com.sun.star.uno.XInterface
{

    public com.sun.star.awt.XWindow getWindow();

    public boolean createPage(String pageId, com.sun.star.beans.PropertyValue[] properties);

    public boolean closePage(String pageId, com.sun.star.beans.PropertyValue[] properties);

    public boolean applyChange(String pageId, com.sun.star.beans.PropertyValue[] properties);

    public boolean applyDefaultSetting(String pageId, com.sun.star.beans.PropertyValue[] properties);

    /**
     * Lists the five methods in declaration order, indexed from 0.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getWindow", 0, 0), new MethodTypeInfo("createPage", 1, 0), new MethodTypeInfo("closePage", 2, 0), new MethodTypeInfo("applyChange", 3, 0), new MethodTypeInfo("applyDefaultSetting", 4, 0)
    };
}
