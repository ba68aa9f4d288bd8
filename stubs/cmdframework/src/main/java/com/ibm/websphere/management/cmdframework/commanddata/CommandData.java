// Stand-in for the application server's admin-command framework (not served by any registry): a command as run: its
// name and its parameters.
package com.ibm.websphere.management.cmdframework.commanddata;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandData {
    private final String name;
    private final Map<String, Object> parameters;

    public CommandData(String name, Map<String, Object> parameters) {
        this.name = name;
        this.parameters = new LinkedHashMap<String, Object>(parameters);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
