/*
 * Enforces X.509 name constraints along a certification path, checking in reverse only.
 * currentCertIndex is set only in the constructor, to the last index of the CertPath, and check
 * lowers it by one per call until it reaches 0 at the first certificate. Each checked certificate
 * is matched, through an X509CertSelector, against the permitted and excluded subtrees gathered so
 * far. Only after that match are the certificate's own NameConstraints folded into that shared
 * state, so they bind the certificates that follow it, not the certificate itself.
 */
package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.security.x509.GeneralSubtrees;
import com.ibm.security.x509.NameConstraintsExtension;
import com.ibm.security.x509.OIDMap;

import java.io.IOException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXReason;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Set;
import java.util.Vector;

public class NameChecker extends PKIXCertPathChecker
{
  private CertPath certPath;

  /**
   * Position in certPath of the certificate the next check call receives; it is decremented once
   * per call, whether the certificate is skipped as self-issued or checked.
   */
  private int currentCertIndex;

  private int numberOfCertsInCertPath;

  /**
   * Accumulated permitted subtrees; null means no permitted list has been seen yet, and the first
   * one found is cloned into this field.
   */
  private GeneralSubtrees permittedSubtrees;

  /**
   * Accumulated excluded subtrees, grown by union and by what intersect returns; check creates it
   * empty on first use, so the constraints built from it always carry an excluded list.
   */
  private GeneralSubtrees excludedSubtrees;

  private static final Debug debug = Debug.getInstance("certpath");

  static final int NAME_CONSTRAINTS_ERROR = 5;

  private String sigProvider;

  /**
   * OIDs of NameConstraints and SubjectAlternativeName, which check removes from the unresolved
   * critical extensions once a certificate has been handled.
   */
  static final String[] myExtensions;

  static
  {
    myExtensions = new String[2];

    myExtensions[0] = OIDMap.getOID("x509.info.extensions.NameConstraints").toString();

    myExtensions[1] = OIDMap.getOID("x509.info.extensions.SubjectAlternativeName").toString();
  }

  public NameChecker(CertPath certPath, String sigProvider) throws CertPathValidatorException
  {
    this.certPath = certPath;
    this.numberOfCertsInCertPath = certPath.getCertificates().size();

    // CertPath lists certificates from the target toward the anchor, so reverse checking receives
    // the highest index first.
    this.currentCertIndex = (this.numberOfCertsInCertPath - 1);
    this.sigProvider = sigProvider;

    this.permittedSubtrees = null;
    this.excludedSubtrees = null;
  }

  public void init(boolean forward) throws CertPathValidatorException
  {
    // Only reverse order is supported; nothing is reset here, so the index and subtrees come from
    // the constructor alone.
    if (forward)
      throw new CertPathValidatorException("The direction of forward is not supported.");
  }

  public Set getSupportedExtensions()
  {
    return null;
  }

  public boolean isForwardCheckingSupported()
  {
    return false;
  }

