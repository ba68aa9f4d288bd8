// Stand-in for the host client's tool bar contribution item (SToolBarContributionItem).
package com.ibm.rcp.jface.action;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarContributionItem;

public class SToolBarContributionItem extends ToolBarContributionItem {

	public SToolBarContributionItem(IToolBarManager toolBarManager, String id) {
		super(toolBarManager, id);
	}
}
