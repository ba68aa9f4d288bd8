package com.ibm.lwi.utils.cli;

/**
 * A command-line action with its value and parameters.
 */
public interface IAction {

    public void setValidator(IActionValidator validator);

    /**
     * Reads the action's value and parameters from the command line; false if they are not valid.
     */
    public boolean validate(String[] args);

    public String getValue();

    public String getRequiredValue(String key);

    /**
     * @return true if the action has this name
     */
    public boolean equals(String name);
}
