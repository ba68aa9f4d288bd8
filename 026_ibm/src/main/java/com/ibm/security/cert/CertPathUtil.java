/*
 * Static helpers for X.509 certification path validation. They decode certificate and CRL
 * extensions into typed values, search trust anchors, certificate collections and certificate
 * stores for a key whose signature check succeeds, combine CRL reason-flag arrays, and read CRLs
 * from an LDAP directory. Extension readers all go through getExtension, which unwraps the raw
 * octet string before the typed extension class parses it. Issuer searches run findIssuer or
 * findIssuerOfCRL, then verifyIssuer or verifyCRLIssuer, then verifySignature. The only shared
 * state is the static debug handle, which decides whether trace lines are printed.
 */
package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;
import com.ibm.security.x509.BasicConstraintsExtension;
import com.ibm.security.x509.CRLDistributionPointsExtension;
import com.ibm.security.x509.CertificatePoliciesExtension;
import com.ibm.security.x509.DistributionPoint;
import com.ibm.security.x509.ExtKeyUsageExtension;
import com.ibm.security.x509.Extension;
import com.ibm.security.x509.GeneralName;
import com.ibm.security.x509.GeneralNameInterface;
import com.ibm.security.x509.GeneralNames;
import com.ibm.security.x509.GeneralNamesException;
import com.ibm.security.x509.InhibitAnyPolicyExtension;
import com.ibm.security.x509.KeyUsageExtension;
import com.ibm.security.x509.OIDMap;
import com.ibm.security.x509.PolicyConstraintsExtension;
import com.ibm.security.x509.X500Name;
import com.ibm.security.x509.X509CRLImpl;
import com.ibm.security.x509.X509CertImpl;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CRL;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.security.auth.x500.X500Principal;

class CertPathUtil {

    /**
     * Result codes from the issuer checks; verifyCRLIssuer returns SUCCESS, NO_TRUST_BASE or
     * NAME_CHAINING_ERROR, and FAIL is the starting value that stays until a check succeeds.
     */
    static final int SUCCESS = 0;
    static final int NO_TRUST_BASE = 1;
    static final int NAME_CHAINING_ERROR = 4;
    static final int FAIL = Integer.MAX_VALUE;

    /**
     * Scheme prefixes matched case-insensitively by isSupportedURI; URI_NAME is the text that
     * stripJunk removes from the front of a general name's string form.
     */
    static final String LDAP_URI_START = "ldap://";
    static final String HTTP_URI_START = "http://";
    static final String FTP_URI_START = "ftp://";
    static final String URI_NAME = "URIName: ";

    /**
     * When this is non-null, connection and retrieval steps print trace lines to standard output
     * or standard error.
     */
    private static Debug debug = Debug.getInstance("certpath");

