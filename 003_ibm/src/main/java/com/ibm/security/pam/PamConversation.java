package com.ibm.security.pam;

/**
 * The interface to implement to be notified of PAM_CONV requests.
 *
 */
public interface PamConversation {
	/**
	 * Version identifier.
	 */
    static final String	_sccs_id = "@(#)67        1.3  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/pam/PamConversation.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:34";

	/**
	 * This method will be called by Pam on PAM_CONV requests.
	 * @param values The PAM values to be exchanged.
	 * @param userObject The user supplied object passed to the
	 * Pam#start(String, String, PamConversation, Object) method.
	 * @return PamConstants.PAM_SUCCESS if all went OK; a PAM_ error
	 * code else.
	 */
	int conv(PamConvItem[] values, Object userObject) throws PamException;
}
