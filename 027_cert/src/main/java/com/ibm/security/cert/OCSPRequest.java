/*
 * Models an OCSP request: one or more single requests with their CertIDs, an optional requester
 * name and optional extensions such as a nonce. A request is built from parts by the first three
 * constructors or parsed from DER by the byte and DerValue constructors. encode writes the request
 * body back as DER: [0] version, [1] requester, the request list as a SEQUENCE, and [2]
 * extensions, all wrapped in an outer SEQUENCE. certIDs mirrors requests position for position, so
 * callers can match a response entry to its request.
 */
package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.x509.Extension;
import com.ibm.security.x509.GeneralName;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

public class OCSPRequest
{
    /**
     * Optional requester name, written under tag [1] by encode and filled from tag [1] when
     * parsing.
     */
    private GeneralName reqName;
    /**
     * Extensions as supplied or parsed; getNonce searches them and encode writes their non-null
     * entries.
     */
    private Extension[] exts;
    private SingleRequest[] requests;
    /**
     * certIDs[i] is always requests[i].getCertID(), kept in the same order.
     */
    private CertID[] certIDs;
    private int version;
    private String sigAld;
    private byte[] sig;
    private X509Certificate[] certs;
    private static Debug debug;
    
    public OCSPRequest(final SingleRequest[] request) {
        super();
        this.reqName = null;
        this.exts = null;
        this.requests = null;
        this.certIDs = null;
        this.version = 1;
        this.sigAld = "SHA-1";
        this.sig = null;
        this.certs = null;
        if (OCSPRequest.debug != null) {
            System.out.println("OCSPRequest.java:  CONSTRUCTOR1:  OCSPRequest to be created minus any nonce extensions");
        }
        if (request == null) {
            final OCSPException e = new OCSPException("request is null");
            e.printStackTrace();
        }
        // CertIDs are copied out in request order, so index i refers to the same certificate in
        // both arrays.
        this.requests = request;
        this.certIDs = new CertID[request.length];
        for (int i = 0; i < request.length; ++i) {
            this.certIDs[i] = request[i].getCertID();
        }
    }
    
    /**
     * Same as the one-argument form but keeps the extensions array as given; null entries in it
     * are later dropped by encode.
     */
    public OCSPRequest(final SingleRequest[] request, final Extension[] inputExts) {
        super();
        this.reqName = null;
        this.exts = null;
        this.requests = null;
        this.certIDs = null;
        this.version = 1;
        this.sigAld = "SHA-1";
        this.sig = null;
        this.certs = null;
        if (OCSPRequest.debug != null) {
            if (inputExts == null) {
                System.out.println("OCSPRequest.java:  CONSTRUCTOR2:  OCSPRequest to be created minus any nonce extensions");
            }
            else {
                System.out.println("OCSPRequest.java:  CONSTRUCTOR2:  OCSPRequest to be created with nonce extension");
            }
        }
        if (request == null) {
            final OCSPException e = new OCSPException("requests is null");
        }
        this.requests = request;
        this.certIDs = new CertID[request.length];
        for (int i = 0; i < request.length; ++i) {
            this.certIDs[i] = request[i].getCertID();
        }
        this.exts = inputExts;
    }
    
    /**
     * Fullest form; the requester name and extensions are stored as given, and the signature bytes
     * are kept in sig.
     */
    public OCSPRequest(final SingleRequest[] request, final GeneralName requestName, final Extension[] inputExts, final byte[] signature) {
        super();
        this.reqName = null;
        this.exts = null;
        this.requests = null;
        this.certIDs = null;
        this.version = 1;
        this.sigAld = "SHA-1";
        this.sig = null;
        this.certs = null;
        if (OCSPRequest.debug != null) {
            if (inputExts == null) {
                System.out.println("OCSPRequest.java:  CONSTRUCTOR3:  OCSPRequest created minus any nonce extensions");
            }
            else {
                System.out.println("OCSPRequest.java:  CONSTRUCTOR3:  OCSPRequest created with nonce extension");
            }
        }
        if (request == null) {
            final OCSPException e = new OCSPException("request is null");
        }
        this.reqName = requestName;
        this.exts = inputExts;
        this.requests = request;
        // A null request array gives an empty certIDs array here instead of failing on its length.
        final int requestCount = (request != null) ? request.length : 0;
        this.certIDs = new CertID[requestCount];
        for (int i = 0; i < requestCount; ++i) {
            this.certIDs[i] = request[i].getCertID();
        }
        this.sig = signature;
    }
    
