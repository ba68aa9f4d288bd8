package com.ibm.security.auth;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.Security;

import javax.security.auth.AuthPermission;
import javax.security.auth.Subject;

/**
 * The ThreadSubject class can be used to assume an identity or an "alias" for
 * an operating system thread while running a given action.
 * 
 * ThreadSubject utilises the notion of a "ThreadSubject provider", to back up
 * the direct interaction with the operating system. The provider class is
 * taken from the security property "thread.subject.provider", which allows for
 * pluggable implementations of ThreadSubject. If the property is not set, the
 * default ThreadSubject provider is:
 * 
 * <em>com.ibm.security.auth.NTThreadSubject</em>
 * 
 */
public abstract class ThreadSubject {

	/**
	 * Provider class name, resolved once from "thread.subject.provider" and kept for the life of
	 * the class, so later changes to the property are not seen.
	 */
	static String tsubjectClass = null;

	static ClassLoader sysClassLoader = null;

	/**
	 * Set only after System.loadLibrary returns, so a failed load is tried again on the next call.
	 */
	static boolean alreadyLoaded = false;

	/**
	 * doAs call which uses ThreadSubject to directly impact the operating
	 * system thread to assume the identity of a specified client.
	 * 
	 * @param subject
	 *            the client subject (or null) to identify to the operating
	 *            system with
	 * @param action
	 *            the client (or other trusted) code to perform under the
	 *            client's identity
	 * @return object the object returned from the run method of
	 *         "PrivilegedAction"
	 * @exception NullPointerException
	 *                if the PrivilegedAction is null
	 */
	public static Object doAs(Subject subject, PrivilegedAction action) {
		return privateDoAs(subject, action, null, false);
	}

	/**
	 * doAs call which uses ThreadSubject to directly impact the operating
	 * system thread to assume the identity of a specified client.
	 * 
	 * @param subject
	 *            the client subject (or null) to identify to the operating
	 *            system with
	 * @param action
	 *            the client (or other trusted) code to perform under the
	 *            client's identity
	 * @return object the object returned from the run method of
	 *         "PrivilegedExceptionAction"
	 * @exception NullPointerException
	 *                if the PrivilegedAction is null
	 * @exception PrivilegedActionException
	 *                if the PrivilegedExceptionAction.run method throws a
	 *                checked exception (Exception). The getException() method
	 *                of PrivilegedActionException returns the Exception thrown
	 *                by run.
	 */
	public static Object doAs(Subject subject,
			PrivilegedExceptionAction action)
			throws PrivilegedActionException {
		return privateDoAs(subject, action, null, false);
	}

	/**
	 * doAs call which uses ThreadSubject to directly impact the operating
	 * system thread to assume the identity of a specified client.
	 * 
	 * @param subject
	 *            the client subject (or null) to identify to the operating
	 *            system with
	 * @param action
	 *            the client (or other trusted) code to perform under the
	 *            client's identity
	 * @return object the object returned from the run method of
	 *         "PrivilegedAction"
	 * @exception NullPointerException
	 *                if the PrivilegedAction is null
	 */
	public static Object doAsPrivileged(Subject subject,
			PrivilegedAction action, AccessControlContext acc) {
		return privateDoAs(subject, action, acc, true);
	}

	/**
	 * doAs call which uses ThreadSubject to directly impact the operating
	 * system thread to assume the identity of a specified client.
	 * 
	 * @param subject
	 *            the client subject (or null) to identify to the operating
	 *            system with
	 * @param action
	 *            the client (or other trusted) code to perform under the
	 *            client's identity
	 * @return object the object returned from the run method of
	 *         "PrivilegedExceptionAction"
	 * @exception NullPointerException
	 *                if the PrivilegedAction is null
	 * @exception PrivilegedActionException
	 *                if the PrivilegedExceptionAction.run method throws a
	 *                checked exception (Exception). The getException() method
	 *                of PrivilegedActionException returns the Exception thrown
	 *                by run.
	 */
	public static Object doAsPrivileged(Subject subject,
			PrivilegedExceptionAction action, AccessControlContext acc)
			throws PrivilegedActionException {
		return privateDoAs(subject, action, acc, true);
	}

	private native Object doAsThreadSubject(Subject subject,
			PrivilegedAction action);

	private native Object doAsThreadSubject(Subject subject,
			PrivilegedExceptionAction action) throws PrivilegedActionException;

	private native Object doAsThreadSubjectPrivileged(Subject subject,
			PrivilegedAction action, AccessControlContext acc);

	private native Object doAsThreadSubjectPrivileged(Subject subject,
			PrivilegedExceptionAction action, AccessControlContext acc)
			throws PrivilegedActionException;

