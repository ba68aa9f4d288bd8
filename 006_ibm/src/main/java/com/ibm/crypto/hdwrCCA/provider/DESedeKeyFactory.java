/*
 * Converts between key specifications and DESedeKey objects for the JCE SecretKeyFactory
 * framework. A static initializer fills a 17-entry string table, run through unmaskChars and
 * decodeString, and also sets up the trace logger and its source name. Every method then reads its
 * messages, trace labels, algorithm name, format names and one class name from that table.
 * engineGenerateSecret builds a key from one of four spec types and engineGetKeySpec goes the
 * other way. engineTranslateKey either returns a DESedeKey unchanged or chains those two methods,
 * and tracing happens only when the logger field is non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

/**
 * This key factory performs translation between key specifications
 * and secret keys.
 */
public final class DESedeKeyFactory extends SecretKeyFactorySpi {
    
    /**
     * Set once in the static block; every method checks it for null before each trace call, so a
     * null value turns all tracing off.
     */
    private static Debug debugLogger;
    private static String logSourceName;
    /**
     * Indexed 0 to 16 throughout the class: entry 4 is compared with key algorithms, entries 8, 5
     * and 1 with key formats, entry 10 is loaded as a class, and the rest serve as exception
     * messages and trace labels.
     */
    private static final String[] decodedStrings;

    static {
        // Each pass decodes one string and stores it, moving state and index forward together. The
        // starting state -1 falls to the default branch, which writes slot 0, and case k writes
        // slot k+1, so 17 passes fill slots 0 to 16 in order.
        String[] array = new String[17];
        String[] bufRef = array;
        int index = 0;
        String input = "";
        byte state = -1;
        decodeLoop:
        while (true) {
            String result = decodeString(unmaskChars(input));
            switch (state) {
                case 0:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 2;
                    input = "";
                    state = 1;
                    break;
                case 1:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 3;
                    input = "";
                    state = 2;
                    break;
                case 2:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 4;
                    input = "";
                    state = 3;
                    break;
                case 3:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 5;
                    input = "";
                    state = 4;
                    break;
                case 4:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 6;
                    input = "";
                    state = 5;
                    break;
                case 5:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 7;
                    input = "";
                    state = 6;
                    break;
                case 6:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 8;
                    input = "";
                    state = 7;
                    break;
                case 7:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 9;
                    input = "";
                    state = 8;
                    break;
                case 8:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 10;
                    input = "";
                    state = 9;
                    break;
                case 9:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 11;
                    input = "";
                    state = 10;
                    break;
                case 10:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 12;
                    input = "";
                    state = 11;
                    break;
                case 11:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 13;
                    input = "";
                    state = 12;
                    break;
                case 12:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 14;
                    input = "";
                    state = 13;
                    break;
                case 13:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 15;
                    input = "";
                    state = 14;
                    break;
                case 14:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 16;
                    input = "";
                    state = 15;
                    break;
                case 15:
                    bufRef[index] = (result);
                    // The table is assigned to the final field only after its last slot, 16, has
                    // been written, so readers never see a partly filled table.
                    decodedStrings = array;
                    String data = "";
                    int step = -1;
                    // first the debug instance, then the log source name
                    while (true) {
                        // The inner loop runs exactly twice: step -1 takes the default branch for
                        // the logger, then step 0 sets the source name.
                        String input1 = decodeString(unmaskChars(data));
                        switch (step) {
                            case 0:
                                logSourceName = (input1);
                                // The label is needed because a plain break would leave only the
                                // switch, and the outer while loop would run again.
                                break decodeLoop;
                            default:
                                debugLogger = Debug.getInstance(input1);
                                data = "";
                                step = 0;
                                break;
                        }
                    }
                default:
                    bufRef[index] = (result);
                    bufRef = array;
                    index = 1;
                    input = "";
                    state = 0;
            }
        }
    }
    
