package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.AccessDescription;
import com.ibm.security.x509.AuthorityKeyIdentifierExtension;
import com.ibm.security.x509.KeyIdentifier;
import com.ibm.security.x509.X509CertImpl;

import java.io.IOException;
import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertPathBuilderSpi;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertSelector;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertStoreParameters;
import java.security.cert.LDAPCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * This class implements a builder for PKIX certification paths that are
 * PKIXCertPaths. It follows the specification of the Java CertPathBuilder API.
 */
public class PKIXCertPathBuilderImpl extends CertPathBuilderSpi {
   
   private static final Debug debug = Debug.getInstance("certpath");
   
   private static final String x509String = "X.509";
   
   /*
    * (non-Javadoc)
    * @see java.security.cert.CertPathBuilderSpi#engineBuild(java.security.cert.CertPathParameters)
    */
   @Override
   public CertPathBuilderResult engineBuild(CertPathParameters params)
         throws CertPathBuilderException, InvalidAlgorithmParameterException {
      if (debug != null) {
         System.out.println("CERTPATH: to build a certpath with parameters "
               + params + ")");
      }
      Object[] passedPathInfo = { null, null }; // [0] = CertPath, [1] = resultOb,
                                                // information passed around, and
                                                // results (may be exception)
      int maxPathLength = -1; // dont care if path is too long as default
      Collection<X509Certificate> certColl = new LinkedList<X509Certificate>();
      X509CertSelector caSelector = new X509CertSelector();
      LinkedList<X509Certificate> certPathList = new LinkedList<X509Certificate>();
      String[] trustedCAs;
      boolean foundValidCertPath = false;
      CertPath recentCertPath = null;

      if (!(params instanceof PKIXBuilderParameters)) {
         throw new InvalidAlgorithmParameterException(
               "Parameters are not an instance of PKIXBuilderParameters");
      }

      PKIXBuilderParameters pbParams = (PKIXBuilderParameters) params;
      PKIXCertPathValidatorResult finalValid = null;

      //--------------------------------------------------------------
      // Retrieve instances of the CertStores contained in the 
      // CertPathParameters.
      //--------------------------------------------------------------
      List<CertStore> certStores = pbParams.getCertStores();
      
      //--------------------------------------------------------------
      // Insert into the specified certStores any CertStores retrieved 
      // from the AIA Extension.  The AIA extension could be within the
      // end-entity (eeCert) or within any of its sub-CAs.  It is used 
      // to point to additional certStores that can be searched for 
      // certs.
      //--------------------------------------------------------------
      List<CertStore> certStores2 = new ArrayList<CertStore>(certStores);
      boolean foundMatch;
      CertStoreParameters storeParms;
      String host1; 
      String host2;
      int port1,
          port2;
      
      if (debug != null) {
          System.out.println("===============================================");
          System.out.println("PKIXCertPathBuilderImpl.java:  engineBuild():  " +
                             "The input CertStores prior to sorting are:");
          for (CertStore cs: certStores2) {
             System.out.println(cs.toString());
          }
          System.out.println("===============================================");
      }
      
      //--------------------------------------------------------------
      // Sort the CertStores so that Collection CertStores are
      // searched first.
      //--------------------------------------------------------------
      Collections.sort(certStores2, new CertStoreComparator());

      if (debug != null) {
          System.out.println("===============================================");
          System.out.println("PKIXCertPathBuilderImpl.java:  engineBuild():  " +
                             "The input CertStores after sorting are:");
          for (CertStore cs: certStores2) {
             System.out.println(cs.toString());
          }
          System.out.println("===============================================");
      }

      //--------------------------------------------------------------
      // Retrieve other Built-In Validation algorithm parameters, such 
      // as the target cert constraints, and the maximum certPath
      // length allowed, and the trust anchors.
      //--------------------------------------------------------------
      maxPathLength = pbParams.getMaxPathLength();
      trustedCAs = getTaNames(pbParams.getTrustAnchors());
      CertSelector certS = pbParams.getTargetCertConstraints();
      if (certS == null) {
         throw new InvalidAlgorithmParameterException(
               "TargetCertConstraints is not set in the CertPathParameters");
      }
      if (!(certS instanceof X509CertSelector)) {
         throw new InvalidAlgorithmParameterException(
               "TargetCertConstrants is not an instance of X509CertSelector");
      }
      Date verifyDate = pbParams.getDate();
      if (verifyDate == null) {
         verifyDate = new Date();
      }
      X509CertSelector eeSelector = (X509CertSelector) certS;
      // A target given only as a certificate gets that cert's subject. The build cannot start
      // without a subject.
      if (eeSelector.getSubject() == null) {
         X509Certificate tmpCertX = eeSelector.getCertificate();
         if (tmpCertX != null) {
            X500Principal tmpSubj = tmpCertX.getSubjectX500Principal();
            eeSelector.setSubject(tmpSubj);
         }
      }
      if (eeSelector.getSubject() == null) {
         throw new InvalidAlgorithmParameterException(
               "TargetSubject must be set");
      }
      Collection tmpColl;
      Iterator<CertStore> tmpIter = certStores2.iterator();
      CertStore cStore = null;
      // Every store is queried and all matches are concatenated, so the same cert from two stores
      // is tried twice. A CertStoreException from any one store aborts the whole build instead of
      // skipping that store.
      while (tmpIter.hasNext()) {
         cStore = tmpIter.next();
         try {
            tmpColl = cStore.getCertificates(eeSelector);
         } catch (CertStoreException cse) {
            throw new CertPathBuilderException("Exception caught: " + cse);
         }
         if (!tmpColl.isEmpty()) {
            certColl.addAll(tmpColl);
         }
      }
      // More than one match is allowed. Each candidate is tried in store order until one yields a
      // result.
      if (certColl.isEmpty()) {
         throw new CertPathBuilderException("No end-entity certificate "
               + "matching the selection criteria could be found.");
      } else if (certColl.size() > 1) {
         if (eeSelector.getSubject() == null) {
            throw new InvalidAlgorithmParameterException("TargetSubject "
                  + "must be set, target constraints do not uniquely identify "
                  + "a certificate");
         }
      }

      //--------------------------------------------
      // Start build with eeCert
      //--------------------------------------------
      Iterator<X509Certificate> certIter = certColl.iterator();
      X509Certificate eeCert = null;

      // This stops at the first end-entity cert whose attempt leaves a non-null [1], whether a
      // result or an exception.
      while (certIter.hasNext() && !foundValidCertPath) {
         eeCert = certIter.next();
         // certPathList is shared with buildCertPath, which adds and removes issuers in place.
         // Element 0 is always the end-entity cert.
         certPathList.add(eeCert);

         // *******************************************
         // If this eeCert has an AIA Extension, then
         // insert any certStores that are pointed to
         // by this AIA Extension into certStores2 if 
         // they don't already exist therein.
         // e.g., the end-result still contains the 
         // certStores specified in the CertPathParams,
         // plus the certStores added by processing
         // the eeCert's AIA extension.
         // *******************************************
         if(checkAIAEXTEnabled()) {           
            if (debug != null) {
               System.out.println("PKIXCertPathBuilderImpl.java:  engineBuild():"+ 
                                  "  Processing the eeCert");
            }

            List<CertStore> aiaFS211CertStores = getAIAExtensionCertStores(eeCert); 

            if (aiaFS211CertStores != null) {

               if (debug != null) {
                  System.out.println("\n\nPKIXCertPathBuilderImpl.java:  engineBuild():"+ 
                                     "  The eeCert has an AIA extension");
                  System.out.println("                               " + aiaFS211CertStores.size() +
                                     " CertStores were built from that AIA extension.\n");
               }

               //----------------------------------------------
               // Now add these certStores to certStores, if
               // they don't already exist therein.
               //----------------------------------------------
               for (CertStore aiaCS : aiaFS211CertStores) {

                  if (debug != null) {
                     System.out.println("\nPKIXCertPathBuilderImpl.java:  engineBuild():  "+ 
                                        "Processing the following CertStore from " + 
                                        "the AIA extension.  Can it be added to certStores " +
                                        "or is it a duplicate?");
                     System.out.println(aiaCS.toString() + "\n");
                  }

                  storeParms = aiaCS.getCertStoreParameters();
                  foundMatch = false;

                  // Adding to certStores2 happens only after this scan ends, so the list is never
                  // changed while being iterated.
                  for (CertStore cS : certStores2) {
                     //----------------------------------------------
                     // If this is an LDAP CertStore, then check if
                     // its host and port match those of the AIA
                     // CertStore.
                     //----------------------------------------------
                     if (cS.getType().equals("LDAP") && (storeParms instanceof LDAPCertStoreParameters)) {
                        host1 = ((LDAPCertStoreParameters)storeParms).getServerName();
                        port1 = ((LDAPCertStoreParameters)storeParms).getPort();
                        host2 = ((LDAPCertStoreParameters)cS.getCertStoreParameters()).getServerName();
                        port2 = ((LDAPCertStoreParameters)cS.getCertStoreParameters()).getPort();
                        if((host2.equals(host1)) && (port2 == port1)) {
                           foundMatch = true;
                           break;
                        }
                     }
                  }

                  if(! foundMatch) {
                     if (debug != null) {
                        System.out.println("PKIXCertPathBuilderImpl.java:  engineBuild()" +
                                           ":  Adding the following AIA CertStore to " +
                                           "certStores:");
                        System.out.println();
                        System.out.println(aiaCS.getCertStoreParameters().toString());
                     }
                     certStores2.add(aiaCS);
                  }
                  else {
                     if (debug != null) {
                        System.out.println("PKIXCertPathBuilderImpl.java:  engineBuild()" +
                                           ':' + "  The following AIA CertStore is " +
                                           "already contained within certStores.  Skipping it.");
                        System.out.println(aiaCS.toString());
                        System.out.println(aiaCS.getCertStoreParameters().toString());
                     }
                  }
               }

               if (debug != null) {
                  System.out.println("\nPKIXCertPathBuilderImpl.java:  engineBuild():  "+ 
                                     "The List of CertStores with the AIA Extension " +
                                     "CertStores added is:");

                  for (CertStore ccss: certStores2) {
                     System.out.println(ccss.toString());
                  }
                  System.out.println(" ");
               }
            }
            else {
               if (debug != null) {
                  System.out.println("\nPKIXCertPathBuilderImpl.java:  engineBuild():  "+ 
                                     "Either the eeCert DOES NOT have an AIA extension, or");
                  System.out.println("                                               " +
                                     "its AIA extension contains no AccessDescription elements.");
                  System.out.println("                                               " +
                                     "Nothing has been added to the list of CertStores.");   
               }
            }
         }

         //----------------------------------------------
         // If the passedPathInfo buffer contains no info
         // about the built certPath, then continue
         // trying to build this certPath.
         //----------------------------------------------
         caSelector = createCASelector(eeCert, caSelector);
         // certStores2 is passed as the live list, so AIA stores found deeper in the path are kept
         // for later end-entity candidates.
         passedPathInfo = buildCertPath(caSelector, certStores2, certPathList, pbParams,
                                     maxPathLength, trustedCAs);
         if (passedPathInfo[1] == null) {                  
            // An attempt with no outcome leaves nothing behind, so the next candidate starts from
            // an empty path.
            certPathList.clear();
         } else {
            foundValidCertPath = true;
         }
      }
           
      // certColl is non-empty, so the loop ran at least once. This holds the last attempt's
      // outcome.
      recentCertPath = (CertPath) passedPathInfo[0];

      // A null [1] also passes this test. finalValid is then null, and the NullPointerException
      // caught below becomes a CertPathBuilderException.
      if (!(passedPathInfo[1] instanceof Exception)) {
         finalValid = (PKIXCertPathValidatorResult) passedPathInfo[1];
         try {
            return new PKIXCertPathBuilderResult(recentCertPath, finalValid
                  .getTrustAnchor(), finalValid.getPolicyTree(), finalValid
                  .getPublicKey());
         } catch (NullPointerException ne) {
            if (debug != null) {
               System.out.println("CERTPATH: exception thrown while "
                     + "constructing builder result");
               ne.printStackTrace();
            }
            throw (CertPathBuilderException) new CertPathBuilderException()
                  .initCause(ne);
         }
      }

      // Reached only after validation failed. A target that is itself a trust anchor is returned
      // with an empty path and an anchor built from that cert, with no name constraints.
      Iterator<X509Certificate> certIter2 = certColl.iterator();
      X509Certificate eeCert2 = null;
      /*
       * If an end-entity cert is itself trusted, return an empty certpath
       * anchored at that cert.
       */
      while (certIter2.hasNext()) {
         eeCert2 = certIter2.next();
         if (CertPathUtil.isTrustedCert(eeCert2, pbParams.getTrustAnchors())) {
            CertPathImpl certPath = new CertPathImpl(x509String, 
                  new ArrayList<X509Certificate>(0));
            TrustAnchor tmpCA = new TrustAnchor(eeCert2, null); //last field is constraints
            return new PKIXCertPathBuilderResult(certPath, tmpCA, null, eeCert2.getPublicKey());
         }
      }

      // if we got here, then we ran out of constraints to try
      if (debug != null) {
         System.out
               .println("CERTPATH: PKIXCertPathBuilderImpl.engineBuild() exception thrown");
         ((Exception) passedPathInfo[1]).printStackTrace();
      }
      // The cause is the last validation exception that was recorded.
      throw new CertPathBuilderException(
            "PKIXCertPathBuilderImpl could not build a valid CertPath.",
            (Exception) passedPathInfo[1]);
   } // end engineBuild()

