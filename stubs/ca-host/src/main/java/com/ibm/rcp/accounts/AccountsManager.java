// Stand-in for the host client's accounts manager (AccountsManager).
package com.ibm.rcp.accounts;

public interface AccountsManager {

	Account getAccountByName(String name);
}
