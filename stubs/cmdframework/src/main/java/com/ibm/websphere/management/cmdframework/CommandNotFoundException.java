// Stand-in for the application server's admin-command framework (not served by any registry): no command of that name.
package com.ibm.websphere.management.cmdframework;

public class CommandNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandNotFoundException(String commandName) {
        super("Command not found: " + commandName);
    }
}
