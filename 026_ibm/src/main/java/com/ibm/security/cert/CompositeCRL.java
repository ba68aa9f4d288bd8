package com.ibm.security.cert;

import com.ibm.security.util.BitArray;
import com.ibm.security.util.ObjectIdentifier;
import com.ibm.security.x509.CRLNumberExtension;
import com.ibm.security.x509.CRLReasonCodeExtension;
import com.ibm.security.x509.DeltaCRLIndicatorExtension;
import com.ibm.security.x509.Extension;
import com.ibm.security.x509.IssuingDistributionPointExtension;
import com.ibm.security.x509.OIDMap;
import com.ibm.security.x509.PKIXExtensions;
import com.ibm.security.x509.ReasonFlags;

import java.io.IOException;
import java.math.BigInteger;
import java.security.Principal;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

/**
 * Processes Base and Delta X509CRL objects.
 * <p>
 * This is a package-private class.
 */
//------------------------------------------------------------------------------------
class CompositeCRL {

	// Revoked statuses.
	final static int CERTIFICATE_REVOCATION_STATUS_UNSPECIFIED
			= 1000;
	/**
	 * Each revocation status is 1000 plus the CRL entry reason code, e.g. keyCompromise (1) gives
	 * 1001. 1007 is never defined.
	 */
	final static int CERTIFICATE_REVOCATION_STATUS_KEY_COMPROMISE
			= 1001;
	final static int CERTIFICATE_REVOCATION_STATUS_CA_COMPROMISE
			= 1002;
	final static int CERTIFICATE_REVOCATION_STATUS_AFFILIATION_CHANGED
			= 1003;
	final static int CERTIFICATE_REVOCATION_STATUS_SUPERSEDED
			= 1004;
	final static int CERTIFICATE_REVOCATION_STATUS_CESSATION_OF_OPERATION
			= 1005;
	final static int CERTIFICATE_REVOCATION_STATUS_CERTIFICATE_HOLD
			= 1006;
	final static int CERTIFICATE_REVOCATION_STATUS_REMOVE_FROM_CRL
			= 1008;
	final static int CERTIFICATE_REVOCATION_STATUS_PRIVILEGE_WITHDRAWN
			= 1009;
	final static int CERTIFICATE_REVOCATION_STATUS_AA_COMPROMISE
			= 1010;

	// Special statuses.
	final static int CERTIFICATE_REVOCATION_STATUS_UNREVOKED
			= 2000;
	final static int CERTIFICATE_REVOCATION_STATUS_UNDETERMINED
			= 2001;

	// No reason code statuses.
	final static int CERTIFICATE_REVOCATION_STATUS_REVOKED_NOREASONS
			= 2002;

	// BigInteger constant
	static final BigInteger BI_NEG_ONE = new BigInteger ("-1");

	// Return updateComposite codes
	final static int COMPOSITE_UPDATED           = 1001;
	/**
	 * These codes overlap numerically with the revocation statuses, e.g. COMPOSITE_UPDATED and
	 * KEY_COMPROMISE are both 1001. A code only has meaning together with the method that returned
	 * it.
	 */
	final static int COMPOSITE_OUT_OF_DATE       = 1002;
	final static int COMPOSITE_IS_CURRENT        = 1003;
	final static int CRL_NOT_FOUND               = 1004;
	final static int DELTA_OUT_OF_SEQUENCE       = 1005;
	final static int COMPOSITE_IS_BACK_LEVEL     = 1006;
	final static int CERTIFICATE_SETS_DO_NOT_MATCH = 1007;
	final static int REASONS_DO_NOT_MATCH        = 1008;
	final static int DELTA_NOT_FOUND             = 1009;
	final static int UPDATE_BASE_WITH_DELTA      = 1010;
	final static int UPDATE_DELTA_WITH_BASE      = 1011;
	
	//Return Update codes
	final static int FAIL                        = Integer.MAX_VALUE;

	// Reference to the combined Base and Delta X509CRL objects.
	private int
		BASE_CRL_INDEX = 0,
		DELTA_CRL_INDEX = 1,
		NUMBER_INDEX = 2,
		REASONS_INDEX = 3,
		ONLY_CONTAINS_CA_INDEX = 4,
		ONLY_CONTAINS_EE_INDEX = 5;

	// Indexed references to composite CRL cache.
	static Hashtable CAcompositeCRLHashtable = new Hashtable(),
					 EEcompositeCRLHashtable = new Hashtable();

	// Issuer certificate for this composite CRL.
	private X509Certificate issuerCertificate = null;

	// Issuer name for this composite CRL.
	private Principal issuerName = null;

