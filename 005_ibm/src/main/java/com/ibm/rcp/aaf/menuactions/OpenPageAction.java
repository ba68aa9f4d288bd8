package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.emc.IEditModeController;

import org.eclipse.jface.action.Action;

/**
 * <code>OpenPageAction</code> Opens the specified page
 */
@SuppressWarnings("nls")
public class OpenPageAction extends Action 
{
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	public static final String OPEN_PAGE = "OpenPage";
	
    /** The page id */
    private String _pageId;
    
	/**
	 * The menu text is read from the page manager once, here, so a later title change is not
	 * reflected. The edit mode controller must already exist when this is constructed.
	 */
	public OpenPageAction(String pageId)
	{
		_pageId = pageId;
		
		// Set the text
		setText(AAFPlugin.getEditModeController().getPageManager().getPageTitle(_pageId));
		
		setId(OPEN_PAGE);
	}
	
	public void run( )
	{
		// Make the page active
        IEditModeController emc = AAFPlugin.getEditModeController();
        emc.setCurrentPage(_pageId, true);
	}
}
