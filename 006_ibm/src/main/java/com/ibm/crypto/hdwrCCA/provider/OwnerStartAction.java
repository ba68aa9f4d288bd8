package com.ibm.crypto.hdwrCCA.provider;

import java.security.PrivilegedAction;

/**
 * A very simple class which supplies a convenient run method for privileged operations.
 */
class OwnerStartAction implements PrivilegedAction {
	/**
	 * The provider receiving the operation.
	 */
	final IBMJCECCA owner;

	/**
	 * Sets up the PrivilegedAction.
	 */
	OwnerStartAction(IBMJCECCA owner) {
		this.owner = owner;
	}

	/**
	 * Runs the provider's initialization as a privileged action.
	 * 
	 * @return always null
	 */
	@Override
	public Object run() {
		owner.initialize();
		return null;
	}
}
