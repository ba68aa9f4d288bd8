/*
 * validate parses one command line into the action's value and its key/value parameters. getValue
 * and getRequiredValue return what the last validate call stored. An optional validator may
 * replace or reject each parameter value.
 */
package com.ibm.lwi.utils.cli;

import java.util.HashMap;
import java.util.Map;

/**
 * An action "name [value] -key value ...": the value follows the name when the action has one,
 * then come the parameters as key and value pairs. Every required key must be given; keys neither
 * required nor optional are not valid.
 */
public class PairedAction implements IAction {

    private final String name;
    private final boolean hasValue;
    private final String[] required;
    private final String[] optional;
    private IActionValidator validator;
    private String value;
    private final Map<String, String> params = new HashMap<String, String>();

    public PairedAction(String name, boolean hasValue, String[] required, String[] optional) {
        this.name = name;
        this.hasValue = hasValue;
        // Null key lists become empty arrays, so contains and the required-key check loop need no
        // null tests.
        this.required = required == null ? new String[0] : required;
        this.optional = optional == null ? new String[0] : optional;
    }

    public void setValidator(IActionValidator validator) {
        this.validator = validator;
    }

    private static boolean contains(String[] keys, String key) {
        for (String k : keys) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean validate(String[] args) {
        // Cleared first, so a failed call leaves no value or parameters from an earlier call.
        params.clear();
        value = null;
        if (args.length == 0 || !equals(args[0])) {
            return false;
        }
        int index = 1;
        if (hasValue) {
            // A missing value fails, and so does one starting with "-". For example,
            // {"-getUserInfo", "-includeNested", "true"} fails when the action takes a value.
            if (args.length < 2 || args[1].startsWith("-")) {
                return false;
            }
            value = args[1];
            index = 2;
        }
        for (; index < args.length; index += 2) {
            String key = args[index];
            // A key with nothing after it fails, as does an unknown key. In {"x", "-k"}, index 1
            // gives 2 >= 2, so validate returns false.
            if (index + 1 >= args.length || !(contains(required, key) || contains(optional, key))) {
                return false;
            }
            // The validator's result is stored in place of the raw text, and null rejects the
            // whole command line.
            String val = validator == null ? args[index + 1] : validator.validateParam(this, key, args[index + 1]);
            if (val == null) {
                return false;
            }
            // A repeated key keeps the later value.
            params.put(key, val);
        }
        // Required keys are checked only after all pairs are read, so they may come in any order.
        for (String key : required) {
            if (!params.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    public String getValue() {
        return value;
    }

    public String getRequiredValue(String key) {
        return params.get(key);
    }

    /**
     * An overload, not an override: only a String argument reaches it.
     */
    public boolean equals(String name) {
        return this.name.equals(name);
    }

    public String toString() {
        return name;
    }
}
