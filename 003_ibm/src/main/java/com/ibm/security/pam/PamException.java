package com.ibm.security.pam;

/**
 * Whenever a PAM_ error is returned from the methods of the
 * Pam class.
 * 
 */
public class PamException extends Exception {
	/**
	 * Version identifier.
	 */
	public static final String	_sccs_id = "@(#)71        1.3  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/pam/PamException.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:36";
	
	protected int	_errNum;

	/**
	 * Creates an exception without a PAM error number.
	 */
	public PamException() {
		super();
		// -1 marks the absence of a PAM code. Callers check getErrNum() > 0 before using it.
		_errNum = -1;
	}

	/**
	 * Creates an exception described by the PAM error string.
	 * 
	 * @param pam
	 *            The Pam instance.
	 * @param errNum
	 *            The PAM error number.
	 */
	public PamException(Pam pam, int errNum) {
		// The message is the native error text, looked up through this Pam's current handle index.
		super(pam.getStrError(errNum));
		_errNum = errNum;
	}
	
	/**
	 * Creates an exception without a PAM error number.
	 * @param desc
	 *            The description.
	 */
	public PamException(String desc) {
		super(desc);
		_errNum = -1;
	}

	/**
	 * Returns the PAM number which triggered this class instance.
	 */
	public int getErrNum() {
		return _errNum;
	}
}
