package com.ibm.lwi.utils.cli;

/**
 * Checks the parameters of an action.
 */
public interface IActionValidator {

    /**
     * @return the value to keep for the parameter, or null if it is not valid
     */
    public String validateParam(IAction action, String key, String val);
}
