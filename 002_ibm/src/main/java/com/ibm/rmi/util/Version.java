/*
 * Reports and checks the ORB's build identity. The constants build a banner that asString extends
 * with whether the native library loaded. logVersions writes the banner and the JVM's
 * java.fullversion to the trace log, reading the property on its first traced call and caching it
 * in a static field. checkVersions compares the ORB's major version with the running JDK's
 * major.minor version and raises a CORBA INITIALIZE error when they don't match.
 */
package com.ibm.rmi.util;

import com.ibm.CORBA.ras.ORBRas;
import com.ibm.rmi.io.LibraryManager;

import java.security.AccessController;
import java.security.PrivilegedAction;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;

public class Version
{
    public static final String PROJECT_NAME = "IBM Java ORB";
    
    public static final String BUILD = "cn131-20030329";
    
    public static final String FULL = PROJECT_NAME + " " + "build" + " " + BUILD;
    
    /**
     * Integer.toHexString(0x1310) gives "1310", so this is "1310:4".
     */
    public static final String PARTNER_VERSION = (Integer.toHexString(0x1310) + ":" + 4);
    
    /**
     * Expands to "IBM Java ORB build cn131-20030329 version 1310:4".
     */
    public static final String MAIN = FULL + " version " + PARTNER_VERSION;
    
    private static final String thisClassName = "com.ibm.rmi.util.Version";
    
    public static String asString()
    {
        // The suffix reports whether LibraryManager.load returned true.
        if (LibraryManager.load())
        {
            return FULL + " using native library";
        }
        else
        {
            return FULL + " native library unavailable";
        }
    }

    public static String getBuildLevel()
    {
        return( BUILD );
    }

    public static short getVersionMajor(  )
    {
        return( (short) 0x1310 );
    }
    
    // Returns the "major.minor" part of the java.version property.
    private static String getBaseversion()
    {
      // The read runs inside doPrivileged, so under a security manager it needs only this code's
      // permission, not its callers'.
      String baseversion = (String) AccessController.doPrivileged(    
      new PrivilegedAction() {                       
      public Object run() { return System.getProperty("java.version");   

      }                                              
        }                                            
        );                                           
       // Cuts at the second dot, so "1.4.2_05" gives "1.4". A version without a second dot
       // is kept whole; a null property fails here.
       int secondDot   = baseversion.indexOf('.', baseversion.indexOf('.')+1);
       if (secondDot >= 0)
       {
           baseversion = baseversion.substring(0, secondDot);
       }

      return baseversion;
      
    }
    
    /**
     * Filled by logVersions, and only while trace logging is on.
     */
    private static String fullversion = null;
    
        private static String getFullversion()
    {
                         String fullversion = (String) AccessController.doPrivileged(    
      new PrivilegedAction() {                       
      public Object run() { return System.getProperty("java.fullversion");   

      }                                              
        }                                            
        );                                           

      return fullversion;
      
    }
    
    public static void logVersions()
    {
        // With trace logging off, nothing is read, cached or written.
        if (ORBRas.isTrcLogging)
        {
            if (fullversion == null)
            {
                fullversion = getFullversion();
            }

            ORBRas.orbTrcLogger.trace(8208L, thisClassName, "logVersions:110", FULL);
            ORBRas.orbTrcLogger.trace(8208L, thisClassName, "logVersions:117", fullversion);
        }
    }

    public static void checkVersions()
    {
        String baseversion = getBaseversion();
        
        short ORBversion = getVersionMajor();
        
        final String EMPTY_STRING = "";

        // "1.4" parses to 1.4. A value left uncut, such as "1.5-ea", throws NumberFormatException
        // here, before the try, so it is not wrapped in INITIALIZE.
        double version = Double.valueOf(baseversion);
        
        try
        {
            // getVersionMajor always returns 0x1310, which is below 0x1400, so only this branch
            // can fire: for example, a 1.4 JDK gives 1.4 >= 1.4.
            if (ORBversion < 0x1400 && version >= 1.4)
            {
                String sMsg = EMPTY_STRING + "Cannot use a 1.3.x ORB with a 1.4.x JDK";
                System.err.println(sMsg);
                throw new Exception(sMsg);
            }
            else if (ORBversion >= 0x1400 && version < 1.4)
            {
                String sMsg = EMPTY_STRING + "Cannot use a 1.4.x ORB with a 1.3.x JDK";
                System.err.println(sMsg);
                throw new Exception(sMsg);
            }
        }
        catch (Exception e)
        {
            // Each mismatch is logged here and then rethrown as INITIALIZE with COMPLETED_NO,
            // carrying the message through e.toString().
            ORBRas.orbTrcLogger.exception(4104L, thisClassName, "checkVersions:148", e);
            throw new INITIALIZE(e.toString(), 0x4942F505, CompletionStatus.COMPLETED_NO);
        }
    }

    public static void main( String[] args )
    {
        System.out.println( MAIN );
    }
}