  public void check(Certificate cert, Collection unresolvedCritExts) throws CertPathValidatorException
  {
    X509Certificate x509Cert = (X509Certificate)cert;

    // Self-issued certificates other than the last one are not checked against the name constraints
    if ((x509Cert.getIssuerDN().equals(x509Cert.getSubjectDN())) && (this.currentCertIndex > 0))
    {
      // The index still moves down so later certificates keep their positions; e.g. in a
      // three-certificate path a self-issued certificate at index 1 is skipped, but one at index 0
      // is still checked.
      this.currentCertIndex -= 1;
    }
    else
    {
      if (this.excludedSubtrees == null)
      {
        try
        {
          this.excludedSubtrees = new GeneralSubtrees(new Vector());
        }
        catch (IOException e)
        {
          throw new CertPathValidatorException("An internal error has occurred.", e);
        }

      }

      X509CertSelector selector = null;
      try
      {
        // The selector takes constraints in encoded extension form, so the accumulated subtrees
        // are wrapped in an extension whose encoded value is passed to setNameConstraints below.
        NameConstraintsExtension constraints = new NameConstraintsExtension(this.permittedSubtrees, this.excludedSubtrees);

        if (debug != null) {
          System.out.print("CERTPATH: Checking name constraints");
          if (this.permittedSubtrees != null) {
            System.out.println("permitted trees:");
            for (int i = 0; i < this.permittedSubtrees.size(); i++)
              System.out.println(this.permittedSubtrees.get(i));
          }
          if (this.excludedSubtrees != null) {
            System.out.println("excluded trees:");
            for (int i = 0; i < this.excludedSubtrees.size(); i++) {
              System.out.println(this.excludedSubtrees.get(i));
            }

          }

        }

        selector = new X509CertSelector();
        selector.setNameConstraints(constraints.getExtensionValue());
      } catch (IOException e) {
        throw new CertPathValidatorException("An internal error has occurred.", e);
      }
      if (!selector.match(x509Cert)) {
        // The exception carries the path and the current index, so the caller can see which
        // certificate broke the constraints.
        throw new CertPathValidatorException("The certificate failed the name constraint check", null, this.certPath, this.currentCertIndex, PKIXReason.INVALID_NAME);
      }

      if (this.currentCertIndex < this.numberOfCertsInCertPath) {
        // Folding happens after the match, so a certificate is never tested against its own
        // constraints.
        processNameConstraints(x509Cert);
      }
      this.currentCertIndex -= 1;
    }

    // Also reached for skipped self-issued certificates, so neither of these two extensions is
    // left unresolved because of this checker.
    CertPathUtil.removeExtensions(unresolvedCritExts, myExtensions);
  }

  public Object clone()
  {
    return null;
  }

  /**
   * Reads the certificate's NameConstraints extension, if present, and narrows the shared state:
   * permitted subtrees are set or intersected, and excluded subtrees are set or unioned.
   */
  private void processNameConstraints(X509Certificate cert)
    throws CertPathValidatorException
  {
    NameConstraintsExtension constraints = null;

    // [0] is the criticality flag, [1] the extension value
    Object[] extensionInfo = CertPathUtil.getExtension("x509.info.extensions.NameConstraints", cert);

    // With no extension value the certificate adds no constraints and the state is left as it is.
    if (extensionInfo[1] != null)
    {
      try
      {
        constraints = new NameConstraintsExtension((Boolean)extensionInfo[0], extensionInfo[1]);
      }
      catch (IOException e)
      {
        throw new CertPathValidatorException("An internal error has occurred.", e);
      }

    }

    if (constraints != null)
    {
      // A NameConstraints extension that is present but not critical rejects the path.
      if (!constraints.isCritical()) {
        throw new CertPathValidatorException("The NameConstraints extension was not critical.");
      }
      try
      {
        GeneralSubtrees permitted = (GeneralSubtrees)constraints.get("permitted_subtrees");

        if (permitted != null)
        {
          if (this.permittedSubtrees == null)
          {
            // Cloned rather than shared with the extension object, since later intersect calls
            // narrow this field in place.
            this.permittedSubtrees = ((GeneralSubtrees)permitted.clone());
          }
          else
          {
            // intersect narrows the permitted subtrees and returns what has to be excluded
            GeneralSubtrees toExclude = this.permittedSubtrees.intersect(permitted);

            // A null result means the intersection adds nothing to exclude.
            if (toExclude != null)
            {
              if (this.excludedSubtrees != null)
                this.excludedSubtrees.union(toExclude);
              else {
                this.excludedSubtrees = ((GeneralSubtrees)toExclude.clone());
              }
            }
          }
        }
      } catch (IOException e) {
        throw new CertPathValidatorException("An internal error has occurred.", e);
      }
      try
      {
        GeneralSubtrees excluded = (GeneralSubtrees)constraints.get("excluded_subtrees");

        if (excluded != null)
        {
          if (this.excludedSubtrees == null)
          {
            // The first excluded list is cloned; later ones are merged into the existing field by
            // union.
            this.excludedSubtrees = ((GeneralSubtrees)excluded.clone());
          }
          else this.excludedSubtrees.union(excluded);
        }
      }
      catch (IOException e)
      {
        throw new CertPathValidatorException("An internal error has occurred.", e);
      }
    }
  }
}
