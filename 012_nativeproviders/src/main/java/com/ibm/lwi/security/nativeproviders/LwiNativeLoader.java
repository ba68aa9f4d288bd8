package com.ibm.lwi.security.nativeproviders;

import com.ibm.lwi.security.crypto.Log;

import java.util.logging.Level;

/**
 * Loads the native library of LwiNativeProviderImpl. A missing library is logged and tolerated:
 * the Unix user and group queries do not need it, and each native call fails on its own.
 */
public class LwiNativeLoader {

    public static final String LIBRARY_NAME = "lwinativeprovider";

    private static boolean loaded = false;

    public static synchronized void loadNativeLibrary() {
        if (loaded) {
            return;
        }
        try {
            System.loadLibrary(LIBRARY_NAME);
            loaded = true;
        } catch (Throwable t) {
            Log.logger.logp(Level.WARNING, LwiNativeLoader.class.getName(), "loadNativeLibrary",
                    "Native library " + LIBRARY_NAME + " not loaded: " + t);
        }
    }

    public static boolean isUnix() {
        String osname = System.getProperty("os.name");
        return osname != null && !osname.startsWith("Windows");
    }
}
