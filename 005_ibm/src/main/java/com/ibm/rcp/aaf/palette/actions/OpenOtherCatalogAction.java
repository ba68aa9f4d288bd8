/*
 * Asks the user for a catalog URL and opens it through CatalogUtil if the dialog is confirmed. The
 * constructor decides once whether "notes" URLs are allowed. The validator field is passed to the
 * dialog in run and reads that flag each time it checks the text.
 */
package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.catalog.CatalogUrlInputDialog;
import com.ibm.rcp.aaf.catalog.CatalogUtil;
import com.ibm.rcp.aaf.core.Messages;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;

/**
 * Action used to open the other catalog
 */
public class OpenOtherCatalogAction extends Action {
    /**
     * Set only in the constructor, when CatalogUtil reports a notes catalog as available; it stays
     * false otherwise.
     */
    private boolean allowNotes = false;

    /**
     * Constructor
     */
    public OpenOtherCatalogAction() {
        super( Messages.Catalog_FromOtherCatalog );
        setText( Messages.Catalog_FromOtherCatalog );
        if (CatalogUtil.getInstance().notesCatalogAvailable())
            allowNotes = true;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        CatalogUrlInputDialog dialog = new CatalogUrlInputDialog( null, validator );
        // Any result other than OK, such as a cancel, leaves without opening anything.
        if( dialog.open() != InputDialog.OK )
            return;
        CatalogUtil.getInstance().openCatalog( dialog.getUrl() );
    }

    /**
     * Returns null to accept the text, or an error message to reject it.
     */
    IInputValidator validator = new IInputValidator() {

        public String isValid(String newText) {
            URL url = null;
            try {
                url = new URL( newText );
            }
            catch (MalformedURLException e) {
            	return Messages.Catalog_EnterValidURL;
            }
            String protocol = url.getProtocol().toLowerCase();
            if( protocol.startsWith( "http" ) )
                return null;
            // A "notes" URL passes only when allowNotes is set; "ftp" fails in every case.
            if( allowNotes )
                if( protocol.equals( "notes" ) )
                    return null;
            return Messages.Catalog_EnterValidURL;
        }
    };
}
