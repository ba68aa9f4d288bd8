package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.misc.IOUtils;
import com.ibm.security.x509.AccessDescription;
import com.ibm.security.x509.GeneralName;
import com.ibm.security.x509.URIName;
import com.ibm.security.x509.X500Name;
import com.ibm.security.x509.X509CertImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.PublicKey;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * <p>
 * This class represents a OCSP checker for checking revocation of a cert
 */
public class OCSPChecker extends PKIXCertPathChecker
{
  public static final String OCSP_ENABLE = "ocsp.enable";

  public static final String OCSP_URL = "ocsp.responderURL";

  public static final String OCSP_CERT_SUBJECT = "ocsp.responderCertSubjectName";

  public static final String OCSP_CERT_ISSUER = "ocsp.responderCertIssuerName";

  public static final String OCSP_CERT_SERIAL_NUMBER = "ocsp.responderCertSerialNumber";

  private URL responderURL; // we need only one responder URL for all the certs

  private String responderIssuerName; // Issuer for the responder's certs for all
                                      // the certs

  private String responderSubjectName; // subject name for the responder's certs
                                       // for
                                       // all the certs

  private BigInteger responderSerialNumber; // Serial number of the responder's
                                            // certs
                                            // for all the certs

  private CertPath certPath;

  private int remainingCerts;

  private Set<TrustAnchor> trustAnchors;

  private List<CertStore> certStores;

  // Debug switch
  private static final Debug debug = Debug.getInstance("certpath");

  /**
   * Constructor to define the look-up order for retrieving the signing
   * certificate used by the responder.
   * <p>
   * Note that this constructor is applicable when only the responder Subject DN
   * was specified.
   *
   * @param respURL
   *          the URL indicating the location of the OCSP responder.
   * @param responderCertSubjectName
   *          the Subject DN of the OCSP responder's certificate, in RFC 2253
   *          String format.
   * @param certPath
   *          The certPath currently being checked for revocation
   * @param pkixParams
   *          the standard PKIX parameters containing the trust anchors (and
   *          anchor certs).
   */
  public OCSPChecker(String respURL, String responderCertSubjectName, CertPath certPath, PKIXParameters pkixParams)
      throws CertPathValidatorException
  {
    // Safety-catch in case str represents an invalid URL.
    try
    {
      responderURL = new URL(respURL);
    }
    catch (MalformedURLException mue)
    {
      responderURL = null;
      if (debug != null)
      {
        System.out
            .println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  The following MalformedURLException was thrown while processing the OCSP responder URL:");
        System.out.println(mue.getMessage());
      }
    }

    try
    {
      if (responderCertSubjectName != null) // May be null if not specified via
                                            // system property or
                                            // certificate's AIA extension
        responderSubjectName = (new X500Name(responderCertSubjectName)).getRFC2253Name();
      else responderSubjectName = null;
    }
    catch (IOException ioe)
    {
      throw new CertPathValidatorException(ioe);
    }

    if (debug != null)
    {
      if (respURL == null)
        System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  respURL IS NULL");
      else System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  respURL = " + respURL);

      if (responderSubjectName == null)
        System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  responderSubjectName IS NULL");
      else System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  responderSubjectName = " + responderSubjectName);
    }

    this.certPath = certPath;
    this.trustAnchors = pkixParams.getTrustAnchors();
    this.certStores = pkixParams.getCertStores();

  }

