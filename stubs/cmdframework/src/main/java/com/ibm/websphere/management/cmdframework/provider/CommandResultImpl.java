// Stand-in for the application server's admin-command framework (not served by any registry): the result of a
// command, its exception and its warnings.
package com.ibm.websphere.management.cmdframework.provider;

import java.util.ArrayList;
import java.util.List;

public class CommandResultImpl {
    private Object result;
    private Throwable exception;
    private final List<String> warnings = new ArrayList<String>();

    public void reset() {
        result = null;
        exception = null;
        warnings.clear();
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public void addWarnings(String warning) {
        warnings.add(warning);
    }

    public List<String> getWarnings() {
        return warnings;
    }
}
