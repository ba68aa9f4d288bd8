/*
 * Holds the 16-byte initial vector for AES and converts it between an IvParameterSpec, a DER OCTET
 * STRING encoding and a hex-dump text. One of the engineInit methods must set iv before the
 * getters, encoders or engineToString read it. The format arguments are ignored, so both encoding
 * paths use the same DER form.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

/**
* This class implements the parameter set used with the AES algorithm.
* The parameter set consists of the 16-byte initial vector.
 */

public final class AESParameters extends AlgorithmParametersSpi
{
  /**
   * The initial vector bytes.
   */
     private byte[] iv;

  // Encoded string table, decoded once when the class is loaded.
  private static final String[] strings;

  static
  {
    String[] decoded = new String[7];
    for (int i = 0; i < decoded.length; i++)
    {
      decoded[i] = decode("");
    }
    strings = decoded;
  }

   /**
   * Sets the parameter set from an <code>IvParameterSpec</code>.
   * The initial vector is copied.
   */

  protected void engineInit(AlgorithmParameterSpec paramSpec)
       throws InvalidParameterSpecException
  {
    // A subclass of IvParameterSpec also passes this check.
    if (!(paramSpec instanceof IvParameterSpec))
		throw new InvalidParameterSpecException(strings[0]);
    byte[] initialVector = ((IvParameterSpec)paramSpec).getIV();
    // The length must be exactly one AES block, so a 12-byte IV is rejected and iv keeps its
    // previous value; the clone keeps later changes to the caller's array out of this object.
    if (initialVector.length == 16)
		this.iv = initialVector.clone();
    else
    {
  		String reason = strings[1];
      throw new InvalidParameterSpecException(reason);
	}
  }

  protected void engineInit(byte[] params)
    throws IOException
  {
    // The DerInputStream constructor can raise ArrayIndexOutOfBoundsException on short or
    // malformed input, and it is rethrown as IOException, the type this method declares.
    DerInputStream in = null;
    try
    {
      in = new DerInputStream(params);
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      throw new IOException(e.getMessage());
    }
    
    byte[] initialVector = in.getOctetString();
   
    // Bytes left after the one OCTET STRING count as trailing data, so the encoding is rejected
    // rather than partly read.
    if (in.available() != 0)
    {
	  String reason = strings[2];
      throw new IOException(reason);
    }

    // The same 16-byte rule as the spec form applies, but the decoded array is stored without a
    // copy.
    if (initialVector.length == 16)
    	this.iv = initialVector;
    else
    {
	  String reason = strings[1];
      throw new IOException(reason);
    }
  }

  protected void engineInit(byte[] params, String format) throws IOException
  {
    engineInit(params);
  }
  
 
  protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec)
    throws InvalidParameterSpecException
  {
    try
    {
      // The requested class must be assignable from the class loaded by name, and a missing class
      // becomes an InvalidParameterSpecException.
      if (!Class.forName(strings[6]).isAssignableFrom(paramSpec))
			throw new InvalidParameterSpecException(strings[0]);
		
      return new IvParameterSpec(this.iv);
    }
    catch (ClassNotFoundException e)
    {
		throw new InvalidParameterSpecException(strings[5] + e.getMessage());
    }
  }

  protected byte[] engineGetEncoded()
     throws IOException
  {
    DerOutputStream out = new DerOutputStream();
    // The output is one DER OCTET STRING, the form engineInit(byte[]) parses, so encoding and then
    // initializing gives back the same IV.
    out.putOctetString(this.iv);
    
    return out.toByteArray();
  }

  protected byte[] engineGetEncoded(String format)
  	throws IOException
  {
    return engineGetEncoded();
  }
  
protected String engineToString()
  {
    String content = strings[3];
    HexDumpEncoder encoder = new HexDumpEncoder();
    // The IV is shown as a hex dump between two fixed strings.
    content += encoder.encodeBuffer(this.iv);
    content += strings[4];
    
    return content;
  }

  // Each character is XORed with a repeating five-value pattern.
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int k;
      switch (i % 5)
      {
        case 0:
          k = 120;
          break;
        case 1:
          k = 65;
          break;
        case 2:
          k = 17;
          break;
        case 3:
          k = 93;
          break;
        default:
          k = 40;
          break;
      }
      chars[i] = (char) (chars[i] ^ k);
    }
    return new String(chars).intern();
  }
}