   /**
    * Recursive method to extend certPath with issuers matching caSelector
    * until a trust anchor is reached.
    * 
    * @param caSelector
    *           selector for the issuer of the last cert in certPath
    * @param certStores
    *           the CertStores to search; AIA CertStores may be added
    * @param certPath
    *           the path built so far
    * @return [0] = CertPath, [1] = validator result or exception
    * @throws CertPathBuilderException,
    *            InvalidAlgorithmParameterException
    */
   private Object[] buildCertPath(X509CertSelector caSelector,
         List<CertStore> certStores, LinkedList<X509Certificate> certPath,
         PKIXBuilderParameters pbPars, int maxPathLength, String[] taNames)
         throws CertPathBuilderException, InvalidAlgorithmParameterException {
      CertPathImpl certP = null;
      List<CertStore> cStores = certStores;
      Collection certColl;
      Collection<X509Certificate> buildCol = new LinkedList<X509Certificate>();
      Iterator<CertStore> cStoreIter;
      X509Certificate cert;
      Object[] tempO = { null, null };
      X509Certificate tempCert;
      boolean foundValid = false;
      List<CertStore> aiaFS211CertStores = null;
      CertStoreParameters storeParms;
      String host1; 
      String host2;
      int port1,
          port2;
      boolean foundMatch;

      // get all the certs that match the certselector from the CertStores
      cStoreIter = cStores.iterator();
      // The candidates from all stores are collected before any is tried, so stores added below
      // affect only deeper levels and later calls.
      while (cStoreIter.hasNext()) {
         try {
            certColl = cStoreIter.next().getCertificates(caSelector);
         } catch (CertStoreException cse) {
            throw new CertPathBuilderException("Exception caught: " + cse);
         }
         if (!certColl.isEmpty()) {
            buildCol.addAll(certColl);
         }
      }

      // check to see if end of path has been reached 
      boolean done = false;
      // skip the search for issuers once the path exceeds maxPathLength
      if ((certPath.size() > maxPathLength) && (maxPathLength != -1)) {
         done = true;
      }
      
      for (Iterator<X509Certificate> certIt = buildCol.iterator(); certIt
            .hasNext()
            && !done;) {
         cert = certIt.next();

         // if we have already verified this cert, then SKIP IT
         if (certPath.contains(cert)) {
            continue;
         }

         // The trust anchor cert is matched by name and is not added to the path. The path built
         // so far is validated as it stands, ending with the cert the anchor issued.
         if (isEndOfCertPath(cert, taNames)) {
            // check certpath length
            if (maxPathLength != -1 && certPath.size() > maxPathLength) {
               throw new CertPathBuilderException (
                     "length of cert chain exceeds max path length");
            }

            certP = new CertPathImpl(x509String, certPath);
            tempO = myValidator(certP, pbPars);
            // Any non-null [1] ends the search, whether it is a result or an exception.
            if (tempO[1] != null) {
               done = true;
            }
            continue;
         }

         // otherwise, we still have work to do on the cert
         certPath.add(cert);
         
         //************************************************************
         // If this cert obtained from the previous CertStores searched
         // contains an AIA Extension of its own, then use the URI(s)
         // specified within that extension to obtain an 
         // additional CertStore(s) that may be used to search 
         // for more of this cert's issuers.
         //************************************************************
         if(checkAIAEXTEnabled()) {           
            if (debug != null) {
               System.out.println("PKIXCertPathBuilderImpl.java:  engineBuild():"+ 
                                  "  Processing the cert");
            }
       
            aiaFS211CertStores = getAIAExtensionCertStores(cert);
            if (aiaFS211CertStores != null) {
               if (debug != null) {
                  System.out.println("\n\nPKIXCertPathBuilderImpl.java:  engineBuild():"+ 
                                     "  The cert has an AIA extension");
                  System.out.println("                               " + aiaFS211CertStores.size() +
                                     " CertStores were built from that AIA extension.");
               }
               //------------------------------------------------------
               // Now add these certStores to certStores, if
               // they don't already exist therein.
               //------------------------------------------------------
               for (CertStore aiaCS : aiaFS211CertStores) {

                  if (debug != null) {
                     System.out.println("\nPKIXCertPathBuilderImpl.java:  engineBuild():  "+ 
                                        "Processing the following CertStore from " + 
                                        "the AIA extension.  Can it be added to certStores " +
                                        "or is it a duplicate?");
                     System.out.println(aiaCS.toString() + "\n");
                  }

                  storeParms = aiaCS.getCertStoreParameters();
                  foundMatch = false;

                  // cStores is the same list object as certStores2 in engineBuild. Stores added
                  // here stay visible to later candidates, to deeper levels and to the next
                  // end-entity cert. The scan ends before the add, so the list is never changed
                  // while it is being iterated.
                  for (CertStore cS : cStores) {

                     //----------------------------------------------
                     // If this is an LDAP CertStore, then check if
                     // its host and port match those of the AIA
                     // CertStore.
                     //----------------------------------------------
                     if (cS.getType().equals("LDAP") && (storeParms instanceof LDAPCertStoreParameters)) { 
                        // Duplicates are found only among LDAP stores, by server name and port. A
                        // store of any other type never counts as a match, so the AIA store is
                        // added.
                        host1 = ((LDAPCertStoreParameters)storeParms).getServerName();
                        port1 = ((LDAPCertStoreParameters)storeParms).getPort();
                        host2 = ((LDAPCertStoreParameters)cS.getCertStoreParameters()).getServerName();
                        port2 = ((LDAPCertStoreParameters)cS.getCertStoreParameters()).getPort();
                        if((host2.equals(host1)) && (port2 == port1)) {
                           foundMatch = true;
                           break;
                        }
                     }
                  }

                  if(! foundMatch) {
                     if (debug != null) {
                        System.out.println("PKIXCertPathBuilderImpl.java:  engineBuild()" +
                                           ":  Adding the following AIA CertStore to " +
                                           "certStores:");
                        System.out.println(aiaCS.toString());

                     }

                     cStores.add(aiaCS);
                  }
                  else {
                     if (debug != null) {
                        System.out.println("PKIXCertPathBuilderImpl.java:  engineBuild()" +
                                           ':' + "  The following AIA CertStore is " +
                                           "already contained within certStores.  Skipping it.");
                        System.out.println(aiaCS.toString());

                     }
                  }
               }

               if (debug != null) {
                  System.out.println("\nPKIXCertPathBuilderImpl.java:  engineBuild():  "+ 
                                     "The List of CertStores with the AIA Extension " +
                                     "CertStores added is:");

                  for (CertStore ccss: cStores) {
                     System.out.println(ccss.toString());
                  }
               }
            }
            else {
               if (debug != null) {
                  System.out.println("\nPKIXCertPathBuilderImpl.java:  engineBuild():  "+ 
                                     "Either the cert DOES NOT have an AIA extension, or");
                  System.out.println("                                               " +
                                     "its AIA extension contains no AccessDescription elements.");
                  System.out.println("                                               " +
                                     "Nothing has been added to the list of CertStores.");   
               }
            }
         }

         // The same selector object is shared by every recursion level. Each level reads it only
         // once, at the store query above, before it descends, so a deeper level overwriting it
         // does not disturb this level's remaining candidates in buildCol.
         caSelector = createCASelector(cert, caSelector);
         tempO = buildCertPath(caSelector, cStores, certPath, pbPars, maxPathLength,
               taNames);
         if (tempO[1] != null) {
            done = true;
         } else {
            // Backtrack: drop the cert added above, so the next candidate starts from the same
            // prefix.
            tempCert = certPath.removeLast();
         }
      }

      // Reached when no candidate reached an anchor and no deeper level stored anything in [1].
      // This includes the case of no candidates at all and a search cut short by the length bound.
      // The current path is then validated as it stands.
      if (tempO[1] == null) {
         tempCert = certPath.getLast();
         TrustAnchor myTA = null;
         // a self-signed last cert is dropped from the path
         if (isSelfSigned(tempCert)) {
            certPath.removeLast();

            // The path is empty only when the target itself was the self-signed cert. Then a trust
            // anchor must have issued it, or the build fails. myTA is set only on this branch and
            // is used again further below.
            if (certPath.size() == 0) {
               // check to see if a trust anchor issued it, or else throw an exception
               Set<TrustAnchor> trustAnch = pbPars.getTrustAnchors();
               boolean chkPathSeg = false;
               try {
                  if ((myTA = CertPathUtil.findIssuer(tempCert, trustAnch,
                        pbPars.getSigProvider())) != null) {
                     chkPathSeg = true;
                  }
               } catch (CertPathValidatorException cpe) {
                  if (debug != null) { 
                     System.out.println("CERTPATH: failed to validate the " +
                                        "certpath " + cpe.toString());
                  }
               }
               if (! chkPathSeg) {
                  throw new CertPathBuilderException(
                        "unable to find valid certification path to requested target");
               }
            }
         }
         certP = new CertPathImpl(x509String, certPath);
         tempO = myValidator(certP, pbPars);
         if (!(tempO[1] instanceof Exception)) {
            tempO[0] = certP;
            // for an empty path, report the trust anchor found above
            if (((CertPath) tempO[0]).getCertificates().size() == 0) {
               // The validator's result for an empty path does not name the anchor found above. It
               // is rebuilt with myTA, keeping the policy tree and public key, so the builder
               // result reports that anchor.
               tempO[1] = new PKIXCertPathValidatorResult(myTA,
                     ((PKIXCertPathValidatorResult) tempO[1]).getPolicyTree(),
                     ((PKIXCertPathValidatorResult) tempO[1]).getPublicKey());
            }
         }
      }

      return tempO;
   }

