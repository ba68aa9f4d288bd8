/*
 * Checked exception that ESSAdminCommand stores in the command result when validate or perform
 * fails; each constructor prints this exception's stack trace to standard error as soon as it is
 * created, and the two taking a cause print the cause's trace as well.
 */
package com.ibm.security.ess.config.cmd;

import com.ibm.security.ess.wsfed.ESSLogger;

public class ESSAdminCommandCmdException extends Exception {
    private final String ESSAdminCommandCmdException_java_sourceCodeID = 
        ": @(#)57 1.2 ESSBASE/ws/code/ess.server.config/src/" +
        "com/ibm/security/ess/config/cmd/" +
        "ESSAdminCommandCmdException.java, ess.server.config, ESSX.ESSBASE 07/06/27 11:48:38 @(#) $";
    private static final long serialVersionUID = 3212565935787493544L;
    protected static ESSLogger logger_ = ESSLogger.getLogger(ESSAdminCommandCmdException.class);
    
    public ESSAdminCommandCmdException() {
        super();
        printStackTrace();
    }

    /**
     * cause is dereferenced here, so it must be non-null.
     */
    public ESSAdminCommandCmdException(Throwable cause) {
        super(cause);
        printStackTrace();
        cause.printStackTrace();
    }

    public ESSAdminCommandCmdException(String message) {
        super(message);
        printStackTrace();
    }
    
    public ESSAdminCommandCmdException(String message, Throwable cause) {
        super(message, cause);
        printStackTrace();
        cause.printStackTrace();
    }

}