  /**
   * Constructor to define the look-up order for retrieving the signing
   * certificate used by the responder.
   * <p>
   * Note that this constructor is applicable when only the responder Issuer + SN
   * were specified via system properties or the certificate's AIA extension.
   *
   * @param respURL
   *          the URL indicating the location of the OCSP responder.
   * @param responderCertIssuerName
   *          the Issuer DN of the OCSP responder's certificate, in RFC 2253
   *          String format.
   * @param responderSerialNumber
   *          A BigInteger representing the serial number for the responder's
   *          signing certificate.
   * @param certPath
   *          The certPath currently being checked for revocation
   * @param pkixParams
   *          the standard PKIX parameters containing the trust anchors (and
   *          anchor certs).
   *
   * @exception CertPathValidatorException
   *              if the issuer name cannot be parsed.
   */
  public OCSPChecker(String respURL, String responderCertIssuerName, BigInteger responderSerialNumber, CertPath certPath,
      PKIXParameters pkixParams) throws CertPathValidatorException
  {
    // Safety-catch in case str represents an invalid URL.
    try
    {
      responderURL = new URL(respURL);
    }
    catch (MalformedURLException mue)
    {
      responderURL = null;
      if (debug != null)
      {
        System.out
            .println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  The following MalformedURLException was thrown while processing the OCSP responder URL:");
        System.out.println(mue.getMessage());
      }
    }

    try
    {
      responderIssuerName = (new X500Name(responderCertIssuerName)).getRFC2253Name();
    }
    catch (IOException ioe)
    {
      throw new CertPathValidatorException(ioe);
    }

    this.responderSerialNumber = responderSerialNumber;

    if (debug != null)
    {
      if (respURL == null)
        System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  respURL IS NULL");
      else System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  respURL = " + respURL);

      if (responderSubjectName == null)
        System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  responderSubjectName IS NULL");
      else System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  responderSubjectName = " + responderSubjectName);
      System.out.println("CERTPATH:  OCSPChecker.java:  CONSTRUCTOR:  responderSerialNumber = " + this.responderSerialNumber);
    }

    this.certPath = certPath;
    this.trustAnchors = pkixParams.getTrustAnchors();
    this.certStores = pkixParams.getCertStores();

  }

  /**
   * Initializes the internal state of the checker from parameters specified in
   * the constructor.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void init(boolean forward) throws CertPathValidatorException
  {
    if (!forward)
    {
      List l = certPath.getCertificates();
      remainingCerts = l.size();
    }
    else
      throw new CertPathValidatorException("Forward checking not supported");
  }

  @Override
  public boolean isForwardCheckingSupported()
  {
    // we only support reverse checking
    return false;
  }

  @Override
  public Set getSupportedExtensions()
  {
    // We do not support any extensions
    return Collections.EMPTY_SET;
  }

  /**
   * Performs the OCSP check by creating an OCSPRequest and received an
   * OCSPResponse.
   *
   * @exception CertPathValidatorException
   *              Exception is thrown if cert status is revoked or if the status
   *              is unknown
   */
  @Override
  public void check(Certificate cert, Collection<String> unresolvedCritExts) throws CertPathValidatorException
  {
    TrustAnchor responderTa = null;
    List certs = certPath.getCertificates();
    X509Certificate[] certChain = new X509Certificate[certs.size()];
    certs.toArray(certChain);

    if (debug != null)
    {
      System.out.println("CERTPATH:  OCSPChecker.java:  check():  The array of certificates being checked is:");

      for (int i = 0; i < certChain.length; i++)
        System.out.println(certChain[i].toString() + "\n\n");
    }

    // If defined, we MUST use the system properties to acquire the
    // signing cert for validation of the OCSP response.
    // To specify the signing cert using a subject DN name,
    // use the ocsp.responderCertSubjectName
    if (responderSubjectName != null)
    {
      responderTa = getResponderTA(responderSubjectName, certChain);
      if (responderTa == null)
        throw new CertPathValidatorException("Cannot find the responder's certificate (set using the OCSP security properties).");
    }
    // To specify the signing cert using the alternate Issuer+Serial,
    // use the ocsp.responderCertIssuerName and
    // ocsp.responderCertSerialNumber system properties.
    else if ((responderIssuerName != null) && (responderSerialNumber != null))
    {
      responderTa = getResponderTA(responderSerialNumber, responderIssuerName, certChain);
      if (responderTa == null)
        throw new CertPathValidatorException("Cannot find the responder's certificate (set using the OCSP security properties).");
    }

    if (debug != null)
    {
      if (responderTa == null)
        System.out.println("CERTPATH:  OCSPChecker.java:  check():  The responderTa IS NULL.");
      else System.out.println("CERTPATH:  OCSPChecker.java:  check():  The responderTa is:  \n" + responderTa.toString());
    }

    internalCheck(certChain, responderTa);
  }

