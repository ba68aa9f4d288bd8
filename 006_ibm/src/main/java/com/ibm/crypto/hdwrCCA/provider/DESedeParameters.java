package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

/**
  * This class implements the parameter set used with the DES-EDE 
  * algorithm: an 8-byte Initialization Vector (IV), encoded as a
  * DER octet string.
  *
  */
final public class DESedeParameters extends AlgorithmParametersSpi {

  /***********************************************************
   *
   * Trace facility and the class name reported with each
   * trace entry.
   *
   ***********************************************************/
  private static final String[] encodedStrings;
  private static Debug debug;
  private static String debugClassName;
  static {
    String[] workstrings = new String[11];
    String workchars = "";
    int xorKey = -1;
    int index = 0;
    decoding:
    while(true) {
      String interned = xorToString(xorChars(workchars));
      switch(xorKey) {
        case 0:
          workstrings[index] = interned;
          index = 2;
          workchars = "";
          xorKey = 1;
          break;
        case 1:
          workstrings[index] = interned;
          index = 3;
          workchars = "";
          xorKey = 2;
          break;
        case 2:
          workstrings[index] = interned;
          index = 4;
          workchars = "";
          xorKey = 3;
          break;
        case 3:
          workstrings[index] = interned;
          index = 5;
          workchars = "";
          xorKey = 4;
          break;
        case 4:
          workstrings[index] = interned;
          index = 6;
          workchars = "";
          xorKey = 5;
          break;
        case 5:
          workstrings[index] = interned;
          index = 7;
          workchars = "";
          xorKey = 6;
          break;
        case 6:
          workstrings[index] = interned;
          index = 8;
          workchars = "";
          xorKey = 7;
          break;
        case 7:
          workstrings[index] = interned;
          index = 9;
          workchars = "";
          xorKey = 8;
          break;
        case 8:
          workstrings[index] = interned;
          index = 10;
          workchars = "";
          xorKey = 9;
          break;
        case 9:
          workstrings[index] = interned;
          break decoding;
        default:
          workstrings[index] = interned;
          index = 1;
          workchars = "";
          xorKey = 0;
          break;
        }
      }
    encodedStrings = workstrings;
    workchars = "";
    xorKey = -1;
    tracing:
    for(;;) {
      String interned = xorToString(xorChars(workchars));
      switch(xorKey) {
        case 0:
          debugClassName = interned;
          break tracing;
        default:
          debug = Debug.getInstance(interned); 
          workchars = "";
          xorKey = 0;
          break;
        }
      }
    }

  private byte[] iv;

  /**
    * This method initializes a DESedeParameters object 
    * with the given parameter specification.
    * The given parameter specification must be of type IvParameterSpec.
    *
    * @param paramSpec The parameter specification. 
    *
    * @exception InvalidParameterSpecException if <code>paramSpec</code>
    *      is not an IvParameterSpec or its IV is not 8 bytes long.
    */
  @Override
  protected void engineInit(AlgorithmParameterSpec paramSpec)
  throws InvalidParameterSpecException
  {
    if (debug != null) 
      debug.entry(16384L, debugClassName, 
                  encodedStrings[0],
                  paramSpec);

    if (!(paramSpec instanceof IvParameterSpec)) {
      if (debug != null) 
        debug.text(16384L, debugClassName, 
                   encodedStrings[0],
                   encodedStrings[5]);
      throw new InvalidParameterSpecException(encodedStrings[5]);
    }

    byte[] ivb = ((IvParameterSpec)paramSpec).getIV();

    if (ivb.length != 8) {
      if (debug != null)
        debug.text(16384L, debugClassName,
                   encodedStrings[0],
                   encodedStrings[6]);
      throw new InvalidParameterSpecException(encodedStrings[6]);
    }

    iv = ivb.clone();
    if (debug != null) 
      debug.exit(16384L, debugClassName, 
                 encodedStrings[0]);
    }

  /**
    * This method initializes this parameters object 
    * with the parameters
    * contained in the given byte array.
    * The given byte array must have been encoded with the
    * <code>engineGetEncoded</code> method of this class.
    *
    * @param encodedBytes the encoded parameters.
    *
    * @exception IOException if the bytes are not a single DER octet
    * string of 8 bytes.
    */
  @Override
  protected void engineInit(byte[] encodedBytes)
    throws java.io.IOException
    {
    if (debug != null) 
      debug.entry(16384L, debugClassName, 
                  encodedStrings[0],
                  encodedBytes);
    DerInputStream der;
    byte[] newiv;
    try {
      der = new DerInputStream(encodedBytes);
    }
    catch (ArrayIndexOutOfBoundsException e) {
      if (debug != null) 
        debug.exception(16384L, debugClassName, 
                        encodedStrings[0],
                        e);
      throw new IOException(e.getMessage());
    }
    newiv = der.getOctetString();
    if (der.available() != 0 )
      throw new IOException(encodedStrings[10]);
    if (newiv.length != 8) {
      if (debug != null)
        debug.text(16384L, debugClassName, 
                   encodedStrings[0],
                   encodedStrings[6]);
      throw new IOException(encodedStrings[6]);
    }
    iv = newiv;
    if (debug != null) 
      debug.exit(16384L, debugClassName, 
                 encodedStrings[0]);
    }

