package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.jface.action.Action;

/**
 * This action deletes a Category
 */
public class DeleteCategoryAction extends Action {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
	
	/**
	 * The action id
	 */
	public static final String DELETE_CATEGORY = "DeleteCategory";
	
	/**
	 * default ctor
	 */
	public DeleteCategoryAction( ) {
		setText( Messages.DeleteCatagoryAction_DeleteCategory );
		setImageDescriptor( AAFPlugin.getImageDescriptor( "resources/remove.gif" ) );
		// Shares the remove.gif icon with DeleteComponentAction; only the id tells the two apart.
		setId( DELETE_CATEGORY );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run( ) {
		// keep the fly out open while the category is deleted
		AAFWindowAdvisor.s_underlyingComposite.getPalette().setFlyOutOpen( true );		
		// Takes no argument; the category removed is the one currently selected in the palette, so
		// the selection must be set before this runs.
		PaletteContents.deleteSelectedCategory();   
	}
	
}
