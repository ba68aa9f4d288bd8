/*
 * A JFace action that closes the palette fly-out of the underlying composite when it runs. The
 * constructor gives it its label, the component icon and the CLOSE_PALETTE id.
 */
package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.action.Action;

/**
 * The action triggered by close palette hot key
 */
public class ClosePaletteAction extends Action  {
	
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";
	
	public static final String CLOSE_PALETTE = "ClosePalette"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 */
	public ClosePaletteAction() {
		
		setText(Messages.CloseComponentPalette);
		setImageDescriptor(AAFPlugin.getImageDescriptor("resources/component.gif")); //$NON-NLS-1$
		setId(CLOSE_PALETTE);		
	}
    
	//button select operation
	public void run() {		        
		// This closes the fly-out with no pinned check, unlike the add-to-app action, which closes
		// the palette only when it is not pinned.
		AAFWindowAdvisor.s_underlyingComposite.getPalette().setFlyOutOpen(false);						
	}
}
