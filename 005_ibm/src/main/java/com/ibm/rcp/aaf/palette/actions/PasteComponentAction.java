package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.jface.action.Action;

/**
 * This action pastes a component to the specified drawer
 */
public class PasteComponentAction extends Action {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	/**
	 * Bind action to this ID.
	 */
	public static final String PASTE_COMPONENT = "PasteComponent";

	/**
	 * The drawer to paste the component in to
	 */
	private PaletteDrawer _categoryDrawer;

	/**
	 * default ctor
	 */
	public PasteComponentAction() {
		setText(Messages.PasteComponentAction_Paste);
		setImageDescriptor(AAFPlugin.getImageDescriptor("resources/paste_component.gif"));
		setId(PASTE_COMPONENT);
	}

	/**
	 * @param drawer
	 */
	public void setDrawer(PaletteDrawer drawer) {
		this._categoryDrawer = drawer;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() 
	{
		// Only the target drawer is held here, and it is null until setDrawer is called; the
		// content pasted is chosen by PaletteContents.
		PaletteContents.paste(_categoryDrawer);
	}

}
