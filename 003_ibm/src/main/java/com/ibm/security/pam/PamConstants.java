/*
 * Reads the os.name system property once to pick one of four platform codes, then sets each PAM
 * error constant to that platform's number through getConstantsValue. All values are fixed when
 * the class initializes, so code that compares native PAM return codes, such as Pam falling back
 * to PAM_CONV_ERR, sees the host's numbers.
 */
package com.ibm.security.pam;

/**
 * Constants used by other classes.
 */
public class PamConstants {
	/**
	 * Used to distinguish the platforms.
	 */
	public static final int		SYSTEM_UNKNOWN = 0, AIX_SYSTEM = 1,
			LINUX_SYSTEM = 2, SOLARIS_SYSTEM = 3;

	/**
	 * Must stay declared above the PAM_ error constants, since static fields initialize in text
	 * order and getConstantsValue reads osName; placed later, it would still be 0 (SYSTEM_UNKNOWN)
	 * and every error constant would be 0.
	 */
	public static final int		osName = getOsName();

	/**
	 * System return value.
	 */
	public static final int		PAM_SUCCESS = 0;

	/**
	 * Lookup keys for getConstantsValue only, not PAM return values themselves.
	 */
	public static final int	PAM_BUF_ERR_ID = 1,
			PAM_AUTH_ERR_ID = 2, PAM_NEW_AUTHTOK_REQD_ID = 3,
			PAM_ACCT_EXPIRED_ID = 4, PAM_CHANGE_EXPIRED_AUTHTOK_ID = 5,
			PAM_CRED_EXPIRED_ID = 6, PAM_CONV_ERR_ID = 7;

	/**
	 * System return values.
	 */
	public static final int		PAM_BUF_ERR = getConstantsValue(PAM_BUF_ERR_ID),
			PAM_AUTH_ERR = getConstantsValue(PAM_AUTH_ERR_ID),
			PAM_NEW_AUTHTOK_REQD = getConstantsValue(PAM_NEW_AUTHTOK_REQD_ID),
			PAM_ACCT_EXPIRED = getConstantsValue(PAM_ACCT_EXPIRED_ID),
			PAM_CHANGE_EXPIRED_AUTHTOK = getConstantsValue(PAM_CHANGE_EXPIRED_AUTHTOK_ID),
			PAM_CRED_EXPIRED = getConstantsValue(PAM_CRED_EXPIRED_ID),
			PAM_CONV_ERR = getConstantsValue(PAM_CONV_ERR_ID);

	/**
	 * PAM methods flag; may be OR'ed.
	 */
	public static final int		PAM_SILENT = 0x80000000;

	/**
	 * Version identifier.
	 */
	public static final String	_sccs_id = "@(#)66        1.7  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/pam/PamConstants.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:32";
		
	/**
	 * Matched exactly and case-sensitively against os.name, so "Linux" matches but "linux" falls
	 * through to SYSTEM_UNKNOWN.
	 */
	public static final String		AIX_STRING = "AIX", LINUX_STRING = "Linux", SOLARIS_STRING = "SunOS";
	
	/**
	 * Returns the class constant integer associated with the currently
	 * running platform
	 */
	private static int getOsName () {
		String os_string;
		// If os.name were unset this is null and the equals call below throws, failing class
		// initialization.
		os_string = System.getProperty("os.name");
		if (os_string.equals(AIX_STRING)) {
			return AIX_SYSTEM;
		} else if (os_string.equals(LINUX_STRING)) {
			return LINUX_SYSTEM;
		} else if (os_string.equals(SOLARIS_STRING)) {
			return SOLARIS_SYSTEM;
		} else {
			return SYSTEM_UNKNOWN;
		}
	}
	
	/**
	 * Retrieves the expected system's return values of PamConstants.PAM_BUF_ERR, PAM_AUTH_ERR, PAM_NEW_AUTHTOK_REQD,
	 * PAM_ACCT_EXPIRED, PAM_CHANGE_EXPIRED_AUTHTOK, PAM_CRED_EXPIRED and PAM_CONV_ERR for all platforms
	 * this class knows about; 0 for an unknown id or platform.
	 */
	public static int getConstantsValue(int cons_id) {
		// The outer switch picks the constant and the inner one the platform; for example
		// PAM_AUTH_ERR_ID gives 7 on LINUX_SYSTEM and 9 on AIX_SYSTEM.
		switch (cons_id) {
			case PAM_BUF_ERR_ID :
				switch (osName) {
					case AIX_SYSTEM:
					case LINUX_SYSTEM:
					case SOLARIS_SYSTEM:
						return 5;
				}
				break;
			case PAM_AUTH_ERR_ID :
				switch (osName) {
					case AIX_SYSTEM:
						return 9;
					case LINUX_SYSTEM:
						return 7;
					case SOLARIS_SYSTEM:
						return 9;
				}
				break;
			case PAM_NEW_AUTHTOK_REQD_ID :
				switch (osName) {
					case AIX_SYSTEM:
						return 10;
					case LINUX_SYSTEM :
						return 12;
					case SOLARIS_SYSTEM:
						return 10;
				}
				break;
			case PAM_ACCT_EXPIRED_ID :
				switch (osName) {
					case AIX_SYSTEM:
						return 17;
					case LINUX_SYSTEM:
						return 13;
					case SOLARIS_SYSTEM:
						return 17;
				}
				break;
			case PAM_CHANGE_EXPIRED_AUTHTOK_ID :
				switch (osName) {
					case AIX_SYSTEM:
						return 4;
					case LINUX_SYSTEM :
						return 0x20;
					case SOLARIS_SYSTEM:
						return 4;
				}
				break;
			case PAM_CRED_EXPIRED_ID :
				switch (osName) {
					case AIX_SYSTEM:
						return 15;
					case LINUX_SYSTEM:
						return 16;
					case SOLARIS_SYSTEM:
						return 15;
				}
				break;
			case PAM_CONV_ERR_ID :
				switch (osName) {
					case AIX_SYSTEM:
						return 6;
					case LINUX_SYSTEM:
						return 19;
					case SOLARIS_SYSTEM:
						return 6;
				}
				break;
		}
		
		// Reached for an id outside 1 to 7, or when osName is SYSTEM_UNKNOWN, because each inner
		// switch then breaks without returning.
		return 0;
	}
}
