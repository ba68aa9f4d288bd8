package com.ibm.lwi.security.nativeproviders;

import com.ibm.lwi.security.crypto.Log;

import java.awt.Image;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.logging.Level;

import javax.imageio.ImageIO;

/**
 * <p>Contains all the public native methods inside the package. 
 * This class serves as the DOMAIN for all native methods</p>
 *
 */
public class LwiNativeProvider {

	public static final String _sccs_id = "@(#)54 1.14.1.12 src/lwi/security/com.ibm.lwi.security.nativeproviders/src/com/ibm/lwi/security/nativeproviders/LwiNativeProvider.java, lwi_security, 53lwi811, 1224A_53lwi811 5/24/12 06:11:44";
	
	/*
	 * Possible return codes of the native methods
	 */
	
    public static final int ERR_UNSUPPORTED = 100;
    
    /**
     * isValid, getUserInfo and getGroupInfo start from FAILURE and keep it when the call throws;
     * the Unix path of getUserInfo and getGroupInfo reports SUCCESS for a filled object.
     */
    public static final int SUCCESS = 0;

    public static final int FAILURE = -1;

    /**
     * Passed as the source class to every entering, exiting and logp call, so all trace records
     * from these wrappers carry one class name.
     */
    private static final String CLASS_NAME = LwiNativeProvider.class.getName();

    static {

        // Load native library and
        // its dependencies inside the static initializer inside
        // the master HOST class.
        LwiNativeLoader.loadNativeLibrary();
    }

    private static Hashtable _passwdTable = null;


    /**
     * <p>Gets a String array of valid users.</p>
     * 
     * @return A String array containing all valid users.
     */
    public static String[] getUsers() {

        // Pattern shared by most wrappers below: on Unix the answer comes from PasswdTable,
        // elsewhere from the native library. Any Throwable, including an UnsatisfiedLinkError from
        // an unbound native, is logged and swallowed, so the caller gets null on failure and
        // cannot tell the cause from the return value.
        Log.logger.entering(CLASS_NAME, "getUsers");

        // init the local variable
        String[] users = null;

        // get all users
        try {
            
            if (isUnix()) {
                
                users = PasswdTable.getUsers();
            } else {
                users = LwiNativeProviderImpl.getUsers();
            }

        } catch (Throwable t) {
            // Log the exception
            Log.logger.logp(Level.SEVERE, CLASS_NAME, "getUsers", null, t);

        }
        // ok
        Log.logger.exiting(CLASS_NAME, "getUsers", users);

        // return the result
        return users;
    }


    /**
     * <p>Gets a String array of valid users.</p>
     * 
     * @param filter The filter to be used in the search string.
     * 
     * @return A String array containing all valid users.
     */
     public static String[] getUsers(String filter) {
         // Backed by neither source. It logs an exit record and then always throws
         // UnsupportedOperationException, which, unlike the other failures here, reaches the
         // caller.
         Log.logger.entering(CLASS_NAME, "getUsers", "filter: "
                + filter);
     	Log.logger.exiting(CLASS_NAME, "getUsers",
                     "Not implemented method. Throwing UnsupportedOperationException.");
         throw new UnsupportedOperationException();
 	}


    /**
     * <p>Gets  a String array of valid groups.</p>
     * 
     * @return A String array containing all valid groups.
     */
    public static String[] getGroups() {

        Log.logger.entering(CLASS_NAME, "getGroups");

        // init the local variable
        String[] groups = null;

        // get all groups
        try {
            if (isUnix()) {
                groups = PasswdTable.getGroups();
            } else {
                groups = LwiNativeProviderImpl.getGroups();
            }
        } catch (Throwable t) {
            // Log the exception
            Log.logger.logp(Level.SEVERE, CLASS_NAME, "getGroups", null, t);
        }
        // ok
        Log.logger.exiting(CLASS_NAME, "getGroups", groups);

        // return the result
        return groups;
    }