	/**
	 * Loads the native library behind the doAsThreadSubject methods. It runs inside doPrivileged,
	 * so the load is checked against this class's permissions rather than those of every caller on
	 * the stack.
	 */
	private static void ensureLoaded() {
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				System.loadLibrary("ThreadSubject");
				return null;
			}
		});
		alreadyLoaded = true;
	}

	/**
	 * Returns a new provider instance on every call. Returns null if the class cannot be found,
	 * instantiated or cast to ThreadSubject, and callers turn that null into
	 * UnsupportedOperationException.
	 */
	static ThreadSubject getThreadSubject() {

		ThreadSubject threadSubject = null;

		if (tsubjectClass == null)
			tsubjectClass = (String) AccessController
					.doPrivileged(new PrivilegedAction() {
						public Object run() {
							return Security
									.getProperty("thread.subject.provider");
						}
					});

		// The default applies only when the security property is unset.
		if (tsubjectClass == null)
			tsubjectClass = "com.ibm.security.auth.NTThreadSubject";

		if (sysClassLoader == null)
			sysClassLoader = (ClassLoader) AccessController
					.doPrivileged(new PrivilegedAction() {
						public Object run() {
							return ClassLoader.getSystemClassLoader();
						}
					});

		try {
			// The class is loaded through the system class loader whatever the caller's loader is,
			// and its static initializers run here.
			threadSubject = (ThreadSubject) Class.forName(tsubjectClass, true,
					sysClassLoader).newInstance();
		} catch (Exception ex) {
			// threadSubject will be null
		}

		return threadSubject;
	}

	private static Object privateDoAs(final Subject subject,
			final PrivilegedAction action, final AccessControlContext acc,
			final boolean privilege) {

		Object result = null;

		// The permission check comes before the null check, so a caller without permission gets
		// SecurityException even for a null action. The doAsPrivileged entry points need the
		// separate threadSubjectDoAsPrivileged permission.
		SecurityManager sm = System.getSecurityManager();
		if (sm != null) {
			if (privilege) {
				sm.checkPermission(new AuthPermission(
						"threadSubjectDoAsPrivileged"));
			} else {
				sm.checkPermission(new AuthPermission("threadSubjectDoAs"));
			}
		}

		if (action == null) {
			throw new NullPointerException("invalid null action");
		}

		final ThreadSubject threadSubject = getThreadSubject();

		if (threadSubject != null) {

			// The native library is loaded lazily and only once a provider exists, because the
			// native methods are called on the provider instance.
			if (alreadyLoaded == false)
				ensureLoaded();
			// acc is passed on only for the privileged variants; plain doAs ignores it.
			if (privilege)
				result = threadSubject.doAsThreadSubjectPrivileged(subject,
						action, acc);
			else
				result = threadSubject.doAsThreadSubject(subject, action);
		} else {
			throw new UnsupportedOperationException(
					"no ThreadSubject implementation found");
		}
		return result;
	}

	private static Object privateDoAs(final Subject subject,
			final PrivilegedExceptionAction action,
			final AccessControlContext acc, final boolean privilege)
			throws PrivilegedActionException {

		SecurityManager sm = System.getSecurityManager();
		if (sm != null) {
			if (privilege) {
				sm.checkPermission(new AuthPermission(
						"threadSubjectDoAsPrivileged"));
			} else {
				sm.checkPermission(new AuthPermission("threadSubjectDoAs"));
			}
		}

		Object result = null;

		if (action == null) {
			throw new NullPointerException("invalid null action");
		}

		final ThreadSubject threadSubject = getThreadSubject();

		if (threadSubject != null) {
			try {
				// The load is inside the try, but UnsatisfiedLinkError is an Error and passes
				// through uncaught.
				if (alreadyLoaded == false)
					ensureLoaded();
				if (privilege)
					result = threadSubject.doAsThreadSubjectPrivileged(subject,
							action, acc);
				else
					result = threadSubject.doAsThreadSubject(subject, action);
			} catch (Exception pae) {
				// Runtime exceptions and the PrivilegedActionException that carries the action's
				// checked exception propagate unchanged; any other checked exception is wrapped in a
				// PrivilegedActionException.
				if (pae instanceof RuntimeException)
					throw (RuntimeException) pae;
				if (pae instanceof PrivilegedActionException)
					throw (PrivilegedActionException) pae;
				throw new PrivilegedActionException(pae);
			}
		} else {
			throw new UnsupportedOperationException(
					"no ThreadSubject implementation found");
		}
		return result;
	}

	protected abstract void restore() throws UnsupportedOperationException,
			SecurityException;

	protected abstract void set(Subject subject)
			throws UnsupportedOperationException, SecurityException;
}
