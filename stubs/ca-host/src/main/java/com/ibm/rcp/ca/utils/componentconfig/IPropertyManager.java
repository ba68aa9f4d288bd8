// Stand-in for the host client's composite-application component configuration API (IPropertyManager): the store a property tab reads and writes.
package com.ibm.rcp.ca.utils.componentconfig;

public interface IPropertyManager {

	String getProperty(String key);

	void setProperty(String key, String value);
}
