/*
 * Loads the package's external message bundle once at class initialization and exposes it through
 * one shared Formatter.
 */
package com.ibm.lwi.security.crypto;

import com.ibm.lwi.security.utils.Formatter;

import java.util.ResourceBundle;

public class Msg
{
    public static final String _sccs_id = "@(#)67        1.3  src/lwi/security/com.ibm.lwi.security.crypto/src/com/ibm/lwi/security/crypto/Msg.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:08:24";

    public static Formatter formatter = null;


    static {
        // A missing bundle makes getBundle throw, failing class initialization.
        formatter = new Formatter(ResourceBundle.getBundle("com.ibm.lwi.security.crypto.nls.ExternalMessages"));
    }
}