    /**
     * Returns the named extension value in X509CRL as an object and as a boolean.
     */
    static Object[] getExtension(String oid, X509CRL crl) throws CertPathValidatorException {
	// Slot 0 holds the criticality flag as a Boolean and slot 1 the extension's inner bytes, or
	// null when the CRL lacks the extension.
	Object[] objs=new Object[2];
	boolean critical = false;
	// The symbolic name is turned into its dotted OID string because getExtensionValue and the
	// critical OID set are keyed by that string.
	oid = OIDMap.getOID(oid).toString();
	byte[] result = crl.getExtensionValue(oid);
	if (result!=null) {
	    critical = crl.getCriticalExtensionOIDs().contains(oid);
	    try {
		// getExtensionValue returns the value still wrapped in a DER OCTET STRING; the wrapper is
		// removed so the extension constructors receive the inner encoding.
		DerValue derVal = new DerValue(result);
		result = derVal.getOctetString();
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	objs[0] = new Boolean(critical);
	objs[1] = result;
	return objs;
    }

    /**
     * Returns the named extension value in X509Certificate as an object and 
     * a boolean.
     */
    static Object[] getExtension(String oid, X509Certificate cert)
	throws CertPathValidatorException {
	Object[] objs=new Object[2];
	boolean critical = false;
	byte[] result = null;
	// An unknown symbolic name is reported here, before getOID(...).toString() on the next line
	// would dereference a null.
	if (OIDMap.getOID(oid)==null) {
	    throw new CertPathValidatorException
	      ("An internal error has occurred. The extension definition could not be found:"+oid +".");
	}
	oid = OIDMap.getOID(oid).toString();
	result = cert.getExtensionValue(oid);
	if (result!=null) {
	    // Criticality is read from the certificate's critical OID set, because the extension bytes
	    // alone do not carry the flag.
	    if (cert.getCriticalExtensionOIDs().contains(oid)) {
		critical = true;
	    } else {
		critical = false;
	    }
	    try {
		DerValue derVal = new DerValue(result);
		result = derVal.getOctetString();
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	objs[0] = new Boolean(critical);
	objs[1] = result;
	return objs;
    }

    /**
     * Removes each OID string in extOids from c; the collection is changed in place, and
     * Collection.remove leaves it unchanged for strings it does not hold.
     */
    static void removeExtensions(Collection c, String[] extOids) {
	for (int i=0;i< extOids.length;i++) {
	    c.remove(extOids[i]);
	}
    }

    /**
     * Internal method for Basic Constraints check
     */

    static Object[] getBasicConstraints(X509Certificate cert)
	throws CertPathValidatorException {
        // Result layout: slot 0 is the parsed extension or null, slot 1 the CA flag, slot 2 the
        // path length constraint.
        Object[] objs=new Object[3];
	BasicConstraintsExtension basicConstraint = null;
	Object[] result = getExtension("x509.info.extensions.BasicConstraints",
		    cert);
	if (result[1]!=null) {
	    try {
		basicConstraint = new BasicConstraintsExtension
		    (((Boolean) result[0]).booleanValue(), result[1]);
            } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	objs[0] = basicConstraint;
	// A certificate without Basic Constraints is treated as a non-CA with unlimited path length,
	// so callers always get non-null values in slots 1 and 2.
	if (basicConstraint == null) {
	    objs[1] = Boolean.FALSE;
	    objs[2] = new Integer(Integer.MAX_VALUE);
	} else {
	    try {
		objs[1] = basicConstraint.get
			("is_ca");
		objs[2] = basicConstraint.get
			("path_len");
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	return objs;
    }

    /**
     * Returns 0 only when the issuer name equals wprin and the signature verifies under wkey;
     * every other outcome throws, so callers learn about a failure through the exception message.
     */
    static int verifyIssuer(X509Certificate cert, PublicKey wkey, X500Principal wprin, String sigProv)
	throws CertPathValidatorException{
	int errorCode = FAIL;
	if (wkey == null || wprin == null) {
	    throw new CertPathValidatorException("No trust base");
	}

	// The name has to match before the signature is tried, so a key from an unrelated subject is
	// never tested.
	if (cert.getIssuerX500Principal().equals(wprin)){
	    try {
		verifySignature(cert, wkey, sigProv);
		return 0;
	    } catch (CertificateNotYetValidException e) {
		throw new CertPathValidatorException
		    (e.getMessage());
	    }
	} else {
	    throw new CertPathValidatorException("Certificate chaining error");
	}
    }

    /* find an issuer from the Collection List( the trusted certificates)
     * for this certficate.
     */
    static TrustAnchor findIssuer( X509Certificate cert, Collection collectionTA,
					String sigProv)
        throws CertPathValidatorException{

	// Walks the anchors in iteration order and returns the first whose key verifies cert. If none
	// does, it throws with the message of the last failure, which is null when the collection was
	// empty.
	X509Certificate xcert;
        TrustAnchor foundTA = null;
	Iterator iter = collectionTA.iterator();
	TrustAnchor curTA = null;
	PublicKey wkey = null;
	X500Principal  prin = null;
	int errorCode = FAIL;
	String exceptionString = null;

	// cert is re-parsed into the library's own implementation class from its encoding; an encoding
	// error stops the whole search rather than skipping one anchor.
	if (!(cert instanceof X509CertImpl)) {
	    try {
		cert = new X509CertImpl(cert.getEncoded());
	    } catch (CertificateException ex) {
		throw new CertPathValidatorException
		    (ex.getMessage());
	    }
	}

	// Each anchor's certificate goes through the untrusted check first; an anchor that fails is
	// skipped and its message becomes the candidate error text.
	UntrustedChecker untrustedChecker = new UntrustedChecker();
	while (iter.hasNext()) {
	    curTA = (TrustAnchor) iter.next();
	    /* run the untrusted checker on the trust anchor's certificate
	     * and skip this trustAnchor if it fails
	     */
	    try {
		//Note: interface is designed for certificate
		if (curTA.getTrustedCert()!=null)
	            untrustedChecker.check(curTA.getTrustedCert(),
	    		Collections.emptySet());
	    } catch (Exception ce) {
		exceptionString = ce.getMessage();
		continue;
	    }

	    /* if this trustAnchor's cert contains the cert's principal, try to
	     * verify the signature.
	     */
            xcert = curTA.getTrustedCert();
	    // Anchors that carry a certificate supply its subject and key; anchors without one fall
	    // back to the CA name and CA public key they were built with.
	    if (xcert!=null) {
		if (!(xcert instanceof X509CertImpl)) {
		    try {
			xcert = new X509CertImpl(xcert.getEncoded());
		    } catch (CertificateException ex) {
			throw new CertPathValidatorException
		    	(ex.getMessage());
		    }
		}
		wkey = xcert.getPublicKey();
		prin = xcert.getSubjectX500Principal();
		// A thrown failure leaves errorCode unchanged; since the loop breaks on the first success,
		// the value is still FAIL at this point, so the next anchor is tried.
		try {
		    errorCode = verifyIssuer(cert, wkey, prin,
	    		sigProv);
		} catch (CertPathValidatorException cpe) {
		    exceptionString = cpe.getMessage();
		}
		if (errorCode != SUCCESS) {
		    continue;
		}
		foundTA = curTA;
		break;
	    }  else {
		try {
		    prin = curTA.getCA();
		    errorCode = verifyIssuer(cert, curTA.getCAPublicKey(), prin,
					sigProv);
		} catch (CertPathValidatorException cpe) {
		    exceptionString = cpe.getMessage();
		}
		if (errorCode != SUCCESS) {
		    continue;
		}
		foundTA = curTA;
		break;
	    }
	}

	if (foundTA != null) {
	    return foundTA;
	}
        throw new CertPathValidatorException(exceptionString);
    }


    /* find an issuer from the Collection List( the trusted certificates)
     * for this certficate.
     */
    static boolean findIssuerForCRSCheck(X509Certificate cert, Collection c,
					  String sigProv) {
	// Unlike findIssuer, this variant reports only whether some certificate in c verifies cert,
	// swallowing all failures, and it performs no untrusted check on the candidates.
	X509Certificate foundCert = null;
	Iterator iter = c.iterator();
	X509Certificate curCert = null;
	PublicKey wkey = null;
	X500Principal prin = null;
	int errorCode = FAIL;

	/* if this cert contains the cert's issuer principal, try to
	 * verify the signature.
	 */
	while (iter.hasNext()) {
            // Null elements are skipped; for each remaining certificate, its subject and key are
            // offered to verifyIssuer in collection order.
            if ((curCert = ((X509Certificate)iter.next())) != null) {
		wkey = curCert.getPublicKey();
		prin = curCert.getSubjectX500Principal();
		try {
		    errorCode = verifyIssuer(cert, wkey, prin,
				sigProv);
		} catch (CertPathValidatorException cpe) {
		    continue;
		}
		if (errorCode == SUCCESS) {
		    foundCert = curCert;
		    break;
		}
	    }
	}
	/* we did not find an issuer */
	if (foundCert == null) {
	    return false;
	}
	return true;
    }

    /*
     * Internal method to verify signature
     */

    static void verifySignature(X509Certificate cert, PublicKey key, String sigProv)
	throws CertificateNotYetValidException{
	// A null sigProv uses the default provider lookup; otherwise the named provider must supply
	// the signature algorithm.
	try {
	    if (sigProv == null) {
		cert.verify(key);
	    } else {
		cert.verify(key, sigProv);
	    }
	    return;
	} catch (SignatureException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	} catch (InvalidKeyException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	} catch (NoSuchProviderException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	} catch (NoSuchAlgorithmException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	} catch (CertificateException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	}
    }

    /**
     * Returns null when the certificate has no Key Usage extension; otherwise returns a nine-slot
     * array indexed like the Key Usage bit positions.
     */
    static boolean[] getKeyUsage(X509Certificate cert)
	throws CertPathValidatorException {
	KeyUsageExtension keyUsageExt = null;
	boolean[] keyUsage = null;
	Object[] result = getExtension("x509.info.extensions.KeyUsage", cert);
	if (result[1]!=null) {
	    try {
		keyUsageExt = new KeyUsageExtension
		    (((Boolean)result[0]).booleanValue() ,result[1]);
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	if (keyUsageExt != null) {
	    try {
		// Only slots 0, 1, 2, 4, 5 and 6 are filled from named bits; the other slots keep Java's
		// default false.
		keyUsage = new boolean[9];
		keyUsage[0]
		    = ((Boolean) keyUsageExt.get
			("digital_signature"))
		    .booleanValue();
		keyUsage[1]
		    = ((Boolean) keyUsageExt.get
			("non_repudiation"))
		    .booleanValue();
		keyUsage[2]
		    = ((Boolean) keyUsageExt.get
			("key_encipherment"))
		    .booleanValue();
		keyUsage[4]
		    = ((Boolean) keyUsageExt.get
			("key_agreement"))
		    .booleanValue();
		keyUsage[5]
		    = ((Boolean) keyUsageExt.get
			("key_certsign"))
		    .booleanValue();
		keyUsage[6]
		    = ((Boolean) keyUsageExt.get
			("crl_sign"))
		    .booleanValue();
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	return keyUsage;
    }

    /**
     * Returns null when the Extended Key Usage extension is absent or not critical; otherwise
     * returns the dotted OID strings of the listed purposes.
     */
    static Collection getExtendedKeyUsage(X509Certificate cert)
	throws CertPathValidatorException{
	ExtKeyUsageExtension extKeyUsageExt = null;
	Vector retVal = null;
	Object[] result = getExtension( "x509.info.extensions.ExtKeyUsage", cert
					    );
	if (result[1]!=null) {
	    try {
		extKeyUsageExt = new ExtKeyUsageExtension
		    (((Boolean)result[0]).booleanValue() ,result[1]);
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}

	if (extKeyUsageExt!=null) {
	    // A non-critical extension produces null just as an absent one does, so callers cannot
	    // tell those two cases apart.
	    if (!extKeyUsageExt.isCritical()) {
		return retVal;
	    }
	    try {
		Vector usages = (Vector)extKeyUsageExt.get
				("extkeyusage");
		retVal = new Vector();

		// Each ObjectIdentifier is converted to its string form so the result can be compared with
		// the plain OID strings callers hold.
		for (Iterator iter = usages.iterator(); iter.hasNext();) {
		    retVal.add(((ObjectIdentifier) iter.next()).toString());
		}
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	return retVal;
    }

    /**
     * Returns the parsed Certificate Policies extension, or null when the certificate has none.
     */
    static Extension getPolicyInformation(X509Certificate cert,
		Collection initialPolicyIds,
		boolean policyMappingInhibited)
	throws CertPathValidatorException{
	Extension result = null;
	CertificatePoliciesExtension certificatePoliciesExt = null;

	Object[] objs = getExtension("x509.info.extensions.CertificatePolicies", cert);
	if (objs[1]!=null) {
	    try {
		certificatePoliciesExt = new CertificatePoliciesExtension
		    ((((Boolean)objs[0]).booleanValue()),objs[1]);
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	result = certificatePoliciesExt;
	return result;
    }

    /*
     * Returns null if the certificate has no policy constraints, else
     * policyConstraints[0] = requireExplicitPolicy
     * policyConstraints[1] = inhibitPolicyMapping
     */
    static int[] getPolicyConstraints(X509Certificate cert)
	throws CertPathValidatorException{
	// Both slots start at Integer.MAX_VALUE to mean "no constraint"; those defaults are kept only
	// if the extension parses but get returns no value for that field.
	int[] constraints= new int[2];
	PolicyConstraintsExtension policyConstraints = null;
	constraints[0] = Integer.MAX_VALUE; //require
	constraints[1] = Integer.MAX_VALUE; //inhibit

	Object[] objs = getExtension("x509.info.extensions.PolicyConstraints", cert);

	// An absent extension returns null rather than the default array, so callers have to
	// null-check before indexing.
	if(objs[1] == null) {
	    return null;
	} else {
	    try {
		policyConstraints = new PolicyConstraintsExtension
		    (((Boolean)objs[0]).booleanValue(), objs[1]);
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}

	if(policyConstraints != null){
	    try {
	        // require and inhibit are each read under their own try block, yet a failure in either
	        // one ends the method with the same exception.
	        constraints[0] = ((Integer) policyConstraints.get
		    ("require"))
		    .intValue();
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	    try {
	    	constraints[1] = ((Integer) policyConstraints.get
		    ("inhibit"))
		    .intValue();
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	return constraints;
    }

    /**
     * Returns the Inhibit anyPolicy skip count, or Integer.MAX_VALUE when the extension is absent,
     * so callers can count down without a separate "not present" flag.
     */
    static int getInhibitAnyPolicy(X509Certificate cert)
	throws CertPathValidatorException{
	int inhibitAnyPolicy = Integer.MAX_VALUE; //skipCerts
	InhibitAnyPolicyExtension inhibitAnyPolicyExt= null;

	Object[] objs = getExtension("x509.info.extensions.InhibitAnyPolicy", cert);

	if (objs[1]!=null) {
	    try {
		inhibitAnyPolicyExt = new InhibitAnyPolicyExtension
		    (((Boolean) objs[0]).booleanValue(),objs[1]);
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}

	if (inhibitAnyPolicyExt != null) {
	    try {
		// The count is stored as a BigInteger; intValue keeps only the low 32 bits, so values
		// above Integer.MAX_VALUE do not keep their magnitude.
		inhibitAnyPolicy = (((BigInteger) inhibitAnyPolicyExt.get
		    ("value")).intValue());
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	return inhibitAnyPolicy;
    }

    /**
     * Returns the distribution points of the CRL Distribution Points extension, or null when the
     * certificate has none.
     */
    static DistributionPoint[]
     getCRLDistributionPoints(X509Certificate cert)
     throws CertPathValidatorException{
	CRLDistributionPointsExtension crlDistributionPointsExt = null;
	DistributionPoint[] distributionPoints = null;

	Object[] objs = getExtension( "x509.info.extensions.CRLDistributionPoints", cert);
	if (objs[1]!=null) {
	    try {
		crlDistributionPointsExt = new CRLDistributionPointsExtension
		    (((Boolean) objs[0]).booleanValue(), objs[1]);
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}
	if (crlDistributionPointsExt != null) {
	    try {
		distributionPoints = (DistributionPoint[])
		    (crlDistributionPointsExt.get
			("distribution_pts"));
	    } catch (IOException e) {
		throw new CertPathValidatorException
		    ("An internal error has occurred.",e);
	    }
	}

	return distributionPoints;
    }

    /* find an issuer for this crl, searching the certificates, then the
     * trust anchors, then the cert stores.
     */
    static X509Certificate
    findIssuerOfCRL(X509CRL crl,
			Collection certCollection,
			Collection TACollection,
			Collection certstores,
			String sigProv)
        throws CertificateNotYetValidException {
	// Sources are searched in a fixed order: the loose certificates, then the trust anchors, then
	// each certificate store, and the search stops at the first issuer found.
	X509Certificate result = null;
	int errorCode;
	result = findIssuerOfCRL(crl, certCollection, sigProv);

	if (result == null) {
	    result = findIssuerOfCRL(crl, TACollection, sigProv);
	}

	if (result == null) {
	    // Each store is queried only for certificates whose subject equals the CRL issuer, which
	    // cuts the candidates before any signature check. A store that throws is skipped and the
	    // next one is tried.
	    for (Iterator iter = certstores.iterator();
		 iter.hasNext() && (result == null); ) {
	        CertStore cs = (CertStore) iter.next();
		try {
		    X509CertSelector xcs = new X509CertSelector();
		    xcs.setSubject(crl.getIssuerX500Principal());
		    result =
			findIssuerOfCRL(crl, cs.getCertificates(xcs), sigProv);
		} catch (CertStoreException cse){
		}
	    }
	}
	return result;
    }

    static X509Certificate
    findIssuerOfCRL(X509CRL crl, Collection cc, String sigProv)
        throws CertificateNotYetValidException {

	// Returns the first element of cc whose subject and key verify the CRL. Elements that are
	// neither certificates nor trust anchors are ignored, and a null or empty cc returns null.
	X509Certificate cert = null;
        Iterator iter;
	int errorLevel = FAIL;
	PublicKey key;
	X500Principal issuer;
	if (cc == null) {
	    errorLevel = NO_TRUST_BASE;
	} else if (cc == null || cc.isEmpty()) {
	    errorLevel = NO_TRUST_BASE;
	} else {
	    // The loop ends as soon as errorLevel becomes SUCCESS, so cert still holds the element
	    // that verified.
	    for (iter = cc.iterator(); iter.hasNext() && errorLevel != SUCCESS; ) {
		Object obj = iter.next();
		if (obj instanceof X509Certificate) {
		    cert = (X509Certificate) obj;
		    if (!(cert instanceof X509CertImpl)) {
			try {
			    cert = new X509CertImpl(cert.getEncoded());
			} catch (CertificateException ex) {
			    throw new
			    CertificateNotYetValidException
			    (ex.getMessage());
			}
		    }
		    key = cert.getPublicKey();
		    issuer = cert.getSubjectX500Principal();
		    errorLevel = verifyCRLIssuer(crl, key, issuer, sigProv);
		} else if (obj instanceof TrustAnchor) {
		    // A trust anchor supplies its certificate's subject and key when present, or else its
		    // stored CA name and key; in the second case cert is null at this point.
		    TrustAnchor ta = (TrustAnchor)obj;
		    cert = ta.getTrustedCert();
		    if (cert != null) {
			if (!(cert instanceof X509CertImpl)) {
			    try {
				cert = new X509CertImpl(cert.getEncoded());
			    } catch (CertificateException ex) {
				throw new
				CertificateNotYetValidException
				(ex.getMessage());
			    }
			}
			key = cert.getPublicKey();
			issuer = cert.getSubjectX500Principal();
		    } else {
			issuer = ta.getCA();
			key = ta.getCAPublicKey();
		    }
		    errorLevel = verifyCRLIssuer(crl,key, issuer, sigProv);
		}
	    }
	}
	// Only a SUCCESS level returns cert; a name mismatch or missing key on the last element tried
	// yields null.
	return(errorLevel == SUCCESS ? cert : null);
    }

    /**
     * Maps the check to a result code instead of an exception for name problems: a missing key or
     * name gives NO_TRUST_BASE, a different issuer gives NAME_CHAINING_ERROR. A bad signature
     * still throws from verifySignature.
     */
    static int verifyCRLIssuer(X509CRL crl, PublicKey key,
				X500Principal issuer, String sigProv)
	throws CertificateNotYetValidException {
	int errorLevel = SUCCESS;
	if (key == null || issuer == null) {
	    errorLevel = NO_TRUST_BASE;
	} else if (crl.getIssuerX500Principal().equals(issuer)) {
	    verifySignature(crl, key, sigProv);
	} else {
	    errorLevel = NAME_CHAINING_ERROR;
	}
	return errorLevel;
    }

    static void verifySignature(X509CRL crl, PublicKey key, String sigProv)
	throws CertificateNotYetValidException {
	// sigProv goes straight to the CRL's verify(key, provider) call, with no null branch like the
	// certificate variant has.
	try {
	    crl.verify(key, sigProv);
	} catch (SignatureException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	} catch (InvalidKeyException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	} catch (NoSuchProviderException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	} catch (NoSuchAlgorithmException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
	} catch (CRLException e) {
	    throw new CertificateNotYetValidException(e.getMessage());
        }
    }

    /* Return the first directory name of the distribution point name
     * as a principal, or null if there is none.
     */
    static Principal findDNCRLIssuer(GeneralNames dpName)
    {
	// Scans the names by index for the first directory name and returns it re-decoded as an
	// X500Name. A null input returns null, and so does a list with no directory name or one whose
	// name fails to decode.
	Principal issuer = null;
	GeneralName gn = null;

	if (dpName != null) {
	    boolean gotPrincipal = false;
	    // The loop has no upper bound of its own; it stops when a directory name is found or when
	    // getGeneralName throws for an index past the end.
	    for (int j = 0; !gotPrincipal; j++) {
		try {
		    gn = dpName.getGeneralName(j);
		} catch (GeneralNamesException gnse) {
		    break;
		}

		// choose NAME_DIRECTORY
		if (gn != null) {
		    if (((GeneralNameInterface)gn).getType()
			 == GeneralNameInterface.NAME_DIRECTORY) {
			gotPrincipal = true;
		    } else {
			// Non-directory entries are cleared so that, when the list ends without a match, gn is
			// null and no issuer is built.
			gn = null;
		    }
		}
	    }
	}


	X500Name x500name = null;
	if (gn != null) {
	    // The general name is encoded and read back: the outer DER value is the directoryName
	    // context tag, and the first value inside it is the Name that X500Name parses.
	    DerOutputStream tmp = new DerOutputStream();
	    try {
		((GeneralNameInterface)gn).encode(tmp);
		DerInputStream in = new DerInputStream(tmp.toByteArray());
		DerValue der = in.getDerValue();
		// This is a directoryName tag
		der = der.getData().getDerValue();
		// This is name itself.
		x500name = new X500Name(der.toByteArray());
	    } catch(IOException ioe){
		// undecodable name: no issuer
	    }
	    // If decoding failed, x500name is still null and the method returns null.
	    issuer = (Principal) x500name;
	}
	return issuer;
    }

    static GeneralName getSupportedNameObjectFromGeneralNames(GeneralNames dpName) {
	// Keeps two candidates in one pass: gn is the first URI with a supported scheme, which ends
	// the loop, and dirName is the first directory name seen before that point.
	GeneralName gn = null;
	GeneralName dirName = null;
	// Take the first name that is a supported URI, else the first directory name
	try {
	    if (dpName!=null) {
		for (int j = 0; gn == null && j < dpName.size(); j++) {
		    GeneralName cur = dpName.getGeneralName(j);
		    if (cur == null) {
			continue;
		    }
		    int type = ((GeneralNameInterface)cur).getType();
		    // A URI counts only after stripJunk removes the "URIName: " text that the general
		    // name's string form starts with; other schemes are passed over.
		    if (type == GeneralNameInterface.NAME_URI
			&& isSupportedURI(stripJunk(cur.toString()))) {
			gn = cur;
		    } else if (type == GeneralNameInterface.NAME_DIRECTORY && dirName == null) {
			dirName = cur;
		    }
		}
	    }
	} catch (GeneralNamesException gnse) {
	    gn = null;
	}
	if (gn == null) {
	    gn = dirName;
	}
	return gn;
    }

    /**
     * Same reference (including both null) is equal; otherwise arrays are equal only with the same
     * length and identical flags. Example: {true,false} against {true,false} runs i to 2, which
     * reaches length, so the result is true.
     */
    static boolean isEqualReasons(boolean[] r1, boolean[] r2) {
	boolean result = false;
	if (r1 == r2) {
	    result = true;
	} else {
	    if(r1.length== r2.length) {
		int i = 0;
		for (i=0; i < r1.length; i++) {
		    if (r1[i] != r2[i]) {
			break;
		    }
		}
		if (i>= r1.length){
		    result = true;
		}
	    }
	}
	return result;
    }

    /**
     * ORs r2 into r1 in place over the shorter length; flags of r1 beyond r2's length are left
     * alone. Example: r1 {false,true,false} with r2 {true,false} becomes {true,true,false}.
     */
    static void unionReasons(boolean[] r1, boolean[] r2) {
	int min = Math.min (r1.length, r2.length);
	for (int i=0; i < min; i++) {
	    if (r2[i]) {
		r1[i] = true;
	    }
	}
    }
    /**
     * True when at least one position within the shorter length is set in both arrays. Example:
     * {false,true} with {true,true} gives true at index 1.
     */
    static boolean minimalUserReasonsSatisfied(boolean[] r1, boolean[] r2) {
	int min = Math.min (r1.length, r2.length);
	boolean result = false;
	for (int i=0; i < min && !result; i++) {
	    if (r1[i] && r2[i]) {
		result = true;
	    }
	}
	return result;
    }

    /**
     * True when every flag set in r1 is also set in r2, checked only over the shorter length.
     * Example: r1 {true,false,true} with r2 {true,true} checks indexes 0 and 1 only and returns
     * true.
     */
    static boolean allUserReasonsSatisfied(boolean[] r1, boolean[] r2) {
	int min = Math.min (r1.length, r2.length);
	boolean result = true;
	for (int i=0; i < min && result; i++) {
	    if (r1[i] && r2[i]) {
	    } else {
		if (r1[i]) {
		    result = false;
		}
	    }
	}
	return result;
    }

    /**
     * True when some position within the shorter length is set in r1 but not in r2. Example: r1
     * {true,true} with r2 {true,false} returns true at index 1.
     */
    static boolean interimContainMoreReasons(boolean[] r1, boolean[] r2) {
	int min = Math.min (r1.length, r2.length);
	boolean result = false;
	for (int i=0; i < min; i++) {
	    if (r1[i] && r2[i]) {
	    } else {
		if (r1[i] && !r2[i]) {
		    result = true;
		    break;
		}
		if (r1[i]) {
		}
	    }
	}
	return result;
    }

    /**
     * ANDs r2 into r1 in place, then clears r1's flags beyond r2's length. Example: r1
     * {true,true,true} with r2 {true,false} becomes {true,false,false}.
     */
    static void intersectReasons(boolean[] r1, boolean[] r2) {
	int min = Math.min (r1.length, r2.length);
	for (int i=0; i < min; i++) {
	    if (r1[i] && r2[i]) {
	    } else {
		r1[i] = false;
	    }
	}
	for (int i=min; i < r1.length; i++)
	    r1[i] = false;
    }

    /**
     * Opens a JNDI directory context on the given LDAP URL through the JDK LDAP context factory,
     * returning null instead of throwing when the connection fails.
     */
    static DirContext getDirContext(String ldapUri) {
	if (debug !=null)
	    System.out.println("CERTPATH: connect to "+ldapUri);
	// connect
	DirContext dirCtx = null;
	Properties props = new Properties();
	props.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
	props.put(Context.PROVIDER_URL, ldapUri);
	try {
	    dirCtx= new InitialDirContext(props);
	} catch (NamingException ne){
	    if (debug !=null)
	    System.err.println("CERTPATH: getDirContext failed: "+ne.getMessage());
	    dirCtx = null;
	}
        return dirCtx;
    }

    /* Reads the requested CRL attributes of the named entry from the directory context */
    static X509CRLImpl[]
    retrieveCRLs(DirContext dirCtx,
		 String name, String[] attrids) {
	// The result array has one slot per requested attribute id, and any slot that no attribute
	// fills stays null. A naming or CRL parse error stops the reading and returns whatever slots
	// were already filled.
	X509CRLImpl[] crlImpls = new X509CRLImpl[attrids.length];
	try {
	    Attributes attrs = dirCtx.getAttributes(name, attrids);
	    if (attrs != null && attrs.size() != 0) {
		NamingEnumeration attrenum = attrs.getAll();

		while (attrenum.hasMoreElements()) {
		    Attribute attr = (Attribute)attrenum.next();
		    String attrID =  attr.getID();
		    byte[] encodedCRL;
		    int i = 0;

		    // Attribute ids match without regard to case, and a match at position j is stored in
		    // slot j/2. With four ids, positions 0 and 1 share slot 0 and positions 2 and 3 share
		    // slot 1, and a later match overwrites an earlier one.
		    for (int j = 0; j<attrids.length; j++) {
		        if (attrID.equalsIgnoreCase(attrids[j])) {
			    encodedCRL = (byte[])attr.get();
			    crlImpls[j/2] = new X509CRLImpl(encodedCRL);

			    if (debug !=null)
				System.out.println("CERTPATH: retrieveCRLs, crl with type: "+ attrids[j]);
			}
		    }
		}
	    }
	} catch (NamingException ne){
	    if (debug !=null)
		System.err.println("CERTPATH: NewGetAttr failed: "+ne.getMessage());
	} catch (CRLException ce) {
		if (debug !=null)
		    System.err.println("CERTPATH: NewGetAttr failed: "+ce.getMessage());
	}
	return crlImpls;
    }

    /**
     * Accepts a name only when it starts with one of the three scheme prefixes, ignoring case; a
     * string shorter than the prefix fails regionMatches and returns false.
     */
    static boolean isSupportedURI(String uriName) {
	// LDAP, HTTP and FTP URIs are supported
	if (isLDAPURI(uriName)) {
	    return true;
	}
	if (isHTTPURI(uriName)){
	    return true;
	}
	if (isFTPURI(uriName)){
	    return true;
	}
	return false;
    }

    static boolean isLDAPURI(String uriName) {
	return (uriName.regionMatches(true, 0, LDAP_URI_START, 0, LDAP_URI_START.length()));
    }

    static boolean isHTTPURI(String uriName) {
	return (uriName.regionMatches(true, 0, HTTP_URI_START, 0, HTTP_URI_START.length()));
    }

    static boolean isFTPURI(String uriName) {
	return (uriName.regionMatches(true, 0, FTP_URI_START, 0, FTP_URI_START.length()));
    }


    /**
     * Removes a leading "URIName: " (case-sensitive) so a general name's string form can be
     * matched against the scheme prefixes; any other text is returned unchanged.
     */
    static String stripJunk(String uriName) {
	String finalName = uriName;
	int cch= 0;
	if (uriName.startsWith(URI_NAME)) {
		cch += URI_NAME.length();
	    	finalName = uriName.substring(cch);
	}
	return finalName;
    }

    /**
     * False only when Basic Constraints reports the CA flag as false, which includes a certificate
     * that has no Basic Constraints extension at all.
     */
    static boolean isCACert(X509Certificate cert) throws CertPathValidatorException{
	Object[] objs = getBasicConstraints(cert);
	if(objs[1].equals (Boolean.FALSE)) {
	    return false;
	}
	return true;
    }

    /**
     * True when cert equals the certificate of some trust anchor; anchors that hold only a CA name
     * and key never match.
     */
    static boolean isTrustedCert(X509Certificate cert, Set trustAnchors) {
	Iterator iter = trustAnchors.iterator();
	TrustAnchor curTA = null;
	X509Certificate cacert = null;
	boolean foundcacert = false;
	while (iter.hasNext() ) {
	    curTA = (TrustAnchor) iter.next();
	    cacert = curTA.getTrustedCert();
	    if (cacert != null && cert.equals(cacert)) {
		foundcacert = true;
		break;
	    }
	}
	return foundcacert;
    }
}