    /**
     * <p>Gets a String array of valid groups.</p>
     * 
     * @param filter The filter to be used in the search string.
     * 
     * @return A String array containing all valid groups.
     */
    public static String[] getGroups(String filter) {
        // Always throws UnsupportedOperationException to the caller, as getUsers(String) does.
        Log.logger.entering(CLASS_NAME, "getGroups", "filter: "
                + filter);
    	Log.logger.exiting(CLASS_NAME, "getGroups",
                    "Not implemented method. Throwing UnsupportedOperationException.");
        throw new UnsupportedOperationException();
	}


    /**
     * <p>Gets the list of users for a particular group, including nested ones.</p>
     * 
     * @param groupName The group name.
     * @return A String array containing users in the group.
     */
     public static String[] getUsersByGroup(String groupName) {
         // Nested lookup is the default. The flag only reaches the native path.
         return getUsersByGroup(groupName, true);
     }
 
     /**
      * <p>Gets the list of users for a particular group.</p>
      * 
      * @param groupName The group name.
      * @param nested if true, return recursive user names. 
      * @return A String array containing users in the group.
      */
    public static String[] getUsersByGroup(String groupName, boolean nested) {

        Log.logger.entering(CLASS_NAME, "getUsersByGroup", new Object[] {
                        "groupName: " + groupName,
                        "includeNested: " + nested });

        // init the local variable
        String[] users = null;

        // get the users in the group
        try {
            if (isUnix()) {
                // PasswdTable takes no nested flag, so on Unix the result is the same for either
                // value of nested.
                users = PasswdTable.getUsersByGroup(groupName);
            } else {
                users = LwiNativeProviderImpl.getUsersByGroup(groupName,  nested);
            }

        } catch (Throwable t) {
            // Log the exception
            Log.logger.logp(Level.SEVERE, CLASS_NAME, "getUsersByGroup", null,
                    t);
        }
        // ok
        Log.logger.exiting(CLASS_NAME, "getUsersByGroup", users);

        // return
        return users;
    }


    /**
     * <p>Gets the list of groups in a particular group.</p>
     * 
     * @param groupName The group name.
     * @return A String array containing groups in the group.
     */
    public static String[] getGroupsByGroup(String groupName) {
        Log.logger.entering(CLASS_NAME, "getGroupsByGroup", "groupName: "
                + groupName);
        // init the local variable
        String[] groups = null;

        // get the nested groups in the group
        try {
        	if (isUnix()) {
        		groups = PasswdTable.getGroupsByGroup(groupName);
        	} else {
                groups = LwiNativeProviderImpl.getGroupsByGroup(groupName);
        	}
        } catch (Throwable t) {
            // Log the exception
            Log.logger.logp(Level.SEVERE, CLASS_NAME, "getGroupsByGroup", null,
                    t);
        }
        // ok
        Log.logger.exiting(CLASS_NAME, "getGroupsByGroup", groups);

        // return the result
        return groups;
    }


    /**
     * <p>Gets the list of groups for a particular user.</p>
     * 
     * @param userName The user name.
     * @return An array of strings containing groups for the user.
     */
    public static String[] getGroupsByUser(String userName) {
        // Nested recursion is the default. As in getUsersByGroup, the flag only reaches the native
        // path.
        return getGroupsByUser(userName, true);
    }

    /**
     * <p>Gets the list of groups for a particular user.</p>
     * 
     * @param userName The user name.
     * @param nested true = nested group recursion.
     * @return An array of strings containing groups for the user.
     */
    public static String[] getGroupsByUser(String userName, boolean nested) {

        Log.logger.entering(CLASS_NAME, "getGroupsByUser", new Object[] {
                        "userName: " + userName,
                        "includeNested: " + nested });

        // init the local variable
        String[] groups = null;

        // get the groups of the user
        try {
        	if (isUnix()) {
        		// nested is not passed on here, so on Unix it has no effect.
        		groups = PasswdTable.getGroupsByUser(userName);
        	} else {
                groups = LwiNativeProviderImpl.getGroupsByUser(userName, nested);
        	}
        } catch (Throwable t) {
            // Log the exception
            Log.logger.logp(Level.SEVERE, CLASS_NAME, "getGroupsByUser", null,
                    t);
        }
        // ok
        Log.logger.exiting(CLASS_NAME, "getGroupsByUser", groups);

        // return the result
        return groups;
    }


