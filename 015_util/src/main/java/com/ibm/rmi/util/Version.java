/*
 * Supplies the ORB's identifying build strings and checks that the ORB's partner version suits the
 * running JDK. Static constants combine a fixed build label with major and minor numbers read from
 * PartnerVersionUtil. logVersions writes the build string and the JVM full version to the trace
 * log, fetching the full version once and keeping it in a static field. checkVersions compares the
 * JDK's major.minor from java.version with whether the ORB is 1.4 or later, and turns a mismatch
 * into an INITIALIZE exception.
 */
package com.ibm.rmi.util;

import com.ibm.CORBA.ras.ORBRas;

import java.security.AccessController;
import java.security.PrivilegedAction;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;

/**
 *
 * The Statement of Version
 *
 */


public class Version
{

    public static final String PROJECT_NAME = "IBM Java ORB";
    public static final String BUILD = "cxia321411ifx-20060317";
    public static final String FULL     = PROJECT_NAME + " build " + BUILD;
    /**
     * Built during class initialization as the major number in hex, a colon, then the minor in
     * decimal; for example major 10 and minor 3 give "a:3".
     */
    public static final String PARTNER_VERSION = Integer.toHexString(
        (int)getVersionMajor()) + ":" + getVersionMinor();

    /** The full build string followed by the partner version. */
    public static final String MAIN     =
		FULL + " version " + PARTNER_VERSION;


    public static String asString()
    {
        return FULL;
    }

    public static String getBuildLevel()
    {
        return BUILD;
    }

    public static short getVersionMajor()
    {
        return com.ibm.rmi.util.PartnerVersionUtil.getORB_MAJOR();
    }

    public static short getVersionMinor()
    {
        return com.ibm.rmi.util.PartnerVersionUtil.getORB_MINOR();
    }

    private static final String thisClassName = "com.ibm.rmi.util.Version";

    private static String getBaseversion () {
        // The lookup runs inside doPrivileged so it succeeds when this code holds the property
        // permission even if its callers do not.
        String version = (String)
            AccessController.doPrivileged(
               new PrivilegedAction()
               {
                   public Object run() {
                      return System.getProperty("java.version");
                   }
               });

        int pos;
        // We want to extract everything before the second FULL STOP
        pos = version.indexOf('.');
        // The second search starts just past the first dot; "1.4.2" has dots at 1 and 3, giving
        // "1.4". With no first dot, pos is -1, the search restarts at 0 and also fails, so the
        // whole string is returned.
        pos = version.indexOf('.', pos+1);

        if (pos < 0)
        {
            return version;
        }

        return version.substring(0, pos);
    }

    private static String getFullversion ()
    {
        return (String)AccessController.doPrivileged(
            new PrivilegedAction()
            {
                public Object run()
                {
                    return System.getProperty("java.fullversion");
                }
            });
    }
    /**
     * Null until the first traced logVersions call fills it.
     */
    private static String fullversion = null;

    public static void logVersions ()
    {
        final String methodName = "logVersions";

        // Nothing is fetched or logged unless trace logging is on.
        if(ORBRas.isTrcLogging)
        {
            if (fullversion == null)
            {
                fullversion = getFullversion();
            }

            // Log the ORB buildlevel and version early in the log
            ORBRas.orbTrcLogger.trace( 8208L,
                                       thisClassName,
                                       methodName + ":110",
									   Version.asString()
									   );

            // Log the java fullversion early in the log
            ORBRas.orbTrcLogger.trace( 8208L,
                                       thisClassName,
                                       methodName + ":114",
									   fullversion
									   );
        }
    }

    public static void checkVersions () {

        final String methodName = "checkVersions";
        String currentclassname = thisClassName;

        String baseversion = getBaseversion();
        short major = getVersionMajor();
        short minor = getVersionMinor();
        // "1.4" parses to 1.4; a non-numeric base version throws NumberFormatException here,
        // before the try, so it is not wrapped in INITIALIZE.
        double basevers = (Double.valueOf(baseversion)).doubleValue();

        // Only two pairings fail: a pre-1.4 ORB with a JDK of 1.4 or later, and a 1.4-or-later ORB
        // with an older JDK; anything else returns normally.
        try {
            if ((!com.ibm.rmi.util.PartnerVersionUtil.isORB14OrGreater(
                                   major, minor)) && (basevers >= 1.4)) {
                     String message = "Cannot use a 1.3.x ORB with a 1.4.x JDK";
                System.err.println (message);
                throw new Exception (message);
            }
	    else if ((com.ibm.rmi.util.PartnerVersionUtil.isORB14OrGreater(
                                   major, minor)) && (basevers < 1.4)) {
                String message = "Cannot use a 1.4.x ORB with a 1.3.x JDK";
                System.err.println (message);
                throw new Exception (message);
            }
        } catch (Exception exception) {
            // Each mismatch has already been printed to stderr; here it is traced, then rethrown
            // as the CORBA system exception INITIALIZE with COMPLETED_NO.
            ORBRas.orbTrcLogger.exception( 4104L,
                                           currentclassname,
                                           methodName + ":149",
										   exception
                                            );

            throw new INITIALIZE( exception.toString()
                                , 1229124869
                                , CompletionStatus.COMPLETED_NO );
        }
    }



    /**
     *  Command-line test to write MAIN on System.out.
     */
    public static void main( String[] argv )
    {
        System.out.println( MAIN );
    }
}
