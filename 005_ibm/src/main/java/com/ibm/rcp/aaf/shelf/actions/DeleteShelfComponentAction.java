package com.ibm.rcp.aaf.shelf.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Delete the given component from the shelf
 */
public class DeleteShelfComponentAction extends Action
{

    /** Action ID */
    public final static String DELETE_COMPONENT = "DeleteComponent"; //$NON-NLS-1$

    /** Singleton Logger */
    private Logger _logger = Logger.getLogger("com.ibm.rcp.aaf");
    
    /** Class name */
    private final String CLAZZ = this.getClass().getName();

    /**
     * A copyright statement to be included in the binary.
     */
    static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$
    
    /** The component data. */
    private ComponentData _data;
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run() {
        _logger.entering(CLAZZ,"run");
        
        // The name shown is the one for the current language code. If that lookup yields null,
        // string concatenation prints it as "null" in the message.
        String compName = (String)_data.getNames().get(NLUtil.getCurrentLangCode());
        
        // The component is removed and saved only after the user answers Yes.
        if (confirmOkToDeleteComponent(compName))
        {
            // remove the component from the manager
            AAFPlugin.getEditModeController().getShelfManager().removeComponent(_data);
            // refresh the navigator
            AAFPlugin.getEditModeController().saveAndRefresh();
        }
        
        _logger.exiting(CLAZZ,"run");

    }

    /**
     * Open a dialog, ask the user if it is ok to delete the given
     * component from the side shelf.
     * 
     * @param componentName The component name
     * @return true if it is OK
     */
    boolean confirmOkToDeleteComponent(final String componentName)
    {
        _logger.entering(CLAZZ,"confirmOkToDeleteComponent",componentName);
        
        String msg = componentName + "\n\n" + Messages.NavComposite_ConfirmDeleteOfComponent; //$NON-NLS-1$
        ImageDescriptor descriptor = AAFPlugin.getImageDescriptor("resources/page.gif");
        Image image = descriptor.createImage();
        
        // Button index 0 is Yes and 1 is No. The default index of 1 makes No the default, so
        // pressing Enter does not delete.
        final String[] labels = { Messages.PaletteContents_Yes, Messages.PaletteContents_No };

        MessageDialog dialog =
                new MessageDialog(AAFWindowAdvisor.s_navContents.getShell(),
                        Messages.NavComposite_RemoveElementTitle, 
                        image, 
                        msg,
                        MessageDialog.QUESTION, // message type
                        labels, // button labels
                        1); // default button index

        // Flyout auto-close is disabled while the modal dialog is open and re-enabled on both
        // return paths below.
        AutoCloseFlyOutListener.s_enabled = false;
        // open returns the index of the pressed button. Any result other than 0, including closing
        // the dialog another way, counts as No.
        int result = dialog.open();
        if (image != null)
        {
            image.dispose();
        }
        if (result == 0)
        {
            AutoCloseFlyOutListener.s_enabled = true;
            _logger.exiting(CLAZZ,"confirmOkToDeleteComponent",true);
            return true;
        }

        AutoCloseFlyOutListener.s_enabled = true;
        _logger.exiting(CLAZZ,"confirmOkToDeleteComponent",false);
        return false;
    }
    
    /**
     * Constructor, takes component data
     * 
     * @param data The component data.
     */
    public DeleteShelfComponentAction(ComponentData data)
    {
        _logger.entering(CLAZZ, "init",data);
        setText(Messages.NavComposite_DeleteComponent);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/remove.gif"));
        setId(DELETE_COMPONENT);
        this._data = data;
        _logger.exiting(CLAZZ, "init");
    }


}