    /**
     * <p>Gets the specified user's 'official' name.</p>
     * 
     * @param userName The user name.
     * @return the user's registered name.
     */
    public static String getUserRegisteredName(String userName) {

        Log.logger.entering(CLASS_NAME, "getUserRegisteredName", "userName: "
                + userName);

        // init the local variable
        String registeredName = null;

        // get the registered name
        try {
            if (isUnix()) {
                registeredName = PasswdTable.getUserRegisteredName(userName);
            } else {
                registeredName = LwiNativeProviderImpl.getUserRegisteredName(userName);
            }
        } catch (Throwable t) {
            // Failures of the name, description, icon and email lookups are logged at INFO. The
            // list, authentication, info and lock calls use SEVERE.
            Log.logger.logp(Level.INFO, CLASS_NAME, "getUserRegisteredName",
                    null, t);
        }

        // ok
        Log.logger.exiting(CLASS_NAME, "getUserRegisteredName",
                registeredName);

        // return the result
        return registeredName;
    }

    /**
     * <p>Gets the specified user's description.</p>
     * 
     * @param userName The user name.
     * @return The user's description.
     */
	public static String getUserDescription(String userName) {

        Log.logger.entering(CLASS_NAME, "getUserDescription", "userName: "
                + userName);

        // init the local variable
        String description = null;

        // get the user description
        try {
            if (isUnix()) {
                description = PasswdTable.getUserDescription(userName);
            } else {
                description = LwiNativeProviderImpl.getUserDescription(userName);
            }
        } catch (Throwable t) {
            Log.logger
                    .logp(Level.INFO, CLASS_NAME, "getUserDescription", null, t);
        }
        // ok
        Log.logger.exiting(CLASS_NAME, "getUserDescription", description);

        // return the result
        return description;
	}

    /**
     * <p>Gets the specified group's description.</p>
     * 
     * @param groupName The group name.
     * @return The group's description.
     */
	public static String getGroupDescription(String groupName) {

        Log.logger.entering(CLASS_NAME, "getGroupDescription", "groupName: "
                + groupName);

        // init the local variable
        String description = null;

        // get the group description
        try {
            if (isUnix()) {
                description = PasswdTable.getGroupDescription(groupName);
            } else {
                description = LwiNativeProviderImpl.getGroupDescription(groupName);
            }
        } catch (Throwable t) {
            Log.logger
                    .logp(Level.INFO, CLASS_NAME, "getGroupDescription", null,
                            t);
        }
        // ok
        Log.logger.exiting(CLASS_NAME, "getGroupDescription", description);


        // return the result
        return description;
	}


    /**
     * <p>Gets the specified group's 'official' name.</p>
     * 
     * @param groupName The group name.
     * @return the group's registered name.
     */
     public static String getGroupRegisteredName(String groupName) {
 
         Log.logger.entering(CLASS_NAME, "getGroupRegisteredName", "groupName: "
                 + groupName);
 
         // init the local variable
         String registeredName = null;
 
         // get the registered group name
         try {
             if (isUnix()) {
                 registeredName = PasswdTable.getGroupRegisteredName(groupName);
             } else {
                 registeredName = LwiNativeProviderImpl.getGroupRegisteredName(groupName);
             }
         } catch (Throwable t) {
             Log.logger.logp(Level.INFO, CLASS_NAME, "getGroupRegisteredName",
                     null, t);
         }
 
         // ok
         Log.logger.exiting(CLASS_NAME, "getGroupRegisteredName",
                 registeredName);
 
         // return the result
         return registeredName;
     }