    public DESedeKeyFactory() {
   
      if (debugLogger != null) {
	  
    	  debugLogger.entry(16384L, DESedeKeyFactory.logSourceName, decodedStrings[12]);
      }

      // Provider initialization runs inside the constructor, so creating a factory sets up the
      // provider before any key is made; the entry and exit traces wrap it.
      IBMJCECCA.initialize();

      if (debugLogger != null) {
    	  debugLogger.exit(16384L, DESedeKeyFactory.logSourceName, decodedStrings[12]);
      }
    }

    /**
     * See superclass documentation abstract method
     */
    @Override
    protected SecretKey engineGenerateSecret(KeySpec keySpec) 
        throws InvalidKeySpecException {

      SecretKey retval = null;

      if (debugLogger != null) {

	  debugLogger.entry(16384L, DESedeKeyFactory.logSourceName, decodedStrings[2], keySpec);
      }

      // make sure the parameter is the right sort of key spec
      if (keySpec == null ||
          (!(keySpec instanceof DESedeKeySpec)   &&
           !(keySpec instanceof javax.crypto.spec.DESedeKeySpec) &&
           !(keySpec instanceof SecretKeySpec)   &&
           !(keySpec instanceof KeyLabelKeySpec))) {

	  if (debugLogger != null) {

	      debugLogger.text(16384L, DESedeKeyFactory.logSourceName, decodedStrings[2], decodedStrings[0]);
	      debugLogger.exit(16384L, DESedeKeyFactory.logSourceName, decodedStrings[2]);
	  }

	  // Reached for a null spec or any spec outside the four accepted types; entry 0 is reused as
	  // the message for an unsupported spec class in engineGetKeySpec.
	  throw new InvalidKeySpecException(decodedStrings[0]);
      }
      
      // get a DESedeKey
      try {
          // The branches are tested in order, and anything that is none of the first three is cast
          // to the javax DESedeKeySpec, which the check above guarantees.
          if (keySpec instanceof SecretKeySpec) {  // DESede Key in clear text

        	 byte[] encodedKey = ((SecretKeySpec)keySpec).getEncoded();
        	 // The javax DESedeKeySpec constructor rejects fewer than 24 bytes with
        	 // InvalidKeyException, which is caught below, and getKey returns only the first 24
        	 // bytes. For example, 32 raw bytes become a 24-byte key.
        	 javax.crypto.spec.DESedeKeySpec deSpec = new javax.crypto.spec.DESedeKeySpec(encodedKey);   	 
        	 retval = new DESedeKey(deSpec.getKey());

          } else if (keySpec instanceof KeyLabelKeySpec) {
        	  
        	  byte[] keyLabel = ((KeyLabelKeySpec)keySpec).getLabelBytes();
        	  // Table entry 1 is passed as the key type for label-based keys; the same entry is
        	  // also accepted as a key format in engineGetKeySpec, so such a key can be turned
        	  // back into a spec.
        	  retval = new DESedeKey(decodedStrings[1], keyLabel);
        	  
          } else if (keySpec instanceof DESedeKeySpec) {
        	  
              DESedeKeySpec deSpec = (DESedeKeySpec)keySpec;
              // pass the specified DESede key data to the key constructor
              retval = new DESedeKey(deSpec.getType(), deSpec.getKey());
             
          } else {
              javax.crypto.spec.DESedeKeySpec deSpec = (javax.crypto.spec.DESedeKeySpec)keySpec;
          	  retval = new DESedeKey(deSpec.getKey());
          }	
          
      } catch (InvalidKeyException ex) {
	  if (debugLogger != null) {
	      debugLogger.exception(16384L, DESedeKeyFactory.logSourceName, decodedStrings[2], ex);
	  }
	  // The caught exception's message is appended to the prefix in entry 6, but the exception
	  // itself is not attached as a cause.
	  throw new InvalidKeySpecException(decodedStrings[6] + ex.getMessage());
      }
      
      if (debugLogger != null) {

	  debugLogger.exit(16384L, DESedeKeyFactory.logSourceName, decodedStrings[2], retval);
      }

      return retval;
    }

