/*
 * Checked exception for OCSP failures, with a helper that turns an OCSP response status code into
 * a readable message.
 */
package com.ibm.security.cert;

class OCSPException extends Exception
{
  public OCSPException(String message)
  {
    super(message);
  }

  public static String setResponseErrorMsg(int status)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("Failed to get valid confirmation - ");

    // Codes 0 and 4, and any unlisted value, give the unknown-reason text; e.g. status 3 gives
    // "Failed to get valid confirmation - try again later".
    switch (status)
    {
    case 1:
      buffer.append("malformed request");
      break;
    case 2:
      buffer.append("internal error in issuer");
      break;
    case 3:
      buffer.append("try again later");
      break;
    case 5:
      buffer.append("must sign the request");
      break;
    case 6:
      buffer.append("request unauthorized");
      break;
    case 0:
    case 4:
    default:
      buffer.append("for unknown reason");
    }

    return buffer.toString();
  }
}