    /**
     * <p>Gets the specified user's full name.</p>
     * 
     * @param userName The user name.
     * @return The user's full name.
     */
    public static String getUserFullName(String userName) {

        Log.logger.entering(CLASS_NAME, "getUserFullName", "userName: "
                + userName);

        // init the local variable
        String fullName = null;

        // get the full name
        try {
            if (isUnix()) {
                fullName = PasswdTable.getUserFullName(userName);
            } else {
                fullName = LwiNativeProviderImpl.getUserFullName(userName);
            }
        } catch (Throwable t) {
            Log.logger.logp(Level.INFO, CLASS_NAME, "getUserFullName", null, t);
        }

        // ok
        Log.logger.exiting(CLASS_NAME, "getUserFullName", fullName);

        // return the result
        return fullName;
    }

    /**
     * <p>Gets the specified user's bitmap.</p>
     * 
     * @param userName The user name.
     * @return The user's bitmap.
     */
    public static byte[] getUserIcon(String userName) {

        Log.logger.entering(CLASS_NAME, "getUserIcon", "userName: "
                + userName);

        // init the local variable
        byte[] icon = null;

        // get the user icon
        try {
            if (isUnix()) {
                icon = PasswdTable.getUserIcon(userName);
            } else {
                icon = LwiNativeProviderImpl.getUserIcon(userName);
            }
        } catch (Throwable t) {
            Log.logger.logp(Level.INFO, CLASS_NAME, "getUserIcon", null, t);
        }

        // ok
        Log.logger.exiting(CLASS_NAME, "getUserIcon", icon);

        // return the result
        return icon;
    }

    /**
     * <p>Gets the specified user's email address.</p>
     * 
     * @param userName The user name.
     * @return The user's email address.
     */
    public static String getUserEmail(String userName) {

        Log.logger.entering(CLASS_NAME, "getUserEmail", "userName: "
                + userName);

        // init the local variable
        String email = null;

        // get the email address
        try {
            if (isUnix()) {
                email = PasswdTable.getUserEmail(userName);
            } else {
                email = LwiNativeProviderImpl.getUserEmail(userName);
            }
        } catch (Throwable t) {
            Log.logger.logp(Level.INFO, CLASS_NAME, "getUserEmail", null, t);
        }

        // ok
        Log.logger.exiting(CLASS_NAME, "getUserEmail", email);

        // return the result
        return email;

    }

    /**
     * <p>Validate the specified user.</p>
     *
     * @param userName The user name.
     * @param userPass The user passwd.
     * @return <code>true</code> if the user is valid.
     */
    public static boolean checkUser(String userName, String userPass) {

		// Only an empty marker or a fixed seven-star mask reaches the log, so neither the password
		// nor its length is recorded. The real value goes only to the native call.
		String passwrd = (userPass == null || userPass.length() == 0) ? "" : "*******";

        Log.logger.entering(CLASS_NAME, "checkUser", new Object[] {
                        "userName: " + userName,
                        "userPass: " + passwrd });

        // init the local variable
        boolean res = false;

        try {
            // Authentication always goes to the native library, with no PasswdTable branch on
            // Unix. A thrown error yields false, the same as a rejected check.
            res = LwiNativeProviderImpl.checkUser(userName, userPass);
        } catch (Throwable t) {
            Log.logger.logp(Level.SEVERE, CLASS_NAME, "checkUser", null, t);
        }

        // ok
        Log.logger.exiting(CLASS_NAME, "checkUser", new Boolean(res));

        // return the result
        return res;
    }

