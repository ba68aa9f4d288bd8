/*
 * Declares the JNI entry points for user and group lookup, password and PAM checks, account
 * locking and change notification. LwiNativeProvider wraps each call, logging and absorbing any
 * Throwable; its static initializer loads the library before any of its wrappers reach these.
 */
package com.ibm.lwi.security.nativeproviders;

/**
 * <p>Contains all the native methods inside the package. 
 * This class encapsulate all the native methods</p>
 *
 */
public class LwiNativeProviderImpl {

	// SCCS ID
	public static final String _sccs_id = "@(#)55 1.7.1.9 src/lwi/security/com.ibm.lwi.security.nativeproviders/src/com/ibm/lwi/security/nativeproviders/LwiNativeProviderImpl.java, lwi_security, 53lwi811, 1224A_53lwi811 5/24/12 06:11:46";
	
    // If additional native implementation is added, then the native 
    // wrapper should be added to the class  
	static native String[] getUsers();
	
	static native String[] getGroups();
	
	/**
	 * The single-argument overloads in LwiNativeProvider pass true for nested; on Unix they use
	 * PasswdTable and never reach this.
	 */
	static native String[] getUsersByGroup(String groupName, boolean nested);
	
	static native String[] getGroupsByGroup(String groupName);
	
	static native String[] getGroupsByUser(String userName, boolean nested);
	
	static native boolean checkUser(String userName, String userPass);

    /**
     * The wrapper returns this status unchanged and returns -1 only when the call throws.
     */
    static native int isValid(String userName, String userPass);

	static native String checkUserPAM(String serviceName,String userName, String userPass);

    /**
     * Called only when os.name is set and does not start with "Windows".
     */
    static native void putenv(String envValue);
    
    static native String getUserDescription(String userName);

    static native String getUserRegisteredName(String userName);
    
    static native String getUserFullName(String userName);

    static native String getGroupDescription(String groupName);

    static native String getGroupRegisteredName(String groupName);

    static native byte[] getUserIcon(String userName);
    
    static native String getUserEmail(String userName);

    static native boolean isUserAdministrator(String userName);
    
    static native int getUserInfo(String userName, Object userInfo);
    
    static native int getGroupInfo(String groupName, Object groupInfo);
    
    static native boolean startNotification(Object notificationMgr);

    static native void stopNotification(boolean stop);

    /**
     * The wrapper evaluates this only off Unix, because of the short-circuit test.
     */
    static native boolean isNotificationSupported();

    /**
     * The lock methods run only off Unix; on Unix the wrappers throw and log
     * UnsupportedOperationException first.
     */
    static native void lockUser(String userName);

    static native boolean unlockUser(String userName);

    static native String[] getLockedUsers();

    static native boolean isUserLocked(String userName);

    static native void resetFailedCount(String userName);

    static native boolean isUserValid(String userName);
}