  /*
   * Search the specified Collection and underlying cert stores for the cert that
   * matches the specified Subject DN. Returns null if no such matches are found.
   */
  private TrustAnchor getResponderTA(String issuerSubjectName, X509Certificate[] certChain) throws CertPathValidatorException
  {
    String taName;

    // First search the trusted certs
    for (Iterator it = trustAnchors.iterator(); it.hasNext();)
    {
      TrustAnchor anchor = (TrustAnchor) it.next();
      taName = anchor.getCAName();
      if (taName != null)
      {
        if (taName.equals(issuerSubjectName)) return anchor;
      }
      else
      {
        X509Certificate taCert = anchor.getTrustedCert();
        if (taCert instanceof X509CertImpl)
        {
          X500Name subjX500Name = (X500Name) ((X509CertImpl) taCert).getSubjectDN();
          if (subjX500Name.getRFC2253Name().equals(issuerSubjectName)) return new TrustAnchor(taCert, null);
        }
        else
        {
          // use specified X509Certificate impl
          X500Principal subj = taCert.getSubjectX500Principal();
          if (subj.getName(X500Principal.RFC2253).equals(issuerSubjectName)) return new TrustAnchor(taCert, null);
        }
      }
    }

    if (certChain != null)
      for (int i = 0; i < certChain.length; i++)
      {
        if (certChain[i] instanceof X509CertImpl)
        {
          X500Name subjX500Name = (X500Name) ((X509CertImpl) certChain[i]).getSubjectDN();
          if (subjX500Name.getRFC2253Name().equals(issuerSubjectName)) return new TrustAnchor(certChain[i], null);
        }
        else
        {
          X500Principal subj = certChain[i].getSubjectX500Principal();
          if (subj.getName(X500Principal.RFC2253).equals(issuerSubjectName)) return new TrustAnchor(certChain[i], null);
        }
      }

    // There are no match for this cert in the trusted certs.
    // let's search the cert store by the responder's subject name.

    Iterator it1 = certStores.iterator();
    X509CertSelector certSelector = new X509CertSelector();

    try
    {
      certSelector.setSubject(issuerSubjectName);

      if (debug != null) System.out.println("CERTPATH, get responder cert using selector-" + certSelector);

      while (it1.hasNext())
      {
        CertStore store = (CertStore) it1.next();
        Collection certs = store.getCertificates(certSelector);
        Iterator certIt = certs.iterator();
        if (certIt.hasNext())
        {
          X509Certificate foundCert = (X509Certificate) certIt.next();
          return new TrustAnchor(foundCert, null);
        }
      }
    }
    catch (IOException ioe)
    {
      throw new CertPathValidatorException(ioe);
    }
    catch (CertStoreException cse)
    {
      throw new CertPathValidatorException(cse);
    }

    return null;

  }

