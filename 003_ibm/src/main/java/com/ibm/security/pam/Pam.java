package com.ibm.security.pam;

import java.io.File;
import java.util.Map;

/**
 * This class is a JNI wrapper to the Pluggable Authentication Module API
 * implemented on AIX, LINUX, and SOLARIS.
 * 
 */
public class Pam {
	/**
	 * Version identifier.
	 */
	public static final String			_sccs_id = "@(#)65        1.8  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/pam/Pam.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:32";

	protected PamConversation			_conversation;

	/**
	 * Holds the native handle index, where -1 means no handle. nativeStart fills it in and end()
	 * sets it back to -1.
	 */
	protected PamDataIndex				_index = new PamDataIndex(-1);

	/**
	 * Main field of the first item after the last conv() call that returned normally. It keeps its
	 * old value when conv() throws.
	 */
	private String						_string1;

	/**
	 * This is static, so init() does its work once per loaded class, not once per instance.
	 */
	protected static boolean			_initialized = false;

	protected boolean					_started = false;

	protected Object					_userObject;

	/**
	 * Name of the property defining the PAM module.
	 */
	public static final String			PAM_MODULE_PROPERTY = "com.ibm.security.jaas2pam.module";

	public native int nativeAcctMgmt(int index, int flags);

	public native int nativeAuthenticate(int index, int flags);

	public native int nativeChAuthTok(int index, int flags);

	public native int nativeCloseSession(int index, int flags);

	public native int nativeEnd(int index, int errNum);

	public native String nativeGetStrError(int index, int errNum);

	public static native void nativeInitPam();

	public native int nativeOpenSession(int index, int flags);

	public native int nativeStart(String serviceName, String userName, PamDataIndex index);

	/**
	 * Calls pam_acct_mgmt().
	 * 
	 * @param flags
	 *            The PamConstant.PAM_SILENT can be set.
	 */
	public void acctMgmt(int flags) throws PamException {
		int		ret;

		if (!_started) {
			throw new IllegalStateException();
		}
		// A negative result carries no PAM code and becomes an exception with errNum -1. A
		// positive result takes its message from getStrError(). Every wrapper below uses the same
		// mapping.
		ret = nativeAcctMgmt(_index.getValue(), flags);
		if (ret < 0) {
			throw new PamException();
		}
		if (ret != 0) {
			throw new PamException(this, ret);
		}
	}

	/**
	 * Calls pam_authenticate().
	 * 
	 * @param flags
	 *            The PamConstants.PAM_SILENT can be set.
	 */
	public void authenticate(int flags) throws PamException {
		int		ret;

		if (!_started) {
			throw new IllegalStateException();
		}
		ret = nativeAuthenticate(_index.getValue(), flags);
		if (ret < 0) {
			throw new PamException();
		}
		if (ret != 0) {
			throw new PamException(this, ret);
		}
	}

	/**
	 * Calls pam_chauthtok().
	 * 
	 * @param flags
	 *            The PamConstants.PAM_SILENT can be set.
	 */
	public void chAuthTok(int flags) throws PamException {
		int		ret;

		if (!_started) {
			throw new IllegalStateException();
		}
		ret = nativeChAuthTok(_index.getValue(), flags);
		if (ret < 0) {
			throw new PamException();
		}
		if (ret != 0) {
			throw new PamException(this, ret);
		}
	}

	/**
	 * Calls pam_close_session().
	 * 
	 * @param flags
	 *            The PamConstants.PAM_SILENT can be set.
	 */
	public void closeSession(int flags) throws PamException {
		int		ret;

		if (!_started) {
			throw new IllegalStateException();
		}
		ret = nativeCloseSession(_index.getValue(), flags);
		if (ret < 0) {
			throw new PamException();
		}
		if (ret != 0) {
			throw new PamException(this, ret);
		}
	}

	/**
	 * Called by the native pam_conversation() function when a request is
	 * initiated by a PAM module.
	 * 
	 * @param values
	 *            An array of PamConvItem instances.
	 * @return A PAM_SUCCESS value in case of success, an appropriate PAM error
	 *         code else.
	 */
	public int conversationMethod(PamConvItem[] values) {
		int		ret;

		PamDebug.debug("Entering the Java conversation method.");
		try {
			ret = _conversation.conv(values, _userObject);
			// This reads the first item after conv() has filled it in, so values must hold at
			// least one item. An empty array throws outside the catch below.
			_string1 = values[0].getString1();
		} catch (PamException e) {
			int	errNum;

			errNum = e.getErrNum();
			// A PamException without a PAM code (-1) goes back to the native side as PAM_CONV_ERR.
			ret = (errNum > 0 ? errNum : PamConstants.PAM_CONV_ERR);
		}
		PamDebug.debug("Leaving the Java conversation method. Returning: "
				+ ret + ".");
		return ret;
	}

