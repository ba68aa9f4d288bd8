/*
 * Gives the crypto package one shared java.util.logging Logger, created once when Log is
 * initialized.
 */
package com.ibm.lwi.security.crypto;

import java.util.logging.Logger;

public class Log
{
    public static final String _sccs_id = "@(#)65        1.3  src/lwi/security/com.ibm.lwi.security.crypto/src/com/ibm/lwi/security/crypto/Log.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:08:24";

    public static Logger logger = Logger.getLogger("com.ibm.lwi.security.crypto");

}
