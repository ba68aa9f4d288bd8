/*
 * Parses, re-encodes and checks the signature of a DER-encoded OCSP basic response. The byte
 * constructor splits the outer SEQUENCE into the signed ResponseData, the signature algorithm
 * name, the signature bits and any embedded certificates, and it keeps the raw ResponseData bytes
 * in responseData. encode() rebuilds the same structure from the fields and refreshes responseData
 * as it goes. responseData is set only by the byte constructor or by encode(), so a response built
 * from parts must be encoded before verify() has bytes to check. verify() takes a signer key
 * either from a trust anchor matched to the responder ID or from an embedded certificate that
 * carries the OCSP signing extended key usage. It checks that key and the algorithm with
 * AlgorithmChecker, then verifies sig over responseData.
 */
package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;
import com.ibm.security.x509.AlgorithmId;
import com.ibm.security.x509.Extension;
import com.ibm.security.x509.X500Name;
import com.ibm.security.x509.X509CertImpl;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Holds one basic OCSP response whose fields are filled either by parsing or by the parts
 * constructor; the getters hand out the stored arrays themselves, not copies.
 */
class BasicOCSPResponse {

    /**
     * When non-null, trace output goes to System.out; every diagnostic print in the class sits
     * behind this null check.
     */
    private static final Debug debug = Debug.getInstance("certpath");

    /**
     * Certificates from the optional [0] field; stays null when the response carries none, and
     * verify() uses that null to choose its path.
     */
    private X509Certificate[] certs = null;
    /**
     * Responder name taken from the responder ID; when this is null, getResponderTA() falls back
     * to matching by key hash.
     */
    private X500Name id = null;
    private ResponderID responderid = null;
    private byte[] keyHash = null;
    /**
     * Written by encode() inside the explicit [0] wrapper; the parser never reads it back, so
     * parsed responses keep 1.
     */
    private int version = 1;
    /**
     * Standard algorithm name used to look up the AlgorithmId when encoding and to get a Signature
     * instance when verifying; the parser replaces it with the parsed algorithm's name.
     */
    private String algID = "SHA-1"; // default signature algorithm
    /**
     * Raw signature bits from the BIT STRING, checked against responseData.
     */
    private byte[] sig = null;
    private Date producedAt = null;
    /**
     * Single responses in received order; getSingleResponse() searches them front to back.
     */
    private SingleResponse[] responces = null;
    /**
     * Response extensions from the [1] field; null when absent, and encode() writes the field only
     * when this is non-null and non-empty.
     */
    private Extension[] ext = null;
    /**
     * Exact DER bytes of ResponseData, tag and length included; they are fed unchanged to
     * Signature.update(), so the signature is checked against this encoding.
     */
    private byte[] responseData = null;

