package com.ibm.rcp.aaf.core;

/**
 * Receives notice of template editing. The finish call gets the page id from before and after
 * editing.
 */
public interface TemplateListener
{
    final static String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

	/**
	 * Notifies that editing of a template has started.
	 *
	 */
	public void editingTemplate();
	
	/**
	 * Notifies that editing of a template has finished.
	 *
	 */
    public void finishedEditingTemplate(String oldPageId, String newPageId);
}