    /**
     * See superclass documentation abstract method
     */
    @Override
    protected KeySpec engineGetKeySpec(SecretKey key, Class keySpec)
        throws InvalidKeySpecException {

      if (debugLogger != null) {

	  debugLogger.entry(16384L, DESedeKeyFactory.logSourceName, decodedStrings[7], key, keySpec);
      }

      // The InvalidKeySpecExceptions thrown inside this try are not caught by either handler, so
      // they reach the caller unchanged.
      try {
      
	  // make sure the first parameter is a secret key of the supported algorithm
	  if (key == null || 
	      !(key instanceof SecretKey) ||
	      !key.getAlgorithm().equalsIgnoreCase(decodedStrings[4])) {

	      if (debugLogger != null) {

		  debugLogger.text(16384L, DESedeKeyFactory.logSourceName, decodedStrings[7], decodedStrings[9]);
	      }
	      throw new InvalidKeySpecException(decodedStrings[9]);
	  }
	  
	  // The target spec class is resolved by name on every call. Because isAssignableFrom is used,
	  // the caller may request that class or any subclass of it, but not a superclass.
	  Class specCls = Class.forName(decodedStrings[10]);
	  // A null format fails all three equals checks below, because each comparison starts from the
	  // table string, so a null format is rejected with entry 11 rather than causing a null
	  // dereference.
	  String keyformat = key.getFormat();
	   
	  // make sure the second parameter is the expected spec class
	  // or a subclass of it.
	  if(keySpec == null || 
	      !specCls.isAssignableFrom(keySpec)) {
	      if (debugLogger != null) {

		  debugLogger.text(16384L, DESedeKeyFactory.logSourceName, decodedStrings[7], decodedStrings[0]);
	      }

	      throw new InvalidKeySpecException(decodedStrings[0]);
	  }
	   
	  // make sure the format is one of the supported formats.
	  else if (!decodedStrings[8].equals(keyformat) &&
		   !decodedStrings[5].equals(keyformat) && 
		   !decodedStrings[1].equals(keyformat)) {
	      if (debugLogger != null) {

		  debugLogger.text(16384L, DESedeKeyFactory.logSourceName, decodedStrings[7],  decodedStrings[11]);
	      }

	      throw new InvalidKeySpecException(decodedStrings[11]);
	  }
	    
	  // The exit is traced before the spec is built, so a failure in the DESedeKeySpec constructor
	  // shows up as an exception trace after an exit trace.
	  if (debugLogger != null) {
	      debugLogger.exit(16384L, DESedeKeyFactory.logSourceName, decodedStrings[7]);
	  }

	  // we know that this is already an hdwrCCA key, so we
	  // return a DESedeKeySpec
	  return new DESedeKeySpec(key.getEncoded(), keyformat);
      }
      catch (InvalidKeyException e) {
	  if (debugLogger != null) {
	      debugLogger.exception(16384L, DESedeKeyFactory.logSourceName, decodedStrings[7], e);
	  }
	  // Unlike engineGenerateSecret, this handler drops the original message and uses entry 6
	  // alone.
	  throw new InvalidKeySpecException(decodedStrings[6]);
      }
      // Class.forName() Exception 
      catch (ClassNotFoundException e2) {	
	  if (debugLogger != null) {
	      debugLogger.exception(16384L, DESedeKeyFactory.logSourceName, decodedStrings[7], e2);
	  }
	  throw new InvalidKeySpecException(decodedStrings[3]+ e2.getMessage());
      }
    }

