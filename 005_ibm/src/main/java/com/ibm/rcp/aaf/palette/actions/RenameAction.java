package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.jface.action.Action;

/**
 * Rename a category
 */
public class RenameAction extends Action {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	/**
	 * Bind action to this ID.
	 */
	public static final String RENAME_CATEGORY = "RenameCategory";

	/**
	 * default ctor
	 */
	public RenameAction() {
		setText(Messages.RenameAction_RenameCategory);
		setImageDescriptor(AAFPlugin.getImageDescriptor("resources/rename.gif"));
		setId(RENAME_CATEGORY);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// keep the fly out open while the category is being edited
		AAFWindowAdvisor.s_underlyingComposite.getPalette().setFlyOutOpen(true);
		// Takes no argument; the category edited is the one currently selected in the palette,
		// after the fly out has been forced open.
		PaletteContents.editSelectedCategory();
	}

}
