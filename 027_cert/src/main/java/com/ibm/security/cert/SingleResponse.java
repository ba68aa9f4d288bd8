/*
 * Holds one certificate's entry in an OCSP response: a certificate identifier, its status, a
 * thisUpdate time, an optional nextUpdate time and extensions keyed by OID string. Instances are
 * built either from values or by parsing DER bytes. The parsing path also checks that the current
 * or supplied time lies inside the validity window, widened by the configured clock skew, and
 * throws IOException otherwise. encode() writes the fields back in the parse order, putting
 * nextUpdate and the extensions under context tags 0 and 1.
 */
package com.ibm.security.cert;

import com.ibm.misc.Debug;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.security.cert.Extension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SingleResponse {

    private CertID certId;
    private CertStatus certStatus;
    private Date thisUpdate;
    private Date nextUpdate;
    private Map<String, Extension> singleExtensions;

    /**
     * Kept from the parsing constructor; it stays null for value-built instances and when parsing
     * used the system clock.
     */
    private Date date = null;

    private static final Debug debug = Debug.getInstance("certpath");

    /**
     * nextUpdate may be null, but the other three required values may not. A null extension map
     * becomes an immutable empty map, so the getters and toString never meet null. A non-null map
     * is stored as given.
     */
    public SingleResponse(CertID certId, CertStatus status,
                                 Date thisUpdate, Date nextUpdate,
                                 Map<String, Extension> singleExtensions) {

        if (certId == null)
            throw new NullPointerException("CertID can not be null");
        if (status == null)
            throw new NullPointerException("CertStatus can not be null");
        if (thisUpdate == null)
            throw new NullPointerException("thisUpdate can not be null");

        this.certId = certId;
        this.certStatus = status;
        this.thisUpdate = thisUpdate;
        this.nextUpdate = nextUpdate;
        this.singleExtensions = (singleExtensions == null)
                ? Collections.<String, Extension>emptyMap() : singleExtensions;
    }

    public SingleResponse(byte[] data) throws IOException {
        this(data, null);
    }

    /**
     * A non-null date validates against that fixed time instead of the system clock.
     */
    SingleResponse(byte[] data, Date date) throws IOException {
        byte tag;

        // parse the ASN.1 DER encoded data
        DerInputStream din = new DerInputStream(data);

        // read the mandatory fields
        DerValue[] fields = din.getSequence(3);

        // Fewer than three elements means a required field is missing, and the indexes 0 to 2
        // below would not exist.
        if (fields.length < 3) {
            throw new IOException("encoded data do not contain all required data fields");
        }

        // build CertId object
        certId = new CertID(fields[0]);

        // read the CertStatus object
        certStatus = new CertStatus(fields[1]);

        // parse the thisUpdate field
        thisUpdate = fields[2].getGeneralizedTime();

        this.date = date; // save the date which will be used for validation later

        // read optional fields
        if (fields.length > 3) {
            // Only the low five bits of each tag are tested, so class and constructed bits are
            // ignored. Any number other than 0 or 1 fails the whole parse. A repeated tag 0
            // overwrites nextUpdate.
            for (int x = 3; x < fields.length; x++) {
                tag = fields[x].getTag();
                switch (tag & 0x1F) {
                case 0:
                    // parse the nextUpdate field
                    DerInputStream nUpdate = fields[x].getData();
                    nextUpdate = nUpdate.getGeneralizedTime();
                    break;
                case 1:
                    // parse the singleExtensions field
                    DerInputStream singleExtDer = fields[x].getData();
                    DerValue[] singleExt = singleExtDer.getSequence(1);
                    // The field is still null on the first tag-1 element, so a map sized to the
                    // extension count is created. A later tag-1 element adds to a non-empty map.
                    if (singleExtensions == null || singleExtensions.isEmpty()) {
                        singleExtensions = new HashMap<String, Extension>(singleExt.length);
                    }

                    for (int y = 0; y < singleExt.length; y++) {
                        // Entries are keyed by OID string, so a repeated OID keeps only the last
                        // extension.
                        com.ibm.security.x509.Extension ext = new com.ibm.security.x509.Extension(singleExt[y]);
                        ((Map) singleExtensions).put(ext.getId(), ext);
                    }
                    break;
                default:
                    throw new IOException("invalid tag");
                }
            }
        }

        // With no tag-1 element the field is still null. An empty map spares the getters and
        // toString from null checks.
        if (singleExtensions == null) {
            singleExtensions = Collections.emptyMap();
        }

        // the response is valid only if now lies within
        // [thisUpdate - CLOCK_SKEW, nextUpdate + CLOCK_SKEW], using thisUpdate when nextUpdate is absent
        long now = (date == null) ? System.currentTimeMillis() : date.getTime();
        // The skew is added to epoch milliseconds, so it is in milliseconds.
        Date nowPlusSkew = new Date(now + CertPathSystemProperties.getOCSPClockSkew());
        Date nowMinusSkew = new Date(now - CertPathSystemProperties.getOCSPClockSkew());
        if (debug != null) {
            String until = nextUpdate != null ? " until " + nextUpdate : "";
            System.out
                    .println("OCSP response validity interval is from " + thisUpdate + until);
            System.out.println("Checking validity of OCSP response on: " + new Date(now));
        }
        // Example with a 5-minute skew, thisUpdate 10:00 and no nextUpdate: at 9:57 nowPlusSkew is
        // 10:02, which is not before 10:00, so the entry passes. At 10:06 nowMinusSkew is 10:01,
        // which is after thisUpdate, so it throws.
        if (nowPlusSkew.before(thisUpdate)
                || nowMinusSkew.after(nextUpdate != null ? nextUpdate : thisUpdate)) {
            if (debug != null) {
                System.out.println("Response is unreliable: its validity interval is out-of-date");
            }
            throw new IOException("Response is unreliable: its validity interval is out-of-date");
        }
    }

    /**
     * The value is re-encoded to bytes and goes through the same parse, so it is checked against
     * the system clock.
     */
    public SingleResponse(DerValue der) throws IOException {
        this(der.toByteArray());
    }

    SingleResponse(DerValue der, Date date) throws IOException {
        this(der.toByteArray(), date);
    }

    public CertID getCertID() {
        return certId;
    }

    public CertStatus getCertStatus() {
        return certStatus;
    }

    public Date getThisUpdate() {
        return thisUpdate;
    }

    public Date getNextUpdate() {
        return nextUpdate;
    }

    /**
     * Returns null when no extension has that OID.
     */
    public Extension getExtension(String stdOID) {
        return singleExtensions.get(stdOID);
    }

    public Map<String, Extension> getSingleExtensions() {
        // A read-only view, so changes to the underlying map, including a caller's map passed to
        // the value constructor, still show through it.
        return Collections.unmodifiableMap(singleExtensions);
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("SingleResponse:[\n");
        buffer.append(certId.toString());
        buffer.append(certStatus.toString() + "\n");
        buffer.append("  thisUpdate: " + thisUpdate.toString() + "\n");
        if (nextUpdate != null)
            buffer.append("  nextUpdate: " + nextUpdate.toString() + "\n");
        if (singleExtensions.isEmpty() == false) {
            // Extensions print in the map's iteration order.
            Iterator iter = singleExtensions.keySet().iterator();
            buffer.append("  extensions:[\n");
            while (iter.hasNext()) {
                String key = (String) iter.next();
                buffer.append(" (" + singleExtensions.get(key) + ") ");
            }
            buffer.append("]");
        }
        return buffer.toString();
    }

    /**
     * Extension order follows the map's iteration order, so the output can order extensions
     * differently from the parsed input.
     */
    public byte[] encode() throws IOException {
        ArrayList<DerValue> v = new ArrayList<DerValue>();

        // add the mandatory fields
        byte[] b = certId.encode();
        DerValue tmpDer = new DerValue(b);
        v.add(tmpDer);
        b = certStatus.encode();
        DerValue statusDer = new DerValue(b);
        v.add(statusDer);
        DerOutputStream oStream = new DerOutputStream();
        oStream.putGeneralizedTime(thisUpdate);
        tmpDer = new DerValue(oStream.toByteArray());
        v.add(tmpDer);

        if (nextUpdate != null) {
            oStream = new DerOutputStream();
            oStream.putGeneralizedTime(nextUpdate);
            // Wraps the GeneralizedTime in context-specific constructed tag 0, which the parser
            // reads back as nextUpdate.
            tmpDer = new DerValue(DerValue.createTag((byte) 0x80,
                                                     true,
                                                     (byte) 0x00),
                                  oStream.toByteArray());
            v.add(tmpDer);
        }

        // An empty map emits no tag-1 element, which parses back to an empty map.
        if (singleExtensions != null && !singleExtensions.isEmpty()) {
            DerValue[] singleExtensionVals = new DerValue[singleExtensions.size()];
            int ii = 0;
            Set<String> keys = singleExtensions.keySet();
            for (String key : keys) {
                Extension singleExt = singleExtensions.get(key);
                oStream = new DerOutputStream();
                singleExt.encode(oStream);
                singleExtensionVals[ii++] = new DerValue(oStream.toByteArray());
            }
            oStream = new DerOutputStream();
            oStream.putSequence(singleExtensionVals);
            // Tag 1 wraps the sequence of extension encodings, matching the parser's tag-1 case.
            tmpDer = new DerValue(DerValue.createTag((byte) 0x80, true, (byte) 0x01),
                                  oStream.toByteArray());
            v.add(tmpDer);
        }

        DerValue[] result = new DerValue[v.size()];
        v.toArray(result);

        oStream = new DerOutputStream();
        oStream.putSequence(result);
        return oStream.toByteArray();
    }
}
