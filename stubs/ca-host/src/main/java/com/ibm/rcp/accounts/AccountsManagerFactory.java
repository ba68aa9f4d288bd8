// Stand-in for the host client's AccountsManagerFactory: accounts kept in memory, added by the
// host; an unknown account is none.
package com.ibm.rcp.accounts;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AccountsManagerFactory implements AccountsManager {

	private static final AccountsManagerFactory INSTANCE = new AccountsManagerFactory();

	private final Map accounts = new HashMap();

	public static AccountsManager getAccountsManager() {
		return INSTANCE;
	}

	public static void addAccount(final String name, final Properties properties) {
		INSTANCE.accounts.put(name, new Account() {
			public String getName() {
				return name;
			}

			public String getProperty(String key) {
				return properties.getProperty(key);
			}
		});
	}

	public Account getAccountByName(String name) {
		return (Account) accounts.get(name);
	}
}
