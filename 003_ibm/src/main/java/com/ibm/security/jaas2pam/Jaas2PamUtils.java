package com.ibm.security.jaas2pam;

/**
 * Keeps the exception that ended the current thread's last login, for the JAAS to PAM bridge to
 * report.
 */
public class Jaas2PamUtils {

    private static final ThreadLocal<Exception> exception = new ThreadLocal<Exception>();

    public static void setException(Exception e) {
        exception.set(e);
    }

    public static Exception getException() {
        return exception.get();
    }
}