   /**
    * Check if the current cert is self-signed. If so, return true; otherwise,
    * return false.
    * 
    * The assumption here is that all self-signed I/S names are identical
    */
   private boolean isSelfSigned(X509Certificate tempCert) {
      // Only the name equality matters. A cert whose issuer and subject names are equal counts as
      // self-signed whatever key signed it.
      if (tempCert.getIssuerX500Principal().equals(tempCert.getSubjectX500Principal())) {
         return true;
      } else {
         return false;
      }
   }

   /*
    * @param tempCert the certificate object
    * @return the created CA target selector
    * @throws CertPathBuilderException
    */
   private X509CertSelector createCASelector(X509Certificate tempCert,
         X509CertSelector pathSelector) throws CertPathBuilderException {
      AuthorityKeyIdentifierExtension aKeyId = null;
      // If the extension cannot be read, the selector is returned as built so far, usually with
      // the subject only.
      try {
         // clean the caSelector (in case it contains previous values)
         pathSelector.setSubject("");
         // The selector object is reused. Clearing the old key identifier keeps a cert without an
         // AuthorityKeyIdentifier from inheriting the previous cert's key id, which would demand
         // an issuer key that cert never named.
         pathSelector.setSubjectKeyIdentifier((byte[]) null);

         // build on the caSelector
         pathSelector.setSubject(tempCert.getIssuerX500Principal());
         // [1] null means the cert has no AuthorityKeyIdentifier extension. In that case the
         // selector matches on issuer subject alone.
         Object[] keyExtObj = CertPathUtil.getExtension(
               "x509.info.extensions.AuthorityKeyIdentifier", tempCert);
               
         // if the AKeyID extension exists 
         if (keyExtObj[1] != null){
            aKeyId = new AuthorityKeyIdentifierExtension((Boolean)keyExtObj[0], keyExtObj[1]);
            KeyIdentifier keyId = (KeyIdentifier) aKeyId.get("key_id");
  
            // if the AKeyIDInfo Extension exist
            if (keyId != null) {
               // X509CertSelector.setSubjectKeyIdentifier expects the DER encoding of an OCTET
               // STRING, not the raw key id. So the bytes are wrapped first: a 20-byte key id
               // becomes 22 bytes, the tag 0x04, the length 0x14, then the 20 id bytes. Passing
               // the bare id would match no issuer.
               byte[] akeyIdbytes = new DerValue(DerValue.tag_OctetString,
                           keyId.getIdentifier()).toByteArray();
               pathSelector.setSubjectKeyIdentifier(akeyIdbytes);
            }  
            else if (debug != null){
               System.out.println("CERTPATH: no AuthorityKeyIdentifier");
            }
         }
      } catch (IOException ioe) {
         // keep the selector as built so far
      } catch (CertPathValidatorException cpe) {
         // keep the selector as built so far
      }
      if (debug != null) {
         System.out.println("CERTPATH: created CA selector ");
         System.out.println(pathSelector.toString());
      }
      return pathSelector;
   }

