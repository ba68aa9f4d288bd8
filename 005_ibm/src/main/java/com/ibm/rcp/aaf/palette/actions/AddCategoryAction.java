/*
 * A JFace action that opens the palette fly-out and then asks PaletteContents to add a category.
 * The constructor gives it its label, the category icon and the ADD_CATEGORY id.
 */
package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.jface.action.Action;

/**
 * The add category action triggered from hot key or palette menu
 */
public class AddCategoryAction extends Action {
	
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";
	
	public static final String ADD_CATEGORY = "AddCategory"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 */
	public AddCategoryAction() {	
		setText(Messages.AddCategoryAction_AddCategory);
		setImageDescriptor(AAFPlugin.getImageDescriptor("resources/category.png")); //$NON-NLS-1$
		setId(ADD_CATEGORY);
	}
	
	public void run() {				
		// The fly-out is opened first, so the palette is showing while the category is added.
		AAFWindowAdvisor.s_underlyingComposite.getPalette().setFlyOutOpen(true);	    
		PaletteContents.addCategory();				
	}

}
