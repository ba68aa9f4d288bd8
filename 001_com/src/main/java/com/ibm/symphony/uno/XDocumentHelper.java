/*
 * Declares a UNO helper for per-document services keyed by a string id. Listeners for shutdown,
 * and for the events of a given id, are added and removed in matching pairs. Menus and toolbars
 * are fetched for one document id, and menus also for the whole application. A document can be
 * activated by its id.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XDocumentHelper extends com.sun.star.uno.XInterface
{

    /**
     * Shutdown listeners are registered without an id, unlike those passed to
     * addEventListenerForID.
     */
    public void addShutDownListener(com.ibm.symphony.uno.event.XEventListener listener);

    public void removeShutDownListener(com.ibm.symphony.uno.event.XEventListener listener);

    public void addEventListenerForID(String id, com.ibm.symphony.uno.event.XEventListener listener);

    public void removeEventListenerForID(String id, com.ibm.symphony.uno.event.XEventListener listener);

    /**
     * Returns the menus for one document id, while getMenusForApplication returns the
     * application-wide set.
     */
    public XMenus getMenusFromUniqueID(String id);

    public XMenus getMenusForApplication();

    public XToolbars getToolbarsFromUniqueID(String id);

    public void activateDocByID(String id);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("addShutDownListener", 0, 0), new MethodTypeInfo("removeShutDownListener", 1, 0), new MethodTypeInfo("addEventListenerForID", 2, 0), new MethodTypeInfo("removeEventListenerForID", 3, 0), new MethodTypeInfo("getMenusFromUniqueID", 4, 0), 
        new MethodTypeInfo("getMenusForApplication", 5, 0), new MethodTypeInfo("getToolbarsFromUniqueID", 6, 0), new MethodTypeInfo("activateDocByID", 7, 0)
    };
}