    /**
     * Reads ResponseData's entries by position: index 0 is the responder ID, 1 producedAt, 2 the
     * responses and 3 the optional extensions. A certificate that fails to parse fails the whole
     * parse as an IOException that carries only the message.
     */
    public BasicOCSPResponse(byte[] response) throws IOException {
        DerValue[] ocspResponse = null;
        //A.2 Basic OCSP Response Syntax
        /*
         BasicOCSPResponse           ::= SEQUENCE {
         tbsResponseData      ResponseData,    -- 0
         signatureAlgorithm   AlgorithmIdentifier,
         signature            BIT STRING,
         certs            [0] EXPLICIT SEQUENCE OF Certificate OPTIONAL }  -- 3
         */    
        DerInputStream derin = new DerInputStream(response);
        // The length of the returned array, three or four, decides below whether certificates are
        // present.
        ocspResponse = derin.getSequence(4);

        if (debug != null) {
            System.out.println("length of sequence: " + ocspResponse.length);
        }

        // Re-parses the first element's encoding to reach the fields of ResponseData, while its
        // complete bytes are kept separately as responseData.
        DerValue[] tbsResponseData = new DerInputStream(ocspResponse[0].toByteArray()).getSequence(4);

        // Kept with its tag and length because the signature covers the whole DER encoding of
        // ResponseData.
        this.responseData = ocspResponse[0].toByteArray();

        //ocspResponse[1] == AlgorithmIdentifier algid
        this.algID = AlgorithmId.parse(ocspResponse[1]).getName();

        this.sig = ocspResponse[2].getBitString();  // get the signature
        //ocspResponse[2] == signature

        if (ocspResponse.length == 4) {
            // get the certs
            //ocspResponse[3] == [0], certificates

            DerInputStream derin1 = ocspResponse[3].getData();
            // The explicit [0] wrapper's content is one SEQUENCE OF Certificate; each element
            // becomes an X509CertImpl, in order.
            DerValue[] cs = derin1.getSequence(1);
            this.certs = new X509Certificate[cs.length];
            for (int i = 0; i < cs.length; i++) {
                try {
                    this.certs[i] = new X509CertImpl(cs[i]);
                } catch (CertificateException e) {
                    throw new IOException(e.getMessage());
                }
            }
        }

        //ResponseData ::= SEQUENCE {
        //      version              [0] EXPLICIT Version DEFAULT v1,
        //      responderID              ResponderID,
        //      producedAt               GeneralizedTime,
        //      responses                SEQUENCE OF SingleResponse,
        //      responseExtensions   [1] EXPLICIT Extensions OPTIONAL
        // }

        this.responderid = new ResponderID(tbsResponseData[0]);
        // Null here is what later routes getResponderTA() to the key-hash match.
        this.id = this.responderid.getName();

        this.producedAt = tbsResponseData[1].getGeneralizedTime();

        //tbsResponseData[2] == sequence of SingleResponse
        DerValue[] singleResponses = new DerInputStream(tbsResponseData[2].toByteArray()).getSequence(4);
        // One SingleResponse per element, in the order received.
        SingleResponse[] singles = new SingleResponse[singleResponses.length];
        for (int i = 0; i < singleResponses.length; i++) {
            singles[i] = new SingleResponse(singleResponses[i]);
        }
        this.responces = singles;

        //tbsResponseData[3] == [1] EXPLICIT Extensions OPTIONAL 
        if (tbsResponseData.length == 4) {
            // Only the low five bits, the tag number, are tested, so a [1] element is parsed as
            // extensions and any other tag number at this position is skipped, leaving ext null.
            int pos2 = tbsResponseData[3].getTag();
            switch (pos2 & 0x1f) {
                case 1:
                    // Unwraps the explicit [1] to reach the Extensions SEQUENCE and builds one
                    // Extension per entry.
                    DerValue[] ds = tbsResponseData[3].getData().getSequence(2);
                    ext = new Extension[ds.length];
                    for (int i = 0; i < ds.length; i++) {
                        ext[i] = new Extension(ds[i]);
                    }
                    break;
            }
        }
    }

