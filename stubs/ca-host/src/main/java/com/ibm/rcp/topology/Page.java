// Stand-in for the host client's page node (Page): a navigation node shown as a perspective.
package com.ibm.rcp.topology;

public interface Page extends Navigation {

	String getPerspective();

	void markAsDirty(boolean dirty);

	boolean isDirty();
}
