// Stand-in for the host client's navigation node (Navigation): an application root or a page.
package com.ibm.rcp.topology;

import java.util.Map;

public interface Navigation {

	String getId();

	String getApplication();

	String getTitle();

	Navigation[] getNavigation();

	Map getPreferences();

	void setContext(Map context);
}