    /**
     * Builds a response from parts, with producedAt set to the current time and version 1. certs,
     * ext and responseData stay null, so the result embeds no certificates and needs encode()
     * before verify() can run on it. An IOException from parsing the responder ID string is
     * rethrown as IllegalArgumentException with the cause kept.
     */
    public BasicOCSPResponse(SingleResponse[] sr, String algID, byte[] sig, String responderId) {
        this.algID = algID;
        this.sig = sig;
        this.version = 1;
        this.responces = sr;
        this.producedAt = new Date();  //assigning the current time
        try {
            this.responderid = new ResponderID(responderId);
            this.id = this.responderid.getName();
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public BasicOCSPResponse(DerValue value) throws IOException {
        // Delegates to the byte constructor with the value's full encoding, tag and length
        // included.
        this(value.toByteArray());
    }

    /**
     * Builds ResponseData from the explicit [0] version, responderID, producedAt, the responses
     * SEQUENCE and the optional explicit [1] extensions. It stores those bytes in responseData,
     * then wraps them with the AlgorithmId encoding for algID, the signature BIT STRING and an
     * optional explicit [0] certificate SEQUENCE. The version element is written every time, even
     * for version 1.
     */
    public byte[] encode() throws IOException {
        ArrayList<DerValue> v = new ArrayList<DerValue>();
        DerOutputStream tmp = new DerOutputStream();
        DerOutputStream tmp1 = new DerOutputStream();
        /*
         *  ResponseData ::= SEQUENCE {
         *		version              [0] EXPLICIT Version DEFAULT v1,
         * 		responderID          ResponderID,
         * 		producedAt           GeneralizedTime,
         * 		responses            SEQUENCE OF SingleResponse,
         * 		responseExtensions   [1] EXPLICIT Extensions OPTIONAL
         *     }
         */
        tmp1.putInteger(this.version);
        // Wraps the INTEGER in a constructed context-specific [0] tag to form the explicit version
        // field; for version 1 the content is the INTEGER 1.
        DerValue tmpver = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 0), tmp1.toByteArray());

        v.add(new DerValue(tmpver.toByteArray()));
        v.add(new DerValue(responderid.encode()));

        DerOutputStream tmpDoutStream = new DerOutputStream();
        tmpDoutStream.putGeneralizedTime(this.producedAt);
        v.add(new DerValue(tmpDoutStream.toByteArray()));

        // Each SingleResponse's own encoding becomes one element of the responses SEQUENCE; an
        // empty array gives an empty SEQUENCE.
        DerValue[] responseds = new DerValue[this.responces.length];
        for (int i = 0; i < this.responces.length; i++) {
            DerOutputStream tmpout = new DerOutputStream();
            tmpout.write(this.responces[i].encode());
            responseds[i] = new DerValue(tmpout.toByteArray());

        }
        DerOutputStream t = new DerOutputStream();
        t.putSequence(responseds);

        DerValue tmpext = new DerValue(t.toByteArray());
        // The SEQUENCE OF SingleResponse goes in as a single element after producedAt.
        v.add(tmpext);

        DerOutputStream exts = new DerOutputStream();
        // Extensions are first written back to back into exts, then wrapped in a SEQUENCE and an
        // explicit [1] tag; when ext is null or empty neither step runs and the optional field is
        // left out.
        if (ext != null && ext.length != 0) {
            for (int i = 0; i < ext.length; i++) {
                Extension exti = ext[i];
                exti.encode(exts);
            }
        }

        if (ext != null && ext.length != 0) {
            DerOutputStream extSeq = new DerOutputStream();
            extSeq.write(DerValue.tag_Sequence, exts);
            DerValue exten = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 1), extSeq.toByteArray());
            v.add(new DerValue(exten.toByteArray()));
        }

        DerValue[] w = new DerValue[v.size()];
        v.toArray(w);
        DerOutputStream tmp3 = new DerOutputStream();
        tmp3.putSequence(w);
        // responseData is replaced here, so any later verify() checks these rebuilt bytes rather
        // than the ones that were parsed.
        this.responseData = tmp3.toByteArray();
        // v is cleared and reused to collect the outer BasicOCSPResponse SEQUENCE.
        v.clear();

        DerValue thisTag = new DerValue(tmp3.toByteArray());
        v.add(new DerValue(thisTag.toByteArray()));
        // add signature algorithm
        DerValue algid = null;
        try {
            // An algorithm name that AlgorithmId cannot resolve surfaces as an IOException
            // carrying only the message.
            algid = new DerValue(AlgorithmId.get(this.algID).encode());
        } catch (NoSuchAlgorithmException n) {
            throw new IOException(n.getMessage());
        }
        v.add(new DerValue(algid.toByteArray()));

        // add signature
        DerOutputStream sigout = new DerOutputStream();
        // The signature bytes are written as given; nothing here computes or checks them.
        sigout.putBitString(this.sig);
        v.add(new DerValue(sigout.toByteArray()));

        // add cert chain if necessary
        if (this.certs != null) {
            // Each certificate is cast to X509CertImpl before encoding, so every entry must be of
            // that type; the joined encodings become SEQUENCE OF Certificate under an explicit [0]
            // tag.
            DerOutputStream CertsOut = new DerOutputStream();
            for (int i = 0; i < certs.length; i++) {
                X509CertImpl certi = (X509CertImpl) certs[i];
                try {
                    certi.encode(CertsOut);
                } catch (CertificateEncodingException e) {
                    throw new IOException(e.getMessage());
                }
            }
            DerOutputStream certSeq = new DerOutputStream();
            certSeq.write(DerValue.tag_Sequence, CertsOut);
            DerValue tmpcerts = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 0), certSeq.toByteArray());
            v.add(new DerValue(tmpcerts.toByteArray()));
        }

        // construct the whole thing
        DerValue[] x = new DerValue[v.size()];
        v.toArray(x);
        DerOutputStream tmp2 = new DerOutputStream();
        tmp2.putSequence(x);

        return tmp2.toByteArray();
    }

    public X509Certificate[] getCertChain() {

        // Null when the response carried no certificates; verify() branches on exactly that null.
        return this.certs;
    }

    public ResponderID getResponderID() {
        return this.responderid;
    }

    public Date getProducedTime() {
        return this.producedAt;
    }

    public SingleResponse[] getSingleResponses() {
        return this.responces;
    }

    /**
     * Linear search using cid.equals against each stored CertID; returns the first match in
     * received order, or null when none matches.
     */
    public SingleResponse getSingleResponse(CertID cid) {
        SingleResponse sir = null;

        for (int i = 0; i < this.responces.length; i++) {
            if (cid.equals(this.responces[i].getCertID())) {
                return responces[i];
            }

        }
        return sir;
    }

    /**
     * getExtensions() Return A list of extensions
     */
    public Extension[] getExtensions() {

        // Null when no [1] field was parsed or when the response was built from parts.
        return this.ext;
    }

    /**
     * verify() Verify this BasicOCSPResponse
     *
     */
    public void verify(Set<TrustAnchor> ts) throws OCSPException {

        // Tries three key sources in order. With no embedded certificates it uses the trust anchor
        // matched to the responder ID. Otherwise it uses the first embedded certificate with the
        // OCSP signing EKU that a trust anchor equals or issued. Failing that, it needs an
        // embedded certificate equal to the responder's anchor certificate or matching its CA name
        // and key. It returns normally only after a signature check passes and throws
        // OCSPException otherwise.
        X509Certificate signer = null;
        String methodName = this.getClass().getName();

        ObjectIdentifier oid = null;

        try {
            oid = new ObjectIdentifier("1.3.6.1.5.5.7.3.9");  //ocsp signing
        } catch (java.io.IOException e) {
            throw new OCSPException(e.getMessage());
        }

        // if the responder's certificate is not provided in the response,
        // getCertChain() will return <null> for BasicOCSPResponse, and it must have
        // some other mechanism to determine and validate the identity and the key used to
        // sign the response.
        // establish whether it is signed by the authority itself, or byt an authorized
        // responder, or by a CA delegate.
        if (getCertChain() == null) {
            try {
                // getResponderTA matches the responder ID by name or by key hash; with no match
                // and no embedded certificate there is no key to check against.
                TrustAnchor ta = getResponderTA(ts);
                if (ta == null) {
                    if (debug != null) {
                        System.out.println("[" + methodName
                                + "]:  verify():  Missing certificate. "
                                + "Not able to verify signature on BasicOCSPResponse.");
                    }
                    throw new OCSPException(
                            "Missing certificate. "
                            + "Not able to verify signature on BasicOCSPResponse.");
                }
                X509Certificate taCert = ta.getTrustedCert();
                PublicKey signerCertKey
                        = null;  // *** PublicKey is an INTERFACE -- do NOT instantiate
                // A certificate anchor supplies its certificate's key, and a name-and-key anchor
                // supplies its CA public key.
                if (taCert != null) {
                    signerCertKey = taCert.getPublicKey();
                } else {
                    signerCertKey = ta.getCAPublicKey();
                }

                // Make sure the signature algorithm and key size are good.
                try {
                    // Rejects a key or algorithm that AlgorithmChecker refuses before any
                    // signature work, mapping the refusal to OCSPException.
                    AlgorithmChecker.check(
                            signerCertKey, AlgorithmId.get(algID));
                } catch (CertPathValidatorException val) {
                    throw new OCSPException(val.getMessage());
                }

                //  check the signature
                if (debug != null) {
                    System.out.println("[" + methodName
                            + "]:  verify():  The TrustAnchor's PublicKey "
                            + "from the cert PLUS tag and length is:");
                    byte[] encPubKey = signerCertKey.getEncoded();
                    for (int i = 0; i < encPubKey.length; i++) {
                        String encHex = String.format("%X ", encPubKey[i]);
                        System.out.print(encHex);
                    }
                    System.out.println("");
                }
                // Verifies over the stored ResponseData bytes using the algorithm name taken from
                // the response itself.
                java.security.Signature ocsp_sig
                        = java.security.Signature.getInstance(this.algID);
                ocsp_sig.initVerify(signerCertKey);
                ocsp_sig.update(this.responseData);

                if (!ocsp_sig.verify(this.sig)) {
                    if (debug != null) {
                        System.out.println("[" + methodName + "] : "
                                + "verify signature failed");
                    }
                    throw new OCSPException("verify signature failed");
                }
                if (debug != null) {
                    System.out.println("[" + methodName + "] : "
                            + "verify signature passed");
                }
                return;
            } catch (NoSuchAlgorithmException e) {
                throw new OCSPException(e.getMessage());
            } catch (SignatureException e) {
                throw new OCSPException(e.getMessage());
            } catch (InvalidKeyException e) {
                throw new OCSPException(e.getMessage());
            }
        }

        // Look for a certificate in the embedded chain that carries the OCSP
        // signing extended key usage, check that the CA issued it, check its
        // key against the signature algorithm and verify the signature with
        // it. Without such a certificate, the chain must contain the responder's trust anchor,
        // whose key is then used to verify the signature.
        if (debug != null) {
            System.out.println("[" + methodName + "]:"
                    + " cert chain length: " + this.certs.length);
            for (int i = 0; i < this.certs.length; i++) {
                System.out.println("[" + methodName + "]" + certs[i]);

            }
        }

        try {
            boolean eku = false;
            // Embedded certificates are examined in order; the first one carrying the OCSP signing
            // usage decides the outcome, since that branch always either returns or throws.
            for (int i = 0; i < certs.length; i++) {
                X509CertImpl issueri = (X509CertImpl) certs[i];

                // The extended key usages come back as dotted OID strings, or null when the
                // certificate has none, and are compared directly with the OCSP signing OID.
                List<String> xkeyusages = issueri.getExtendedKeyUsage();
                if (xkeyusages != null) {
                    Iterator<String> tmp = xkeyusages.iterator();
                    if (tmp != null) {
                        for (; tmp.hasNext();) {
                            if (tmp.next().equals("1.3.6.1.5.5.7.3.9")) {
                                eku = true;
                                if (debug != null) {
                                    System.out.println("[" + methodName + "]: "
                                            + "found responder cert");
                                }
                                break;
                            }
                        }
                        if (eku) {
                            // the responder's certificate must be issued by the CA
                            // (or be the trusted responder's certificate itself)
                            boolean issued = false;
                            // An anchor counts as the issuer when its certificate equals this one,
                            // or when this certificate's signature verifies with the anchor's key;
                            // a GeneralSecurityException just moves on to the next anchor.
                            for (TrustAnchor ta : ts) {
                                X509Certificate taCert = ta.getTrustedCert();
                                try {
                                    if (!certs[i].equals(taCert)) {
                                        certs[i].verify(taCert != null ? taCert.getPublicKey() : ta.getCAPublicKey());
                                    }
                                    issued = true;
                                    break;
                                } catch (java.security.GeneralSecurityException e) {
                                    // not issued by this trust anchor
                                }
                            }
                            // Finding the signing usage without a matching issuer fails at once;
                            // the fallback below is not tried.
                            if (!issued) {
                                throw new OCSPException("responder certificate not issued by the CA");
                            }
                            try {
                                AlgorithmId algid = AlgorithmId.get(this.algID);
                                AlgorithmChecker.check(certs[i].getPublicKey(), algid);

                            } catch (CertPathValidatorException cpve) {
                                throw new OCSPException(cpve.getMessage());
                            }

                            // The responder certificate's own key, not the anchor's, checks the
                            // response signature.
                            java.security.PublicKey pubkey = certs[i].getPublicKey();
                            java.security.Signature ocsp_sig
                                    = java.security.Signature.getInstance(this.algID);
                            ocsp_sig.initVerify(pubkey);
                            ocsp_sig.update(this.responseData);

                            if (!ocsp_sig.verify(this.sig)) {
                                if (debug != null) {
                                    System.out.println("[" + methodName + "]: "
                                            + "verify signature failed");
                                }
                                throw new OCSPException("verify signature failed");

                            }
                            if (debug != null) {
                                System.out.println("[" + methodName + "]: "
                                        + "signature verify");
                            }
                            return;

                        }
                    }
                }
            }
            // Reached only when no embedded certificate carries the OCSP signing usage.
            if (!eku) {
                TrustAnchor ta = getResponderTA(ts);
                if (ta == null) {
                    if (debug != null) {
                        System.out.println("[" + methodName
                                + "]: Missing certificate. "
                                + "Not able to verify signature on BasicOCSPResponse.");
                    }
                    throw new OCSPException(
                            "Missing certificate. "
                            + "Not able to verify signature on BasicOCSPResponse.");
                }
                X509Certificate taCert = ta.getTrustedCert();
                // A certificate anchor is accepted only if that exact certificate appears among
                // the embedded ones.
                if (taCert != null) {
                    // find the signer cert in cert[]
                    for (int i = 0; i < certs.length; i++) {
                        if (certs[i].equals(taCert)) {
                            if (debug != null) {
                                System.out.println(
                                        "found the signer cert match the trusted cert");
                            }
                            checkSignature(taCert.getPublicKey(), methodName);
                            return; // the signer cert match the trusted cert
                        }
                    }

                } else {
                    // Otherwise an embedded certificate must have an RFC 2253 subject name
                    // string-equal to the anchor's CA name and also the same public key, so two
                    // differently formatted strings for one name do not match.
                    PublicKey taKey = ta.getCAPublicKey();
                    String caName = ta.getCAName();	//X500 String format
                    String subjName = null;
                    for (int i = 0; i < certs.length; i++) {
                        subjName = certs[i].getSubjectX500Principal().getName(X500Principal.RFC2253);
                        if (subjName.equals(caName)
                                && certs[i].getPublicKey().equals(taKey)) {
                            checkSignature(taKey, methodName);
                            return;        // the CA, subject name, and key match
                        }
                    }
                }

                if (debug != null) {
                    System.out.println("[" + methodName + "]: "
                            + "missing certificate. "
                            + "Not able to verify signature");
                }
                // No embedded certificate tied to the responder's anchor, so there is no key to
                // verify with.
                throw new OCSPException("missing certificate to verify signature");
            }
        } catch (NoSuchAlgorithmException e) {
            throw new OCSPException(e.getMessage());
        } catch (java.security.InvalidKeyException e) {
            throw new OCSPException(e.getMessage());
        } catch (java.security.SignatureException e) {
            throw new OCSPException(e.getMessage());
        } catch (CertificateParsingException e) {
            throw new OCSPException(e.getMessage());
        }

    }

    /**
     * Final step shared by the fallback paths: the algorithm check, then verification of sig over
     * responseData with key. A refused algorithm or a failed check throws OCSPException, and
     * provider exceptions pass up to verify()'s handlers.
     */
    private void checkSignature(PublicKey key, String methodName)
            throws OCSPException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        try {
            AlgorithmChecker.check(key, AlgorithmId.get(this.algID));
        } catch (CertPathValidatorException cpve) {
            throw new OCSPException(cpve.getMessage());
        }
        java.security.Signature ocsp_sig
                = java.security.Signature.getInstance(this.algID);
        ocsp_sig.initVerify(key);
        ocsp_sig.update(this.responseData);
        if (!ocsp_sig.verify(this.sig)) {
            if (debug != null) {
                System.out.println("[" + methodName + "]: "
                        + "verify signature failed");
            }
            throw new OCSPException("verify signature failed");
        }
    }

    /**
     * Returns the first trust anchor that matches the responder ID, or null. By name, an anchor
     * with a CA name must equal the responder's RFC 2253 name as a string, while a certificate
     * anchor's subject must equal it as an X500Principal. By key hash, the SHA-1 of each anchor's
     * bare key bytes is compared with the hash carried in the responder ID.
     */
    private TrustAnchor getResponderTA(Set<TrustAnchor> ts) {

        TrustAnchor retTa = null;
        if (this.id != null) {
            X500Name responderName = this.id;
            Iterator<TrustAnchor> titer = ts.iterator();
            while (titer.hasNext()) {
                TrustAnchor ti = titer.next();

                // An anchor with a CA name is judged by that name alone; its certificate is never
                // consulted.
                if (ti.getCAName() != null) {
                    if (ti.getCAName().equals(responderName.getRFC2253Name())) {
                        return ti;
                    }
                } else {
                    if (ti.getTrustedCert() != null
                            && ti.getTrustedCert().getSubjectX500Principal().equals(
                                    new X500Principal(responderName.getRFC2253Name()))) {
                        return ti;
                    }
                }
            }
        } else {  // otherwise, we know we have a keyhash.
            // The stored key hash is itself a DER value, so its content bytes are taken for
            // comparison; a value that does not parse ends the search with null.
            byte[] keyHash = this.responderid.getKeyHash();
            DerValue keyHashDv;
            byte[] keyHashBytes;
            try {
                keyHashDv = new DerValue(keyHash);
                keyHashBytes = keyHashDv.getDataBytes();
            } catch (IOException e) {
                if (debug != null) {
                    System.out.println("BasicOCSPResponse.java:  getResponderTA():  "
                            + "A failure was encountered while processing the responderId.");
                    e.printStackTrace();
                }
                return null;
            }
            // Loop through the candidate TrustAnchors and compare the one they possess to
            // keyHashBytes.  Return the first successful match, or <null> if none are found.
            PublicKey taPublicKey;
            byte[] encOfPublicKey;
            byte[] keyOnly;
            byte[] keyHashFromTA = new byte[20];  // SHA1, as per RFC2560

            Iterator<TrustAnchor> elements = ts.iterator();
            while (elements.hasNext()) {
                TrustAnchor ti = elements.next();
                X509Certificate taCert = ti.getTrustedCert();
                if (taCert != null) {  // if the trust anchor is a cert, not a public key
                    // must use the "BitString" portion of the cert only (no leading tag or length)
                    encOfPublicKey = taCert.getPublicKey().getEncoded();
                    if (debug != null) {
                        System.out.println("BasicOCSPResponse.java:  getResponderTA():  "
                                + "The TrustAnchor's PublicKey "
                                + "from the TrustAnchor cert PLUS tag and length is:");
                        for (int i = 0; i < encOfPublicKey.length; i++) {
                            String encHex = String.format("%X ", encOfPublicKey[i]);
                            System.out.print(encHex);
                        }
                        System.out.println("");
                    }

                } else {
                    taPublicKey = ti.getCAPublicKey();
                    if (taPublicKey != null) {  // if the trust anchor has a public key but not a cert
                        encOfPublicKey = taPublicKey.getEncoded();
                    } else {  // the trust anchor is neither a public key nor a cert
                        // An anchor with neither a certificate nor a CA key cannot be hashed, so
                        // it is skipped.
                        continue;  // process the next element of the TrustAnchor iterator
                    }
                }
                // getEncoded() gives the whole encoded key structure, so it is decoded and only
                // getKey()'s bytes are hashed, without the surrounding tag and length.
                X509KeyForCertPath xkpPublicKey = new X509KeyForCertPath();
                try {
                    xkpPublicKey.decode(encOfPublicKey);
                } catch (InvalidKeyException e) {
                    if (debug != null) {
                        System.out.println("BasicOCSPResponse.java:  getResponderTA():  "
                                + "An invalid TrustAnchor key "
                                + "was encountered while processing the following TrustAnchor:");
                        System.out.println(ti.toString());
                        e.printStackTrace();
                    }
                    // An anchor whose key cannot be decoded is skipped rather than ending the
                    // search.
                    continue;  // for loop Iterator, get the next TrustAnchor, if any
                }
                keyOnly = xkpPublicKey.getKey().toByteArray();

                if (debug != null) {
                    System.out.println("BasicOCSPResponse.java:  getResponderTA():  "
                            + "The key 'ONLY' is:");
                    for (int i = 0; i < keyOnly.length; i++) {
                        String encHex = String.format("%X ", keyOnly[i]);
                        System.out.print(encHex);
                    }
                    System.out.println("");
                }

                // SHA-1 is hard-coded since the RFC specifies it.  See RFC2560 and RFC3280.
                MessageDigest sha = null;
                try {
                    sha = MessageDigest.getInstance("SHA-1");
                } catch (NoSuchAlgorithmException e) {
                    // If SHA-1 is unavailable no anchor can match, so the search ends with null.
                    return null;
                }
                sha.update(keyOnly);
                keyHashFromTA = sha.digest();

                if (debug != null) {
                    System.out.println("Comparing the keyhash from the responderId of the BasicOCSPResponse...");
                    for (int i = 0; i < keyHashBytes.length; i++) {
                        String encHex = String.format("%X ", keyHashBytes[i]);
                        System.out.print(encHex);
                    }
                    System.out.println("");
                    System.out.println("To the keyhash from the TrustAnchor...");
                    for (int i = 0; i < keyHashFromTA.length; i++) {
                        String encHex = String.format("%X ", keyHashFromTA[i]);
                        System.out.print(encHex);
                    }
                    System.out.println("");
                }

                // Arrays.equals compares both length and content, so a hash of a different length
                // never matches.
                if (Arrays.equals(keyHashBytes, keyHashFromTA)) {
                    if (debug != null) {
                        System.out.println("BasicOCSPResponse.java:  getResponderTA():  "
                                + "The hash of this TrustAnchor's public key matches the "
                                + "one in the BasicOCSPResponse.");
                        System.out.println("                                            "
                                + "Return this TrustAnchor to the caller.");
                    }
                    return ti;
                } else {
                    if (debug != null) {
                        System.out.println("BasicOCSPResponse.java:  getResponderTA():  "
                                + "The hash of this TrustAnchors public key DOES NOT match the "
                                + "one in the BasicOCSPResponse.");
                        System.out.println("                                            "
                                + "Examine the next TrustAnchor, if any.");
                    }
                }
            }
        }
        // Reached only when no anchor matched, so this is null.
        return retTa;
    }
}
