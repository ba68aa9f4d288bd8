/*
 * Reads certificate-path revocation settings from system properties once, in the static
 * initializer, and caches them in static fields that the static getters return without reading
 * again. Each boolean switch becomes true only for the text "true" in any case; a missing or other
 * value gives false. The OCSP responder, timeout and clock-skew properties are read only when
 * ocsp.enable is true, so with OCSP off their getters see null and return null or the defaults.
 * Timeout and skew values are kept as text in seconds and turned into milliseconds on each getter
 * call, so a malformed number is only noticed there, not when the class loads.
 */
package com.ibm.security.cert;

import com.ibm.misc.Debug;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * This class contains methods which return System Properties which affect
 * the operation of the PKIX CertPathValidator
 */

public class CertPathSystemProperties {
    /**
     * When debug is non-null, the static block prints every value it reads to standard output.
     */
    private static final Debug debug = Debug.getInstance("certpath");
    /**
     * Each flag is set once in the static block and stays false unless its property is the text
     * "true".
     */
    private static boolean onlyEECert = false;
    private static boolean enableCRLDP = false;
    private static boolean enableNULLCRLDP = false;
    private static boolean enableDELTACRL = false;
    private static boolean enableAIAEXT = false;
    private static boolean enableOCSP = false;
    /**
     * The OCSP strings stay null unless ocsp.enable is true and the matching property is set.
     */
    private static String ocspResponderURL = null;
    private static String ocspResponderCertSubjectName = null;
    private static String ocspResponderCertIssuerName = null;
    private static String ocspResponderCertSerialNumber = null;
    /**
     * Holds the raw text of the property, meant as seconds; getOCSPConnectTimeout converts it on
     * each call.
     */
    private static String ocspConnectTimeout = null;
    /**
     * In milliseconds, unlike the property values, which are seconds: 15000 ms is the 15 seconds
     * the debug message reports as the default.
     */
    private final static int DEFAULT_OCSP_CONNECT_TIMEOUT = 15000;  // 15 sec
    private static String crlsConnectTimeout = null;
    private final static int DEFAULT_CRLS_CONNECT_TIMEOUT = 15000;  // 15 sec
    /**
     * Raw seconds text for the clock skew, converted by getOCSPClockSkew.
     */
    private static String ocspClockSkew = null;
    /**
     * 900000 ms is the 900 seconds named in the debug message.
     */
    private final static int DEFAULT_OCSP_CLOCK_SKEW = 900000; // 15 minutes
    
