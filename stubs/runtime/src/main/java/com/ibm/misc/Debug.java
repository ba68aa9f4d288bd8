// Stand-in for the vendor runtime's com.ibm.misc.Debug: a trace facility switched on per
// component by the system property "java.security.debug" (e.g. -Djava.security.debug=certpath,
// or "all"); getInstance returns null when the component is off, as the callers expect.
package com.ibm.misc;

import java.io.PrintStream;
import java.util.Arrays;

public class Debug {

    private static final String ARGS = System.getProperty("java.security.debug", "").toLowerCase();
    private static final PrintStream OUT = System.err;

    private final String prefix;

    private Debug(String prefix) {
        this.prefix = prefix;
    }

    public static Debug getInstance(String option) {
        return getInstance(option, option);
    }

    public static Debug getInstance(String option, String prefix) {
        if (option == null || !isOn(option)) {
            return null;
        }
        return new Debug(prefix);
    }

    public static boolean isOn(String option) {
        return ARGS.contains("all") || (!option.isEmpty() && ARGS.contains(option.toLowerCase()));
    }

    public void println(String message) {
        OUT.println(prefix + ": " + message);
    }

    public void entry(long type, Object source, String method, Object... args) {
        println(name(source) + "." + method + " entry" + (args == null ? "" : " " + Arrays.deepToString(args)));
    }

    public void exit(long type, Object source, String method) {
        println(name(source) + "." + method + " exit");
    }

    public void exit(long type, Object source, String method, Object result) {
        println(name(source) + "." + method + " exit " + result);
    }

    public void exception(long type, Object source, String method, Throwable t) {
        println(name(source) + "." + method + " exception " + t);
    }

    public void text(long type, Object source, String method, Object... text) {
        println(name(source) + "." + method + " " + (text == null ? "null" : (text.length == 1 ? String.valueOf(text[0]) : Arrays.deepToString(text))));
    }

    private static String name(Object source) {
        return source instanceof Class ? ((Class<?>) source).getName() : String.valueOf(source);
    }
}