    /**
     * Parses DER bytes of an OCSP request; only the first element of the outer SEQUENCE, the
     * request body, is read.
     */
    public OCSPRequest(final byte[] ocspReqBytes) throws IOException {
        super();
        this.reqName = null;
        this.exts = null;
        this.requests = null;
        this.certIDs = null;
        this.version = 1;
        this.sigAld = "SHA-1";
        this.sig = null;
        this.certs = null;
        final DerInputStream in = new DerInputStream(ocspReqBytes);
        final DerValue[] ocspRequestDVs = in.getSequence(1);
        if (ocspRequestDVs.length == 0) {
            throw new IOException("encoded data of OCSPRequest is empty");
        }
        final DerInputStream ocspRequestDis = new DerInputStream(ocspRequestDVs[0].toByteArray());
        // Each element of the body is told apart by its tag number.
        final DerValue[] ocspRequestElements = ocspRequestDis.getSequence(2);
        for (int seqSize = ocspRequestElements.length, i = 0; i < seqSize; ++i) {
            // Masking keeps the low five bits, the tag number: context tag 0xA0 gives 0, 0xA1
            // gives 1, 0xA2 gives 2, and a plain SEQUENCE (0x30) gives 16, which falls to the
            // default branch.
            switch (ocspRequestElements[i].getTag() & 0x1F) {
                case 0: {
                    // The explicit [0] wraps an INTEGER; only 0, the first OCSP version, is
                    // accepted, matching what encode writes.
                    final int tmpVersion = ocspRequestElements[i].getData().getBigInteger().intValue();
                    if (tmpVersion != 0) {
                        throw new IOException("Unsupport OCSPRequest version");
                    }
                    break;
                }
                case 1: {
                    this.reqName = new GeneralName(ocspRequestElements[i].getData().getDerValue());
                    if (OCSPRequest.debug != null) {
                        System.out.println("get request name: " + this.reqName);
                    }
                    break;
                }
                case 2: {
                    final DerInputStream tmpStream = ocspRequestElements[i].getData();
                    // Inside [2] is a SEQUENCE of extensions, each parsed in order into exts.
                    final DerValue[] tmpExt = tmpStream.getSequence(1);
                    this.exts = new Extension[tmpExt.length];
                    if (OCSPRequest.debug != null) {
                        if (this.exts == null) {
                            System.out.println("OCSPRequest.java:  CONSTRUCTOR4:  OCSPRequest to be created minus any nonce extensions");
                        }
                        else {
                            System.out.println("OCSPRequest.java:  CONSTRUCTOR4:  OCSPRequest to be created with nonce extension");
                        }
                    }
                    for (int tmpSeqSize = tmpExt.length, j = 0; j < tmpSeqSize; ++j) {
                        this.exts[j] = new Extension(tmpExt[j]);
                    }
                    break;
                }
                default: {
                    // A universal SEQUENCE is the request list; each element becomes a
                    // SingleRequest, and its CertID is recorded at the same index.
                    if (ocspRequestElements[i].getTag() == 48) {
                        final DerValue[] reqs = new DerInputStream(ocspRequestElements[i].toByteArray()).getSequence(1);
                        this.requests = new SingleRequest[reqs.length];
                        if (this.certIDs == null) {
                            this.certIDs = new CertID[reqs.length];
                        }
                        for (int j = 0; j < reqs.length; ++j) {
                            this.requests[j] = new SingleRequest(reqs[j]);
                            this.certIDs[j] = this.requests[j].getCertID();
                        }
                        break;
                    }
                    // Any other tag makes the whole parse fail.
                    throw new IOException("invalid tag");
                }
            }
        }
    }
    
    public OCSPRequest(final DerValue ocspReqDer) throws IOException {
        // The DerValue is turned back into bytes and parsed by the byte constructor.
        this(ocspReqDer.toByteArray());
        if (OCSPRequest.debug != null) {
            System.out.println("OCSPRequest.java:  CONSTRUCTOR5:  OCSPRequest created BUT DONT KNOW WHETHER IT CONTAINS EXTENSIONS");
        }
    }
    