	// Distribution point that the CRLs came from.
	private String distributionPoint = null;
	
	// list containing the CRLs: base CRL is first; delta CRL is second
	private Object[] crlInfo = {null,  //Base crl
								null,  //Delta crl
								null,  //BigInteger CRLNumber
								null,  //boolean[] reasons
								null,  //Boolean obj
								null   //Boolean obj
							};
	//file last modified time
	private long lastModified;

	/**
	 * Constructor
	 * @param distributionPoint distribution point
	 *
	 */
	//------------------------------------------------------------------------------
	CompositeCRL(String distributionPoint)
	{
		// All crlInfo slots start null. A base CRL must be stored through update before the
		// status, date or issuer getters are used.
		this.distributionPoint = distributionPoint;

	}

 /**
  * Returns the status (good, revoked, undetermined) of a 
	*	certificate against the composite CRL.
  * @param serial number
  * @param Date
  * @return 1000-1011, 2000-2002
  *
  * <B>Section 6.3.3 Certificate Validation Step 3:</B>
	*	The revocation status must be determined. In order for this to occur,
	*	the verifier MUST obtain current revocation status information for
	*	this certificate from the appropriate CA(s) or DP(s). If for any
	*	reason (e.g., unavailability of up-to-date revocation status
	*	information) the revocation status of the certificate cannot be
	*	determined, the verifier MUST interpret it to be an invalid
	*	certificate.
	 * a) Determine whether the certificate was revoked by the CRL issuer.
	 * b) Even if the certificate has not expired, the CRL indicates that the certificate has been revoked
	 *    by its authorized CRL issuer and can be used no longer.
	 * c) Validity Interval --ignore the dates that are appropriate for the complete CRL in question if
	 *    dealing with a "complete CRL" and that are appropriate for the delta CRL if dealing with a delta CRL.
	 * d) Check if Revoked
	 *    if revoked then
	 *       switch reason code
	*/
	//--------------------------------------------------------------------------------
	int getStatus(BigInteger serialNumber, Date currentTime)
		throws CertPathValidatorException
	{
		int status = CERTIFICATE_REVOCATION_STATUS_UNREVOKED; //defaults unrevoked
		
		X509CRLEntry entry = null;
		// A base CRL must be present in the composite for this method to work.
		X509CRL baseCRL = (X509CRL)crlInfo[BASE_CRL_INDEX];
		Date baseNextUpdate = baseCRL.getNextUpdate();
		Date nextUpdate = baseNextUpdate;
		
		// A delta entry takes precedence over the base entry. For example, a removeFromCRL entry
		// in the delta unrevokes a serial that is listed on the base.
		if (crlInfo[DELTA_CRL_INDEX] != null){
 		    X509CRL deltaCRL = (X509CRL)crlInfo[DELTA_CRL_INDEX];
    		// Now get any delta CRL entry reason code.
    		entry = deltaCRL.getRevokedCertificate(serialNumber);
    		// When a delta is present, freshness is judged by the delta's nextUpdate, not the
    		// base's.
    		nextUpdate = deltaCRL.getNextUpdate();
		}
	
		if (entry == null){
			//no delta CRL entry found
	       	entry = baseCRL.getRevokedCertificate(serialNumber);
		}

		// Revoked certificate.
		if (entry != null){
			// A listed serial with no reason code extension is reported as UNSPECIFIED, not
			// unrevoked.
			status = getCRLEntryReasonCode(entry);
		}
		
		// Only unrevoked and on-hold results become UNDETERMINED once nextUpdate is at or before
		// currentTime. Any other revocation reason is still reported even when the CRL is stale.
		if ((status == CERTIFICATE_REVOCATION_STATUS_UNREVOKED || status == CompositeCRL.CERTIFICATE_REVOCATION_STATUS_CERTIFICATE_HOLD) &&
			nextUpdate != null && nextUpdate.compareTo(currentTime) <= 0)
			status = CompositeCRL.CERTIFICATE_REVOCATION_STATUS_UNDETERMINED;	
	
		return status;
	}
	
