// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.authentication;

import java.util.HashMap;
import java.util.Map;

/**
 * What a login presents: principal, key, tenant and type.
 */
public class Credentials {

	private final Map<String, String> values = new HashMap<String, String>();

	public void setCredential(String name, String value) {
		values.put(name, value);
	}

	public String getCredential(String name) {
		return values.get(name);
	}
}
