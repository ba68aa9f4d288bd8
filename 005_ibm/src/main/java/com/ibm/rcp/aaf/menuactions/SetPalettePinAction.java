/*
 * A check-box action that toggles whether the palette flyout is pinned and then resizes the main
 * content. init registers the action for pin changes and syncs the check mark; setPinState keeps
 * them in step.
 */
package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.flyouts.FlyOut;
import com.ibm.rcp.aaf.flyouts.FlyoutPinnedListener;

import org.eclipse.jface.action.Action;

/**
 * The Pin Palette action
 */
public class SetPalettePinAction extends Action implements FlyoutPinnedListener
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public static final String SET_PALETTE_PIN = "SetPalettePin"; //$NON-NLS-1$
	
	public SetPalettePinAction(String text)
	{
		super(text, Action.AS_CHECK_BOX);
		setId(SET_PALETTE_PIN);
	}
	
	public void init()
	{
		FlyOut pal = AAFWindowAdvisor.s_underlyingComposite.getPalette();
		pal.addFlyoutPinnedListener(this);
		
		setChecked(pal.isFlyOutPinned());
	}
	
	public void run()
	{	
		FlyOut pal = AAFWindowAdvisor.s_underlyingComposite.getPalette();
		// Unlike the navigator pin action, this toggle never opens or closes the palette.
		if (pal.isFlyOutPinned())
		{
			pal.setFlyOutPin(false);
		}
		else
		{
			pal.setFlyOutPin(true);
		}
		
		AAFWindowAdvisor.s_underlyingComposite.getMainContent().resize();
	}
	
	public void setPinState(boolean pinned)
	{
		setChecked(pinned);
	}
}
