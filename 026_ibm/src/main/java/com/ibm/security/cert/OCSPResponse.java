/*
 * Models an OCSPResponse as a status plus optional response bytes: an explicit [0] SEQUENCE
 * holding the response type OID and an OCTET STRING with the encoded response. basicResponseType
 * is the only type accepted when parsing and the only one written when encoding. When the response
 * bytes are absent, responseData stays null and encode emits the status alone.
 */
package com.ibm.security.cert;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;

public class OCSPResponse
{
  private OCSPResponseStatus status;
  private byte[] responseData;
  private ObjectIdentifier responseType;
  /**
   * OID of the only response type this class reads or writes; it is set once in the static block.
   */
  public static final ObjectIdentifier basicResponseType;

  static
  {
    ObjectIdentifier identifier = null;
    try {
      identifier = new ObjectIdentifier("1.3.6.1.5.5.7.48.1.1");
    } catch (Exception e) {
    }
    basicResponseType = identifier;
  }

  /**
   * Keeps the response only in encoded form, so later access goes through the getResponseData
   * bytes; a null status is rejected.
   */
  public OCSPResponse(OCSPResponseStatus status, BasicOCSPResponse response)
  {
    if (status == null) {
      throw new IllegalArgumentException("status can not be null");
    }

    this.status = status;
    try {
      if (response != null) {
        this.responseData = response.encode();
      }
    }
    catch (IOException e)
    {
    }

    this.responseType = basicResponseType;
  }

  public OCSPResponse(byte[] encoded)
    throws IOException
  {
    init(new DerInputStream(encoded));
  }

  public OCSPResponse(DerValue value)
    throws IOException
  {
    init(value.toDerInputStream());
  }

  /**
   * Requires at least the status element; with only that element, responseData and responseType
   * stay null.
   */
  void init(DerInputStream in) throws IOException
  {
    DerValue[] sequence = in.getSequence(2);

    if (sequence.length > 0) {
      this.status = new OCSPResponseStatus(sequence[0]);
      if (sequence.length > 1) {
        // The second element must carry context tag number 0 and hold exactly the OID and the
        // OCTET STRING; e.g. three inner elements fail with "length=3".
        int tag = sequence[1].getTag() & 0x1F;
        if (tag != 0) {
          throw new IOException("invalid tag of ResponseBytes: " + tag);
        }

        DerValue[] responseBytes = sequence[1]
          .getData().getSequence(2);
        if (responseBytes.length != 2) {
          throw new IOException("invalid sequence of ResponseBytes, length=" + responseBytes.length);
        }

        if (!responseBytes[0].getOID().equals(basicResponseType))
        {
          throw new IOException("unknown response type, oid=" + responseBytes[0].getOID());
        }

        this.responseData = responseBytes[1].getOctetString();

        this.responseType = basicResponseType;
      }
    }
    else
    {
      throw new IOException("input data does not contain valid OCSPResponse value");
    }
  }

  public byte[] encode()
    throws IOException
  {
    DerValue[] values = null;

    // Array size follows whether response data exists: one element for status only, two when
    // response bytes follow.
    if (this.responseData == null)
      values = new DerValue[1];
    else {
      values = new DerValue[2];
    }
    values[0] = new DerValue(this.status.encode());
    if (values.length == 2) {
      DerValue[] responseBytes = new DerValue[2];
      DerOutputStream oidOut = new DerOutputStream();
      oidOut.putOID(basicResponseType);
      responseBytes[0] = new DerValue(oidOut.toByteArray());

      DerOutputStream dataOut = new DerOutputStream();
      dataOut.putOctetString(this.responseData);
      responseBytes[1] = new DerValue(dataOut.toByteArray());

      DerOutputStream responseBytesOut = new DerOutputStream();
      responseBytesOut.putSequence(responseBytes);
      values[1] = new DerValue(DerValue.createTag(DerValue.TAG_CONTEXT, true, (byte) 0),
                               responseBytesOut.toByteArray());
    }

    DerOutputStream out = new DerOutputStream();
    out.putSequence(values);
    return out.toByteArray();
  }

  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("OCSPResponse:[\n");
    buffer.append("  status: " + this.status.getStatusAsString() + "\n");
    // Type and hex dump are printed only when data is present, since responseType can be null
    // without it.
    if (this.responseData != null) {
      buffer.append("  response type: " + this.responseType.toString() + "\n");
      buffer.append("  response data: \n" + new HexDumpEncoder().encode(this.responseData));
    }

    buffer.append("  ]");
    return buffer.toString();
  }

  public OCSPResponseStatus getResponseStatus()
  {
    return this.status;
  }

  public ObjectIdentifier getResponseType() {
    return this.responseType;
  }

  public byte[] getResponseData() {
    return this.responseData;
  }
}
