// Stand-in for the vendor ORB's trace facility (com.ibm.CORBA.ras.ORBRas), which no registry serves.
// It hands the trace records on to java.util.logging.
package com.ibm.CORBA.ras;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ORBRas {

    public static final TraceLogger orbTrcLogger = new TraceLogger(Logger.getLogger("com.ibm.CORBA"));

    public static boolean isTrcLogging = orbTrcLogger.logger.isLoggable(Level.FINER);

    public static class TraceLogger {
        final Logger logger;

        TraceLogger(Logger logger) {
            this.logger = logger;
        }

        public void trace(long type, String className, String methodName, Object text) {
            logger.logp(Level.FINER, className, methodName, String.valueOf(text));
        }

        public void exception(long type, String className, String methodName, Throwable t) {
            logger.logp(Level.WARNING, className, methodName, t.toString(), t);
        }
    }
}
