package com.ibm.rcp.aaf.shelf.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import java.util.logging.Logger;

import org.eclipse.jface.action.Action;

/**
 * Action to add a component to the palette.
 */
public class AddCompToPalette extends Action
{

    /** Action ID */
    public final static String ADD_COMP_TO_PALETTE = "AddComponentToPalette"; //$NON-NLS-1$
    
    /** Singleton Logger */
    private Logger _logger = Logger.getLogger("com.ibm.rcp.aaf");

    /** Class name */
    private final String CLAZZ = getClass().getName();

    /** The entity object id */
    private String _entityObjectID;

    /**
     * Constructs the <code>AddCompToPalette</code> action.
     * 
     * @param entityObjectId The element object ID.
     */
    public AddCompToPalette(String entityObjectId)
    {
        _logger.entering(CLAZZ, "init", entityObjectId); //$NON-NLS-1$

        setText(Messages.NavComposite_AddComponentToPalette);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/addCompToPalette.gif")); //$NON-NLS-1$
        setId(ADD_COMP_TO_PALETTE);
        // Goes through the protected setter rather than the field, so a subclass override of
        // setEntityObjectId also applies at construction.
        setEntityObjectId(entityObjectId);

        _logger.exiting(CLAZZ, "init"); //$NON-NLS-1$
    }

    /**
     * Runs the add to pallette action. Switches palettes if needed.
     */
    public void run()
    {
        _logger.entering(CLAZZ, "run"); //$NON-NLS-1$

        // A null id, including one passed to the constructor, makes run a no-op apart from
        // logging.
        if (_entityObjectID != null)
        {
            boolean bOK = true;

            // When the preconfigured palette is current, palettes are switched first. If
            // switchPalette returns false, the component is not added anywhere.
            if (PaletteContents.getCurrentPalette().equals(PaletteContents.PRECONF_PALETTE))
            {
                // switch palettes if needed
                bOK = PaletteContents.switchPalette();
            }

            // add the component to the palette
            if (bOK)
            {
                PaletteContents.addComponentToPalette(_entityObjectID);
            }
        }

        _logger.exiting(CLAZZ, "run"); //$NON-NLS-1$
    }

    /**
     * Sets the entity object id.
     * 
     * @param entityObjectId the entity object id to set
     */
    protected void setEntityObjectId(String entityObjectId)
    {
        _logger.entering(CLAZZ, "setEntityObjectId", entityObjectId); //$NON-NLS-1$
        _entityObjectID = entityObjectId;
        _logger.exiting(CLAZZ, "setEntityObjectId"); //$NON-NLS-1$
    }

}