	/**
     * <p>Validate the specified user.</p>
     *
     * @param userName The user name including domain name.
     * @param userPass The user passwd.
     *
     * @return the status code of the native check;
	 * 		   <code>-1</code> if the check failed.
     */
	public static int isValid(String userName, String userPass) {

		String passwrd = (userPass == null || userPass.length() == 0) ? "" : "*******";

		Log.logger.entering(CLASS_NAME, "isValid", new Object[] {
                "userName: " + userName,
                "userPass: " + passwrd });

		// init the local variable
		int res = FAILURE;

		try {
            // A throw leaves res at FAILURE, the value documented for a failed check, so the two cases
            // return the same code.
            res = LwiNativeProviderImpl.isValid(userName, userPass);
		} catch (Throwable t) {
			Log.logger.logp(Level.SEVERE, CLASS_NAME, "isValid", null, t);
		}

		// ok
		Log.logger.exiting(CLASS_NAME, "isValid", new Integer(res));

		// return the result
		return res;
	}

	/**
     * <p>Validate the specified user.</p>
     *
     * @param service The PAM service name.
	 * @param userName The user name including domain name.
     * @param userPass The user passwd.
     *
     * @return the result of the native PAM check.
     */

	public static String checkUserPAM (String service, String userName, String userPass) {

		String passwrd = (userPass == null || userPass.length() == 0) ? "" : "*******";

		// The password is masked as in checkUser; service is not logged.
		Log.logger.entering(CLASS_NAME, "checkUserPAM", new Object[] {
                		"userName: " + userName,
                		"userPass: " + passwrd });

		// init the local variable
		String res = null;

		try {
            // A null result means either that the native call returned null or that it threw.
            res = LwiNativeProviderImpl.checkUserPAM(service, userName, userPass);
		} catch (Throwable t) {
			Log.logger.logp(Level.SEVERE, CLASS_NAME, "checkUserPAM", null, t);
		}

		// ok
		Log.logger.exiting(CLASS_NAME, "checkUserPAM", res);

		// return the result
		return res;
	}


    /**
     * <p>putenv.</p>
     * 
     * @param envValue  env value.
     */
    public static void putenv(String envValue) {

        // The value is logged as given, at entry and again in the failure record.
        Log.logger.entering(CLASS_NAME, "putenv", envValue);
        
        String osname = System.getProperty("os.name");
            
        // The native putenv runs only when os.name is set and does not start with "Windows".
        // Otherwise the call does nothing beyond trace logging.
        if (osname != null && !osname.startsWith("Windows")) {
       
            try {
                LwiNativeProviderImpl.putenv(envValue);
            } catch (Throwable t) {
                Log.logger.logp(Level.SEVERE, CLASS_NAME, "putenv", ("putenv " + envValue), t);
            }
        } 
        
        Log.logger.exiting(CLASS_NAME, "putenv");

    }


    /**
     * <p>Returns true if the user is an administrator.</p>
     * 
     * @param username The user name.
     *
     * @return true if the user is an admin.
     */
    public static boolean isUserAdministrator(
        String username) {

        Log.logger.entering(CLASS_NAME, "isUserAdministrator",
            "userName: " + username);

        // init the local variable
        boolean res = false;

        try {
            if (isUnix()) {
                res = PasswdTable.isUserAdministrator(username);
            } else {
                res = LwiNativeProviderImpl.isUserAdministrator(username);
            }
        } catch (Throwable t) {
            Log.logger
                .logp(Level.SEVERE, CLASS_NAME, "isUserAdministrator", null, t);
        }

        // ok
        Log.logger.exiting(CLASS_NAME, "isUserAdministrator",
            new Boolean(res));

        // return the result
        return res;
    }


    /**
     * <p>Gets the specified user's information.</p>
     * 
     * @param userName The user name.
     * @param userInfo The object to fill with the user information.
     * @return The status.
     */
    public static int getUserInfo(
        String userName, Object userInfo) {

        Log.logger.entering(CLASS_NAME, "getUserInfo", "userName: "
            + userName);

        // init the local variable
        int res = FAILURE;

        try {
            if (isUnix()) {
                // PasswdTable reports a boolean, mapped here to SUCCESS or left at FAILURE. The native path
                // returns its own status code unchanged, so any other value can only come from
                // there.
                if (PasswdTable.setUserInfo(userName, userInfo)) {
                    res = SUCCESS;
                } 
            } else {
                res = LwiNativeProviderImpl.getUserInfo(userName, userInfo);
            }
        } catch (Throwable t) {
            Log.logger.logp(Level.SEVERE, CLASS_NAME, "getUserInfo", null, t);
        }

        // ok
        Log.logger.exiting(CLASS_NAME, "getUserInfo", new Integer(res));

        // return the result
        return res;
    }


