package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.provider.ComponentData;

import org.eclipse.jface.action.IAction;

/**
 * Extended interface for palette related actions
 */
public interface IPaletteAction extends IAction {

    /**
     * set the component data in the action
     * @param entry the component data
     */
    public void setComponentData( ComponentData entry );

}
