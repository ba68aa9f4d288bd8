/*
 * Palette action that sets its label, rename icon and RENAME_COMPONENT id when built. When run, it
 * calls PaletteContents.renameComponent with no arguments, so it does not pass on the entry stored
 * by its own _component field.
 */
package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.jface.action.Action;

/**
 * This action renames a palette entry
 */
public class RenameComponentAction extends Action {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	/**
	 * The action id
	 */
	public static final String RENAME_COMPONENT = "RenameComponent";

	/**
	 * The component entry
	 */
	protected PaletteTemplateEntry _component;

	/**
	 * default ctor
	 */
	public RenameComponentAction() {
		setText(Messages.RenameComponentAction_RenameComponent);
		setImageDescriptor(AAFPlugin.getImageDescriptor("resources/rename.gif"));
		setId(RENAME_COMPONENT);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		PaletteContents.renameComponent();
	}

}