  /*
   * Search the specified Collection and underlying cert stores for the cert that
   * matches the specified Issuer + Serial Number. Returns null if no such matches
   * are found.
   */
  private TrustAnchor getResponderTA(BigInteger responderSerialNumber, String responderIssuerName, X509Certificate[] certChain)
      throws CertPathValidatorException
  {

    // First search the certificates in the trusted anchor
    for (Iterator it = trustAnchors.iterator(); it.hasNext();)
    {
      TrustAnchor anchor = (TrustAnchor) it.next();
      X509Certificate taCert = anchor.getTrustedCert();
      if (taCert instanceof X509CertImpl)
      {
        // use our X509CertImpl
        X500Name issuerX500Name = (X500Name) ((X509CertImpl) taCert).getIssuerDN();
        if (issuerX500Name.getRFC2253Name().equals(responderIssuerName)
            && taCert.getSerialNumber().equals(responderSerialNumber)) return new TrustAnchor(taCert, null);

      }
      else
      {
        // use specified X509Certificate impl
        X500Principal subj = taCert.getIssuerX500Principal();
        if (subj.getName(X500Principal.RFC2253).equals(responderIssuerName)
            && taCert.getSerialNumber().equals(responderSerialNumber)) return new TrustAnchor(taCert, null);

      }
    } // END OF TRUSTED CERTS FOR-LOOP

    if (certChain != null)
    {
      for (int i = 0; i < certChain.length; i++)
      {
        if (certChain[i] instanceof X509CertImpl)
        {
          // use our X509CertImpl
          X500Name issuerX500Name = (X500Name) ((X509CertImpl) certChain[i]).getIssuerDN();
          if (issuerX500Name.getRFC2253Name().equals(responderIssuerName)
              && certChain[i].getSerialNumber().equals(responderSerialNumber)) return new TrustAnchor(certChain[i], null);
        }
        else
        {
          // use specified X509Certificate impl
          X500Principal subj = certChain[i].getIssuerX500Principal();
          if (subj.getName(X500Principal.RFC2253).equals(responderIssuerName)
              && certChain[i].getSerialNumber().equals(responderSerialNumber)) return new TrustAnchor(certChain[i], null);
        }
      }
    }

    // There are no match for this cert in the trusted certs.
    // let's search the cert store.
    // We use the ocsp.responderCertIssuerName and
    // the ocsp.responderCertSerialNumber system properties to find the
    // signing cert.

    Iterator it1 = certStores.iterator();
    X509CertSelector certSelector = new X509CertSelector();
    certSelector.setSerialNumber(responderSerialNumber);

    try
    {
      certSelector.setIssuer(responderIssuerName);

      if (debug != null) System.out.println("CERTPATH: get responder cert using selector -" + certSelector.toString());

      while (it1.hasNext())
      {
        CertStore store = (CertStore) it1.next();
        Collection certs = store.getCertificates(certSelector);
        Iterator certIt = certs.iterator();
        if (certIt.hasNext())
        {
          X509Certificate foundCert = (X509Certificate) certIt.next();
          return new TrustAnchor(foundCert, null);
        }
      }
    }
    catch (IOException ioe)
    {
      throw new CertPathValidatorException(ioe);
    }
    catch (CertStoreException cse)
    {
      throw new CertPathValidatorException(cse);
    }

    return null;
  }

