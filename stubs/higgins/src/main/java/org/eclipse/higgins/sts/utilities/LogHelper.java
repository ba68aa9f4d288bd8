// Stand-in for the WS-Trust token service utilities (not served by any registry): a named trace log
// over java.util.logging.
package org.eclipse.higgins.sts.utilities;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogHelper {
    private final Logger logger;

    public LogHelper(String name) {
        logger = Logger.getLogger(name);
    }

    public void trace(String message) {
        logger.log(Level.FINE, message);
    }

    public void error(String message, Throwable t) {
        logger.log(Level.WARNING, message, t);
    }
}