  /**
    * This method initializes this parameters object with the parameters
    * contained in the given byte array.
    * The given byte array must have been encoded with the
    * <code>engineGetEncoded</code> method of this class.
    *
    * <p> Only the default DER encoding is recognized, therefore the
    * <code>format</code> parameter is not used.
    *
    * @param encodedBytes the encoded parameters.
    *
    * @param format the parameter encoding schema.
    *
    * @exception IOException if the bytes are not a single DER octet
    * string of 8 bytes.
    */
  @Override
  protected void engineInit(byte[] encodedBytes, String format)
    throws java.io.IOException
    {
    if (debug != null) 
      debug.entry(16384L, debugClassName, 
                  encodedStrings[0],
                  encodedBytes, format);

    engineInit(encodedBytes);

    if (debug != null) 
      debug.exit(16384L, debugClassName, 
                 encodedStrings[0]);
    }

  /**
    * Returns a (transparent) parameter specification for this 
    * algorithm parameter object, as an IvParameterSpec.
    *
    * @param paramSpec 
    * the parameter specification class in which the
    * parameters should be returned.
    *
    * @exception InvalidParameterSpecException if the
    * requested parameter specification is inappropriate for this
    * parameter object.
    * @return the parameter specification.
    */
  @Override
	protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec)
	throws InvalidParameterSpecException 
    {
    if (debug != null) 
      debug.entry(16384L, debugClassName, 
                  encodedStrings[8],
                  paramSpec);
    try {
      if (Class.forName(encodedStrings[9]).isAssignableFrom(paramSpec)) {
        if (debug != null) 
          debug.exit(16384L, debugClassName, 
                     encodedStrings[8],
                     new IvParameterSpec(iv));
        return(new IvParameterSpec(iv));
      } else {
        if (debug != null)
          debug.text(16384L, debugClassName, 
                     encodedStrings[8],
                     encodedStrings[5]);
        throw new InvalidParameterSpecException(encodedStrings[5]);
      }
    } catch(ClassNotFoundException e) {
      if (debug != null) 
        debug.exception(16384L, debugClassName, 
                        encodedStrings[8],
                        e);
        throw new InvalidParameterSpecException(encodedStrings[7] + 
                                                e.getMessage()); 
    }
  }
  
  /**
    * Returns the parameters in their default encoding format.
    *
    * @return the IV encoded as an ASN.1 DER octet string.
    *
    * @exception IOException on encoding errors.
    */
  @Override
	protected byte[] engineGetEncoded()
    throws java.io.IOException
    {
    if (debug != null) 
      debug.entry(16384L, debugClassName, 
                  encodedStrings[1]);
    DerOutputStream d = new DerOutputStream();
    d.putOctetString(iv);
    if (debug != null) 
      debug.exit(16384L, debugClassName, 
                 encodedStrings[1],
                 d.toByteArray());
    return d.toByteArray();
    }

  /**
    * Returns the parameters in their default encoding format.
    *
    * <p> Only the default DER encoding is supported, therefore the
    * <code>format</code> parameter is not used.
    *
    * @param format the parameter encoding schema.
    *
    * @return the IV encoded as an ASN.1 DER octet string.
    *
    * @exception IOException on encoding errors.
    */
  @Override
  protected byte[] engineGetEncoded(String format)
    throws java.io.IOException
    {
    if (debug != null) 
      debug.entry(16384L, debugClassName, 
                  encodedStrings[1],
                  format);

    byte[] encodedStream = engineGetEncoded();

    if (debug != null) 
      debug.exit(16384L, debugClassName, 
                 encodedStrings[1],
                 encodedStream);
    return(encodedStream);
    }

  /**
   * Returns a formatted string describing the parameters.
   *
   * @return a formatted string describing the parameters.
   */
  @Override
	protected String engineToString() 
  {
    String s = encodedStrings[3];

    if (debug != null) 
      debug.entry(16384L, debugClassName, 
                  encodedStrings[4]);

    HexDumpEncoder hde = new HexDumpEncoder();
    String aString = hde.encodeBuffer(iv);
    s = s + aString + encodedStrings[2];
    
    if (debug != null) 
      debug.exit(16384L, debugClassName, 
                 encodedStrings[4],
                 s); 
    return s;
  }

	// strings shorter than two characters carry an extra xor on their
	// first character; an empty string never leaves the loop
	private static char[] xorChars(String s)
	{
		char[] chars = s.toCharArray();
		int length;
		do
		{
			length = chars.length;
			if (length >= 2)
			{
				return chars;
			}
		}
		while (length == 0);
		chars[0] ^= 0xb;
		return chars;
	}

	// undoes the position dependent xor on every character
	private static String xorToString(char[] chars)
	{
		int index = 0;
		do
		{
			int mask;
			switch (index % 5)
			{
				case 0:
					mask = 119;
					break;
				case 1:
					mask = 36;
					break;
				case 2:
					mask = 74;
					break;
				case 3:
					mask = 49;
					break;
				default:
					mask = 11;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
			index++;
		}
		while (index < chars.length);
		return new String(chars).intern();
	}

}