  private void internalCheck(X509Certificate[] certChain, TrustAnchor responderTa) throws CertPathValidatorException
  {
    TrustAnchor taCert = null;
    CertStatus[] statusArray = new CertStatus[certChain.length];
    CertID[] certIDArray = new CertID[certChain.length];
    SingleRequest[] singleRequestArray = new SingleRequest[certIDArray.length];
    HttpURLConnection con;

    for (int i = certChain.length - 1; i >= 0; i--)
    {
      if (i == certChain.length - 1)
      {
        taCert = getTrustAnchor(certChain[i], trustAnchors);

        if (taCert == null) throw new CertPathValidatorException("Unable to find the issuer cert");

        X509Certificate cert = taCert.getTrustedCert();
        if (cert != null)
          certIDArray[i] = new CertID(taCert.getTrustedCert(), certChain[i]);
        else
        {
          certIDArray[i] = new CertID(taCert.getCAName(), taCert.getCAPublicKey(), certChain[i].getSerialNumber(), null);
        }
      }
      else
      {
        certIDArray[i] = new CertID(certChain[i + 1], certChain[i]);
      }

      if (debug != null) System.out.println("CERTPATH:  OCSPChecker.java:  internalCheck():  CertID[" + i + "] is:  " + certIDArray[i].toString());
    }

    for (int i = 0; i < certIDArray.length; i++)
    {
      singleRequestArray[i] = new SingleRequest(certIDArray[i], null);

      if (debug != null) System.out.println("CERTPATH:  OCSPChecker.java:  internalCheck():  SingleRequest[" + i + "] is:  "
          + singleRequestArray[i].toString() + "\n\n");
    }

    statusArray = new CertStatus[certIDArray.length];

    // If a Responder URL has been defined in the system properties, then
    // just send one OCSP request for the entire chain and wait for
    // a single response.
    if (responderURL != null)
    {
      try
      {
        con = (HttpURLConnection) responderURL.openConnection();
      }
      catch (IOException io)
      {
        throw new CertPathValidatorException(io);
      }

      // Compose the OCSP request using the entire array of certIDs.
      // This can be used since we don't have to rely on the AIA extension.
      OCSPRequest request = new OCSPRequest(singleRequestArray);
      try
      {
        sendRequest(con, request.encode());
      }
      catch (IOException io)
      {
        if (debug != null) io.printStackTrace();
        throw new CertPathValidatorException(io);
      }

      statusArray = checkResponse(con, certIDArray, responderTa);
    }
    // Responder URL is not defined in system properties.
    else
    // We now need to loop through the cert chain individually so we can
    // learn the responder's URL from each cert in the chain.
    {
      TrustAnchor anchor = null;
      CertStatus[] tempArray = null;

      if (debug != null)
      {
        System.out
            .println("CERTPATH:  OCSPChecker.java:  internalCheck():  The responderURL IS NOT defined in the SYSTEM PROPERTIES, therefore, we need to learn it from each cert.");
        System.out.println("CERTPATH:  OCSPChecker.java:  internalCheck():  Begin the process of building and sending an OCSPRequest for 'each' certificate in the chain.");
      }

      for (int i = 0; i < certChain.length; i++)
      {
        X509CertImpl lCert = null;
        CertID[] tempCertIDArray = new CertID[1];
        
        try
        {
          if (!(certChain[i] instanceof X509CertImpl))
          {
            try
            {
              lCert = new X509CertImpl(certChain[i].getEncoded());
            }
            catch (CertificateException ce)
            {
              throw new CertPathValidatorException(ce);
            }
          }
          else
            lCert = (X509CertImpl) certChain[i];

          if (debug != null)
          {
            System.out.println("CERTPATH:  OCSPChecker.java:  internalCheck():  Beginning OCSP processing for the following SINGLE cert:");
            System.out.println(lCert.toString());
          }

          // use the configured responder cert, else find the issuer's cert in the cert stores to verify the response
          anchor = (responderTa != null) ? responderTa : getTrustedCert(certChain[i], certStores);

          // get URL and initialize connection
          URL url = null;
          Collection acinfo = lCert.getAuthorityInformationAccess();
          for (Iterator t = acinfo.iterator(); t.hasNext();) {
            AccessDescription ad = (AccessDescription)t.next();
              if (ad.getAccessMethod().equals(AccessDescription.Ad_OCSP_Id))
            {
              GeneralName accessLocation = ad.getAccessLocation();
              // 6 is the URI general name type
              if (accessLocation.getType() == 6)
              {
                try
                {
                	url = new URL(((URIName)accessLocation.getName()).getName());
                }
                catch (MalformedURLException ex)
                {
                  if (debug != null)
                  {
                    ex.printStackTrace();
                  }
                }
              }
            }
          }
          if (debug != null)
          {
            if (url == null)
              System.out.println("CERTPATH:  OCSPChecker.java:  internalCheck():  No OCSP responder URL was found in the cert.");
            else
            {
              System.out.println("CERTPATH:  OCSPChecker.java:  internalCheck():  An OCSP responder URL 'WAS FOUND' in the cert.");
              System.out.println("CERTPATH:  OCSPChecker.java:  internalCheck():  The OCSP responder URL learned from the AIA extension is:  "
                  + url.toString());
            }
          }

          if (url == null) throw new IOException("Can't get the responder URL");

          // open connection and send an individual request for this certificate
          con = (HttpURLConnection) url.openConnection();
          OCSPRequest request = new OCSPRequest(new SingleRequest[]
          { singleRequestArray[i] });

          sendRequest(con, request.encode());

          // Now handle the response
          tempCertIDArray[0] = certIDArray[i];
          tempArray = new CertStatus[1];
          tempArray = checkResponse(con, tempCertIDArray, anchor);
          // tempArray will be length 1 and we want to get the status
          statusArray[i] = tempArray[0];
          // 1 is the revoked status
          if ((statusArray[i] != null) && statusArray[i].getStatus() == CertStatus.REVOKED) throw new OCSPCertRevokedException(certPath, i);
        }
        catch (CertificateException ce)
        {
          if (debug != null) System.out.println("CERTPATH: internal error 1 , " + ce.getMessage());
          statusArray[i] = null;
        }
        catch (IOException io)
        {
          if (debug != null) System.out.println("CERTPATH: internal error 2, " + io.getMessage());
          statusArray[i] = null;
        }
        catch (CertPathValidatorException cpve)
        {
          if (debug != null) System.out.println("CERTPATH: internal error 3, " + cpve.getMessage());
          statusArray[i] = null;
        }
        catch (OCSPCertRevokedException ocre)
        {
          // Ensure correct status is listed for the revoked cert in our array
          if (debug != null) System.out.println("CERTPATH: The OCSP responder returned a status for this certificate.");
        }
      } // for-loop for each cert in chain
    }

    for (int i = 0; i < statusArray.length; i++)
    {
      if (statusArray[i] == null)
      {
        if (debug != null)
        {
          System.out.println("CERTPATH: error getting cert status for certificate, serial number is "
              + certChain[i].getSerialNumber() + ", subject is " + certChain[i].getSubjectDN().getName());
        }
        // throw unless the system properties indicate
        // that only the EE certs are to be checked for revocation.
        if (CertPathSystemProperties.getOnlyEECert() == false)
        {
          if (debug != null)
          {
            System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Throwing revocation exception for the cert below.");
            System.out.println("                                               System property onlyCheckEECerts==false.");
            System.out.println(certChain[i].toString());
          }

          throw new CertPathValidatorException("certificate status undetermined", new OCSPCertPathStatusUnknownException(statusArray,
              certChain, certPath));
        }
        // CA certs are skipped when only EE certs are checked
        else if ((Boolean) CertPathUtil.getBasicConstraints(certChain[i])[1])
        {
          if (debug != null)
          {
            System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Not throwing revocation exception for the CA cert below.");
            System.out.println("                                               System property onlyCheckEECerts==true.");
            System.out.println(certChain[i].toString());
          }
        }
        else
        {
          if (debug != null)
          {
            System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Throwing revocation exception for the non-CA cert below.");
            System.out.println("                                               System property onlyCheckEECerts==true.");
            System.out.println(certChain[i].toString());
          }

          throw new CertPathValidatorException("certificate status undetermined", new OCSPCertPathStatusUnknownException(statusArray,
              certChain, certPath));
        }

      }
      else
      {
        switch (statusArray[i].getStatus())
        {
        case 0: // good
          if (debug != null) System.out.println("CERTPATH: cert status is " + statusArray[i].toString() + " for certificate "
              + certChain[i].getSerialNumber() + ", subject is " + certChain[i].getSubjectDN().getName());
          break;
        case 1: // revoked
          if (debug != null) System.out.println("CERTPATH: cert status is  " + statusArray[i].toString() + " for certificate "
              + certChain[i].getSerialNumber() + ", subject is " + certChain[i].getSubjectDN().getName());
          if (CertPathSystemProperties.getOnlyEECert() == false)
          {
            if (debug != null)
            {
              System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Throwing revocation exception for the cert below.");
              System.out.println("                                               System property onlyCheckEECerts==false.");
              System.out.println(certChain[i].toString());
            }

            throw new CertPathValidatorException("certificate is revoked", new OCSPCertRevokedException(certPath, i), certPath, i);
          }
          else if ((Boolean) CertPathUtil.getBasicConstraints(certChain[i])[1])
          {
            // Not throwing revocation exception because the cert is a CA cert.
            if (debug != null)
            {
              System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Not throwing revocation exception for the CA cert below.");
              System.out.println("                                               System property onlyCheckEECerts==true.");
              System.out.println(certChain[i].toString());
              System.out.println("CERTPATH: cert status is " + statusArray[i].toString() + " for certificate "
                  + certChain[i].getSerialNumber() + ", subject is " + certChain[i].getSubjectDN().getName());
            }
          }
          else
          {
            if (debug != null)
            {
              System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Throwing revocation exception for the non-CA cert below.");
              System.out.println("                                               System property onlyCheckEECerts==true.");
              System.out.println(certChain[i].toString());
            }

            throw new CertPathValidatorException("certificate is revoked", new OCSPCertRevokedException(certPath, i), certPath, i);
          }
          break;
        case 2: // unknown
          if (debug != null) System.out.println("CERTPATH: cert status is " + statusArray[i].toString() + " for certificate serial number "
              + certChain[i].getSerialNumber() + ", subject is " + certChain[i].getSubjectDN().getName());
          if (CertPathSystemProperties.getOnlyEECert() == false)
          {
            if (debug != null)
            {
              System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Throwing revocation exception for the cert below.");
              System.out.println("                                               System property onlyCheckEECerts==false.");
              System.out.println(certChain[i].toString());
            }

            throw new CertPathValidatorException("certificate status unknown", new OCSPCertPathStatusUnknownException(statusArray,
                certChain, certPath));
          }
          else if ((Boolean) CertPathUtil.getBasicConstraints(certChain[i])[1])
          {
            if (debug != null)
            {
              System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Not throwing revocation exception for the CA cert below.");
              System.out.println("                                               System property onlyCheckEECerts==true.");
              System.out.println(certChain[i].toString());
              System.out.println("CERTPATH: cert status is  " + statusArray[i].toString() + " for certificate "
                  + certChain[i].getSerialNumber() + ", subject is " + certChain[i].getSubjectDN().getName());
              System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Not throwing revocation exception for the CA cert below.");
              System.out.println("                                               System property onlyCheckEECerts==true.");
              System.out.println(certChain[i].toString());
              System.out.println("CERTPATH: cert status is " + statusArray[i].toString() + " for certificate "
                  + certChain[i].getSerialNumber() + ", subject is " + certChain[i].getSubjectDN().getName());
            }
          }
          else
          {
            if (debug != null)
            {
              System.out.println("CERTPATH: OCSPChecker.java:  internalCheck():  Throwing revocation exception for the non-CA cert below.");
              System.out.println("                                               System property onlyCheckEECerts==true.");
              System.out.println(certChain[i].toString());
            }

            throw new CertPathValidatorException("certificate status unknown", new OCSPCertPathStatusUnknownException(statusArray,
                certChain, certPath));
          }
          break;
        default:
          break;

        }
      }
    }
  }