    /**
     * <p>Gets the specified group's information.</p>
     * @param groupName The group name.
     * @param groupInfo The object to fill with the group information.
     * @return The status.
     */
    public static int getGroupInfo(
        String groupName, Object groupInfo) {

        Log.logger.entering(CLASS_NAME, "getGroupInfo", "groupName: "
            + groupName);

        // init the local variable
        int res = FAILURE;

        try {
            if (isUnix()) {
                // Same mapping as getUserInfo: true becomes SUCCESS, false or a throw leaves FAILURE.
                if (PasswdTable.setGroupInfo(groupName, groupInfo)) {
                    res = SUCCESS;
                } 
            } else {
                res = LwiNativeProviderImpl.getGroupInfo(groupName, groupInfo);
            }
        } catch (Throwable t) {
            Log.logger.logp(Level.SEVERE, CLASS_NAME, "getGroupInfo", null, t);
        }

        // ok
        Log.logger.exiting(CLASS_NAME, "getGroupInfo", new Integer(res));

        // return the result
        return res;
    }

    
    /**
     * Start notification by calling the native implementation.
     *
     * @param notificationMgr The notification manager.
     * @return Returns if the notification was started properly.
     */
    public static boolean startNotificaion(Object notificationMgr) {
        
        Log.logger.entering(CLASS_NAME, "startNotificaion", notificationMgr);
        
        // Unlike the other wrappers there is no try/catch and no platform check. A native error or
        // UnsatisfiedLinkError propagates to the caller.
        boolean success = LwiNativeProviderImpl.startNotification(notificationMgr);

        Log.logger.exiting(CLASS_NAME, "startNotificaion", Boolean.valueOf(success));
        
        return success;
    }
    
    /**
     * Stop the notification call. 
     * @param stop The flag passed to the native implementation.
     */
    public static void stopNotificaion(boolean stop) {

        Log.logger.entering(CLASS_NAME, "stopNotificaion", "stop: " + stop);
        
        // No try/catch here either, so native errors reach the caller.
        LwiNativeProviderImpl.stopNotification(stop);
        
        Log.logger.exiting(CLASS_NAME, "stopNotificaion");
    }
    
    /**
     * Return true if the OS is unix
     * @return true machine is unix
     */
    public static boolean isUnix() {
    	
    	return LwiNativeLoader.isUnix();
    	
    }
    
    /**
     * Return true if notification is supported for this platform
     * @return true if supported.
     */
    public static boolean isNotificationSupported() {

         Log.logger.entering(CLASS_NAME, "isNotificationSupported");
         
         // Short-circuits on Unix, so the native query is made only on other platforms.
         boolean isSupported = !isUnix() && LwiNativeProviderImpl.isNotificationSupported();

         Log.logger.exiting(CLASS_NAME, "isNotificationSupported", Boolean.valueOf(isSupported));

         return isSupported;
         
    }
    
    /**
     * <p>Lock the user. Not supported on Unix.</p>
     * 
     * @param userName The user to be locked.
     */
    public static void lockUser(String userName) {

		Log.logger.entering(CLASS_NAME, "lockUser", "userName: " +
				userName);

		try {
			if (isUnix()) {
				// Thrown inside the try, so it is caught and logged at SEVERE like any native
				// failure. Callers never receive it, and on Unix lockUser just returns.
				throw new UnsupportedOperationException();
			}
			LwiNativeProviderImpl.lockUser(userName);
		} catch (Throwable t) {
			Log.logger.logp(Level.SEVERE, CLASS_NAME, "lockUser", null, t);
		}
		Log.logger.exiting(CLASS_NAME, "lockUser");
	}

