// Stand-in for the application server's admin-command framework (not served by any registry): a command could not be
// loaded from its data.
package com.ibm.websphere.management.cmdframework;

public class CommandLoadException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandLoadException(Throwable cause) {
        super(cause);
    }
}
