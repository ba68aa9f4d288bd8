/*
 * Binds a Subject to the current thread through native code, loading the NTThreadSubject library
 * the first time restore, set or whoaminow runs. set takes an NTNumericCredential from the
 * Subject's public credentials and hands it to set0. If the Subject has none, set throws
 * UnsupportedOperationException.
 */
package com.ibm.security.auth;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Set;

import javax.security.auth.Subject;

public final class NTThreadSubject extends ThreadSubject {

    private static boolean alreadyLoaded = false;

    /**
     * The load runs under doPrivileged. If loadLibrary throws, the flag stays false, so the next
     * call tries again.
     */
    private static void ensureLoaded() {
	AccessController.doPrivileged(
    	    new PrivilegedAction() {
    	    	public Object run() {
                    System.loadLibrary("NTThreadSubject");
	    	    return null;
		}
	    }
	);

	alreadyLoaded= true;
    }

    protected void restore() throws UnsupportedOperationException, SecurityException {
	if (!alreadyLoaded) {
	    ensureLoaded();
	}
    
    	restore0();
    }

    private native void restore0() throws UnsupportedOperationException;

    protected void set(Subject subject) throws UnsupportedOperationException, SecurityException {
	if (!alreadyLoaded) {
	    ensureLoaded();
	}
    
    	try {
	    subject.getPrincipals();
	    // A ClassNotFoundException from this lookup is rethrown as UnsupportedOperationException.
	    Set publicCredentials = ((Set)subject.getPublicCredentials(Class.forName("com.ibm.security.auth.NTNumericCredential")));
	    if (publicCredentials.isEmpty()) {
		throw new UnsupportedOperationException("No NT public credentials exist for this Subject");
	    }
	    
	    // When several credentials match, only the first one the set's iterator yields is passed
	    // on.
	    NTNumericCredential cred = (NTNumericCredential)publicCredentials.iterator().next();
    	    set0(cred);
	}
	catch (ClassNotFoundException e) {
	    throw new UnsupportedOperationException("Configuration error, cannot find com.ibm.security.auth.NTNumericCredential");
	}
    }
    
    
    private native void set0(NTNumericCredential cred) throws UnsupportedOperationException;

    Subject currentSubject;

    public static void whoaminow() {
	if (!alreadyLoaded) {
	    ensureLoaded();
	}
    
    	whoaminow0();
    }

    private static native void whoaminow0();
}