    /**
     * <p>Unlock the user. Not supported on Unix.</p>
     * 
     * @param userName The user to be unlocked.
     * @return true/false - on successful/failure in unlocking user.
     */
    public static boolean unlockUser(String userName) {

		  Log.logger.entering(CLASS_NAME, "unlockUser", "userName: " +
		  userName);

		  boolean res = false;
		  try {
			  if (isUnix()) {
				  // Caught below, so on Unix unlockUser returns false without touching the native
				  // library.
				  throw new UnsupportedOperationException();
			  }
			  res = LwiNativeProviderImpl.unlockUser(userName);
		  } catch (Throwable t) {
		  Log.logger.logp(Level.SEVERE, CLASS_NAME, "unlockUser", null, t);
		  }
		  Log.logger.exiting(CLASS_NAME, "unlockUser", new Boolean(res));
		  return res;
  	}

    /**
     * <p>Get all the locked users. Not supported on Unix.</p>
     * 
     * @return String[] - list of all the locked users.
     */
     public static String[] getLockedUsers() {

         Log.logger.entering(CLASS_NAME, "getLockedUsers");

         String[] res = null;
         try {
             if (isUnix()) {
                 // Caught below, so on Unix the result is null.
                 throw new UnsupportedOperationException();
             }
             res = LwiNativeProviderImpl.getLockedUsers();
         } catch (Throwable t) {
         	Log.logger.logp(Level.SEVERE, CLASS_NAME, "getLockedUsers", null, t);
         }
         // Unlike the other exits, the result is not logged.
         Log.logger.exiting(CLASS_NAME, "getLockedUsers");

         return res;
     }

    /**
     * <p>Check if a user is locked or not.</p>
     * 
     * @param userName The user for which status is required.
     * @return true userName is locked.
     *         false userName is not locked.
     */
    public static boolean isUserLocked(String userName) {

		Log.logger.entering(CLASS_NAME, "isUserLocked", "userName: " +
		 userName);

		boolean res = false;

		try {
			if (isUnix()) {
				// Caught below, so on Unix isUserLocked reports false, the same as an unlocked
				// user.
				throw new UnsupportedOperationException();
			}
			res = LwiNativeProviderImpl.isUserLocked(userName);
		} catch (Throwable t) {
			Log.logger.logp(Level.SEVERE, CLASS_NAME, "isUserLocked", null, t);
		}

		// ok
		Log.logger.exiting(CLASS_NAME, "isUserLocked", new Boolean(res));

		// return the result
		return res;
	}

    /**
     * <p>Reset failed count of the user.</p>
     * 
     * @param userName The user to reset failed count.
     */
    public static void resetFailedCount(String userName) {

		Log.logger.entering(CLASS_NAME, "resetFailedCount", "userName: " +
		 userName);

		try {
			if (isUnix()) {
				// Caught below, so on Unix the reset is skipped with only a SEVERE log record.
				throw new UnsupportedOperationException();
			}
			LwiNativeProviderImpl.resetFailedCount(userName);
		} catch (Throwable t) {
			Log.logger.logp(Level.SEVERE, CLASS_NAME, "resetFailedCount", null, t);
		}
		Log.logger.exiting(CLASS_NAME, "resetFailedCount");
	}