   /**
    * Helper method that validates the path and returns the path and result,
    * or the caught exception in [1]
    * 
    * @throws InvalidAlgorithmParameterException
    */
   private Object[] myValidator(CertPath certP, PKIXBuilderParameters pbParams)
         throws CertPathBuilderException, InvalidAlgorithmParameterException {
      // Validation failures never escape as exceptions. Both checked exceptions are stored in [1],
      // so callers must test [1] with instanceof. [0] is set only on success.
      PKIXCertPathValidatorImpl validator = new PKIXCertPathValidatorImpl();
      Object[] myResult = { null, null };
      PKIXCertPathValidatorResult myCPresult = null;
      try {
         myCPresult = (PKIXCertPathValidatorResult) validator
               .engineValidate(certP, pbParams);
      } catch (CertPathValidatorException cpe) {
         if (debug != null) {
            System.out.println("CERTPATH: myValidator failed on validation");
            cpe.printStackTrace();
         }
         myResult[1] = cpe;
      } catch (InvalidAlgorithmParameterException iape) {
         if (debug != null) {
            System.out.println("CERTPATH: myValidator has invalid parameter");
            iape.printStackTrace();
         }
         myResult[1] = iape;
      }
      if (myCPresult != null) {
         myResult[0] = certP;
         myResult[1] = myCPresult;
      }
      return myResult;
   }

