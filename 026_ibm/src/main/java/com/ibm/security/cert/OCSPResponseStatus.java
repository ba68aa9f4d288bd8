/*
 * Wraps the OCSP response status, read from and written as a DER ENUMERATED, with a text form for
 * messages.
 */
package com.ibm.security.cert;

import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.math.BigInteger;

class OCSPResponseStatus
{
  private int status;
  public static final int SUCCESS = 0;
  public static final int MALFORMEDREQUEST = 1;
  public static final int INTERNALERROR = 2;
  public static final int TRYLATER = 3;
  public static final int SIGREQUIRED = 5;
  public static final int UNAUTHORIZED = 6;

  /**
   * No range check is made; e.g. 4 or 9 is stored as given and later reported by getStatusAsString
   * as "invalid status".
   */
  public OCSPResponseStatus(int status)
  {
    this.status = status;
  }

  public OCSPResponseStatus(DerValue value)
    throws IOException
  {
    this.status = value.getEnumerated().intValue();
  }

  public OCSPResponseStatus(byte[] encoded)
    throws IOException
  {
    // Parses bytes holding a single encoded ENUMERATED value.
    this(new DerValue(encoded));
  }

  public int getStatus()
  {
    return this.status;
  }

  public byte[] encode() throws IOException
  {
    DerOutputStream out = new DerOutputStream();
    out.putEnumerated(BigInteger.valueOf(this.status));
    return out.toByteArray();
  }

  public String getStatusAsString()
  {
    switch (this.status)
    {
    case 0:
      return "success";
    case 1:
      return "malformed request";
    case 2:
      return "internal error";
    case 3:
      return "try later";
    case 5:
      return "signature required";
    case 6:
      return "unauthorized";
    case 4:
    }
    return "invalid status";
  }
}