  private CertStatus[] checkResponse(HttpURLConnection con, CertID[] certIDArray, TrustAnchor responderTa)
      throws CertPathValidatorException
  {
    InputStream in;
    OCSPResponse response;
    BasicOCSPResponse basicResponse;
    byte[] bytes = null;

    if (debug != null)
    {
      try
      {
        if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
          throw new CertPathValidatorException("Received HTTP error: " + con.getResponseCode() + " - " + con.getResponseMessage());
      }
      catch (IOException ioe)
      {
        if (debug != null) ioe.printStackTrace();
      }
    }

    in = null;
    try
    {
      in = con.getInputStream();
    }
    catch (IOException ioe)
    {
      throw new CertPathValidatorException(ioe);
    }

    int contentLength = con.getContentLength();

    try
    {
      bytes = IOUtils.readFully(in, contentLength, false);
    }
    catch (IOException e)
    {
      if (debug != null) e.printStackTrace();
      throw new CertPathValidatorException(e);
    }
    finally
    {
      try
      {
        in.close();
      }
      catch (IOException e)
      {
        if (debug != null) e.printStackTrace();
      }
    }

    response = null;
    try
    {
      response = new OCSPResponse(bytes);
    }
    catch (IOException ioe)
    {
      throw new CertPathValidatorException(ioe);
    }

    // check if there is any server error (0 is the successful status)
    if (response.getResponseStatus().getStatus() != OCSPResponseStatus.SUCCESS)
    {
      throw (CertPathValidatorException) new CertPathValidatorException("Unsuccessful OCSP response").initCause(new OCSPException(
          OCSPException.setResponseErrorMsg(response.getResponseStatus().getStatus())));
    }

    else if (response.getResponseData() != null)
    {
      try
      {
        if (debug != null) System.out.println("Get response type: " + response.getResponseType());
        basicResponse = new BasicOCSPResponse(response.getResponseData());
      }
      catch (IOException io)
      {
        if (debug != null) io.printStackTrace();
        throw new CertPathValidatorException(io);
      }
    }
    else
    {
      throw new CertPathValidatorException("No data was found in the OCSPResponse");
    }

    Set anchors = new HashSet();

    if (responderTa == null)
    {
      TrustAnchor anchor;
      for (int i = 0; i < certIDArray.length; i++)
      {
        anchor = new TrustAnchor(certIDArray[i].getIssuerName(), certIDArray[i].getIssuerPublicKey(), null);
        if (!anchors.contains(anchor)) anchors.add(anchor);
      }
    }
    else
      anchors.add(responderTa);

    try
    {
      basicResponse.verify(anchors);
    }
    catch (OCSPException oe)
    {
      if (debug != null)
      {
        System.out
            .println("CERTPATH:  OCSPChecker.java:  checkOCSPResponse():  The following exception was thrown while trying to verify the BasicOCSPResponse:");
        System.out.println(oe.toString());
        oe.printStackTrace();
      }
      throw new CertPathValidatorException(oe);
    }

    CertStatus[] statusArray = new CertStatus[certIDArray.length];

    for (int i = 0; i < certIDArray.length; i++)
    {
      SingleResponse singleResponse = basicResponse.getSingleResponse(certIDArray[i]);

      // Stale or not yet valid responses give no status.
      if (singleResponse == null)
        statusArray[i] = null;
      else
      {
        Date thisUpdate = singleResponse.getThisUpdate();
        Date now = new Date();
        Date nextUpdate = singleResponse.getNextUpdate();
        if (nextUpdate != null && nextUpdate.before(now)) statusArray[i] = null;
        else if (thisUpdate.after(now)) statusArray[i] = null;
        else statusArray[i] = singleResponse.getCertStatus();
      }
    }
    return statusArray;
  }