    /**
     * See superclass documentation abstract method
     */
    @Override
    protected SecretKey engineTranslateKey(SecretKey key)
        throws InvalidKeyException {

	SecretKey s = null;

      if (debugLogger != null) {
	
	  debugLogger.entry(16384L, DESedeKeyFactory.logSourceName, decodedStrings[14], key);
      }

        // make sure the parameter has the supported algorithm and format
        if (key == null ||
            !key.getAlgorithm().equalsIgnoreCase(decodedStrings[4]) ||
            !key.getFormat().equalsIgnoreCase(decodedStrings[8])) {
            
            // Reached for a null key, any other algorithm, or any format other than entry 8. The
            // format test here ignores case and is narrower than engineGetKeySpec, which also
            // accepts entries 5 and 1.
            if (debugLogger != null) {
            
                debugLogger.text(16384L, DESedeKeyFactory.logSourceName, decodedStrings[14], decodedStrings[9]);
            }

        throw new InvalidKeyException(decodedStrings[9]);
        }

        try {

          // A key that is already a DESedeKey is returned as the same instance, without a round
          // trip.
          if (key instanceof DESedeKey) {

            if (debugLogger != null) {
          
                debugLogger.exit(16384L, DESedeKeyFactory.logSourceName, decodedStrings[16], key);
            }

            // Any other key goes through engineGetKeySpec and then engineGenerateSecret, so both
            // methods' checks apply to it in that order.
            return key;
          }
      
          // get a DESedeKeySpec from the key
          javax.crypto.spec.DESedeKeySpec desedeKeySpec = (javax.crypto.spec.DESedeKeySpec) engineGetKeySpec(key,
                          javax.crypto.spec.DESedeKeySpec.class);
    
	    // use the DESedeKeySpec to generate a key
	    s = engineGenerateSecret(desedeKeySpec);

	    if (debugLogger != null) {

		debugLogger.exit(16384L, DESedeKeyFactory.logSourceName, decodedStrings[13], s);
	    }

	    return s;
	}
	catch (InvalidKeySpecException e) {
	    if (debugLogger != null) {
		debugLogger.exception(16384L, DESedeKeyFactory.logSourceName, decodedStrings[14], e);
	    }
	    // A spec failure from either step is reported as InvalidKeyException with the fixed
	    // message in entry 15; the original exception is only traced.
	    throw new InvalidKeyException(decodedStrings[15]);
	}
    }
    
    /**
     * Only a one-character array is changed: its character is XORed with 78. Arrays of zero or two
     * or more characters are returned as they are. For a single character, this step and
     * decodeString's key 74 at position 0 together amount to XOR with 4, since 78 ^ 74 = 4.
     */
    private static char[] unmaskChars(String str) {
	char[] arr = str.toCharArray();
	char[] chars = arr;
	if (chars.length >= 2)
	    return arr;
	if (chars.length == 0)
	    return arr;
	
	final int n = 78 ^ arr[0];
	arr[0] = (char) n;
	return arr;
    }
    
    /**
     * XORs each character in place with a key that repeats every five positions (74, 24, 127, 10,
     * 78). For example, position 7 gives 7 % 5 = 2, so the key is 127. The result is interned, so
     * equal table entries share one String instance.
     */
    private static String decodeString(char[] data) {
		final char[] arr = data;
		final int length = arr.length;
		int pos = 0;
		// a single character is decoded before the end is checked
		boolean checkEnd = length > 1;
		while (true) {
		    if (checkEnd) {
				if (length <= pos) {
				    return new String(arr).intern();
				}
		    }
		    int key;
		    switch (pos % 5) {
				case 0: {
				    key = 74;
				    break;
				}
				case 1: {
				    key = 24;
				    break;
				}
				case 2: {
				    key = 127;
				    break;
				}
				case 3: {
				    key = 10;
				    break;
				}
				default: {
				    key = 78;
				    break;
				}
		    }
		    // This writes into the array it is given; unmaskChars hands over the fresh array from
		    // toCharArray, so the source String is not affected.
		    arr[pos] ^= (char) key;
		    ++pos;
		    checkEnd = true;
		}
    }
}