	/**
	 * Initializes the composite CRL
	 * @param CRL
	 *
	 */
	//--------------------------------------------------------------------------------
	void update(X509CRL newCRL)
		throws CertPathValidatorException
	{
		// The new state is built in a separate array and swapped in at the end, so crlInfo is
		// never seen half filled. Every previous slot is discarded; a delta stored here leaves the
		// base slot null.
		Object[] temp = new Object[crlInfo.length];
		
		if (isDeltaCRL(newCRL)) {
			temp[BASE_CRL_INDEX] = null;
			temp[DELTA_CRL_INDEX] = newCRL;
		} else {
			temp[BASE_CRL_INDEX] = newCRL;
			temp[DELTA_CRL_INDEX] = null;
		}
		
		// Set CRL number index
        temp[NUMBER_INDEX] = getCRLNumber(newCRL);
		
		//Set IssuingDistributionPoint info
		Object[] idp = getIssuingDistributionPoint(newCRL);
		// idp[2] is the only-CA flag and idp[1] the only-user flag. idp[3] holds the reasons,
		// where null means all reasons.
		temp[ONLY_CONTAINS_CA_INDEX] = (Boolean)idp[2];
		temp[ONLY_CONTAINS_EE_INDEX] = (Boolean)idp[1];
		temp[REASONS_INDEX] = (boolean[])idp[3];
		
		crlInfo = temp;
	}
	
	/**
	 * Returns COMPOSITE_IS_CURRENT or COMPOSITE_OUT_OF_DATE. modtime is recorded only when newCRL
	 * is actually stored.
	 */
	int update(X509CRL newCRL, Date currentTime, String sigProvider, long modtime)
			throws CertPathValidatorException {
		
		int status  = 0;
		
		int index = 
    		isDeltaCRL(newCRL) ?
    			DELTA_CRL_INDEX : BASE_CRL_INDEX;
		
		
		//Verify signature of the new CRL
		try {
        	// The signature is checked against the issuer certificate's public key before anything
        	// is stored, so setIssuerCertificate must be called first.
        	CertPathUtil.verifySignature(newCRL,
                        getIssuerCertificate()
                                .getPublicKey(),
                        sigProvider);
		} catch (CertificateNotYetValidException cnyve) {
			throw new CertPathValidatorException(cnyve);
		}

		
		//Choose only the latest CRL
		if (crlInfo[index] != null) {

			// A CRL replaces the held one only when its thisUpdate is strictly later. With an
			// equal thisUpdate the held CRL is kept, and so is lastModified.
			if (newCRL.getThisUpdate().compareTo(((X509CRL)crlInfo[index]).getThisUpdate()) > 0) {
				crlInfo[index] = newCRL;
				//Update the modified time
				this.lastModified = modtime;
			} 	
		} else {
			//add a new CRL
			crlInfo[index] = newCRL;
			//Set the modified time
			this.lastModified = modtime;
		}

		// Return status of composite CRL.
		Date nextUpdate = ((X509CRL)(crlInfo[index])).getNextUpdate();
		// A missing nextUpdate counts as current. Here a nextUpdate equal to currentTime also
		// counts as current.
		if (nextUpdate != null)
			if (nextUpdate.compareTo(currentTime) >= 0)
				status = COMPOSITE_IS_CURRENT;
			else
				status = COMPOSITE_OUT_OF_DATE;
		else
			status = COMPOSITE_IS_CURRENT;
		return status;
	}

	/**
	 * Updates the composite CRL with a base CRL
	 * @param CRL
	 * @return error code
	 *
	 * This method performs an initial verification of newCRL,
	 * determines if newCRL is more up-to-date than the composite, 
	 * and checks that the nextUpdate date has not expired.
	 * <B>Section 6.3.3 Certificate Validation Step 3:</B>
	 *    a) Determine whether the certificate was revoked by the CRL issuer.
	 *    b) Even if the certificate has not expired, the CRL indicates that the certificate has been revoked
	 *       by its authorized CRL issuer and can be used no longer.
	 *    c) Validity Interval --ignore the dates that are appropriate for the complete CRL in question if
	 *       dealing with a "complete CRL" and that are appropriate for the delta CRL if dealing with a delta CRL.
	 *    d) Profile version number (version started at zero(0) for X509 version 1)
	 *    e) Issuer signature (signature is validated)
	 *    f) CRL number (higher number represents more up-to-date CRL)
	 *    g) updateComposite CRL with base
	 */
	//--------------------------------------------------------------------------------
	int updateBase(X509CRL newBase,
				   Date currentTime, 
				   String sigProvider)
			throws CertPathValidatorException
	{

		int status = 0;
		
		// A null candidate leaves the composite unchanged and reports CRL_NOT_FOUND.
		if (newBase != null) {
			
			// Only attempt to update a Base CRL with a Base CRL
			if (isDeltaCRL(newBase))
				return UPDATE_BASE_WITH_DELTA;

			try {
				// check signature on the candidate CRL
				try {

			        CertPathUtil.verifySignature(newBase,
                                     getIssuerCertificate()
                                             .getPublicKey(),
                                     sigProvider);

				} catch (CertificateNotYetValidException cnyve) {
					throw new CertPathValidatorException(cnyve);
				}

				// Compare CRL numbers to determine whether we can
				// update or not
			    int cmp = getCRLNumber(newBase).compareTo(getNumber());
				// A candidate whose CRL number is not higher is ignored. For example, with the
				// composite at 5, a base numbered 5 changes nothing and one numbered 6 is applied.
				if (cmp <= 0) {

					// Strict comparison: a nextUpdate equal to currentTime is reported as out of
					// date.
					cmp = getNextUpdate().compareTo(currentTime);
					if (cmp > 0)
						status = COMPOSITE_IS_CURRENT;

					//CRL is outside time validity period
					else if ( cmp <= 0)
						status = COMPOSITE_OUT_OF_DATE;
						
				} else if (cmp > 0) {
				
					//Attempt to refresh the composite CRL
					update(newBase);
					// update has replaced the whole composite and dropped any delta, so this is
					// the new base's nextUpdate.
					cmp = getNextUpdate().compareTo(currentTime);
					if (cmp > 0)
						status = COMPOSITE_UPDATED;

					//CRL is outside time validity period
					else if ( cmp <= 0)
						status = COMPOSITE_OUT_OF_DATE;
				}

			} catch (CertPathValidatorException cpve) {
				throw cpve;
			}
			
			
		} else if (newBase == null) {
			status = CRL_NOT_FOUND;
		}
		return status;
	}

