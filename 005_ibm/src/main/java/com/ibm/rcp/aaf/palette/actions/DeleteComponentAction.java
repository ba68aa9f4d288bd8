package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.jface.action.Action;

/**
 * This action deletes a Component
 */
public class DeleteComponentAction extends Action {
	
	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
	
	/**
	 * The action id
	 */
	public static final String DELETE_COMPONENT_FROM_PALETTE = "DeleteComponentFromPalette";
	
	/**
	 * The component to be removed
	 */
	protected PaletteTemplateEntry _component;
	
	/**
	 * The drawer to remove the entry from
	 */
	private PaletteDrawer _categoryDrawer;
	
	/**
	 * default ctor
	 */
	public DeleteComponentAction( ) {
		setText( Messages.DeleteComponentAction_DeleteComponent );
		setImageDescriptor( AAFPlugin.getImageDescriptor( "resources/remove.gif" ) );
		// The id differs from the class name, so bindings look it up as
		// DeleteComponentFromPalette.
		setId( DELETE_COMPONENT_FROM_PALETTE );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run( ) {
		// Drawer and entry come from the setters and are null until set; _component is protected
		// so subclasses can supply it, while the drawer can only come through setCategoryDrawer.
		PaletteContents.removeComponent( _categoryDrawer, _component );
	}

	/**
	 * @param drawer
	 */
	public void setCategoryDrawer( PaletteDrawer drawer ) {
		this._categoryDrawer = drawer;
	}

	/**
	 * @param component
	 */
	public void setComponent( PaletteTemplateEntry component ) {
		this._component = component;
	}
	
}
