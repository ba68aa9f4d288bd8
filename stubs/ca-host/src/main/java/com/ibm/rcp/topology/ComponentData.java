// Stand-in for the host client's component data (ComponentData): one component instance of a page.
package com.ibm.rcp.topology;

public interface ComponentData {

	String getId();

	String getViewId();

	String[] getPreference(String key);

	String[] getPreferenceKeys();
}