	/**
	 * Updates the composite CRL with a delta CRL
	 * @param CRL
	 * @return error code
	 *
	 * This method performs an initial verification of the delta CRL,
	 * determines if the delta is more up-to-date than the composite, 
	 * and checks that the nextUpdate date has not expired.
	 * <B>Section 6.3.3 Certificate Validation Step 3:</B>
	 *    a) Determine whether the certificate was revoked by the CRL issuer.
	 *    b) Even if the certificate has not expired, the CRL indicates that the certificate has been revoked
	 *       by its authorized CRL issuer and can be used no longer.
	 *    c) Validity Interval --ignore the dates that are appropriate for the complete CRL in question if
	 *       dealing with a "complete CRL" and that are appropriate for the delta CRL if dealing with a delta CRL.
	 *    d) Profile version number (version started at zero(0) for X509 version 1)
	 *    e) Issuer signature (signature is validated)
	 *    f) CRL number (higher number represents more up-to-date CRL)
	 *    g) Base CRL number specified in the Delta CRL's Delta CRL indicator extension 
	 *       is equal to the CRL number from the complete CRL previously used for validating this non-certificate version
	 *    h) at least a pair of delta CRLs issued by the CRL issuer for the applicable reason code group
	 *    i) any certificate that appears on a base CRL and a corresponding delta CRL issued 
	 *       by the same CRL issuer for the same reason code group MUST NOT be removed from the base CRL
	 *       until it has also been removed from a (single) delta CRL from that CRL issuer for the same reason code group.
	 *    j) Validate CRL Scope: 
	 *        1. the CRL contains the entire certificate set of interest (example both CA and EE set) 
	 *           or one entire partition of the certificate set by the application of the onlyContainsUserCerts flag to only the EE set, 
	 *           or one entire partition of the certificate set by the application of the onlyContainesCACerts flag to only the CA set.
	 *        2. the CRL contains the set of interest resulting from the application of the reasons flag
	 *        3. the CRL contains the set of interest resulting from the application of the indirectCRL flag.
	 *    k) updateComposite CRL with deltaCRL
	 */
	//--------------------------------------------------------------------------------
	int updateDelta(X509CRL newDelta,
			    Date currentTime, 
			    String sigProvider)
			throws CertPathValidatorException
	{
		
		int status = 0;
		
		// A null candidate leaves the composite unchanged and reports DELTA_NOT_FOUND.
		if (newDelta != null) {
			
			// Only attempt to update a Delta CRL with a Delta CRL
			if (!isDeltaCRL(newDelta))
				return UPDATE_DELTA_WITH_BASE;

			try {
				
				try {
					
					// check signature on the candidate CRL				
			        CertPathUtil.verifySignature(newDelta,
                                     this.getIssuerCertificate()
                                             .getPublicKey(),
                                     sigProvider);

					
				} catch (CertificateNotYetValidException cnyve) {
					throw new CertPathValidatorException(cnyve);
				}

				// Compare the delta's base CRL number with the held base CRL number
				// to determine whether we can validate the delta or not
			    int cmp = getBaseNumber(newDelta).compareTo(getCRLNumber(getBaseCRL()));
				if (cmp < 0) {
					status =  DELTA_OUT_OF_SEQUENCE;
					
				} else if (cmp > 0) {
					status = COMPOSITE_IS_BACK_LEVEL;
				
				} else if (cmp == 0) { 

					//Verify that the composite and candidate Delta CRL 
					//Issuing Distribution Points are the same
					Object[] candidateIDP = getIssuingDistributionPoint(newDelta);

					// The candidate's reason scope must match the composite's, as
					// CertPathUtil.isEqualReasons defines it, before the certificate sets are
					// compared.
					if (!CertPathUtil.isEqualReasons(this.getReasons(),(boolean[])candidateIDP[3])) {
						status = REASONS_DO_NOT_MATCH;
					}
					
					// Verify that the candidate Delta CRL covers
				    // the certificate set of interest
				    else if ((this.isTypeEE() && ((Boolean)(candidateIDP[1])).booleanValue()) ||
	 				    (this.isTypeCA() && ((Boolean)(candidateIDP[2])).booleanValue()) ||
	 				    (this.isTypeEE() && this.isTypeCA() && !((Boolean)(candidateIDP[1])).booleanValue() &&
	 				     !((Boolean)(candidateIDP[2])).booleanValue())) {
	 					//update the composite CRL
						refresh(newDelta);
						// After refresh the delta is present, so this is the delta's nextUpdate. A
						// value equal to currentTime is out of date.
						cmp = getNextUpdate().compareTo(currentTime);
						if (cmp > 0)
							status = COMPOSITE_UPDATED;

						//CRL is outside time validity period
						else if ( cmp <= 0)
							status = COMPOSITE_OUT_OF_DATE;
				    }
				    else {
						// This is also reached when the candidate sets neither the only-user nor
						// the only-CA flag while the composite is limited to one set.
						status = CERTIFICATE_SETS_DO_NOT_MATCH;
					}
					
				}

			} catch (CertPathValidatorException cpve) {
				throw cpve;
			}

		} else if (newDelta == null) {
			status = DELTA_NOT_FOUND;
		}
		return status;

	}