   /*
    * Returns the names of the Certificate Authorities associated with a 
    * specified set of pbParms.getTrustAnchors()
    * @param trustAnchorsSet
    * @return the CA Names (the Subject DN)
    */
   private String[] getTaNames(Set<TrustAnchor> trustAnchorsSet) {
      int index = 0;
      // There is one name per anchor. The anchor's CA name is used if it has one, and otherwise
      // the subject DN of its trusted cert.
      String[] tempNames = new String[trustAnchorsSet.size()];
      String tempName;
      TrustAnchor tempTrustAnchor;

      for (Iterator<TrustAnchor> taIterator = trustAnchorsSet.iterator(); taIterator
            .hasNext();) {
         tempTrustAnchor = taIterator.next();
         tempName = tempTrustAnchor.getCAName();
         if (tempName == null) {
            tempName = tempTrustAnchor.getTrustedCert().getSubjectDN()
                  .getName();
         }
         tempNames[index] = tempName;
         index++;
      }

      return tempNames;
   }

   /*
    * Checks to see if this cert is the end of a it's chain
    *
    * @param currCert the cert to check if it is the trusted CA Cert
    * @param taNames the current list of trusted CA Subject DNs
    * @return true if the cert's subject DN matches a trusted CA name
    */
   private boolean isEndOfCertPath(X509Certificate currCert, String[] taNames) {
      // The match is by DN string only, ignoring case but not DN formatting, and no key or
      // signature is checked. Names given in different DN string forms do not match.
      String currCertSubjectDN = currCert.getSubjectDN().getName();
      boolean match = false;

      for (int i = 0; i < taNames.length; i++) {
         if (currCertSubjectDN.equalsIgnoreCase(taNames[i])) {
            match = true;
            break;
         }
      }

      return match;
   }

