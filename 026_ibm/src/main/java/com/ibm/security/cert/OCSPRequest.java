/*
 * Holds an OCSP request and converts it to and from DER. The model is an outer SEQUENCE wrapping
 * one tbsRequest SEQUENCE. That SEQUENCE holds an explicit [0] version, an optional explicit [1]
 * requester name, the request list as a plain SEQUENCE of SingleRequest values, and optional
 * explicit [2] extensions. Each constructor fills certIDs in parallel with requests, so entry i
 * comes from requests[i].getCertID().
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
  private GeneralName reqName = null;
  private Extension[] exts = null;
  private SingleRequest[] requests = null;
  private CertID[] certIDs = null;
  private int version = 1;
  private String sigAld = "SHA-1";
  private byte[] sig = null;
  private X509Certificate[] certs = null;
  private static Debug debug = Debug.getInstance("certpath");

  public OCSPRequest(SingleRequest[] requests)
  {
    if (requests == null) {
      new OCSPException("request is null").printStackTrace();
    }

    this.requests = requests;
    this.certIDs = new CertID[requests.length];

    for (int i = 0; i < requests.length; i++)
      this.certIDs[i] = requests[i].getCertID();
  }

  public OCSPRequest(SingleRequest[] requests, GeneralName reqName, Extension[] exts, byte[] sig) {
    if (requests == null) {
      new OCSPException("request is null").printStackTrace();
    }

    this.reqName = reqName;
    this.exts = exts;
    this.requests = requests;
    // A null request array gives an empty certIDs array in this constructor.
    this.certIDs = new CertID[requests == null ? 0 : requests.length];

    for (int i = 0; i < this.certIDs.length; i++) {
      this.certIDs[i] = requests[i].getCertID();
    }
    this.sig = sig;
  }

  /**
   * Parses the DER form; only the first element of the outer sequence, the tbsRequest, is read.
   */
  public OCSPRequest(byte[] encoded)
    throws IOException
  {
    DerInputStream in = new DerInputStream(encoded);

    DerValue[] outer = in.getSequence(1);

    if (outer.length == 0) {
      throw new IOException("encoded data of OCSPRequest is empty");
    }
    DerValue tbsRequest = outer[0];

    DerInputStream tbsIn = new DerInputStream(tbsRequest
      .toByteArray());

    DerValue[] fields = tbsIn.getSequence(2);

    for (int i = 0; i < fields.length; i++) {
      // Fields are told apart by the low five bits of their tag; the request list's SEQUENCE tag
      // 48 (0x30) has low bits 16, so it never hits cases 0 to 2 and lands in default, where the
      // full tag is checked.
      switch (fields[i].getTag() & 0x1F) {
      case 0:
        // Only version 0 is accepted; any other value stops parsing with an IOException.
        if (fields[i].getData().getBigInteger()
          .intValue() != 0)
          throw new IOException("Unsupport OCSPRequest version");
        break;
      case 1:
        this.reqName = new GeneralName(fields[i]
          .getData()
          .getDerValue());
        if (debug != null) {
          System.out.println("get request name: " + this.reqName);
        }
        break;
      case 2:
        DerValue[] extValues = fields[i].getData()
          .getSequence(1);

        this.exts = new Extension[extValues.length];
        for (int k = 0; k < extValues.length; k++)
          this.exts[k] = new Extension(extValues[k]);
        break;
      default:
        // Any tag other than 48 reaching this branch makes the encoding invalid.
        if (fields[i].getTag() == 48)
        {
          DerInputStream requestIn = new DerInputStream(
            fields[i].toByteArray());

          DerValue[] requestValues = requestIn
            .getSequence(1);

          this.requests = new SingleRequest[requestValues.length];

          // certIDs is allocated here only if nothing set it earlier, and each entry mirrors the
          // parsed SingleRequest at the same index.
          if (this.certIDs == null)
            this.certIDs = new CertID[requestValues.length];
          for (int j = 0; j < requestValues.length; j++) {
            this.requests[j] = new SingleRequest(requestValues[j]);

            this.certIDs[j] = this.requests[j].getCertID();
          }
        }
        else {
          throw new IOException("invalid tag");
        }
      }

    }
  }

  /**
   * Re-encodes the value to bytes and parses them with the byte-array constructor.
   */
  public OCSPRequest(DerValue value)
    throws IOException
  {
    this(value.toByteArray());
  }

  /**
   * Builds the tbsRequest fields in order, wraps them in a SEQUENCE, then wraps that again in the
   * outer SEQUENCE.
   */
  public byte[] encode() throws IOException
  {
    ArrayList fields = new ArrayList();

    DerOutputStream versionOut = new DerOutputStream();
    // Version is written as INTEGER 0 inside an explicit tag with the context-specific class byte
    // -128 (0x80), constructed, number 0.
    versionOut.putInteger(new BigInteger("0"));

    fields.add(new DerValue(DerValue.createTag((byte)-128, true, (byte)0), versionOut
      .toByteArray()));
    if (this.reqName != null) {
      DerOutputStream nameOut = new DerOutputStream();
      this.reqName.encode(nameOut);
      fields.add(new DerValue(DerValue.createTag((byte)-128, true, (byte)1), nameOut
        .toByteArray()));
    }

    DerValue[] requestValues = new DerValue[this.requests.length];

    if (debug != null) {
      System.out.println("request length: " + this.requests.length);
    }
    DerOutputStream requestsOut = new DerOutputStream();
    // Each SingleRequest encodes itself; the bytes are concatenated here and wrapped below in one
    // SEQUENCE with tag 48.
    for (int i = 0; i < this.requests.length; i++) {
      try {
        // A request that throws while encoding stops the encoding with an IOException.
        requestsOut.write(this.requests[i].encode());
      } catch (Exception e) {
        throw new IOException("unable to encode single request " + i, e);
      }
    }

    new DerOutputStream();
    fields.add(new DerValue((byte)48, requestsOut
      .toByteArray()));
    // Null entries in exts are dropped, and if none remain or exts is empty the [2] field is left
    // out; e.g. exts of {null, e} encodes only e.
    if (this.exts != null) {
      DerValue[] extValues = new DerValue[this.exts.length];
      for (int j = 0; j < extValues.length; j++) {
        DerOutputStream extOut = new DerOutputStream();
        if (this.exts[j] != null) {
          this.exts[j].encode(extOut);
          extValues[j] = new DerValue(extOut
            .toByteArray());
        }
      }

      DerOutputStream extsOut = new DerOutputStream();
      if (extValues.length > 0) {
        boolean allNull = true;
        for (int k = 0; k < extValues.length; k++) {
          if (extValues[k] != null) {
            allNull = false;
            break;
          }
        }
        if (!allNull) {
          ArrayList nonNull = new ArrayList();
          for (int k = 0; k < extValues.length; k++) {
            if (extValues[k] != null)
              nonNull.add(extValues[k]);
          }
          extsOut.putSequence((DerValue[])nonNull.toArray(new DerValue[nonNull.size()]));
          fields.add(new DerValue(DerValue.createTag((byte)-128, true, (byte)2), extsOut
            .toByteArray()));
        }
      }
    }

    DerValue[] fieldValues = new DerValue[fields.size()];

    fields.toArray(fieldValues);
    DerOutputStream tbsOut = new DerOutputStream();
    tbsOut.putSequence(fieldValues);

    DerValue tbsRequest = new DerValue(tbsOut
      .toByteArray());

    DerOutputStream out = new DerOutputStream();
    out.putSequence(new DerValue[] { tbsRequest });
    return out.toByteArray();
  }

  public String toString()
  {
    // Lists the requester, if set, then each CertID; certIDs must be non-null here.
    String str = "";
    if (this.reqName != null) {
      str = str + "RequesterName\n" + this.reqName.toString();
    }
    str = str + "CertID's\n";

    for (int i = 0; i < this.certIDs.length; i++) {
      str = str + this.certIDs[i].toString();
    }
    return str;
  }

  /**
   * Returns the field itself, so a caller that changes the array changes this request.
   */
  public CertID[] getCertIDs()
  {
    return this.certIDs;
  }

  public void setRequester(GeneralName reqName) {
    this.reqName = reqName;
  }

  public GeneralName getRequester() {
    return this.reqName;
  }

  public SingleRequest[] getRequests()
  {
    return this.requests;
  }

  public Extension[] getExtensions() {
    return this.exts;
  }
}