	/**
	 * Refresh the composite CRL with the delta CRL.
	 * Set composite CRL number to the delta CRL number.
	 */
	//--------------------------------------------------------------------------------
	void refresh(X509CRL newDelta)
			throws CertPathValidatorException
	{
		
		// The base, reasons and certificate set flags are carried over and the new delta replaces
		// the old one. The new array is swapped in whole.
		Object[] temp = new Object[crlInfo.length];
		
		//Update with the delta
		temp[DELTA_CRL_INDEX] = newDelta;
		
		//Base stays the same
		temp[BASE_CRL_INDEX] = crlInfo[BASE_CRL_INDEX];
		
		// use the CRL number of the delta
        temp[NUMBER_INDEX] = getCRLNumber(newDelta);
		
		//Reasons stay the same
		temp[REASONS_INDEX] = crlInfo[REASONS_INDEX];
		temp[ONLY_CONTAINS_CA_INDEX] = crlInfo[ONLY_CONTAINS_CA_INDEX];
		temp[ONLY_CONTAINS_EE_INDEX] = crlInfo[ONLY_CONTAINS_EE_INDEX];

		crlInfo = temp;
	}


	/**
	 * Returns a copy of the scope of this CRL. This is specified in the
	 * issuingDistributionPoint extension. If there was no extension then all
	 * reasons are in scope.
	 *
	 * @return The in scope reasons. (Possible Base CRL and Delta CRL)
	 **/
	//---------------------------------------------------------------------------------
 	boolean[] getReasons() {

 		// A copy is returned so callers cannot change the stored scope. null means every reason is
 		// in scope.
 		if (crlInfo[REASONS_INDEX] != null) {
			boolean[] temp = (boolean[])crlInfo[REASONS_INDEX];
			boolean[] copy = new boolean[temp.length];
			System.arraycopy(temp, 0, copy, 0, copy.length);
	    	return copy;
		}
    	return null;

 	}

//--------------------------------------------------------------------------------
	Date getNextUpdate() {

		// A present delta's dates take precedence over the base's.
		if (crlInfo[DELTA_CRL_INDEX] != null) {
			return((X509CRL) crlInfo[DELTA_CRL_INDEX]).getNextUpdate();
		}
		else {
			return((X509CRL) crlInfo[BASE_CRL_INDEX]).getNextUpdate();
		}

	}
	//--------------------------------------------------------------------------------
	Date getThisUpdate() {

		if (crlInfo[DELTA_CRL_INDEX] != null) {
			return((X509CRL) crlInfo[DELTA_CRL_INDEX]).getThisUpdate();
		}
		else {
			return((X509CRL) crlInfo[BASE_CRL_INDEX]).getThisUpdate();
		}
	}

//--------------------------------------------------------------------------------
	BigInteger getNumber() {
		// null when the stored CRL had no CRLNumber extension.
		return (BigInteger)crlInfo[NUMBER_INDEX];
	}

//--------------------------------------------------------------------------------
	Principal getIssuerName() {

		// The issuer is always read from the base CRL, so the base slot must be set.
		return((X509CRL)crlInfo[BASE_CRL_INDEX]).getIssuerDN();

	}

//--------------------------------------------------------------------------------
	X509Certificate getIssuerCertificate() {

		return issuerCertificate;

	}
	/**
	 * Checks the IDP extension to determine if this CRL has CA certificates.
	 * Perhaps this information should be provided by the X509CRL.
	 */
	//-------------------------------------------------------------------------------------
	boolean isTypeCA() {
		// The slot must hold a Boolean. This returns false only when the CRL is marked only-user.
		if (((Boolean)crlInfo[ONLY_CONTAINS_EE_INDEX]).equals(Boolean.TRUE))
			return false;
		else
			return true;

	}

