// Stand-in for the application server's admin-command framework (not served by any registry): what a command is
// (its name).
package com.ibm.websphere.management.cmdframework.commandmetadata;

public class CommandMetadata {
    private final String name;

    public CommandMetadata(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
