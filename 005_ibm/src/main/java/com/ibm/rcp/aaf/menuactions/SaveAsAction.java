package com.ibm.rcp.aaf.menuactions;

import org.eclipse.jface.action.Action;

/**
 * The <code>SaveAsAction</code> is an action with no behaviour of its own.
 */
@SuppressWarnings("nls")
public class SaveAsAction extends Action
{
}