	/**
	 * Checks the IDP extension to determine if this CRL has EE certificates.
	 * Perhaps this information should be provided by the X509CRL.
	 */
	//-------------------------------------------------------------------------------------
	boolean isTypeEE() {
		// The slot must hold a Boolean. This returns false only when the CRL is marked only-CA.
		if (((Boolean)crlInfo[ONLY_CONTAINS_CA_INDEX]).equals(Boolean.TRUE))
			return false;
		else
			return true;

	}

	//--------------------------------------------------------------------------------
	void setIssuerCertificate(X509Certificate x509cert) {

		issuerCertificate = x509cert;

	}
	// Class methods.

	//--------------------------------------------------------------------------------
	public String toString() {

		// Gives the default Object form and shows nothing of the CRLs.
		return super.toString();

	}

	/**
	 * Return the CRL number of the supplied X509CRL.
	 */
	//-------------------------------------------------------------------------------------
    static BigInteger getCRLNumber(X509CRL newCRL)
    		throws CertPathValidatorException {

    	BigInteger CRL_Number = null;

        // Returns null when the CRL carries no CRLNumber extension.
        ObjectIdentifier cRLNumberId =
                OIDMap.getOID("x509.info.extensions.CRLNumber");

        byte[] cRLNumberValue =
                newCRL.getExtensionValue(cRLNumberId
                                .toString());

        if (cRLNumberValue != null) {
            try {

                Extension cRLNumberExtension =
                        new Extension(PKIXExtensions.CRLNumber_Id, false, cRLNumberValue);

                CRLNumberExtension cRLNumber =
                        new CRLNumberExtension(new Boolean(
                                        cRLNumberExtension.isCritical()),
                                cRLNumberExtension
                                        .getExtensionValue());

                CRL_Number = (BigInteger)cRLNumber.get("value");

            } catch (IOException ioe) {

                // Throw an exception - the CRL is ill-formed.

                throw new
                        CertPathValidatorException("An internal error has " +
                        		"occurred when " +
                                "processing the " +
                                "CRLNumber extension.",
                                ioe);
            }
        }

    	return CRL_Number;
    }

	/**
	 * Return the BASE CRL number of the supplied X509CRL
	 */
	//-------------------------------------------------------------------------------------
    static BigInteger getBaseNumber(X509CRL crl)
    		throws CertPathValidatorException {

    	// Returns null when the CRL carries no DeltaCRLIndicator extension.
    	BigInteger base_CRL_Number = null;

		byte[] deltaCRLIndicatorValue =
        	crl.getExtensionValue(PKIXExtensions.DeltaCRLIndicator_Id.toString());
        	if (deltaCRLIndicatorValue != null) {
				try {

        	        Extension deltaCRLIndicatorExtension =
            		        new Extension(PKIXExtensions.DeltaCRLIndicator_Id,
                        			false, deltaCRLIndicatorValue);

        			DeltaCRLIndicatorExtension baseCRLNumber =
       						new DeltaCRLIndicatorExtension(
							new Boolean(deltaCRLIndicatorExtension.isCritical()),
                            deltaCRLIndicatorExtension.getExtensionValue());

        			base_CRL_Number = (BigInteger)baseCRLNumber.get("value");

				} catch (IOException ioe) {
					throw new CertPathValidatorException("An internal error has " +
						"occurred when processing the DeltaCRLIndicator extension.",
						ioe);
				}
			}

    	return base_CRL_Number;
    }
    /**
	 * Checks if the supplied CRL is a delta CRL or not.
	 *
	 * @return boolean, true if this is a delta CRL; false otherwise.
	 */
    //---------------------------------------------------------------------------------
	static boolean isDeltaCRL(X509CRL newCRL)
			throws CertPathValidatorException {

		boolean result = false;

		// Check for the DeltaCRLIndicator extension.

        BigInteger baseCRLNumber = getBaseNumber(newCRL);
		if (baseCRLNumber != null) {
				// A CRL is a delta only when the indicator is present and its base number is not
				// -1. An indicator of -1 is treated as a base CRL.
				if (baseCRLNumber.compareTo(BI_NEG_ONE) != 0) {
					// This extension does not have a base CRL number of
					// -1.
					result = true;
				}
		}
		return result;
	}

