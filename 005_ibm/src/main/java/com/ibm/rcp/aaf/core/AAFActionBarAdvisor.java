package com.ibm.rcp.aaf.core;

import com.ibm.rcp.jface.action.SToolBarContributionItem;
import com.ibm.rcp.jface.action.SToolBarManager;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

public class AAFActionBarAdvisor extends ActionBarAdvisor
{
	public AAFActionBarAdvisor(IActionBarConfigurer configurer)
	{
		super(configurer);
	}
	
	/**
	 * Menus appear in the order they are added: the CAE menus first, then Help, then the additions
	 * marker, so menus contributed to "additions" land after Help.
	 */
	@Override
	public void fillActionBars(int flags)
	{
		IActionBarConfigurer actionBarConfigurer = getActionBarConfigurer();
		
		// Obtain the active window reference
		IWorkbenchWindow window = actionBarConfigurer.getWindowConfigurer().getWindow();
		
		ICoolBarManager coolbar = actionBarConfigurer.getCoolBarManager();
		// FLAT draws borderless buttons; RIGHT puts any item text beside its image rather than
		// below it.
		SToolBarManager toolbar = new SToolBarManager(SWT.FLAT | SWT.RIGHT );
		// The contribution id "main" is the same value as TOOLBAR_PATH; contributions aimed at
		// this toolbar must use that id.
		coolbar.add(new SToolBarContributionItem(toolbar, "main" ) ); //$NON-NLS-1$		

		// ========================= //
		// ========= MENUS ========= //
		// ========================= //
		
		IMenuManager menubar = actionBarConfigurer.getMenuManager();

		// Create menus for pre-defined actions
		AAFActionManager.getInstance().createCAEMenus(menubar, window);
		
		// Create all remaining menus
		
		// File -> Preferences
		IAction prefAction = ActionFactory.PREFERENCES.create(window);
		// Registering ties the action to the window: its key binding becomes active and it is
		// disposed when the window closes.
		actionBarConfigurer.registerGlobalAction(prefAction);
		
		// --- INSERT PREFERENCES ACTION INTO THE FILE MENU --- //
		AAFActionManager.getInstance().getFileMenu().add(prefAction);
		// ---------------------------------------------------- //
		
		// Help
		_helpMenu = new MenuManager(Messages.AAFPersonality_helpMenuLabel, "help"); //$NON-NLS-1$
		
		// --- INSERT "CONTENT OF HELP" INTO THE HELP MENU --- //
		IAction helpContAction = ActionFactory.HELP_CONTENTS.create(window);
		// Registered for the same key binding and disposal as Preferences.
		actionBarConfigurer.registerGlobalAction(helpContAction);
		_helpMenu.add(helpContAction);
        // --------------------------------------------------- //
		
		// --- INSERT "DYNAMIC HELP" INTO THE HELP MENU ------ //		
		IAction dynHelpAction = ActionFactory.DYNAMIC_HELP.create(window);
		actionBarConfigurer.registerGlobalAction(dynHelpAction);
		// Separates Dynamic Help from Help Contents.
		_helpMenu.add(new Separator());
		_helpMenu.add(dynHelpAction);
		// --------------------------------------------------- //
		
		menubar.add(_helpMenu);
							
		// Create the "additions" group within the menu
		menubar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
	}
	
	
	// /////////////// //
	// /////////////// //
	// ==== FIELDS === //
	// /////////////// //
	// /////////////// //
	
	static final String	__COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$
	
	/**
	 * The unique identifier for the CoolBar item which represents the personality-specific toolbar.
	 */
	private final static String TOOLBAR_PATH = "main"; //$NON-NLS-1$

	/**
	 * The Help menu
	 */
	private IMenuManager _helpMenu;
}
