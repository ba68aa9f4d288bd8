// Stand-in for the host client's composite-application component configuration API (IMessageProvider): where a property tab shows its messages.
package com.ibm.rcp.ca.utils.componentconfig;

public interface IMessageProvider {

	void setMessage(String message);

	void setErrorMessage(String message);
}