    static {
        String onlyEECertProp = null;
        
        // doPrivileged runs the read with this class's own permissions, so under a security
        // manager a caller that lacks property-read permission does not make class initialization
        // fail.
        onlyEECertProp = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return System.getProperty("com.ibm.security.onlyCheckRevocationOfEECert");
            }
        });
        
        // new Boolean(String) is true only for "true" ignoring case, so null, "yes" or "1" all
        // leave the flag false.
        onlyEECert = new Boolean(onlyEECertProp).booleanValue();
        if ( debug != null ){
            System.out.println("CertPathSystemProperties.java:  com.ibm.security.onlyCheckRevocationOfEECert = " + onlyEECert);
        }
        
        String enableCRLDPProp = null;
        
        enableCRLDPProp = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return System.getProperty("com.ibm.security.enableCRLDP");
            }
        });
        
        enableCRLDP = new Boolean(enableCRLDPProp).booleanValue();
        if ( debug != null ){
            System.out.println("CertPathSystemProperties.java:  com.ibm.security.enableCRLDP = " + enableCRLDP);
        }
        
        // Read on its own; nothing here makes this flag depend on enableCRLDP.
        String enableNULLCRLDPProp = null;
        
        enableNULLCRLDPProp = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return System.getProperty("com.ibm.security.enableNULLCRLDP");
            }
        });
        
        enableNULLCRLDP = new Boolean(enableNULLCRLDPProp).booleanValue();
        if ( debug != null ){
            System.out.println("CertPathSystemProperties.java:  com.ibm.security.enableNULLCRLDP = " + enableNULLCRLDP);
        }
        
        String enableDELTACRLProp = null;
        
        enableDELTACRLProp = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return System.getProperty("com.ibm.security.enableDELTACRL");
            }
        });
        
        enableDELTACRL = new Boolean(enableDELTACRLProp).booleanValue();
        if ( debug != null ){
            System.out.println("CertPathSystemProperties.java:  com.ibm.security.enableDELTACRL = " + enableDELTACRL);
        }
        String enableAIAEXTProp = null;
        
        enableAIAEXTProp = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return System.getProperty("com.ibm.security.enableAIAEXT");
            }
        });
        
        enableAIAEXT = new Boolean(enableAIAEXTProp).booleanValue();
        if ( debug != null ){
            System.out.println("CertPathSystemProperties.java:  com.ibm.security.enableAIAEXT = " + enableAIAEXT);
        }
        
        
        String enableOCSPProp = null;
        
        enableOCSPProp = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return System.getProperty("ocsp.enable");
            }
        });
        
        enableOCSP = new Boolean(enableOCSPProp).booleanValue();
        if ( debug != null ){
            System.out.println("CertPathSystemProperties.java:  ocsp.enable = " + enableOCSP);
        }
        
        // The whole block is skipped when OCSP is off, so the responder and OCSP timing fields
        // keep null even if those properties are set, and their getters return null or the
        // defaults.
        if ( enableOCSP == true ) {
            
            // The URL and the three responder certificate values are stored as given; nothing here
            // checks their format or that they agree with each other.
            ocspResponderURL = (String)AccessController.doPrivileged(new java.security.PrivilegedAction()
            {
                public Object run()
                {
                    return System.getProperty("ocsp.responderURL");
                }
            });
            
            if ( debug != null ){
                if ( ocspResponderURL != null ){
                    System.out.println("CertPathSystemProperties.java:  ocsp.responderURL = " + ocspResponderURL);
                }
                else {
                    System.out.println("CertPathSystemProperties.java:  ocsp.responderURL = null");
                }
            }
            
            
            ocspResponderCertSubjectName = (String)AccessController.doPrivileged(new java.security.PrivilegedAction()
            {
                public Object run()
                {
                    return System.getProperty("ocsp.responderCertSubjectName");
                }
            });
            
            if ( debug != null ){
                if ( ocspResponderCertSubjectName != null ){
                    System.out.println("CertPathSystemProperties.java:  ocsp.responderCertSubjectName = " + ocspResponderCertSubjectName);
                }
                else {
                    System.out.println("CertPathSystemProperties.java:  ocsp.responderCertSubjectName = null");
                }
            }
            
            ocspResponderCertIssuerName = (String)AccessController.doPrivileged(new java.security.PrivilegedAction()
            {
                public Object run()
                {
                    return System.getProperty("ocsp.responderCertIssuerName");
                }
            });
            
            if ( debug != null ){
                if ( ocspResponderCertIssuerName != null ){
                    System.out.println("CertPathSystemProperties.java:  ocsp.responderCertIssuerName = " + ocspResponderCertIssuerName);
                }
                else {
                    System.out.println("CertPathSystemProperties.java:  ocsp.responderCertIssuerName = null");
                }
            }
            
            ocspResponderCertSerialNumber = (String)AccessController.doPrivileged(new java.security.PrivilegedAction()
            {
                public Object run()
                {
                    return System.getProperty("ocsp.responderCertSerialNumber");
                }
            });
            
            if ( debug != null ){
                if ( ocspResponderCertSerialNumber != null ){
                    System.out.println("CertPathSystemProperties.java:  ocsp.responderCertSerialNumber = " + ocspResponderCertSerialNumber);
                }
                else {
                    System.out.println("CertPathSystemProperties.java:  ocsp.responderCertSerialNumber = null");
                }
            }
            
            // Kept as a string; the debug text treats it as seconds, matching the multiply by 1000
            // in getOCSPConnectTimeout.
            ocspConnectTimeout = (String)AccessController.doPrivileged(new PrivilegedAction()
            {
                public Object run()
                {
                    return System.getProperty("com.ibm.security.ocsp.timeout");
                }
            });
            
            if ( debug != null ){
                if ( ocspConnectTimeout != null ){
                    
                    System.out.println("CertPathSystemProperties.java:  com.ibm.security.ocsp.timeout  = " + ocspConnectTimeout + " seconds");
                }
                else {
                    System.out.println("CertPathSystemProperties.java:  com.ibm.security.ocsp.timeout  = null." +
                            "  A default value of 15 will be used.");
                }
            }
            
            // Also stored as text in seconds; getOCSPClockSkew does the conversion and the
            // fallback to 900000 ms.
            ocspClockSkew = (String)AccessController.doPrivileged(new PrivilegedAction()
            {
                public Object run()
                {
                    return System.getProperty("com.ibm.security.ocsp.clockSkew");
                }
            });
            
            if ( debug != null ){
                if ( ocspClockSkew != null ){
                    
                    System.out.println("CertPathSystemProperties.java:  com.ibm.security.ocsp.clockSkew  = " + ocspClockSkew + " seconds");
                }
                else {
                    System.out.println("CertPathSystemProperties.java:  com.ibm.security.ocsp.clockSkew  = null." +
                            "  A default value of 900 will be used.");
                }
            }
            
        }  // End of if OCSP is enabled
        
        
        // Read outside the OCSP block, so the CRL timeout is loaded whether or not OCSP is
        // enabled.
        crlsConnectTimeout = (String)AccessController.doPrivileged(new PrivilegedAction()
        {
            public Object run()
            {
                return System.getProperty("com.ibm.security.crls.timeout");
            }
        });
        
        if ( debug != null ){
            if ( crlsConnectTimeout != null ){
                
                System.out.println("CertPathSystemProperties.java:  com.ibm.security.crls.timeout  = " + crlsConnectTimeout + " seconds");
            }
            else {
                System.out.println("CertPathSystemProperties.java:  com.ibm.security.crls.timeout  = null." +
                        "  A default value of 15 will be used.");
            }
        }
        
    } // End of static block
    
    
    /**
     * Is cert revocation checking only enabled on the target (end entity) cert?
     * <p>
     * Determined from the com.ibm.security.onlyCheckRevocationOfEECert
     * system property.
     * @return true if cert revocation is only enabled on the target cert
     */
    public static boolean getOnlyEECert() {
        return onlyEECert;
    }
    
    /**
     * Is CRLDP algorithm for checking revocation enabled?
     * <p>
     * Determined from the System Property
     * <code>com.ibm.security.enableCRLDP</code>.
     *
     * @return true if CRLDP is enabled
     */
    public static boolean getEnableCRLDP() {
        return enableCRLDP;
    }
    
    /**
     * Is NULLCRLDP algorithm for checking revocation enabled?
     * <p>
     * Determined from the System Property
     * <code>com.ibm.security.enableNULLCRLDP</code>.
     *
     * @return true if NULLCRLDP is enabled
     */
    public static boolean getEnableNULLCRLDP() {
        return enableNULLCRLDP;
    }
    
    
    /**
     * Is AIA Extension check enabled?
     * <p>
     * Determined from the System Property
     * <code>com.ibm.security.enableAIAEXT</code>.
     *
     * @return true if the AIA Extension check is enabled
     */
    public static boolean getEnableAIAEXT() {
        return enableAIAEXT;
    }
    
    /**
     * Is OCSP enabled?
     * <p>
     * Determined from the System Property <code>ocsp.enable</code>.
     *
     * @return true if OCSP is enabled
     */
    public static boolean getEnableOCSP() {
        return enableOCSP;
    }
    
    
    /**
     * Get OCSP Responder  URL.
     * <p>
     * Determined from the System Property <code>ocsp.responderURL</code>.
     *
     * @return the OCSP Responder URL, or null if not set
     */
    public static String getOCSPResponderURL() {
        // Null when ocsp.enable was not true at class load or when the property is unset.
        return ocspResponderURL;
    }
    
    /**
     * Get the Subject Name in the OCSP Responder Certificate
     * <p>
     * Determined from the System Property
     * <code>ocsp.responderCertSubjectName</code>.
     *
     * @return the subject name, or null if not set
     */
    public static String getOCSPResponderCertSubjectName() {
        return ocspResponderCertSubjectName;
    }
    
    /**
     * Get the Issuer Name in the OCSP Responder Certificate
     * <p>
     * Determined from the System Property
     * <code>ocsp.responderCertIssuerName</code>.
     *
     * @return the issuer name, or null if not set
     */
    public static String getOCSPResponderCertIssuerName() {
        return ocspResponderCertIssuerName;
    }
    
    /**
     * Get the Serial Number in the OCSP Responder Certificate
     * <p>
     * Determined from the System Property
     * <code>ocsp.responderCertSerialNumber</code>.
     *
     * @return the serial number, or null if not set
     */
    public static String getOCSPResponderCertSerialNumber() {
        return ocspResponderCertSerialNumber;
    }
    
    
    /**
     * Get the OCSP connect timeout in milliseconds.
     * <p>
     * Determined from the System Property
     * <code>com.ibm.security.ocsp.timeout</code>.
     *
     * @return the number of milliseconds representing the OCSP timeout
     */
    public static int getOCSPConnectTimeout() {
        int timeoutInMillis = 0;
        if ( ocspConnectTimeout != null){
            
            // Seconds to milliseconds: "30" gives 30000. Text that is not an integer, such as
            // "30s", makes new Integer throw NumberFormatException to the caller on every call.
            timeoutInMillis =  ( (new Integer(ocspConnectTimeout)).intValue() * 1000 );
            // Only negative results fall back: "-5" gives -5000 and becomes 15000, while "0" gives
            // 0 and is returned unchanged.
            if (  timeoutInMillis < 0 ){
                timeoutInMillis = DEFAULT_OCSP_CONNECT_TIMEOUT;
            }
        }
        else{
            
            // Taken when the property is unset, and also whenever OCSP was disabled, because the
            // property was then never read.
            timeoutInMillis = DEFAULT_OCSP_CONNECT_TIMEOUT;
        }
        
        return timeoutInMillis;
    }
    
    /**
     * Get the CRLS connect timeout in milliseconds.
     * <p>
     * Determined from the System Property
     * <code>com.ibm.security.crls.timeout</code>.
     *
     * @return the number of milliseconds representing the CRLS timeout
     */
    public static int getCRLSConnectTimeout() {
        
        int timeoutInMillis = 0;
        if ( crlsConnectTimeout != null){
            
            // Same conversion as the OCSP timeout: "20" gives 20000, and non-integer text throws
            // NumberFormatException.
            timeoutInMillis =  ( (new Integer(crlsConnectTimeout)).intValue() * 1000 );
            // "-1" becomes -1000 and is replaced by 15000; zero is kept.
            if (  timeoutInMillis < 0 ){
                timeoutInMillis = DEFAULT_CRLS_CONNECT_TIMEOUT;
            }
        }
        else{
            
            timeoutInMillis = DEFAULT_CRLS_CONNECT_TIMEOUT;
        }
        
        return timeoutInMillis;
    }
    
    /**
     * Get the OCSP Clock Skew in milliseconds.
     * <p>
     * Determined from the System Property
     * <code>com.ibm.security.ocsp.clockSkew</code>.
     *
     * @return the number of milliseconds representing the OCSP clock skew
     */
    public static int getOCSPClockSkew() {
        int clockSkewInMillis = 0;
        if (ocspClockSkew != null) {
            // "900" gives 900000 ms; text such as "1.5" is rejected by new Integer with
            // NumberFormatException.
            clockSkewInMillis = ((new Integer(ocspClockSkew)).intValue() * 1000);
            // A negative skew such as "-60" (-60000) is replaced by the 900000 ms default.
            if (clockSkewInMillis < 0) {
                clockSkewInMillis = DEFAULT_OCSP_CLOCK_SKEW;
            }
        }
        else {
            clockSkewInMillis = DEFAULT_OCSP_CLOCK_SKEW;
        }
        
        return clockSkewInMillis;
    }
    
    
    
    // Test driver
    public static void main(String args[]){
      
       // The instance adds nothing: the static block has already loaded every value before main
       // runs.
       new CertPathSystemProperties();
       // Prints each getter's result, so defaults show as they are applied, for example 15000 for
       // an unset OCSP timeout.
       System.out.println("=============================================================================================");
       System.out.println("\n\n\nCertpathSystemProperties.java:  main():  getOnlyEECert() returned:                     " +
       getOnlyEECert());
       System.out.println("CertpathSystemProperties.java:  main():  getEnableCRLDP() returned:                    " +
       getEnableCRLDP());
       System.out.println("CertpathSystemProperties.java:  main():  getEnableNULLCRLDP() returned:                " +
       getEnableNULLCRLDP());
       System.out.println("CertpathSystemProperties.java:  main():  getEnableAIAEXT() returned:                   " +
       getEnableAIAEXT());
       System.out.println("CertpathSystemProperties.java:  main():  getEnableOCSP() returned:                     " +
       getEnableOCSP());
       System.out.println("CertpathSystemProperties.java:  main():  getOCSPResponderURL() returned:               " +
       getOCSPResponderURL());
       System.out.println("CertpathSystemProperties.java:  main():  getOCSPResponderCertSubjectName() returned:   " +
       getOCSPResponderCertSubjectName());
       System.out.println("CertpathSystemProperties.java:  main():  getOCSPResponderCertIssuerName() returned:    " +
       getOCSPResponderCertIssuerName());
       System.out.println("CertpathSystemProperties.java:  main():  getOCSPResponderCertSerialNumber() returned:  " +
       getOCSPResponderCertSerialNumber());
       System.out.println("CertpathSystemProperties.java:  main():  getOCSPConnectTimeout() returned:             " +
       getOCSPConnectTimeout());
       System.out.println("CertpathSystemProperties.java:  main():  getCRLSConnectTimeout() returned:             " +
       getCRLSConnectTimeout());
       System.out.println("CertpathSystemProperties.java:  main():  getOCSPClockSkew() returned:                  " +
       getOCSPClockSkew());
   }
    
}
