/*
 * Checks each certificate of an X.509 path against the name constraints gathered from the
 * certificates processed before it, in reverse order only. Each call to check handles the next
 * certificate and moves currentCertIndex down by one, from the last index to 0. The permitted and
 * excluded subtree sets are state shared across calls. They are encoded into a
 * NameConstraintsExtension and handed to an X509CertSelector, which does the match. After a
 * certificate passes, its own NameConstraints extension is folded into that state for the
 * certificates that follow.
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

public class NameChecker
extends PKIXCertPathChecker
{
    /**
     * OIDs of the NameConstraints and SubjectAlternativeName extensions, which check strikes from
     * the caller's unresolved critical extensions after every certificate.
     */
    static final String[] myExtensions;
    /**
     * Excluded subtrees gathered so far; once created, this set is only ever unioned with more
     * subtrees, so it never shrinks along the path.
     */
    private GeneralSubtrees excludedSubtrees;
    static final int NAME_CONSTRAINTS_ERROR = 5;
    /**
     * Taken once from the path's certificate list; it bounds currentCertIndex and fixes where
     * counting starts.
     */
    private int numberOfCertsInCertPath;
    /**
     * Index of the certificate the next check call handles, also reported in failures; for a path
     * of three it is 2, 1, 0 on successive calls.
     */
    private int currentCertIndex;
    private CertPath certPath;
    private String sigProvider;
    private GeneralSubtrees permittedSubtrees;
    private static final Debug debug;
    
    public NameChecker(final CertPath certPathToCheck, final String sigProvider) throws CertPathValidatorException {
        super();
        this.certPath = certPathToCheck;
        this.numberOfCertsInCertPath = certPathToCheck.getCertificates().size();
        // Counting starts at the last index because init rejects forward processing, so
        // certificates arrive in reverse list order.
        this.currentCertIndex = this.numberOfCertsInCertPath - 1;
        this.sigProvider = sigProvider;
        this.permittedSubtrees = null;
        this.excludedSubtrees = null;
    }
    
    @Override
    public void init(final boolean directionForward) throws CertPathValidatorException {
        // Only reverse processing is accepted, in line with isForwardCheckingSupported returning
        // false; the index bookkeeping depends on it.
        if (directionForward) {
            throw new CertPathValidatorException("The direction of forward is not supported.");
        }
    }
    
    @Override
    public Set getSupportedExtensions() {
        return null;
    }
    
    @Override
    public boolean isForwardCheckingSupported() {
        return false;
    }
    
    @Override
    public void check(final Certificate cert, final Collection unresolvedCritExts) throws CertPathValidatorException {
        final X509Certificate x509Cert = (X509Certificate)cert;
        final boolean selfIssued = x509Cert.getIssuerDN().equals(x509Cert.getSubjectDN());
        // Self-issued certificates are exempt except at index 0; in a path of three, a self-issued
        // certificate seen at index 1 is passed over, while one at index 0 is still matched.
        if (!selfIssued || this.currentCertIndex <= 0) {
            // On the first checked certificate the excluded set is created empty, so the extension
            // below always has an excluded part.
            if (this.excludedSubtrees == null) {
                try {
                    this.excludedSubtrees = new GeneralSubtrees(new Vector());
                }
                catch (IOException e) {
                    throw new CertPathValidatorException("An internal error has occurred.", e);
                }
            }
            X509CertSelector nameConstraintsSelector = null;
            try {
                // The gathered state is encoded and passed to X509CertSelector.setNameConstraints,
                // so the platform selector checks the certificate's subject and subject
                // alternative names against it.
                final NameConstraintsExtension temp = new NameConstraintsExtension(this.permittedSubtrees, this.excludedSubtrees);
                if (debug != null) {
                    System.out.print("CERTPATH: Checking name constraints");
                    if (this.permittedSubtrees != null) {
                        System.out.println("permitted trees:");
                        for (int i = 0; i < this.permittedSubtrees.size(); ++i) {
                            System.out.println(this.permittedSubtrees.get(i));
                        }
                    }
                    if (this.excludedSubtrees != null) {
                        System.out.println("excluded trees:");
                        for (int i = 0; i < this.excludedSubtrees.size(); ++i) {
                            System.out.println(this.excludedSubtrees.get(i));
                        }
                    }
                }
                nameConstraintsSelector = new X509CertSelector();
                nameConstraintsSelector.setNameConstraints(temp.getExtensionValue());
            }
            catch (IOException e4) {
                throw new CertPathValidatorException("An internal error has occurred.", e4);
            }
            if (!nameConstraintsSelector.match(x509Cert)) {
                // The failure carries the path and the current index, so the caller can tell which
                // certificate broke the constraints.
                throw new CertPathValidatorException("The certificate failed the name constraint check", null, this.certPath, this.currentCertIndex, PKIXReason.INVALID_NAME);
            }
            if (this.currentCertIndex < this.numberOfCertsInCertPath) {
                // Constraints from this certificate are added only after its own match, so it is
                // judged by its predecessors' constraints, not its own.
                this.processNameConstraints(x509Cert);
            }
        }
        // The index and the extension removal run for every certificate, including self-issued
        // ones that were passed over.
        --this.currentCertIndex;
        CertPathUtil.removeExtensions(unresolvedCritExts, NameChecker.myExtensions);
    }
    
    @Override
    public Object clone() {
        return null;
    }
    
    /**
     * Merges the certificate's NameConstraints extension, if present, into the shared permitted
     * and excluded sets; a certificate without one leaves them unchanged.
     */
    private void processNameConstraints(final X509Certificate x509Cert) throws CertPathValidatorException {
        NameConstraintsExtension nameConstr = null;
        // Slot 0 holds the extension's criticality and slot 1 its value; a null value means the
        // extension is absent.
        final Object[] objs = CertPathUtil.getExtension("x509.info.extensions.NameConstraints", x509Cert);
        if (objs[1] != null) {
            try {
                nameConstr = new NameConstraintsExtension((Boolean)objs[0], objs[1]);
            }
            catch (IOException e1) {
                throw new CertPathValidatorException("An internal error has occurred.", e1);
            }
        }
        if (nameConstr != null) {
            if (!nameConstr.isCritical()) {
                // A NameConstraints extension that is present but not marked critical fails the
                // whole path.
                throw new CertPathValidatorException("The NameConstraints extension was not critical.");
            }
            try {
                final GeneralSubtrees temp = nameConstr.get("permitted_subtrees");
                if (temp != null) {
                    if (this.permittedSubtrees == null) {
                        this.permittedSubtrees = (GeneralSubtrees)temp.clone();
                    }
                    else {
                        final GeneralSubtrees intersectResults = this.permittedSubtrees.intersect(temp);
                        if (intersectResults != null) {
                            if (this.excludedSubtrees != null) {
                                this.excludedSubtrees.union(intersectResults);
                            }
                            else {
                                this.excludedSubtrees = (GeneralSubtrees)intersectResults.clone();
                            }
                        }
                    }
                }
            }
            catch (IOException e2) {
                throw new CertPathValidatorException("An internal error has occurred.", e2);
            }
            try {
                // Excluded subtrees from each certificate are stored on first sight and otherwise
                // unioned into the existing set.
                final GeneralSubtrees temp = nameConstr.get("excluded_subtrees");
                if (temp != null) {
                    if (this.excludedSubtrees == null) {
                        this.excludedSubtrees = (GeneralSubtrees)temp.clone();
                    }
                    else {
                        this.excludedSubtrees.union(temp);
                    }
                }
            }
            catch (IOException e2) {
                throw new CertPathValidatorException("An internal error has occurred.", e2);
            }
        }
    }
    
    static {
        myExtensions = new String[] { OIDMap.getOID("x509.info.extensions.NameConstraints").toString(), OIDMap.getOID("x509.info.extensions.SubjectAlternativeName").toString() };
        debug = Debug.getInstance("certpath");
    }
}
