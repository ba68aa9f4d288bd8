package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.IFailedLoginData;
import com.ibm.lwi.security.interfaces.IFailedLoginHandler;

/**
 * This class holds the data sent to the "Failed Login Listener" module. It contains the username,
 * the error ID of the failure and the number of failed attempts. It is sent as the only public
 * credential.
 */
public class FailedLoginData implements IFailedLoginData {

    /** SCCS id */
    public static final String  _sccs_id =
        "@(#)12        1.5  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/FailedLoginData.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:16";

    /** Failed Login handler */
    private IFailedLoginHandler failedLoginHandler  = null;

    /** Username */
    private String              username            = null;

    /** Failed count */
    private int                 failedCount         =   0;

    /** Error ID */
    private int                 errorID             =  -1;

    /** Alias used for login */
    private String              alias               = null;

    /** configIndex of configEntry used to create Subject passed to this callback */
    private int                 configIndex         =  -1;

    /**
     * Create new FailedLoginData
     *
     * @param handler - failedLoginHandler
     * @param username - username
     * @param failedCount - failedCount
     * @param errorID - errorID
     */
    public FailedLoginData(IFailedLoginHandler handler, String username, Integer failedCount,
                           Integer errorID) {
        // Leaves the alias null and uses -1 for configIndex, the same value the field starts with.
        this(handler, username, failedCount, errorID, null, -1);
    }

    /**
     * Create new FailedLoginData
     *
     * @param handler - failedLoginHandler
     * @param username - username
     * @param failedCount - failedCount
     * @param errorID - errorID
     * @param alias - alias used for login
     * @param index - configIndex of FailedListener
     */
    public FailedLoginData(IFailedLoginHandler handler, String username, Integer failedCount,
                           Integer errorID, String alias, int index) {
        this.failedLoginHandler = handler;
        this.username = username;
        // A null count becomes 0 and a null error ID becomes -1, the field defaults, so unboxing
        // never throws on null.
        this.failedCount =  failedCount != null ? failedCount.intValue() : 0;
        this.errorID =  errorID != null ? errorID.intValue() : -1;
        this.alias = alias;
        this.configIndex = index;
    }

    /**
     * Get failed count.
     *
     * @return int
     */
    public int getFailedCount() {
       // In the handlers shown, -1 means either that the user is already locked
       // (FailedLoginHandler) or that no count is kept (FailedLoginHandlerOS).
       return failedCount;
    }

    /**
     * Get IFailedLoginHanler.
     *
     * @return IFailedLoginHandler
     */
    public IFailedLoginHandler getFailedLoginHandler() {
        // In the handlers shown this is the handler that built the data, passed as this from
        // postLogin.
        return failedLoginHandler;
    }

    /**
     * Get error ID.
     *
     * @return int
     */
    public int getErrorID() {
        return errorID;
    }

    /**
     * Get username
     *
     * @return String
     */
    public String getUsername() {
        return username;
    }

    /**
     * Get alias
     *
     * @return String
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Get configIndex.
     *
     * @return int
     */
    public int getConfigIndex() {
        return configIndex;
    }

    /**
     * toString method for debugging
     * @return String
     */
    public String toString() {
        // Each field goes on its own line using the platform separator. The handler is left out of
        // the output.
        String sep = System.getProperty("line.separator");
        String res = "FailedLoginData["+sep;
        res += " username = "    + username+sep;
        res += " errorID = "     + errorID+sep;
        res += " alias = "       + alias+sep;
        res += " configIndex = " + configIndex+sep;
        res += " failedCount = " + failedCount+sep;
        return res;
    }
}