   /*
    * Builds CertStores from the CA issuers entries of the cert's AIA
    * extension; returns null if there are none or on error.
    */
   private List<CertStore> getAIAExtensionCertStores(X509Certificate currCert) {

      Set<AccessDescription> adSet;         //Set of AccessDescription objects obtained from the AIA Extension.
      CertStore aiaExtCS;                           //CertStore created from a URI.
      List<CertStore> aiaExtCertStores = null;      //List of aiaExtCS's
      X509CertImpl tempX509CertImpl;

      if (debug != null) {
         System.out.println("PKIXCertPathBuilderImpl.getAIAExtensionCertStores:  " +
                            "METHOD ENTRY.  ");
      }

      //try to obtain the AIA extension from this certificate.
      try {
         // Any exception here returns null, the same as a cert with no AIA extension, so callers
         // cannot tell the two apart.
         tempX509CertImpl = X509CertImpl.toImpl(currCert);

         if (debug != null) {
            System.out.println("PKIXCertPathBuilderImpl.getAIAExtensionCertStores:  ");
            System.out.println("   The input cert is: " + tempX509CertImpl.toString());
         }

         adSet = tempX509CertImpl.getAuthorityInformationAccess();
         //-------------------------------------------------------------
         // eeCert doesn't include the AIA Extension, or  if the AIA Ext
         // does exist, but does not contain any AccessDescription elements
         // within the X509CertImpl.authAccessInfoExt object.
         //-------------------------------------------------------------
         if ( (adSet == null) || (adSet.isEmpty())) { 

            if (debug != null) {
               System.out.println("PKIXCertPathBuilderImpl.getAIAExtensionCertStores:  Either this cert does not contain an AIA extension, or");
               System.out.println("                                                    its AIA extension contains no AccessDescription elements."); 
               System.out.println("                                                    Returning null to the caller.");
               System.out.println("PKIXCertPathBuilderImpl.getAIAExtensionCertStores:  " +
                                  "METHOD EXIT.  ");
            }
            return null;
         }

         if (debug != null) {
            System.out.println("PKIXCertPathBuilderImpl.getAIAExtensionCertStores: ");
            System.out.println("   There are " + adSet.size() + 
                               " AccessDescription elements within this cert's AIA extension.");
            System.out.println("   They are:");

            for (AccessDescription accessDesc : adSet) {
               System.out.println(accessDesc.toString()); 
            }
         }

         // From here on the result is non-null. If no caIssuers entry yields a store, an empty
         // list is returned and callers add nothing.
         aiaExtCertStores = new ArrayList<CertStore>();

         for (AccessDescription accDesc : adSet) {
            
            if (debug != null) { 
               System.out.println("\nProcessing AccessDescription = " + accDesc.toString());
            } 

            //if this is NOT an AD-CAISSUERS, then process next AD object.
            if (! (accDesc.getAccessMethod().equals(AccessDescription.Ad_CAISSUERS_Id)) ) {
               if (debug != null) {
                  System.out.println("Ignore this AccessDescription.  NO Ad_CAISSUERS_Id ACCESS METHOD.");
                  System.out.println("No  CertStore created for this AccessDescription object.");
               }
               continue;
            }

            accDesc.getAccessLocation().getName();

            //Build CertStore instance for this AccessDescription.
            aiaExtCS = URICertStore.getInstance(accDesc);

            // A null from URICertStore.getInstance drops only that entry. The other entries are
            // still processed.
            if (aiaExtCS != null) {
               if (debug != null) {
                  System.out.println("adding AIAext CertStore");
               }
               aiaExtCertStores.add(aiaExtCS);                 
            }
         }

         if (debug != null) {
            System.out.println("\nPKIXCertPathBuilderImpl.getAIAExtensionCertStores(AIA):  ");
            System.out.println("   The collection of certStores returned is:             ");

            for (CertStore ch: aiaExtCertStores) {
               System.out.println(ch.toString());
            }
            System.out.println("PKIXCertPathBuilderImpl.getAIAExtensionCertStores:  " +
                               "METHOD EXIT.  ");
         }
      }
      catch (Exception ex) {
         if (debug != null) {
            System.out.println("PKIXCertPathBuilderImpl.getAIAExtensionCertStores(): " +
                               "Exception while obtaining CertStores: " + ex.getMessage());
            System.out.println("                                                     Returning null.");
            System.out.println("PKIXCertPathBuilderImpl.getAIAExtensionCertStores:  " +
                               "METHOD EXIT.  ");
         }
         return null;
      }

      return aiaExtCertStores;
   }
   
   /********
    * Determine if the com.ibm.security.enableAIAEXT bit is switched on
    *******/
   private boolean checkAIAEXTEnabled() {
      // The property is read again on every call, inside doPrivileged, so that this class's own
      // permissions govern the read.
      String sb = (String) AccessController.doPrivileged(new PrivilegedAction() {
             @Override
             public Object run() {
                return System.getProperty("com.ibm.security.enableAIAEXT"); //null string will create false bool
             }
         });
      // Boolean(String) is true only for "true", in any case. Any other value, or an unset
      // property, leaves AIA processing off.
      return new Boolean(sb).booleanValue();
   }
    
   /**
    * Stores of type "Collection" sort before all others, and equal types compare as 0.
    * Collections.sort is stable, so [LDAP, Collection, LDAP] becomes [Collection, LDAP, LDAP],
    * with the two LDAP stores in their input order.
    */
   static class CertStoreComparator implements Comparator<CertStore> {

      @Override
      public int compare(CertStore c1, CertStore c2) {

         if (c1.getType().equals(c2.getType())) {
            return 0;
         } else if (c1.getType().equals("Collection")) {
            return -1;
         }
         return 1;
      }
   }

}