	/**
	 * Calls pam_end(). Should NOT be used in a try/catch/finally construct such
	 * as:
	 * 
	 * <pre>
	 * Pam pam = createPam(&quot;myService&quot;, &quot;myUserid&quot;);
	 * 
	 * try {
	 * 	...
	 * } catch (PamException e1) {
	 * 	pam.end(e1);
	 * } finally {
	 *  // DO NOT write this!!!
	 * 	pam.end(null);
	 * }
	 * </pre>
	 * 
	 * INSTEAD write:
	 * 
	 * <pre>
	 * } catch (PamException e1) {
	 * 	pam.end(e1);
	 * } catch (RuntimeException e) {
	 *  // RuntimeExceptions usually indicate a serious problem
	 * 	pam.end(null);
	 * }
	 * </pre>
	 * 
	 * @param exception
	 *            If an exception was signalized by a previous Pam method, pass
	 *            it to this method; else pass null.
	 */
	public void end(PamException exception) throws PamException {
		int		ret, errNum;
		PamException		pe;

		if (!_started) {
			throw new IllegalStateException();
		}
		errNum = 0;
		// Only a real PAM code is forwarded. A null exception or a code of -1 ends with 0.
		if (exception != null && exception.getErrNum() > 0) {
			errNum = exception.getErrNum();
		}
		PamDebug.debug("Calling nativeEnd with errNum=" + errNum);
		ret = nativeEnd(_index.getValue(), errNum);
		pe = null;
		// The exception is built before the index is reset, because its message is looked up with
		// the current index.
		if (ret != 0) {
			pe = new PamException(this, ret);
		}
		// State is cleared even when nativeEnd fails, so a second end() throws
		// IllegalStateException. That is why end() must not also go in a finally block.
		_index.setValue(-1);
		_conversation = null;
		_userObject = null;
		_started = false;
		if (pe != null) {
			throw pe;
		}
	}

	/**
	 * Calls pam_strerror().
	 * 
	 * @param errNum
	 *            A PAM_ error code.
	 * @return A string describing a PAM error.
	 */
	public String getStrError(int errNum) {
		return nativeGetStrError(_index.getValue(), errNum);
	}

	/**
	 * Initializes PAM environment and the native environment; MUST be called
	 * before using PAM facilities.
	 * 
	 * @param debug
	 *            Set debug level.
	 * 
 	 * @param options
 	 * 	Map containing the libName option.
	 */
	public static void init(int debug, Map options) {
		if (!_initialized) {
			Throwable loadFailure = null;
			try {
				// Load the PAM module itself
				String pamModule = (String)options.get("libName");
				// If libName is missing, the path is null and the exception lands in the catch
				// below. A relative name is resolved against user.dir, so lib/x.so becomes
				// <user.dir>/lib/x.so.
				File pamModuleFile = new File(pamModule);
				if (!pamModuleFile.isAbsolute()) {
					pamModule = System.getProperty("user.dir") + "/"
							+ pamModule;
				}
				System.load(pamModule); 
			}
			catch (Throwable t) {
				System.err.println("Could not load the pam module as specified by the libName in the jaas configuration file");
				t.printStackTrace();
				loadFailure = t;
			}
			try {
				// This must follow the load, because setDebug() calls a native method.
				PamDebug.setDebug(debug);
				nativeInitPam();
			} catch (UnsatisfiedLinkError e) {
				if (loadFailure != null) {
					e = new UnsatisfiedLinkError("Could not load the pam module as specified by the libName in the jaas configuration file");
					e.initCause(loadFailure);
				}
				throw e;
			}
			PamDebug.debug("Pam initialized.");
			// This is set last, so a failed nativeInitPam() lets a later init() call try again.
			_initialized = true;
		}
	}

	/**
	 * Calls pam_start().
	 * 
	 * @param serviceName
	 *            Identifies the service / PAM module name.
	 * @param userName
	 *            Identifies the person to start the PAM session for.
	 * @param conversation
	 *            Contains the conv() method to be called for PAM_CONV requests.
	 * @param userObject
	 *            Passed to the PamConversation#conv(PamConvItem[], Object)
	 *            method unchanged.
	 */
	public void start(String serviceName, String userName,
			PamConversation conversation, Object userObject)
			throws PamException {
		int		ret;

		if (serviceName == null || userName == null || conversation == null) {
			throw new IllegalArgumentException();
		}
		// These are stored before the native call. If start fails they stay set while _started
		// remains false.
		_conversation = conversation;
		_userObject = userObject;
		ret = nativeStart(serviceName, userName, _index);
		if (ret == 0) {
			PamDebug.debug("Pam instance #" + _index.getValue() + " started.");
			_started = true;
		} else if (ret < 0) {
			throw new PamException();
		} else {
			throw new PamException(this, ret);
		}
	}

	/**
	 * Calls pam_open_session().
	 * 
	 * @param flags
	 *            The PamConstants.PAM_SILENT can be set.
	 */
	public void openSession(int flags) throws PamException {
		int		ret;

		if (!_started) {
			throw new IllegalStateException();
		}
		ret = nativeOpenSession(_index.getValue(), flags);
		if (ret < 0) {
			throw new PamException();
		}
		if (ret != 0) {
			throw new PamException(this, ret);
		}
	}

	/**
	 * Returns the main PAM item field of a PamConvItem instance.
	 * 
	 * @return The main PAM item field of a PamConvItem instance.
	 */
	public String getString1() {
		return _string1;
	}
}
