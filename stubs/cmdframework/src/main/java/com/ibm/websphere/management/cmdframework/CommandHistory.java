// Stand-in for the application server's admin-command framework (not served by any registry): the commands run so far.
package com.ibm.websphere.management.cmdframework;

import com.ibm.websphere.management.cmdframework.commanddata.CommandData;

import java.util.ArrayList;
import java.util.List;

public class CommandHistory {
    private final List<CommandData> commands = new ArrayList<CommandData>();

    public void add(CommandData data) {
        commands.add(data);
    }

    public List<CommandData> getCommands() {
        return commands;
    }
}
