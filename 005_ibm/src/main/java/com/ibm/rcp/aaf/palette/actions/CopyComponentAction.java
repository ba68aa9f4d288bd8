/*
 * A JFace action that puts the palette entry last passed to setComponent on the palette clipboard
 * through PaletteContents.copy. The constructor gives it its label, the copy icon and the
 * COPY_COMPONENT id.
 */
package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.jface.action.Action;

/**
 * <code>CopyComponentAction</code>
 */
public class CopyComponentAction extends Action {
	
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";
	
	public static final String COPY_COMPONENT = "CopyComponent"; //$NON-NLS-1$
	
	private PaletteTemplateEntry _component;
	
	/**
	 * Constructor
	 */
	public CopyComponentAction() {
		setText(Messages.CopyComponentAction_Copy);
		setImageDescriptor(AAFPlugin.getImageDescriptor("resources/copy_component.gif"));
		setId(COPY_COMPONENT);
	}
	
	/**
	 * @param component component
	 */
	public void setComponent(PaletteTemplateEntry component){
		_component = component;		
	}	
	
	/**
	 * Copies the selected component to the palette clipboard  
	 */
	public void run(){
	    
	    // This uses whatever entry was set last. Unlike the add-to-app and shelf actions, the
	    // entry is not cleared afterwards, so a later run copies the same entry again.
	    PaletteContents.copy(_component);
	    	    
	}

}
