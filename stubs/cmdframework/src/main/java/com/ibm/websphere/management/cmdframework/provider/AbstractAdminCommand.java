// Stand-in for the application server's admin-command framework (not served by any registry): a command with its name
// and parameters; the admin client sets the parameters and calls execute.
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractAdminCommand {
    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
    private CommandResultImpl commandResult;

    public AbstractAdminCommand(CommandMetadata metadata) {
        name = (metadata == null) ? null : metadata.getName();
    }

    public AbstractAdminCommand(CommandData data) throws CommandNotFoundException, CommandLoadException {
        name = data.getName();
        parameters.putAll(data.getParameters());
    }

    public String getName() {
        return name;
    }

    /**
     * Any parameter name is stored here, unlike the admin-command framework's own class, which
     * throws when the command's metadata does not define the name.
     */
    public void setParameter(String parameterName, Object value) {
        parameters.put(parameterName, value);
    }

    public Object getParameter(String parameterName) {
        return parameters.get(parameterName);
    }

    public CommandData getCommandData() {
        return new CommandData(name, parameters);
    }

    public void setCommandResult(CommandResultImpl result) {
        commandResult = result;
    }

    public abstract void execute();
}
