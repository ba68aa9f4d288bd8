/*
 * Implements a signature engine that collects every message byte in a growable in-memory buffer
 * and, on sign or verify, hands the whole buffer to Crypto together with a key token taken from
 * the initializing key. The init methods store a private or public token and reset the buffered
 * count, and the update methods append to the buffer. Sign and verify consume the buffer and reset
 * the count, so the same key can process another message. Trace text and the padding name come
 * from a string table that the static initializer fills before any instance exists.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.RSAPrivateKey;

// Signature SPI that buffers the raw data and signs or verifies it
// with RSA tokens through the hardware Crypto interface.
public final class DatawithRSA extends SignatureSpi {

    /**
     * Every trace call in this class is guarded by a null check, so a null value here turns all
     * tracing off.
     */
    private static Debug trace;
    private static String traceClass;

    /**
     * Grow step for the message buffer; each reallocation adds this many bytes beyond what is
     * needed.
     */
    private static final int bufferChunk = 256;
    /**
     * Count of valid bytes at the start of buffer; it is reset to zero instead of reallocating, so
     * buffer keeps its largest size between messages.
     */
    private int bufferedLength = 0;
    private byte buffer[] = new byte[bufferChunk];
    /**
     * Holds the most recently allocated array, which is the same array that buffer refers to after
     * a growth.
     */
    private byte sparebuff[]; 

    /**
     * Hardware key token used by engineSign; it is set only by engineInitSign.
     */
    private byte privateToken[];
    private byte publicToken[];


  private MessageDigest digest;
  /**
   * Instance initializers run after the static block, so the string table is already filled when
   * this is read.
   */
  private String paddingName = strings[13];

  
    public DatawithRSA()
    throws NoSuchAlgorithmException, NoSuchProviderException {
	if (trace != null)
	    trace.entry(16384L, traceClass, strings[14]);
	
	if (trace != null)
	    trace.exit(16384L, traceClass, strings[14]);
    }

    /**
     * No parameters are supported; the call traces its arguments and then always throws.
     */
    protected void engineSetParameter(String param, Object value)
        throws UnsupportedOperationException {
            if (trace != null) {
                trace.entry(16384L, traceClass, strings[19], param, value);
                trace.text(16384L, traceClass, strings[19], strings[20]);
            }

            throw new UnsupportedOperationException();
    }

    protected Object engineGetParameter(String param)
        throws UnsupportedOperationException {
            if (trace != null) {
                trace.entry(16384L, traceClass, strings[12], param);
                trace.text(16384L, traceClass, strings[12], strings[11]);
            }

            throw new UnsupportedOperationException();
    }

    /**
     * Resetting bufferedLength on every accepted key discards any bytes buffered before the new
     * init.
     */
    protected void engineInitSign(PrivateKey key)
    throws InvalidKeyException {	
	if (trace != null) {
		trace.entry(16384L, traceClass, strings[4], key);
	}
	
	// A hardware key already carries a token, so it is used directly without conversion.
	if (key instanceof RSAPrivateHWKey) {
		privateToken = ((RSAPrivateHWKey)key).getToken();
		bufferedLength = 0;
	} else if (key instanceof RSAPrivateKey) {
		if (trace != null) {
			trace.text(16384L, traceClass, strings[4], strings[1]);
		}
		
		try {
			// Any other RSA private key is rebuilt from its encoded form as a hardware key to
			// obtain a token. Any failure here is rethrown as InvalidKeyException carrying the
			// original message.
			RSAPrivateHWKey hwKey = new RSAPrivateHWKey(key.getEncoded());
			privateToken = hwKey.getToken();
			bufferedLength = 0;
		} catch (Exception e) {
			if (trace != null) {
				trace.exception(16384L, traceClass, strings[4], e);
			}
			throw new InvalidKeyException(e.getMessage());
		}
	} else {
		if (trace != null) {
			trace.text(16384L, traceClass, strings[4],
				strings[3] + key + strings[0]);
		}
		// Non-RSA keys are rejected, and the previous token and buffered data are left untouched.
		throw new InvalidKeyException(strings[2] + key);
	}
	
	if (trace != null)
		trace.exit(16384L, traceClass, strings[4]);
    }

    protected void engineInitVerify(PublicKey key)
    throws InvalidKeyException {
	if (trace != null)
	    trace.entry(16384L, traceClass, strings[8], key);
	
	// RSAPublicKey here is the provider's own class in this package, which exposes getToken; the
	// fully qualified interface below covers other RSA public keys.
	if (key instanceof RSAPublicKey) {
		publicToken = ((RSAPublicKey)key).getToken();
		bufferedLength = 0;
	} else if (key instanceof java.security.interfaces.RSAPublicKey) {
		// The conversion is not inside a try block, so any exception from the constructor reaches
		// the caller unchanged.
		RSAPublicKey hwKey = new RSAPublicKey(key.getEncoded());
		publicToken = hwKey.getToken();
		bufferedLength = 0;
	} else {
		if (trace != null)
			trace.text(16384L, traceClass, strings[8],
				strings[3] + key + strings[6]);
		
		if (trace != null)
			trace.exit(16384L, traceClass, strings[8]);
		
		throw new InvalidKeyException(strings[7] + key);
	}
	
	if (trace != null)
		trace.exit(16384L, traceClass, strings[8]);
    }
    
    protected void engineUpdate(byte b) throws SignatureException {
	if (trace != null)
	    trace.entry(16384L, traceClass, strings[5], new Byte(b));

	int newCount = bufferedLength + 1;
	// Grows when the new count would fill the last slot, so one free slot always remains. Example:
	// a 256-byte buffer holding 255 bytes gives newCount 256, which equals the length, so a
	// 511-byte array replaces it.
	if (buffer.length == newCount) {
	    // array size needs to grow
	    sparebuff = new byte[bufferedLength + bufferChunk];
	    System.arraycopy(buffer, 0, sparebuff, 0, bufferedLength);
	    buffer = sparebuff;
	}	
	buffer[bufferedLength] = b;
	bufferedLength = bufferedLength + 1; 	
	if (trace != null)
	    trace.exit(16384L, traceClass, strings[5]);	
    }

    /**
     * No bounds check is done here; System.arraycopy throws if off and len fall outside b.
     */
    protected void engineUpdate(byte[] b, int off, int len)
    throws SignatureException {
	if (trace != null) {
   		Object[] objs = { (Object) b, (Object) new Integer(off),
		    (Object) new Integer(len) };
    		trace.entry(16384L, traceClass, strings[5], objs); 
	}
	int newCount = bufferedLength + len;
	// Uses <= so that a spare slot also remains after bulk appends. Example: 100 buffered plus len
	// 200 gives newCount 300, which is at least 256, so the new array holds 556 bytes.
	if (buffer.length <= newCount) {
	    // array size needs to grow
	    sparebuff = new byte[newCount + bufferChunk];
	    System.arraycopy(buffer, 0, sparebuff, 0, bufferedLength);
	    buffer = sparebuff;
	}
	System.arraycopy(b, off, buffer, bufferedLength, len);
	bufferedLength += len;
	
	if (trace != null)
		trace.exit(16384L, traceClass, strings[5]);
    }


    /**
     * The whole buffered message is signed in one Crypto call; nothing is sent to the hardware
     * before this point.
     */
    protected byte[] engineSign() throws SignatureException {
	
	if (trace != null)
	    trace.entry(16384L, traceClass, strings[9]);

    	 	// With tracing on, the buffered bytes are printed as signed decimal values to
    	 	// System.err rather than to the trace.
    	 	if (trace != null) {
			System.err.print(strings[10]);
			for (int i=0; i<bufferedLength; i++) {
	  		System.err.print(buffer[i]+ " ");
			}
   		}


		Crypto crypto = new Crypto();
		byte result[] = crypto.signData(privateToken, buffer, 0, bufferedLength, false, paddingName);
		// Clearing the count after signing lets the same private token sign the next message
		// without a new init.
		bufferedLength = 0;
	    if (trace!=null)
    		trace.entry(16384L, traceClass, strings[9], result);
		return result;
    }



    /**
     * Verification also works on the full buffered message and passes the entire signature array,
     * from offset 0 to its full length.
     */
    protected boolean engineVerify(byte[] signature)
    throws SignatureException {
	
	if (trace != null)
	    trace.entry(16384L, traceClass, strings[16], signature);

		if (trace != null) {
			
		    String tmpstr1 = new String(strings[18]);
			for (int i=0; i<bufferedLength; i++) {
		    	tmpstr1 = tmpstr1 + buffer[i] + " "; 

			}
			trace.text(16384L, traceClass, strings[16], tmpstr1);
		}
 		Crypto cryptoVerify = new Crypto();

		boolean result = cryptoVerify.verifyData(publicToken, buffer, 0, bufferedLength, 
							 signature, 0, signature.length, 
							 false, false, paddingName);
		// The count is reset once Crypto returns, so the next verify starts with an empty message.
		bufferedLength = 0;
			
		if (trace != null) {
			// Logs the token array's identity string and its length, not its contents.
			trace.text(16384L, traceClass, strings[16],
			strings[15] + publicToken.toString());
		    trace.text(16384L, traceClass, strings[16],
			strings[17] + publicToken.length);
		}	

		if (trace != null) 
			trace.exit(16384L, traceClass, strings[16], result);	

		return result;
    } 

  
  /**
   * Holds 21 entries filled by the static initializer; the instance code reads them for trace
   * text, messages and the padding name.
   */
  private static String[] strings;

  // Unmasks the string table, then the trace component name and the trace class name.
  static {
    // A small state machine fills temp: p chooses the next step and i the slot. The default branch
    // runs first with p at -1 and fills slot 0, and each case k then fills slot k+1, up to case
    // 19.
    String[] temp = new String[21];
    String[] from = temp;
    int i = 0;
    String str = "";
    int p = -1;

mkstr:
    while (true)
      {
        // Each entry passes through unmaskChars and then unmaskString before it is stored.
        String plain = unmaskString(unmaskChars(str));
        switch (p)
          {
          case 0:
            from[i] = plain;
            from = temp;
            i = 2;
            str = "";
            p = 1;
            continue;
          case 1:
            from[i] = plain;
            from = temp;
            i = 3;
            str = "";
            p = 2;
            continue;
          case 2:
            from[i] = plain;
            from = temp;
            i = 4;
            str = "";
            p = 3;
            continue;
          case 3:
            from[i] = plain;
            from = temp;
            i = 5;
            str = "";
            p = 4;
            continue;
          case 4:
            from[i] = plain;
            from = temp;
            i = 6;
            str = "";
            p = 5;
            continue;
          case 5:
            from[i] = plain;
            from = temp;
            i = 7;
            str = "";
            p = 6;
            continue;
          case 6:
            from[i] = plain;
            from = temp;
            i = 8;
            str = "";
            p = 7;
            continue;
          case 7:
            from[i] = plain;
            from = temp;
            i = 9;
            str = "";
            p = 8;
            continue;
          case 8:
            from[i] = plain;
            from = temp;
            i = 10;
            str = "";
            p = 9;
            continue;
          case 9:
            from[i] = plain;
            from = temp;
            i = 11;
            str = "";
            p = 10;
            continue;
          case 10:
            from[i] = plain;
            from = temp;
            i = 12;
            str = "";
            p = 11;
            continue;
          case 11:
            from[i] = plain;
            from = temp;
            i = 13;
            str = "";
            p = 12;
            continue;
          case 12:
            from[i] = plain;
            from = temp;
            i = 14;
            str = "";
            p = 13;
            continue;
          case 13:
            from[i] = plain;
            from = temp;
            i = 15;
            str = "";
            p = 14;
            continue;
          case 14:
            from[i] = plain;
            from = temp;
            i = 16;
            str = "";
            p = 15;
            continue;
          case 15:
            from[i] = plain;
            from = temp;
            i = 17;
            str = "";
            p = 16;
            continue;
          case 16:
            from[i] = plain;
            from = temp;
            i = 18;
            str = "";
            p = 17;
            continue;
          case 17:
            from[i] = plain;
            from = temp;
            i = 19;
            str = "";
            p = 18;
            continue;
          case 18:
            from[i] = plain;
            from = temp;
            i = 20;
            str = "";
            p = 19;
            continue;
          case 19:
            {
              from[i] = plain;
              // Once slot 20 is filled, the table is published, and an inner two-step loop reads
              // the trace settings.
              strings = temp;
              String traceStr = "";
              int q = -1;
              while (true)
                {
                  String traceValue = unmaskString(unmaskChars(traceStr));
                  switch (q)
                    {
                    case 0:
                      traceClass = traceValue;
                      break mkstr;
                    default:
                      // The inner loop first resolves the Debug instance, then in its second pass
                      // stores the trace class name and leaves both loops.
                      trace = Debug.getInstance(traceValue);
                      traceStr = "";
                      q = 0;
                      continue;
                    }
                }
            }
          default:
            from[i] = plain;
            from = temp;
            i = 1;
            str = "";
            p = 0;
            continue;
          }
      }
  }
  
  /**
   * XORs each char in place with a five-entry key cycle chosen by index modulo 5, then returns the
   * interned result. Example: the char at index 7 gives 7 % 5 = 2 and is XORed with 37.
   */
  private static String unmaskString(char[] A)
  {
    int len = A.length;
    int i = 0;
    // For arrays longer than one char, the end test runs before each char, and after every XOR the
    // inner loop returns to it, so each index from 0 to len-1 is changed exactly once.
    boolean checkEnd = len > 1;
    do
      {
        do
          {
            if (checkEnd)
              {
                if (i >= len)
                  return new String(A).intern();
                checkEnd = false;
              }
            else
              {
                int key;
                switch (i % 5)
                  {
                  case 0:
                    key = 100;
                    break;
                  case 1:
                    key = 57;
                    break;
                  case 2:
                    key = 37;
                    break;
                  case 3:
                    key = 56;
                    break;
                  default:
                    key = 98;
                    break;
                  }
                A[i] ^= (char) key;
                ++i;
                checkEnd = true;
              }
          }
        while (checkEnd);
      }
    while (true);
  }
  
  private static char[] unmaskChars(String orig)
  {
    // The array is modified in place by the caller's later XOR pass, so a fresh array from
    // toCharArray is needed.
    char[] A = orig.toCharArray();
    int len;
    do
      {
        len = A.length;
        // Arrays of two or more chars are returned unchanged and are left entirely to
        // unmaskString.
        if (len >= 2)
          return A;
      }
    while (len == 0);
    // Only a single-char array reaches this point, and its one char is XORed with 'b'.
    A[0] ^= 'b';
    return A;
  }
}
