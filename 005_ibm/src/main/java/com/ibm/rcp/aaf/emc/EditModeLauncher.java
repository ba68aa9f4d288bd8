package com.ibm.rcp.aaf.emc;

/**
 * Static entry points for opening the editor; each call is handed unchanged to EditModeController.
 */
public class EditModeLauncher
{
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

    /**
     * Edit an application passing in an objid of a Composite Application.
     * 
     * @param objid Composite Application object id
     * 
     */
    public static void editApplication( String objid )
    {
        EditModeController.editApplication( objid );
    }

    /**
     * Edit an application passing in an objid of a Composite Application.
     * 
     * @param objid Composite Application object id
     * @param reopenApp true if the application is to be reopened from the server
     * 
     */
    public static void editApplication( String objid, boolean reopenApp )
    {
        // reopenApp is forwarded as given. The javadoc says true reopens the application from the
        // server.
        EditModeController.editApplication( objid, reopenApp );
    }

    /**
     * Edit an already loaded template based on the provided parameters.
     * 
     * @param defnObId object Id of the template definition
     * @param defaultPage object Id of the default Page in the Page Tree
     * @param defaultShelf object Id of the default Shelf in the Shelf Tree
     * 
     */
    public static void editTemplate( String defnObId, String defaultPage, String defaultShelf )
    {
        EditModeController.editTemplate( defnObId, defaultPage, defaultShelf );
    }
}
