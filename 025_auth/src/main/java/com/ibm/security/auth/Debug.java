/*
 * Reads the java.security.auth.debug system property once, at class load, and lowercases it. If
 * the value is exactly "help", it prints the option list and exits the JVM. getInstance returns a
 * Debug carrying a prefix only when isOn accepts the option, and returns null otherwise, so
 * callers must null-check before printing.
 */
package com.ibm.security.auth;

import java.security.AccessController;
import java.security.PrivilegedAction;

class Debug {
    private String prefix;
    private static String args;

    static {
        // The read runs inside doPrivileged, so the property lookup is checked against this
        // class's permissions rather than its callers'.
        args = (String) AccessController.doPrivileged(new PrivilegedAction() {
            public Object run () {
                return System.getProperty("java.security.auth.debug");
            }});
        if (args != null) {
            args = args.toLowerCase();

            // Only the exact value "help" triggers this; "help,policy" does not.
            if (args.equals("help")) {
                Help();
            }
        }
    }

    public static void Help() {
        System.err.println();
        System.err.println("all   all JAAS debugging");
        System.err.println("logincontext   login context debugging");
        System.err.println("policy   principal-based policy");
        System.err.println("auth   principal-based access control");
        System.err.println("combiner   principal-based domain combiner");
        System.err.println();

        // This exits the JVM during class initialization, before any caller gets an instance.
        System.exit(0);
    }

    public static Debug getInstance(String option) {
        return getInstance(option, option);
    }

    public static Debug getInstance(String option, String prefix) {
        if (isOn(option)) {
            Debug d = new Debug();
            d.prefix = prefix;
            return d;
        } else {
            return null;
        }
    }

    public static boolean isOn(String option) {
        if (args == null) {
            return false;
        } else {
            // Matching is by substring: with args "policy,auth", isOn("auth") is true and
            // isOn("combiner") is false.
            if (args.indexOf("all") != -1) {
                return true;
            } else {
                return (args.indexOf(option) != -1);
            }
        }
    }

    public void println() {
        System.err.println(prefix + ":");
    }

    public void println(String message) {
        System.err.println(prefix+ ": " + message);
    }

    public static void println(String prefix, String message) {
        System.err.println(prefix+ ": " + message);
    }
}