  	/**
	 * Get the IssuingDistributionPoint extension.
	 *
	 */
    //-------------------------------------------------------------------------------------
    static Object[] getIssuingDistributionPoint(X509CRL crl)
			throws CertPathValidatorException {
		
		// The layout is: [0] unused, [1] only-user flag, [2] only-CA flag, [3] reasons or null,
		// [4] indirect flag. All flags default to false.
		Object[] values = new Object[5];		
		boolean[] reasons = new boolean[9];
		Arrays.fill(reasons, true);
		// By default all nine reason flags are set except index 7.
		reasons[7] = false; //reasons is 0 to 8, starting from left.
		
		values[1] = new Boolean(false);
		values[2] = new Boolean(false);
		values[3] = reasons;
		values[4] = new Boolean(false);

	    ObjectIdentifier issuingDistributionPointId =
    	            OIDMap.getOID("x509.info.extensions."
            	                + "IssuingDistributionPoint");

	    // Get the extension data.

    	byte[] issuingDistributionPointValue =
                crl.getExtensionValue(
            	            issuingDistributionPointId.
                	                toString());

	    // Check if the IssuingDistributionPoint extension was found.

	    if (issuingDistributionPointValue != null) {
    	            
    	   try {
    	            
    	       Extension issuingDistributionPointExtension =
    	                    new Extension(PKIXExtensions.IssuingDistributionPoint_Id, true,
    	                    		issuingDistributionPointValue);    	            
    	       IssuingDistributionPointExtension issuingDistributionPoint =
    	     	            new IssuingDistributionPointExtension(
    	                         new Boolean(issuingDistributionPointExtension.isCritical()),
    	                         issuingDistributionPointExtension.getExtensionValue());
    
    	       Boolean onlyCACerts = (Boolean)issuingDistributionPoint.get("ca_certs_only");
    	       if (onlyCACerts != null && onlyCACerts.equals(Boolean.TRUE))
    	    	   values[2] = Boolean.TRUE; //only_contains_CA_certs
    	      
    	       Boolean onlyUserCerts = (Boolean)issuingDistributionPoint.get("user_certs_only");
    	       if (onlyUserCerts != null && onlyUserCerts.equals(Boolean.TRUE))
                   values[1] = Boolean.TRUE; //only_contains_EE_certs
    	       
    	       ReasonFlags rsnFlags = (ReasonFlags)(issuingDistributionPoint.get("limited_reasons"));
    	       
    	       if (rsnFlags != null) {
    	    	   BitArray bitArray = rsnFlags.getReasonFlags();
    	    	   if (bitArray != null) {
    	    		   Arrays.fill(reasons, false);
    	    		   // At most nine bits are copied. Reasons past the end of a shorter bit array
    	    		   // are out of scope; for example, 4 bits set indices 0 to 3 and leave 4 to
    	    		   // 8 false.
    	    		   for (int i = 0, mx = Math.min(bitArray.length(), reasons.length); i < mx; ++i) {
    	    			   reasons[i] = bitArray.get(i);
    	    		   }
    	    	   }
    	       } else {
    	    	   // An extension without limited reasons puts every reason in scope.
    	    	   values[3] = null; //no reasons flags: all of the reasons are covered
    	       }

    	       values[4] = (Boolean)issuingDistributionPoint.get("indirect_crl");
    	       
    	   } catch (IOException ioe) {
    	            
    	       // Throw an exception - the CRL is ill-formed.
    
    	       throw new
    	           CertPathValidatorException(
    	                        "An internal error has occurred when " +
    	                                "processing the " +
    	                                "IssuingDistributionPoint extension.",
    	                    ioe);
    	   }
	    } else {
	    	// A CRL without the extension puts every reason in scope and leaves both only-contains
	    	// flags false.
	    	values[3] = null; //no reasons flags: all of the reasons are covered
	    }

    	return values;
	}