  	/**
     * <p>Validate the specified user.</p>
     *
     * @param userName The user name.
     * @return <code>true</code> if the user is valid.
     */
    public static boolean isUserValid(String userName) {

                Log.logger.entering(CLASS_NAME, "isUserValid", "userName: " + userName);

                // init the local variable
                boolean res = false;

                try {
                        if (isUnix()) {
                                // On Unix a user counts as valid when a registered name is found.
                                // getUserRegisteredName swallows its own errors at INFO, so a
                                // lookup failure reads as an invalid user.
                                res = getUserRegisteredName(userName) != null;
                        } else {
                                res = LwiNativeProviderImpl.isUserValid(userName);
                        }
                } catch (Throwable t) {
                        Log.logger.logp(Level.SEVERE, CLASS_NAME, "isUserValid", null, t);
                }

                // ok
                Log.logger.exiting(CLASS_NAME, "isUserValid", new Boolean(res));

                // return the result
                return res;
        }

    /**
     * Command-line driver. args[0] names a public static method of this class. Each further
     * argument is passed as a String, or as a boolean when prefixed "boolean:". For example,
     * "getUsersByGroup staff boolean:false" calls getUsersByGroup(String, boolean).
     */
    public static void main(String[] args) throws Exception {

    	if (args.length == 0) {
    			System.err.println("Usage: LwiNativeProvider methodName [param param ...]");
    			System.exit(1);
    	}
    	
    	String methodName = args[0];
    	
        Object[] params = null;
        Class[] paramTypes = null;

    	System.out.print("Calling " + methodName + "(");
    	
    	// With only a method name, params and paramTypes stay null, which getMethod and invoke
    	// treat as no arguments.
    	if (args.length > 1) {
    		
    		params = new Object[args.length-1];
    		paramTypes = new Class[args.length-1];
    		
    		for (int index=1;index<args.length;index++) {
    			params[index-1] = args[index];
    			paramTypes[index-1] = String.class;
    			if (args[index].startsWith("boolean:")) {
    				// Boolean.valueOf gives true only for "true" in any case. Any other suffix
    				// becomes false.
    				params[index-1] = Boolean.valueOf(args[index].substring("boolean:".length()));
                    paramTypes[index-1] = boolean.class;
    			}
    			if (index>1) {
    				System.out.print(",");
    			}
    			System.out.print(params[index-1]);
    		}
    		
    	}
    	
    	System.out.println(")");
    	
    	System.out.println("Finding method " + methodName);
    	
        // Lookup is by exact parameter types, so the String or boolean choice above picks the
        // overload. One argument reaches getUsersByGroup(String) and two reach
        // getUsersByGroup(String, boolean).
        Method method = LwiNativeProvider.class.getMethod(methodName, paramTypes);  
        
        if (method == null) {
        	
        	System.err.println("Method not found: " + methodName);
        	System.exit(1);
        }
        
        // The target is null because every method reached this way is static.
        Object returnValue = method.invoke(null, (Object[]) params);
        
        if (returnValue instanceof String[]) {
        	String[] returnArray = (String[]) returnValue;
        	System.out.println("Returned list:");
	        for(int index=0;index<returnArray.length;index++) {
	        	System.out.println("\t"+index+"="+returnArray[index]);
	        }
        } else if (returnValue instanceof byte[]) {
        	
        	// A byte[] result is treated as an image, as getUserIcon returns. It is re-encoded as
        	// BMP and written to Icon.bmp in the working directory, replacing any earlier file.
        	// IOExceptions from reading or writing are ignored.
        	byte[] iconBytes = (byte[]) returnValue;
        	
			Image image = null;
			try {
				image = ImageIO.read(new ByteArrayInputStream(iconBytes));
				File outputfile = new File("Icon.bmp");
				if (image != null) {
					ImageIO.write((RenderedImage)image, "bmp", outputfile);
				}
			} catch (IOException e) {
				// empty catch block
			}
        	
        } else {
        	System.out.println("Return value: " + returnValue);
        }
        
        try {
        	
        	if ("putenv".equals(methodName)) {
    			// After putenv, this starts aixterm and waits for it to exit. A process started
    			// now inherits the changed environment, so the new value can be checked there. A
    			// failure to start it is ignored.
    			Runtime.getRuntime().exec("aixterm").waitFor();
        	}
        	
        } catch (Exception e) {
        	// empty catch
        }
        
    }


}
