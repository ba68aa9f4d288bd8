/*
 * Declares two operations for file writers: updateFile, which returns a boolean result, and
 * deinit, which returns nothing; implementations decide what each does.
 */
package com.ibm.security.modeling.extract;

public interface RaPMFileWriter {
	static final String COPYRIGHT_NOTICE = 
		"Licensed Materials - Property of IBM\n\n"
		+ "Role and Policy Modeler\n\n"
		+ "\uFFFD Copyright IBM Corp."
		+ "2011"
		+ " All Rights Reserved.\n\n"
		+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP "
		+ "Schedule Contract"
		+ "with IBM Corp.";

	public boolean updateFile();

	public void deinit();
}