   /**
	 * Get the CRL entry reason code.
	 *
	 * @param X509CRLEntry The CRL entry of interest.
	 *
	 * @return The CRL entry reason code. <em>E.g.</em>
	 * CERTIFICATE_REVOCATION_STATUS_KEY_COMPROMISE.
	 **/
	 //-------------------------------------------------------------------------------------
	static int getCRLEntryReasonCode(X509CRLEntry entry)
			throws CertPathValidatorException {

		// An entry without a reason code extension is reported as UNSPECIFIED.
		int result = CERTIFICATE_REVOCATION_STATUS_UNSPECIFIED;

        ObjectIdentifier cRLReasonCodeId =
                OIDMap.getOID("x509.info.extensions.CRLReasonCode");

        byte[] cRLReasonCodeValue =
                entry.getExtensionValue(cRLReasonCodeId
                                .toString());

        if (cRLReasonCodeValue != null) {
            try {

                Extension cRLReasonCodeExtension =
                        new Extension(cRLReasonCodeId, false, cRLReasonCodeValue);

                CRLReasonCodeExtension cRLReasonCode =
                        new CRLReasonCodeExtension(
                        	new Boolean(cRLReasonCodeExtension.isCritical()),
                            cRLReasonCodeExtension.getExtensionValue());
                Integer reasonCode =
                	(Integer) cRLReasonCode.get("reason");
                

                int r = reasonCode.intValue();
                switch (r) {

                	// Codes 1 to 6 map to 1000 plus the code.
                	case 1:
                		result = CERTIFICATE_REVOCATION_STATUS_KEY_COMPROMISE;
                		break;

                	case 2:
                		result = CERTIFICATE_REVOCATION_STATUS_CA_COMPROMISE;
                		break;

                	case 3:
                		result = CERTIFICATE_REVOCATION_STATUS_AFFILIATION_CHANGED;
                		break;

                	case 4:
                		result = CERTIFICATE_REVOCATION_STATUS_SUPERSEDED;
                		break;

                	case 5:
                		result =
                			CERTIFICATE_REVOCATION_STATUS_CESSATION_OF_OPERATION;
                		break;

                	case 6:
                		result = CERTIFICATE_REVOCATION_STATUS_CERTIFICATE_HOLD;
                		break;

                	// Mapping removeFromCRL to UNREVOKED lets a delta entry clear a serial that is
                	// listed on the base CRL in getStatus.
                	case 8:
                		// removeFromCRL: the certificate is no longer revoked
                		result = CERTIFICATE_REVOCATION_STATUS_UNREVOKED;
                		break;

                	// 0, 7, 9 and unknown codes all give UNSPECIFIED, so this method never returns
                	// PRIVILEGE_WITHDRAWN or AA_COMPROMISE.
                	case 0:
                	case 7:
                	case 9:
                		result = CERTIFICATE_REVOCATION_STATUS_UNSPECIFIED;
                		break;

                	default:
                		result = CERTIFICATE_REVOCATION_STATUS_UNSPECIFIED;
                		break;
                }

            } catch (IOException ioe) {

                // Throw an exception - the CRL is ill-formed.

                throw new
                        CertPathValidatorException("An internal error has " +
                        				"occurred when " +
                                        "processing the " +
                                        "CRLReasonsCode extension.",
                                ioe);
            }

        }

		return result;
	}
	
	//------------------------------------------------------------------------------        
    public long getModifiedTime() {
		// Zero until a CRL is stored through the four-argument update or setModifiedTime is
		// called.
		return lastModified;
    }
	
	//------------------------------------------------------------------------------    
	public void setModifiedTime (long modified) {		
		this.lastModified = modified;
	}
	
	//------------------------------------------------------------------------------    
	protected X509CRL getBaseCRL () {
        // null when no base is held, e.g. after update was given a delta alone.
        if (crlInfo[BASE_CRL_INDEX] != null) {
            return (X509CRL)(crlInfo[BASE_CRL_INDEX]);
        } else {
            return null;
        }
    }

	//------------------------------------------------------------------------------    
    protected X509CRL getDeltaCRL () {
        if (crlInfo[DELTA_CRL_INDEX] != null) {
            return (X509CRL)(crlInfo[DELTA_CRL_INDEX]);
        } else {
            return null;
        }
    }
}
