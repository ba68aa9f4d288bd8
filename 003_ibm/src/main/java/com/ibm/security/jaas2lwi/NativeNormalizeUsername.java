/*
 * Returns the registered form of a username as given by LwiNativeProvider.getUserRegisteredName.
 * init only reads the "debug" option, which is interpreted by Util.strToBool.
 */
package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.INormalizeUsername;
import com.ibm.lwi.security.nativeproviders.LwiNativeProvider;

import java.util.Map;
import java.util.logging.Logger;

/**
 * This class allows us to natively return the registered case
 * for the username.
 *
 */
public class NativeNormalizeUsername implements INormalizeUsername {
    public static final String _sccs_id = "@(#)87        1.2  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/NativeNormalizeUsername.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:23";

    private static final String CLASS_NAME = NativeNormalizeUsername.class.getName();
    private static Logger logger = Logger.getLogger(NativeNormalizeUsername.class.getPackage().getName());

    private boolean debug;

    @Override
    public void init(Map options) {
        logger.entering(CLASS_NAME, "init");

        debug = Util.strToBool((String)options.get("debug"));

        logger.exiting(CLASS_NAME, "init");
    }

    @Override
    public String getNormalizedName(String username) {
        logger.entering(CLASS_NAME, "getNormalizedName", username);

        String res = username;

        // A null username skips the native lookup and is returned as null. Any other value,
        // including an empty string, is passed to the provider.
        if (username != null) {
            // The provider's result is returned as is, with no fallback to the input.
            res = LwiNativeProvider.getUserRegisteredName(username);
        }

        if (debug) System.out.println("NativeNormalizeUsername: getNormalizedName(" + username + ") = " + res);

        logger.exiting(CLASS_NAME, "getNormalizedName", res);

        return res;
    }
}
