package com.ibm.lwi.stopmonitor;

import com.ibm.lwi.application.services.ILWIApplicationServices;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.startlevel.StartLevel;

/**
 * Bundle activator that, while the framework is shutting down, asks the registered
 * ILWIApplicationServices to stop when this bundle is stopped.
 */
public class StopMonitor extends Plugin {


    // -- Fields ---------------------------------------------------

    private BundleContext _context;

    // === static fields =================================================

    private static Logger logger = Logger.getLogger(StopMonitor.class.getName());
    private static String DISABLE_STOP_MONITOR = "com.ibm.lwi.disableStopMonitor";

    // -- Methods --------------------------------------------------

    @Override
    public void start(BundleContext bundleContext) {

        boolean LOGFINEST = logger.isLoggable(Level.FINEST);

        // save this now we can Stop ourself later on
        _context = bundleContext;

        // If the property that disables the stop monitor plugin is set then we simply ignore all stop events. 
        boolean disableStopMonitor = Boolean.getBoolean(DISABLE_STOP_MONITOR);

        if (LOGFINEST) logger.finest(DISABLE_STOP_MONITOR + "=" + disableStopMonitor);

        // When disabled, the start level is left unchanged as well.
        if (disableStopMonitor) return;

        // Raising this bundle to osgi.startLevel puts it among the last started, so it is among
        // the first stopped when the framework lowers its start level on shutdown.
        setMyStartLevel();

        if (LOGFINEST) logger.finest("Stop monitor started");
    }

    @Override
    public void stop(BundleContext bundleContext) throws Exception {

        boolean LOGFINEST = logger.isLoggable(Level.FINEST);

        // If the property that disables the stop monitor plugin is set then we simply ignore all stop events. 
        boolean disableStopMonitor = Boolean.getBoolean(DISABLE_STOP_MONITOR);

        if (LOGFINEST) logger.finest("DISABLE_STOP_MONITOR=" + disableStopMonitor);

        // The property is read again here, so setting it after start still takes effect at stop.
        if (disableStopMonitor) return;

        if (LOGFINEST) logger.finest("Stop request received.");

        // if the framework is not shutting down then we can safely let this deactivation work continue
        if (!frameworkShutdownInProgress()) return;

        ServiceReference servref = _context.getServiceReference(ILWIApplicationServices.class.getName());
        if (LOGFINEST) logger.finest("LWIApplication service " + servref);
        // With no application service registered there is nothing to stop.
        if (servref == null) return;

        ILWIApplicationServices service = (ILWIApplicationServices) _context.getService(servref);

        if (LOGFINEST) logger.finest("Requesting LWIApplication to stop");

        service.stop();
    }

    /**
     * Find out if the Framework.shutdown method is on the current stack
     */
    private boolean frameworkShutdownInProgress() {

        boolean LOGFINEST = logger.isLoggable(Level.FINEST);

        StackTraceElement[] currentStack = Thread.currentThread().getStackTrace();
        // Any class name ending in "Framework" with a method named shutdown counts, whatever its
        // package.
        for (int sindex = 0; sindex < currentStack.length; sindex++) {

            StackTraceElement stackEntry = currentStack[sindex];

            if (LOGFINEST) logger.finest("Stack[" + sindex + "]" + stackEntry.getClassName() + "." + stackEntry.getMethodName());

            // look for Framework.shutdown in the stack trace. 
            if (stackEntry.getClassName().endsWith("Framework") && stackEntry.getMethodName().equals("shutdown")) return true;
        }

        if (LOGFINEST) logger.finest("Framework.shutdown not detected.");

        return false;
    }

    /**
     * Set the start level of this bundle to the osgi.startLevel.
     */
    private void setMyStartLevel() {

        boolean LOGFINEST = logger.isLoggable(Level.FINEST);

        // get the startup level service for the framework

        ServiceReference servref = _context.getServiceReference(StartLevel.class.getName());
        if (LOGFINEST) logger.finest("StartLevel service reference: " + servref);

        if (servref == null) return;

        Object service = _context.getService(servref);
        if (LOGFINEST) logger.finest("Start Level Service: " + service);
        if (service == null) return;

        // This check prevents a ClassCastException if the registered object is not a StartLevel as
        // this bundle sees it.
        if (!(service instanceof StartLevel)) {
            logger.finest("Start Level service is not StartLevel class: " + service.getClass());
            return;
        }

        // if we get this far then we can start the real work

        StartLevel startLevelService = (StartLevel) service;

        Integer osgiStartLevel = Integer.getInteger("osgi.startLevel");
        if (LOGFINEST) logger.finest("osgi start level: " + osgiStartLevel);
        // Integer.getInteger gives null when the property is unset or not a number, so the level
        // is left unchanged.
        if (osgiStartLevel == null) return;

        startLevelService.setBundleStartLevel(_context.getBundle(), osgiStartLevel);
    }
}
