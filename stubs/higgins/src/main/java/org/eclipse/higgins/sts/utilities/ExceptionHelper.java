// Stand-in for the WS-Trust token service utilities (not served by any registry): logs an exception.
package org.eclipse.higgins.sts.utilities;

public class ExceptionHelper {
    public static void Log(LogHelper log, Throwable t) {
        log.error(t.toString(), t);
    }
}