    /**
     * Fields are built in order: version, optional requester, request list, then optional
     * extensions.
     */
    public byte[] encode() throws IOException {
        final ArrayList fields = new ArrayList();
        final DerOutputStream toCreate = new DerOutputStream();
        // Version 0 is always written, whatever the version field holds.
        toCreate.putInteger(new BigInteger("0"));
        // Tag byte -128 is 0x80, the context class; with the constructed bit and number 0 it
        // becomes 0xA0, an explicit [0].
        DerValue tempDer = new DerValue(DerValue.createTag((byte)(-128), true, (byte)0), toCreate.toByteArray());
        fields.add(tempDer);
        if (this.reqName != null) {
            final DerOutputStream tmpOut = new DerOutputStream();
            this.reqName.encode(tmpOut);
            // Same pattern with number 1 gives 0xA1 around the encoded requester name.
            tempDer = new DerValue(DerValue.createTag((byte)(-128), true, (byte)1), tmpOut.toByteArray());
            fields.add(tempDer);
        }
        if (OCSPRequest.debug != null) {
            System.out.println("request length: " + this.requests.length);
        }
        final DerOutputStream tp = new DerOutputStream();
        // If one request fails to encode, encoding stops with an IOException.
        for (int i = 0; i < this.requests.length; ++i) {
            try {
                tp.write(this.requests[i].encode());
            }
            catch (Exception e) {
                throw new IOException("unable to encode single request " + i, e);
            }
        }
        // 48 is 0x30, a SEQUENCE holding the single requests' encodings one after another.
        tempDer = new DerValue((byte)48, tp.toByteArray());
        fields.add(tempDer);
        if (this.exts != null) {
            final DerValue[] dv = new DerValue[this.exts.length];
            for (int j = 0; j < dv.length; ++j) {
                final DerOutputStream o = new DerOutputStream();
                if (this.exts[j] != null) {
                    // The nonce value is printed in hex only under debug; encoding does not depend
                    // on it.
                    if (OCSPRequest.debug != null && this.exts[j].getExtensionId().equals(OCSPChecker.NONCE_EXTENSION_OID)) {
                        final byte[] d = this.exts[j].getExtensionValue();
                        System.out.println("OCSPRequest.encode():  Encoding the NONCE Extension. ");
                        System.out.println("                       The NONCE Extension value is: ");
                        System.out.println(toHexString(d));
                    }
                    this.exts[j].encode(o);
                    dv[j] = new DerValue(o.toByteArray());
                }
            }
            DerOutputStream allExts = new DerOutputStream();
            // With an empty array or only null entries, no [2] field is written at all; for
            // example, three entries with one null give a two-element extension sequence.
            if (dv.length > 0) {
                boolean foundNull = true;
                for (int k = 0; k < dv.length; ++k) {
                    if (dv[k] != null) {
                        foundNull = false;
                        break;
                    }
                }
                if (!foundNull) {
                    final ArrayList nonNull = new ArrayList();
                    for (int k = 0; k < dv.length; ++k) {
                        if (dv[k] != null) {
                            nonNull.add(dv[k]);
                        }
                    }
                    allExts.putSequence((DerValue[])nonNull.toArray(new DerValue[nonNull.size()]));
                    // Number 2 in the same pattern gives 0xA2 around the extension SEQUENCE.
                    tempDer = new DerValue(DerValue.createTag((byte)(-128), true, (byte)2), allExts.toByteArray());
                    fields.add(tempDer);
                }
            }
        }
        // The fields go into one SEQUENCE, which is then wrapped as the sole element of the outer
        // SEQUENCE.
        final DerValue[] ocspRequestElements = new DerValue[fields.size()];
        fields.toArray(ocspRequestElements);
        final DerOutputStream ocspRequest = new DerOutputStream();
        ocspRequest.putSequence(ocspRequestElements);
        final DerValue[] singleRequest = { new DerValue(ocspRequest.toByteArray()) };
        final DerOutputStream out = new DerOutputStream();
        out.putSequence(singleRequest);
        return out.toByteArray();
    }
    
    @Override
    public String toString() {
        // Lists the requester, if set, then every CertID; certIDs must be non-null.
        String s = "";
        if (this.reqName != null) {
            s = s + "RequesterName\n" + this.reqName.toString();
        }
        s += "CertID's\n";
        for (int i = 0; i < this.certIDs.length; ++i) {
            s += this.certIDs[i].toString();
        }
        return s;
    }
    
    /**
     * Returns the internal array itself, so changes made by a caller show up in this object.
     */
    public CertID[] getCertIDs() {
        return this.certIDs;
    }
    
    public void setRequester(final GeneralName name) {
        this.reqName = name;
    }
    
    public GeneralName getRequester() {
        return this.reqName;
    }
    
    public SingleRequest[] getRequests() {
        return this.requests;
    }
    
    public Extension[] getExtensions() {
        return this.exts;
    }
    
    /**
     * Returns the value of the first extension whose ID equals the nonce OID, or null when there
     * are no extensions or no match.
     */
    byte[] getNonce() {
        if (this.exts != null) {
            for (int l = this.exts.length, i = 0; i < l; ++i) {
                if (this.exts[i].getExtensionId().equals(OCSPChecker.NONCE_EXTENSION_OID)) {
                    return this.exts[i].getExtensionValue();
                }
            }
        }
        return null;
    }
    
    /**
     * Each byte becomes two uppercase hex digits and a space, with a newline before every group of
     * 16 bytes, including the first; -1 (0xFF) gives "FF ", and empty input gives "".
     */
    public static String toHexString(final byte[] input) {
        final StringBuffer sb = new StringBuffer();
        final int factor = 16;
        final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        for (int byteLimit = input.length, i = 0; i < byteLimit; ++i) {
            if (i % factor == 0) {
                sb.append('\n');
            }
            // The mask is applied before the shift, so a negative byte still yields a digit index
            // from 0 to 15.
            final int high = (input[i] & 0xF0) >> 4;
            final int low = (input[i] & 0xF);
            sb.append(hexDigits[high]);
            sb.append(hexDigits[low]);
            sb.append(' ');
        }
        return sb.toString();
    }
    
    static {
        // Debug output for the class is turned on through the "certpath" option.
        OCSPRequest.debug = Debug.getInstance("certpath");
    }
}
