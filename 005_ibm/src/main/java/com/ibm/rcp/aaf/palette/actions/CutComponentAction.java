package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.jface.action.Action;

/**
 * This action cuts a template to the clipboard
 */
public class CutComponentAction extends Action {

	/**
	 * Kept as a string constant so the notice is part of the class itself.
	 */
	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
	
	/**
	 * The action id
	 */
	public static final String CUT_COMPONENT = "CutComponent";
	
	/**
	 * The component entry
	 */
	private PaletteTemplateEntry _component;
	
	/**
	 * The containing drawer
	 */
	private PaletteDrawer _drawer;
	
	/**
	 * default ctor
	 */
	public CutComponentAction( ) {
		setText( Messages.CutComponentAction_Cut );
		setImageDescriptor( AAFPlugin.getImageDescriptor( "resources/cut.gif" ) );
		setId( CUT_COMPONENT );
	}

	/**
	 * @param component
	 */
	public void setComponent( PaletteTemplateEntry component ) {
		this._component = component;
	}

	/**
	 * @param drawer
	 */
	public void setDrawer( PaletteDrawer drawer ) {
		_drawer = drawer;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run( ) {
		// Acts on whatever entry and drawer were last set; both stay null until setComponent and
		// setDrawer are called, so callers set them before running.
		PaletteContents.cut( _component, _drawer );
	}
	
}
