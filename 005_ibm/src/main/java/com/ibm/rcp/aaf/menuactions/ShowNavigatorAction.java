/*
 * A check-box action that opens or closes the navigator flyout, giving it focus when opened, and
 * then resizes the main content. Visibility callbacks set the check mark from the open state and
 * the enabled state from whether the navigator is visible.
 */
package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.flyouts.FlyOut;
import com.ibm.rcp.aaf.flyouts.FlyoutVisibilityListener;

import org.eclipse.jface.action.Action;

/**
 * The Set Navigator visibility action
 */
public class ShowNavigatorAction extends Action implements FlyoutVisibilityListener
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public static final String SHOW_NAVIGATOR = "ShowNavigator"; //$NON-NLS-1$
	
	public ShowNavigatorAction(String text)
	{
		super(text, Action.AS_CHECK_BOX);
		setId(SHOW_NAVIGATOR);
	}
	
	public void init()
	{
		AAFWindowAdvisor.s_underlyingComposite.getNavigator().addFlyoutVisibilityListener(this);
		// The box is checked unconditionally rather than read from the flyout, so it starts
		// checked until the first visibility callback arrives.
		setChecked(true);
	}
	
	public void run()
	{	
		FlyOut nav = AAFWindowAdvisor.s_underlyingComposite.getNavigator();
		if (nav.isFlyOutOpen())
			nav.setFlyOutOpen(false);
		else
		{
			nav.setFlyOutOpen(true);
			nav.setFocus();
		}
		AAFWindowAdvisor.s_underlyingComposite.getMainContent().resize();
	}
	
	public void setFlyoutVisibility(boolean visible)
	{
		this.setChecked(visible);
		// Enablement follows isVisible, which is tracked apart from whether the flyout is open.
		this.setEnabled(AAFWindowAdvisor.s_underlyingComposite.getNavigator().isVisible());
	}
}
