// Stand-in for the host client's toolbox widget (Widget): an item of the host's widget palette.
package com.ibm.rcp.toolbox;

public interface Widget {

	String getID();

	String getWidgetConfigurationId();
}
