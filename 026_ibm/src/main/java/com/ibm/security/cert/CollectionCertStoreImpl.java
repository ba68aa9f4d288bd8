package com.ibm.security.cert;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CRL;
import java.security.cert.CRLSelector;
import java.security.cert.CertSelector;
import java.security.cert.CertStoreException;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

//-------------------------------------------------------------------------------
public class CollectionCertStoreImpl extends CertStoreSpi
{
    //-------------------------------------------------------------------------------------
    /**
     * CollectionCertificateStore Constructor.
     *
     *
     *  @param			params CertStoreParameters
     *
     *  @exception		InvalidAlgorithmParameterException is thrown
	 *
     */
    //-------------------------------------------------------------------------------------
    public CollectionCertStoreImpl(CertStoreParameters params)
            throws InvalidAlgorithmParameterException	
    {
        // The superclass must be given the parameters first. init then checks them and fills both
        // lists, so a store that fails the check is never returned to the caller.
        super(params);
        init(params);
        
    }

    //-------------------------------------------------------------------------------------
    /**
     * Run on creation.
     * 
     *	This method is to run on creation of the class.
     *
     *
     *  @param			params CertStoreParameters
     *
     *  @exception		InvalidAlgorithmParameterException is thrown
	 *
     */
    //-------------------------------------------------------------------------------------
    private void init(CertStoreParameters params) throws InvalidAlgorithmParameterException
	{
        // The iteration below places every element into exactly one of the two lists, in the
        // collection's iteration order.
        Collection c = new LinkedList();
        
        // ensure that CertStoreParameters is of type CollectionCertStoreParameters
        if (params instanceof CollectionCertStoreParameters) {
            
            // get the collection of CertStore objects
            CollectionCertStoreParameters ccs
                    = (CollectionCertStoreParameters)
                            params;
            
            // get the collection of certs/crls  of interest from CertStore objects
            Collection temp = ccs.getCollection();
            
            // sort each into the certificate or CRL list
            Iterator iterator = temp.iterator();
            // Every element must be an X509Certificate or an X509CRL. Any other object, including
            // a null element, rejects the whole parameter set. An empty collection gives a store
            // with no certificates and no CRLs.
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                
                // check that the Object is a certificate
                if (obj instanceof X509Certificate)
                    X509Certs.add(obj);
                else if (obj instanceof X509CRL)
                    X509CRLs.add(obj);
                else
                    throw new InvalidAlgorithmParameterException();
            }
            
        }
        else {
            
            // A null params also ends here, because instanceof is false for null.
            throw new InvalidAlgorithmParameterException("CollectionCertStoreParameters not valid");
            
        }
   
    }

    //-------------------------------------------------------------------------------------
    /**
     * Fetches all the certificates that match the specified selector.
     * 
     *	This method Fetches all the certificates that match the specified selector.
     *
     *
     *  @param			selector CertSelector
     *
     *  @exception		CertStoreException is thrown
	 *
     *  @return			a Collection of java.security.cert.Certificates (or a subclass) objects 
     */
    //-------------------------------------------------------------------------------------
    public Collection engineGetCertificates(CertSelector selector)
            throws CertStoreException
    {
        // A null selector returns the store's own list rather than a new one, so the caller shares
        // it with the store.
        if (selector == null)
            return X509Certs;
        
        // collection to return
        Collection c = new LinkedList();
        
        // match each cert with selector
        Iterator i = X509Certs.iterator();
        // Matches keep the store's order. No match, or an empty store, gives an empty list, never
        // null.
        while (i.hasNext()) {
            Certificate cert = (Certificate)i.next();
            if (selector.match(cert))
                c.add(cert);
        }
        
        return c;
    }

    //-------------------------------------------------------------------------------------
    /**
     * Fetches all CRLs that match the specified selector.
     * 
     *	This method Fetches all CRLs that match the specified selector.
     *
     *
     *  @param			selector CRLSelector
     *
     *  @exception		CertStoreException is thrown
	 *
     *  @return			a Collection of java.security.cert.CRL objects 
     */
    //-------------------------------------------------------------------------------------
    public Collection engineGetCRLs(CRLSelector selector)
            throws CertStoreException
    {
        // A null selector returns the store's own CRL list rather than a new one, so the caller
        // shares it with the store.
        if (selector == null)
            return X509CRLs;
        
        // collection to return
        Collection c = new LinkedList();
        
        // match each CRL with selector
        Iterator i = X509CRLs.iterator();
        // Matches keep the store's order. No match gives an empty list, never null.
        while (i.hasNext()) {
            CRL crl = (CRL)i.next();
            if (selector.match(crl))
                c.add(crl);
        }
        
        return c;
    }

	// private data
	private LinkedList X509Certs = new LinkedList();
	/**
	 * Both lists are filled only by init and are not changed afterwards by this class.
	 */
	private LinkedList X509CRLs = new LinkedList();

}