  private void sendRequest(HttpURLConnection con, byte[] request) throws IOException
  {
    OutputStream os;

    // set connection parameters
    con.setConnectTimeout(CertPathSystemProperties.getOCSPConnectTimeout());
    con.setReadTimeout(CertPathSystemProperties.getOCSPConnectTimeout());
    con.setDoOutput(true);
    con.setDoInput(true);
    con.setRequestMethod("POST");
    con.setRequestProperty("Content-type", "application/ocsp-request");
    con.setRequestProperty("Content-length", String.valueOf(request.length));

    // write the OCSP request using the HttpURLConnection
    os = con.getOutputStream();
    os.write(request);
    os.flush();
    os.close();
  }

  private TrustAnchor getTrustedCert(X509Certificate ctx, List certStores)
  {
    Iterator i = certStores.iterator();
    X500Principal x500Name = ctx.getIssuerX500Principal();
    while (i.hasNext())
    {
      CertStore certStore = (CertStore) i.next();

      X509CertSelector certSel = new X509CertSelector();
      try
      {
        certSel.setSubject(x500Name.getName(X500Principal.RFC2253));
      }
      catch (IOException ex)
      {
        if (debug != null) System.out.println(ex.getMessage());
        continue;
      }

      Collection matches = null;
      try
      {
        matches = certStore.getCertificates(certSel);
      }
      catch (CertStoreException ex)
      {
        if (debug != null) System.out.println(ex.getMessage());
        continue;
      }

      if (matches.size() > 0)
      {
        Iterator iter = matches.iterator();
        while (iter.hasNext())
        {
          X509Certificate candidate = (X509Certificate) iter.next();
          try
          {
            ctx.verify(candidate.getPublicKey());
            return new TrustAnchor(candidate, null);
          }
          catch (Exception e)
          {
            if (debug != null) System.out.println("CERTPATH: can not verify the signature" + e.getMessage());
          }
        }
      }
    }
    return null;
  }

  private TrustAnchor getTrustAnchor(X509Certificate ctx, Set knownCerts)
  {
    Iterator i = knownCerts.iterator();
    X500Principal x500Name = ctx.getIssuerX500Principal();
    while (i.hasNext())
    {
      TrustAnchor anchor = (TrustAnchor) i.next();
      X509Certificate cert = anchor.getTrustedCert();
      if (cert != null)
      {
        if (cert.getSubjectX500Principal().equals(x500Name)) return anchor;
      }
      else
      {
        String name = anchor.getCAName();
        PublicKey publicKey = anchor.getCAPublicKey();
        if (name.equals(x500Name.getName(X500Principal.RFC2253)))
        {
          try
          {
            ctx.verify(publicKey);
            return anchor;
          }
          catch (Exception e)
          {
            if (debug != null) System.out.println("CERTPATH: try to find the trust anchor of the cert chain " + e.getMessage());
          }
        }
      }
    }
    if (debug != null) System.out.println("CERTPATH: failed to find the trust anchor");
    return null;
  }

}
