// Stand-in for the application server's security token SPI: a token carried in a Subject's credentials.
package com.ibm.wsspi.security.token;

import java.util.Enumeration;

public interface Token extends Cloneable {
	boolean isValid();

	long getExpiration();

	boolean isForwardable();

	String getPrincipal();

	String getUniqueID();

	byte[] getBytes();

	String getName();

	short getVersion();

	void setReadOnly();

	String[] getAttributes(String name);

	String[] addAttribute(String name, String value);

	Enumeration getAttributeNames();

	Object clone();
}
