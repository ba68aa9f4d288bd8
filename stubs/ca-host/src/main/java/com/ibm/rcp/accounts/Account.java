// Stand-in for the host client's account (Account): a named server account and its properties.
package com.ibm.rcp.accounts;

public interface Account {

	String getName();

	String getProperty(String name);
}
