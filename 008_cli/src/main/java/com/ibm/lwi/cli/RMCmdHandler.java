/*
 * Runs a command-line tool that asks a role manager for users, groups, their memberships and
 * details, and prints each answer to standard output and to the log. main hands the arguments to
 * start, which picks the action named by the first argument, validates it, loads the role manager
 * class named by a system property, and dispatches to handleAction. Validating -verifyList stores
 * the expected names in arrVerify, which verifyResult later compares with a returned list, so
 * validation must happen before the action runs. The process exit code is the return code chosen
 * in start.
 */
package com.ibm.lwi.cli;

import com.ibm.lwi.security.interfaces.IGroupInfo;
import com.ibm.lwi.security.interfaces.IRoleManager;
import com.ibm.lwi.security.interfaces.IUserInfo;
import com.ibm.lwi.utils.cli.IAction;
import com.ibm.lwi.utils.cli.IActionValidator;
import com.ibm.lwi.utils.cli.PairedAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class RMCmdHandler extends CmdHandler implements IActionValidator {

    private static final String CLASS_NAME = RMCmdHandler.class.getName();
    /**
     * Assigned only in the constructor, so the static getClassInstance needs an RMCmdHandler to
     * have been created first; each new instance reassigns the same package logger.
     */
    private static Logger logger;
    /**
     * Platform line separator, used to frame every block that is printed and logged.
     */
    private static final String sep = System.getProperty("line.separator");

    /**
     * System property whose value is the fully qualified name of the role manager class that start
     * loads.
     */
    private static final String RM_PROPERTY = "com.ibm.lwi.rolemanagerfragment";

    // Messages
    public static final String ERR_ACTION_RUN_FAILED = "ALR1607E_ACTION_RUN_FAILED";
    public static final String LOADING_CLASS = "ALR1608I_CLASS_LOADING";
    public static final String LOADING_CLASS_SUCCEEDED = "ALR1609I_CLASS_LOAD_SUCCESS";
    public static final String ERR_RM_CLASS_INVALID = "ALR1610E_CLASS_INVALID";
    public static final String INF_USER_INFO = "ALR1611I_USER_INFO";
    public static final String INF_GROUP_INFO = "ALR1612I_GROUP_INFO";
    public static final String INF_VERIF_STATUS = "ALR1613I_VERIF_STATUS";
    public static final String VERIF_STATUS_NONE = "ALR1614I_VERIF_STATUS_NONE";
    public static final String VERIF_STATUS_FULL = "ALR1615I_VERIF_STATUS_FULL";
    public static final String VERIF_STATUS_PARTIAL = "ALR1616I_VERIF_STATUS_PARTIAL";
    
    // Return codes
    public static final int SUCCESS = 0;
    /**
     * Process exit codes from start: an unknown or rejected action gives ERR_INVALID_PARAM, while
     * a missing property or an unloadable class gives ERR_FAILED.
     */
    public static final int ERR_INVALID_PARAM = 3;
    public static final int ERR_FAILED = 4;
    public static final int ERR_IO = 5;

    public static final String ACTION_GET_USERS = "-getUsers";
    public static final String ACTION_GET_GROUPS = "-getGroups";
    public static final String ACTION_GET_USERS_BY_GROUP = "-getUsersByGroup";
    public static final String ACTION_GET_GROUPS_BY_USER = "-getGroupsByUser";
    public static final String ACTION_GET_GROUPS_BY_GROUP = "-getGroupsByGroup";
    public static final String ACTION_GET_USER_INFO = "-getUserInfo";
    public static final String ACTION_GET_GROUP_INFO = "-getGroupInfo";
    public static final String ACTION_IS_USER_ADMIN = "-isUserAdministrator";

    // Subelements
    public static final String PARAM_INCLUDE_NESTED = "-includeNested";
    public static final String PARAM_VERIFY = "-verifyList";

    /**
     * Only the five actions that return name lists offer PARAM_VERIFY, matching the branches of
     * handleAction that call verifyResult. PARAM_INCLUDE_NESTED appears only for the two actions
     * whose role manager call takes a nesting flag.
     */
    private final IAction[] actions = {
        new PairedAction(ACTION_GET_USERS, false, null, new String[] {
            "-propFile",
            PARAM_VERIFY}),

        new PairedAction(ACTION_GET_GROUPS, false, null, new String[] {
            "-propFile",
            PARAM_VERIFY}),

        new PairedAction(ACTION_GET_USERS_BY_GROUP, true, new String[] {
            PARAM_INCLUDE_NESTED}, new String[] {
            "-propFile",
            PARAM_VERIFY}),

        new PairedAction(ACTION_GET_GROUPS_BY_USER, true, new String[] {
            PARAM_INCLUDE_NESTED}, new String[] {
            "-propFile",
            PARAM_VERIFY}),

        new PairedAction(ACTION_GET_GROUPS_BY_GROUP, true, null, new String[] {
            "-propFile",
            PARAM_VERIFY}),

        new PairedAction(ACTION_GET_USER_INFO, true, null, new String[] {
            "-propFile"}),

        new PairedAction(ACTION_GET_GROUP_INFO, true, null, new String[] {
            "-propFile"}),

        new PairedAction(ACTION_IS_USER_ADMIN, true, null, new String[] {
            "-propFile"})
    };

    /**
     * Expected names parsed from -verifyList by validateParam and read by verifyResult; it stays
     * null when that parameter is absent.
     */
    private String[] arrVerify;

    /**
     * Constructor.
     */
    public RMCmdHandler() {
        logger = Logger.getLogger(RMCmdHandler.class.getPackage().getName());
        final String METHOD_NAME = "RMCmdHandler";
        logger.entering(CLASS_NAME, METHOD_NAME);
        logger.exiting(CLASS_NAME, METHOD_NAME);
    }

    /**
     * Runs the command line and exits with its return code.
     */
    public static void main(final String[] args) {
        // The code returned by start becomes the exit status, for example 3 when the first
        // argument names no known action.
        System.exit(new RMCmdHandler().start(args));
    }

    /**
     * Dynamically loads a role manager class.
     * @param className the name of the role manager class.
     * @return an instance of the role manager class, or null if it could not be created.
     */
    public static Object getClassInstance(final String className) {
        final String METHOD_NAME = "getClassInstance";
        logger.entering(CLASS_NAME, METHOD_NAME, className);
        Object classInstance = null;
        try {
            logger.info(Utils.getMessage(LOADING_CLASS, className));
            // Class.forName uses the caller's class loader, and newInstance needs an accessible
            // no-argument constructor; any failure, including a class that is not found, is
            // printed and leaves classInstance null.
            Class  c = Class.forName(className);
            classInstance = c.newInstance();
            logger.info(Utils.getMessage(LOADING_CLASS_SUCCEEDED, className));
        } catch (Exception x) {
            x.printStackTrace();
        }
        logger.exiting(CLASS_NAME, METHOD_NAME, classInstance);
        return classInstance;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.lwi.cli.CmdHandler#start(java.lang.String[])
     */
    public int start(final String[] args) {
        final String METHOD_NAME = "start";
        logger.entering(CLASS_NAME, METHOD_NAME, args);
        // Register this handler as the parameter validator of every action
        for (IAction action: actions) {
            action.setValidator(this);
        }
        // The first argument selects the action, so at least one argument is required; the whole
        // array is then passed to validate.
        IAction action = Utils.getAction(actions, args[0]);
        // Starting at ERR_INVALID_PARAM means a missing or rejected action returns 3 without
        // touching any role manager.
        int res = ERR_INVALID_PARAM;
        if ((action == null) || (!action.validate(args))) {
            logger.severe(Utils.getMessage("ALR1604E_ACTION_NOT_VALID", args[0]));
        } else {
            res = SUCCESS;
            String roleMgrClass = System.getProperty(RM_PROPERTY);
            if ((roleMgrClass == null) || (roleMgrClass.length() == 0)) {
                res = ERR_FAILED;
                logger.severe(Utils.getMessage("ALR1606E_PROP_INVALID", RM_PROPERTY));
            } else {
                // The cast throws ClassCastException if the loaded class does not implement
                // IRoleManager; only a null instance is reported as ERR_RM_CLASS_INVALID.
                IRoleManager roleMgr =
                    (IRoleManager) getClassInstance(roleMgrClass);
                if (roleMgr == null) {
                    res = ERR_FAILED;
                    logger.severe(Utils.getMessage(ERR_RM_CLASS_INVALID, roleMgrClass));
                } else {
                    res = handleAction(action, roleMgr);
                }
            }
            // Reached for both ERR_FAILED paths and for any non-success code from handleAction,
            // adding a general failure message after the specific one.
            if (res != SUCCESS) {
                logger.severe(Utils.getMessage(ERR_ACTION_RUN_FAILED, args[0]));
            }
        }
        logger.exiting(CLASS_NAME, METHOD_NAME, new Integer(res));
        return res;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.lwi.utils.cli.IActionValidator#validateParam(com.ibm.lwi.utils.cli.IAction,
     * java.lang.String, java.lang.String)
     */
    public String validateParam(IAction action, String key, String val) {
        final String METHOD_NAME = "validateParam";
        logger.entering(CLASS_NAME, METHOD_NAME + "(" + key + "," + val + ")");
        String res = null;
        // -propFile is accepted only when the inherited handleProperties reports a positive count
        // for the named file; a count of zero leaves res null.
        if (key.equals("-propFile")) {
            int numProps = handleProperties(val);
            if (numProps > 0) {
                logger.info(Utils.getMessage("ALR1605I_NUM_PROPS_LOADED", "" + numProps, val));
                res = val;
            }
        } else if (key.equals(PARAM_VERIFY)) {
            if (val != null) {
                // For example "u1,u2" becomes {"u1","u2"}. Spaces are kept, so "u1, u2" yields "
                // u2", which only matches a returned name that also starts with a space.
                arrVerify = val.split(",");
                res = val;
            }
        } else {
            // Every other key, including -includeNested, is passed through unchanged.
            res = val;
        }
        logger.exiting(CLASS_NAME, METHOD_NAME + "(" + key + "," + val + ") = " + res);
        return res;
    }
    
    /**
     * Classifies the verify list against a returned list as none, partial or full, and prints the
     * status. For a partial match it also prints the names that were not found.
     */
    private void verifyResult(final String[] arr) {
        // Without -verifyList nothing is printed, so plain queries show only the result block.
        if ((arrVerify == null) || (arrVerify.length == 0)) {
            return;
        }
        final String METHOD_NAME = "verifyResult";
        logger.entering(CLASS_NAME, METHOD_NAME);
        // A null or empty result cannot contain any expected name, so the status is NONE without
        // any comparison.
        if ((arr == null) || (arr.length == 0)) {
            String msg = sep;
            msg += Utils.getMessage(INF_VERIF_STATUS);
            msg += Utils.getMessage(VERIF_STATUS_NONE);
            msg += sep;
            System.out.println(msg);
            logger.info(msg);
            logger.exiting(CLASS_NAME, METHOD_NAME + " = NONE. Empty input.");
            return;
        }
        List<String> lst = Arrays.asList(arr);
        List<String> lstNotVerified = new ArrayList<String>(arrVerify.length);
        final int nLim = arrVerify.length;
        for(int nInd = 0; nInd < nLim; ++nInd ) {
            final String verify = arrVerify[nInd];
            // List.contains uses String.equals, so matching is exact and case-sensitive.
            if (!lst.contains(verify)) {
                logger.fine("Adding not verified: " + verify);
                lstNotVerified.add(verify);
            }
        }
        logger.fine("arrVerify.length = " + arrVerify.length +", lstNotVerified.size = " + lstNotVerified.size());
        // For example, expected {a,b,c} against result {a,x} leaves {b,c} unverified: 2 is not 3,
        // so not none, and 2 > 0, so partial. Expected {a,a} against a result without a gives 2
        // unverified out of 2, which is none.
        final boolean noneVerified = lstNotVerified.size() == arrVerify.length;
        final boolean partiallyVerified = !noneVerified && lstNotVerified.size() > 0;
        String msg = sep;
        msg += Utils.getMessage(INF_VERIF_STATUS);
        // FULL is chosen only when every expected name was found, that is, when lstNotVerified is
        // empty.
        String status = (noneVerified) ? VERIF_STATUS_NONE : (partiallyVerified) ? VERIF_STATUS_PARTIAL : VERIF_STATUS_FULL;
        msg += Utils.getMessage(status);
        msg += sep;
        if (partiallyVerified) {
            final int nLim1 = lstNotVerified.size();
            for(int nInd = 0; nInd < nLim1; ++nInd ) {
                msg += lstNotVerified.get(nInd) + sep;
            }
        }
        System.out.println(msg);
        logger.info(msg);
        logger.exiting(CLASS_NAME, METHOD_NAME + " = " + status);
    }

    /**
     * Runs the role manager call that matches the action and prints its result. List results also
     * go through verifyResult. Each branch shown leaves res at SUCCESS, including the case where
     * no name matches.
     */
    private int handleAction(final IAction action, final IRoleManager roleMgr) {
        int res = SUCCESS;
        if (action.equals(ACTION_GET_USERS)) {
            String[] arr = roleMgr.getUsers();
            printResult(action, arr);
            verifyResult(arr);
        } else if (action.equals(ACTION_GET_GROUPS)) {
            String[] arr = roleMgr.getGroups();
            printResult(action, arr);
            verifyResult(arr);
        } else if (action.equals(ACTION_GET_USERS_BY_GROUP)) {
            // Boolean.valueOf gives true only for "true" in any letter case; a null value or any
            // other text gives false, so nested members are then left out.
            String[] arr = roleMgr.getUsersByGroup(action.getValue(), 
                Boolean.valueOf(action.getRequiredValue(PARAM_INCLUDE_NESTED)).booleanValue());
            printResult(action, arr);
            verifyResult(arr);
        } else if (action.equals(ACTION_GET_GROUPS_BY_USER)) {
            String[] arr = roleMgr.getGroupsByUser(action.getValue(),
                Boolean.valueOf(action.getRequiredValue(PARAM_INCLUDE_NESTED)).booleanValue());
            printResult(action, arr);
            verifyResult(arr);
        } else if (action.equals(ACTION_GET_GROUPS_BY_GROUP)) {
            String[] arr = roleMgr.getGroupsByGroup(action.getValue());
            printResult(action, arr);
            verifyResult(arr);
        } else if (action.equals(ACTION_GET_USER_INFO)) {
            // The info and administrator actions do not call verifyResult, consistent with their
            // parameter lists having no -verifyList.
            IUserInfo val = roleMgr.getUserInfo(action.getValue());
            printResult(action, val);
        } else if (action.equals(ACTION_GET_GROUP_INFO)) {
            IGroupInfo val = roleMgr.getGroupInfo(action.getValue());
            printResult(action, val);
        } else if (action.equals(ACTION_IS_USER_ADMIN)) {
            boolean val = roleMgr.isUserAdministrator(action.getValue());
            // Turned into text so the String overload of printResult can print it under the same
            // header format.
            printResult(action, val ? "true" : "false");
        }
        return res;
    }

    /**
     * Each printResult overload writes a blank line, a "*** action ***" header and then the value,
     * or "NULL" when the role manager returned null. The same text goes to standard output and to
     * the info log.
     */
    private void printResult(final IAction action, final String[] arr) {
        String msg = sep;
        msg += "*** " + action.toString() + " ***" + sep;
        if (arr != null) {
            for (String val : arr) {
                msg += val + sep;
            }
        } else {
            msg += "NULL" + sep;
        }
        System.out.println(msg);
        logger.info(msg);
    }
    
    private void printResult(final IAction action, final IUserInfo val) {
        String msg = sep;
        msg += "*** " + action.toString() + " ***" + sep;
        if (val != null) {
            // The icon itself is not printed; the message gets the word "icon" when one exists and
            // an empty string otherwise.
            msg += Utils.getMessage(INF_USER_INFO, new Object[] {
                val.getRegisteredName(),
                val.getFullName(),
                val.getDescription(),
                val.getUniqueIdentifier(), 
                val.getEmail(),
                val.getPhoneNumber(),
                val.getMobilePhoneNumber(),
                val.getPagerNumber(),
                (val.getIcon() != null) ? "icon" : ""});
        } else {
            msg += "NULL" + sep;
        }
        System.out.println(msg);
        logger.info(msg);
    }

    private void printResult(final IAction action, final IGroupInfo val) {
        String msg = sep;
        msg += "*** " + action.toString() + " ***" + sep;
        if (val != null) {
            // Only the description and unique identifier are shown for a group.
            msg += Utils.getMessage(INF_GROUP_INFO,
                val.getDescription(),
                val.getUniqueIdentifier());
        } else {
            msg += "NULL" + sep;
        }
        System.out.println(msg);
        logger.info(msg);
    }
    
    /**
     * Used for the administrator check, where the value is always "true" or "false" and so the
     * NULL branch is not reached.
     */
    private void printResult(final IAction action, final String val) {
        String msg = sep;
        msg += "*** " + action.toString() + " ***" + sep;
        if (val != null) {
            msg += val + sep;
        } else {
            msg += "NULL" + sep;
        }
        System.out.println(msg);
        logger.info(msg);
    }
}
