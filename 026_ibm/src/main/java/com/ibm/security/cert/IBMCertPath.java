package com.ibm.security.cert;

import com.ibm.misc.Debug;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Provider;

/**
 * The IBM Certificate path support provider
 */

//---------------------------------------------------------------------
public final class IBMCertPath extends Provider {
	
    /**
     *   This is the list of attributes describing
     *   the current version of the Provider code.
     */
    // The serialVersionUID
	static final long serialVersionUID = -7614243823781744659L;

	/**
	 * null unless "certpath" debugging is enabled. It only gates the build-level print below.
	 */
	private static final Debug debug = Debug.getInstance("certpath");
	private static final String CPREL = new String("Product Information: src/com/ibm/security/cert/IBMCertPath.java, certpath.src, certpath7.0");
	private static final String FILEVER = new String("File Version:        1.1");
	private static final String BUILDDATE = new String("Build Date:          10/03/09 15:22:08");
	private static final String FILEDESCRIPTION = new String("File Description:    CertPath Provider");
	private static final String LEGALCOPYRIGHT = new String("Legal Copyright:     Copyright z 2000");
	private static final String COMPANYNAME = new String("Company Name:        Example Corporation");
	private static final String LANGUAGE = new String("Language:            English (United States)");
	private static final String PRODUCTNAME = new String("Product Name:        IBMCertPath");
	
	/**
	 * Passed to Provider as the description text of this provider.
	 */
	private static String info = "IBMCertPath Provider implements the following:\n" +
								 "CertificateFactory                : X.509\n" +
								 "CertPathValidator              : PKIX\n" +
								 "CertStore                      : Collection, LDAP\n" + 
								 "CertPathBuilder                : PKIX\n";
								 
    
    //-----------------------------------------------------------------------------------------
    /**
     * Creates an instance of the IBMCertPath Provider.
     */
    //-----------------------------------------------------------------------------------------
    public IBMCertPath() {
        // The provider is registered under this name and version number.
        super("IBMCertPath", 1.1, info);
        
        // The entries are put inside a privileged block because Provider.put may require a
        // security permission when a SecurityManager is active.
        AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
		    	
            	put("CertPathBuilder.PKIX", "com.ibm.security.cert.PKIXCertPathBuilderImpl");
            	put("CertificateFactory.X509", "com.ibm.security.cert.CertificateFactoryImpl");
            	// This alias lets getInstance("X.509") resolve to the X509 entry.
            	put("Alg.Alias.CertificateFactory.X.509","X509");
            	// Each value must be the full name of a class with the constructor that the JCA
            	// framework expects, e.g. a CertStoreSpi constructor taking CertStoreParameters.
            	put("CertStore.Collection", "com.ibm.security.cert.CollectionCertStoreImpl");
            	put("CertStore.LDAP", "com.ibm.security.cert.ldap.LDAPCertStoreImpl");
            	put("CertPathValidator.PKIX","com.ibm.security.cert.PKIXCertPathValidatorImpl");
                return null;
            }
        });
        if (debug != null) {
            System.out.println("IBMCertPath Build-Level: " + "-" + getDebugDate("com.ibm.security.cert.IBMCertPath"));
        }        
    }
    
    //-----------------------------------------------------------------------------------------
    /**
     *   Helper method to get the build level of the specified class.
     *        
     *        
     *  @param  specifiedClass
     *  
     *          The package and class name of the class specified.
     *          Ex: "com.ibm.security.cert.IBMCertPath"
     *  
     *  @return String
     *          The build level of the specified class.           
     */
    //-----------------------------------------------------------------------------------------
    private static String getDebugDate(String specifiedClass) {
        
        String debugDate = "Unknown";
        
	    try {
	        Package p = Class.forName(specifiedClass).getPackage();
	        String implementationVersion = p.getImplementationVersion();
	        // Keeps the text after the first "_", e.g. "a_b" gives "b". Without "_", indexOf
	        // returns -1 and the whole string is kept. A missing package or version throws, and
	        // the result stays "Unknown".
	        debugDate = implementationVersion.substring(implementationVersion.indexOf("_")+1);
	    } catch (Exception e) {
	        // If version string does not exist, ignore exception
	        // and use the default debugDate value of "Unknown".
	    }
        return debugDate;
    }
        
}
