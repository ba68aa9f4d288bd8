/*
 * A check-box action that opens or closes the palette flyout, focusing it when opened, and then
 * resizes the main content. Visibility callbacks set the check mark from the open state and the
 * enabled state from whether the palette is visible.
 */
package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.flyouts.FlyOut;
import com.ibm.rcp.aaf.flyouts.FlyoutVisibilityListener;

import org.eclipse.jface.action.Action;

/**
 * The Set Palette Contents visibility action
 */
public class ShowPaletteAction extends Action implements FlyoutVisibilityListener
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public static final String SHOW_PALETTE = "ShowPalette"; //$NON-NLS-1$
	
	public ShowPaletteAction(String text)
	{
		super(text, Action.AS_CHECK_BOX);
		setId(SHOW_PALETTE);
	}
	
	public void init()
	{
		// Unlike the navigator action, init does not set the check mark, so it stays unchecked
		// until the first visibility callback.
		AAFWindowAdvisor.s_underlyingComposite.getPalette().addFlyoutVisibilityListener(this);
	}
	
	public void run()
	{	
		FlyOut pal = AAFWindowAdvisor.s_underlyingComposite.getPalette();
		if (pal.isFlyOutOpen())
			pal.setFlyOutOpen(false);
		else
		{
			pal.setFlyOutOpen(true);
			pal.setFocus();
		}
		AAFWindowAdvisor.s_underlyingComposite.getMainContent().resize();
	}
	
	public void setFlyoutVisibility(boolean visible)
	{
		this.setChecked(visible);
		this.setEnabled(AAFWindowAdvisor.s_underlyingComposite.getPalette().isVisible());
	}
}
