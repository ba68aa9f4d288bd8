/*
 * A check-box action that pins or unpins the navigator flyout of the window's underlying
 * composite, opening the flyout when pinning and closing it when unpinning. init registers the
 * action as a pin listener and copies the current pin state, so it must run once the composite
 * exists. setPinState keeps the check mark in step with pin changes.
 */
package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.flyouts.FlyOut;
import com.ibm.rcp.aaf.flyouts.FlyoutPinnedListener;

import org.eclipse.jface.action.Action;

/**
 * The Pin Navigator action
 */
public class SetNavigatorPinAction extends Action implements FlyoutPinnedListener
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public static final String SET_NAVIGATOR_PIN = "SetNavigatorPin"; //$NON-NLS-1$
	
	public SetNavigatorPinAction(String text)
	{
		super(text, Action.AS_CHECK_BOX);
		setId(SET_NAVIGATOR_PIN);
	}
	
	public void init()
	{
		FlyOut nav = AAFWindowAdvisor.s_underlyingComposite.getNavigator();
		nav.addFlyoutPinnedListener(this);
		setChecked(nav.isFlyOutPinned());
	}
	
	public void run()
	{	
		FlyOut nav = AAFWindowAdvisor.s_underlyingComposite.getNavigator();
		if (nav.isFlyOutPinned())
		{
			nav.setFlyOutPin(false);
			if (nav.isFlyOutOpen())
				nav.setFlyOutOpen(false); // Unpin and close
		}
		else
		{
			nav.setFlyOutPin(true);
			if (!nav.isFlyOutOpen())
				nav.setFlyOutOpen(true); // Pin and open
		}
		
		// Resizing afterwards lets the main content take up or give back the flyout's space.
		AAFWindowAdvisor.s_underlyingComposite.getMainContent().resize();
	}
	
	public void setPinState(boolean pinned)
	{
		setChecked(pinned);
	}
}
