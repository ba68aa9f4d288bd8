package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.SecretKey;

/**
 * This class represents a DES key. This means it can be used by ICSF
 * to do encryption operations and export it to another form
 * 
 */
public class DESKey implements SecretKey {

    static final long serialVersionUID = 3275551846378258804L;
    
    // the key type, also returned as the format
    private String keyType;
    
    // the 8 byte key
    private byte[] key;
    // the DES ICSF token
    private byte[] icsfToken;
    // the DES CCA key label
    private byte[] ckdsLabel;

    // Debug
    private static Debug debug;
    // This class name
    private static String className;
    private static final String [] stringTable;
    
    static  {
            String[] table = new String[29];
            table[0] = fromMaskedChars(toMaskedChars(""));
            table[1] = fromMaskedChars(toMaskedChars(""));
            table[2] = fromMaskedChars(toMaskedChars(""));
            table[3] = fromMaskedChars(toMaskedChars(""));
            table[4] = fromMaskedChars(toMaskedChars(""));
            table[5] = fromMaskedChars(toMaskedChars(""));
            table[6] = fromMaskedChars(toMaskedChars(""));
            table[7] = fromMaskedChars(toMaskedChars(""));
            table[8] = fromMaskedChars(toMaskedChars(""));
            table[9] = fromMaskedChars(toMaskedChars(""));
            table[10] = fromMaskedChars(toMaskedChars(""));
            table[11] = fromMaskedChars(toMaskedChars(""));
            table[12] = fromMaskedChars(toMaskedChars(""));
            table[13] = fromMaskedChars(toMaskedChars(""));
            table[14] = fromMaskedChars(toMaskedChars(""));
            table[15] = fromMaskedChars(toMaskedChars(""));
            table[16] = fromMaskedChars(toMaskedChars(""));
            table[17] = fromMaskedChars(toMaskedChars(""));
            table[18] = fromMaskedChars(toMaskedChars(""));
            table[19] = fromMaskedChars(toMaskedChars(""));
            table[20] = fromMaskedChars(toMaskedChars(""));
            table[21] = fromMaskedChars(toMaskedChars(""));
            table[22] = fromMaskedChars(toMaskedChars(""));
            table[23] = fromMaskedChars(toMaskedChars(""));
            table[24] = fromMaskedChars(toMaskedChars(""));
            table[25] = fromMaskedChars(toMaskedChars(""));
            table[26] = fromMaskedChars(toMaskedChars(""));
            table[27] = fromMaskedChars(toMaskedChars(""));
            table[28] = fromMaskedChars(toMaskedChars(""));
            stringTable = table;

            debug = Debug.getInstance(fromMaskedChars(toMaskedChars("")));
            className = fromMaskedChars(toMaskedChars(""));
    }
    
	/**
	 * Constructs a SecretKey from the first 8 bytes of a byte array.
	 *
	 * @param key the byte array representing the key.
	 *
	 */
	DESKey(byte[] key) throws InvalidKeyException {
		this(key, 0);
	    
		if (debug != null) debug.entry(16384L, className, stringTable[9]);
		
		keyType = stringTable[5];
		
		if (debug != null) debug.exit(16384L, className, stringTable[9]);
	}
	
	/**
	 * Constructs a SecretKey with a given key type and key.
	 *
	 * @param key   the key specified as an array of bytes.
	 * @param keyType the type of the key.
	 *
	 */
	DESKey(String keyType, byte[] key) throws InvalidKeyException {

		if (debug != null) debug.entry(16384L, className, stringTable[9], keyType);
		
		this.keyType = keyType;

		if (stringTable[5].equals(this.keyType)) {
			int keylength = 0;
			if (key != null) keylength = key.length;
		
			if( key==null || keylength != 8 ){				    
				if (debug != null) {
					debug.text(16384L, className, stringTable[9], stringTable[8]);
					debug.exit(16384L, className, stringTable[9]);
				}				
				throw new InvalidKeyException(stringTable[8]); 
			}
			this.icsfToken = null;
			this.ckdsLabel = null;
			this.key = new byte[8];
		   DESKeyGenerator.adjustParity(key, 0);
		   System.arraycopy(key, 0, this.key, 0, 8);
		   
		} else if (stringTable[1].equals(this.keyType)) {
			if( null==key || 0==key.length ){
				if (debug != null) {
					debug.text(16384L, className, stringTable[9], stringTable[11]);
					debug.exit(16384L, className, stringTable[9]);
				}				
				throw new InvalidKeyException(stringTable[11]);
			}
			this.key = null;
			this.icsfToken = key.clone();
			this.ckdsLabel = null;

		} else if (stringTable[3].equals(this.keyType)) {
			if( null==key || 0==key.length ){
				if (debug != null) {
					debug.text(16384L, className, stringTable[9], stringTable[10]);
					debug.exit(16384L, className, stringTable[9]);
				}				
				throw new InvalidKeyException(stringTable[10]);
			}
			this.key = null;
			this.icsfToken = null;
			this.ckdsLabel = key.clone();
			
		} else {
			if (debug != null) {
				debug.text(16384L, className, stringTable[9], stringTable[12]);
				debug.exit(16384L, className, stringTable[9]);
			}				
			throw new InvalidKeyException(stringTable[12]);
		}
		
		if (debug != null) debug.exit(16384L, className, stringTable[9]);
	}

	/**
	 * Constructs a SecretKey from bytes stored in a byte array. The
	 * key begins <code>offset</code> bytes into the array and is
	 * 8 bytes long.
	 *
	 * @param key the byte array representing the key.
	 *
	 * @exception InvalidKeyException if the key is not valid.
	 */
	DESKey(byte key[], int offset) throws InvalidKeyException {
	    
		if (debug != null) debug.entry(16384L, className, stringTable[9], new Integer(offset));

		if (key==null || key.length-offset<8) {
			if (debug != null) {
				debug.text(16384L, className, stringTable[9], stringTable[8]);
				debug.exit(16384L, className, stringTable[9]);
			}				
			throw new InvalidKeyException(stringTable[8]);
		}

		this.key = new byte[8];
		DESKeyGenerator.adjustParity(key, offset);
		System.arraycopy(key, offset, this.key, 0, 8);
		
		
		if (debug != null) debug.exit(16384L, className, stringTable[9]);
	}

	
	/**
	 * Returns the standard algorithm name for this key.
	 *
	 * @return the name of the algorithm associated with this key.
	 */
	public String getAlgorithm() {		
		
		if (debug != null) {
			debug.entry(16384L, className, stringTable[13]);
			debug.exit(16384L, className, stringTable[13], stringTable[14]);
		}
		
		return stringTable[14];
	}


	/**
	 * Returns the key in its primary encoding format.
	 *
	 * @return the encoded key
	 */
	public byte[] getEncoded() {		
		
        byte[] ret = null;
		
		if (debug != null) debug.entry(16384L, className, stringTable[4]);

		if (stringTable[5].equals(this.keyType)) {
		    ret = this.key.clone();
		    
		} else if (stringTable[1].equals(this.keyType)) {
			try {
				ret = getToken();
			} catch (Exception e) { ret = null; }
		    
		} else if (stringTable[3].equals(this.keyType)) {
			try {
				ret = getLabel();
			} catch (Exception e) { ret = null; }
		}
		
		if (debug != null) debug.exit(16384L, className, stringTable[4]);
		return ret;
	}

	/**
	 * Returns the DES key ICSF token of this key.
	 * @return the DES key token
     * @exception InvalidKeyException if this object is not an ICSF token key
	 */
	public byte[] getToken() throws InvalidKeyException {
		
		if (debug != null) debug.entry(16384L, className, stringTable[2]);
		
		if (stringTable[1].equals(this.keyType)) {
			if (debug != null) debug.exit(16384L, className, stringTable[2]);
		 	return(this.icsfToken.clone());	
		} else {
			if (debug != null) {
			    debug.text(16384L, className, stringTable[2], stringTable[0]);
			    debug.exit(16384L, className, stringTable[2]);
			}				
			throw new InvalidKeyException(stringTable[0]);
		}
		
	}
	
	/**
	 * Returns the DES CCA label of this key.
	 * @return the DES CCA label
     * @exception InvalidKeyException if this object is not a CKDS label
	 */
	public byte[] getLabel() throws InvalidKeyException {
		
		if (debug != null) debug.entry(16384L, className, stringTable[6]);
		
		if (stringTable[3].equals(this.keyType)) {
			if (debug != null) debug.exit(16384L, className, stringTable[6], this.ckdsLabel.clone());
			return(this.ckdsLabel.clone());		
		} else {
			if (debug != null) {
			    debug.text(16384L, className, stringTable[6], stringTable[7]);
			    debug.exit(16384L, className, stringTable[6]);
			}				
			throw new InvalidKeyException(stringTable[7]);
		}
	}

	/**
	 * Deletes the CCA key from CKDS
	 */
	public void deleteCKDSEntry() throws InvalidKeyException {
		
		if (debug != null) debug.entry(16384L, className, stringTable[28]);
		
		// the label
		byte [] label = getLabel();
		
		SymmetricKeyUtils skr = new SymmetricKeyUtils();
		skr.checkStatus(label);
		
		if (debug != null) debug.exit(16384L, className, stringTable[28]);
	}
	
	
	/**
	 * Returns the encoding format name for this key, which is its
	 * key type.
	 *
	 * @return the name of the encoding format.
	 */
	public String getFormat() {		
		if (debug != null) {
			debug.entry(16384L, className, stringTable[19]);
			debug.exit(16384L, className, stringTable[19], keyType);
		}
		
		return keyType;
	}

	
	/**
	 * Returns a hash code value for this object.
	 *
	 * @return a hash code value for this object.
	 */
	 public int hashCode() {

		 if (debug != null) debug.entry(16384L, className, stringTable[18]);
		 
		int h = 0;
		byte[] encoded = getEncoded();

		for (int i=1; i < encoded.length; i++)
			h += encoded[i] * i;
		
		h ^= stringTable[17].hashCode();

		if (debug != null) debug.exit(16384L, className, stringTable[18], h);
		return h;
	}

	/**
	 * Tests for key equality. Two keys are equal if they are both
	 * DES keys of the same format and <code>getEncoded()</code>
	 * returns equal values.
	 *
	 * @param anObject the object to compare with this object.
	 * @return true if <code>anObject</code> is a DES key
	 * and both its key value and the key value of <code>this</code>
	 * are equal, false otherwise.
	 * @see #hashCode()
	 */
	public boolean equals(Object anObject) {		
		if (debug != null) debug.entry(16384L, className, stringTable[23], anObject);

		if (this == anObject) {
			if (debug != null) debug.exit(16384L, className, stringTable[27], true);
			return true;
		}

		if (!(anObject instanceof DESKey)) {
			if (debug != null) debug.exit(16384L, className, stringTable[21], false);
			return false;
		}

		// Check Algorithm
		if (!((DESKey)anObject).getAlgorithm().equalsIgnoreCase(stringTable[14])) {
			if (debug != null) debug.exit(16384L, className, stringTable[25], false);;
			return false;
		}

		// Check Format
		if (!((DESKey)anObject).getFormat().equals(this.keyType)) {
			if (debug != null) debug.exit(16384L, className, stringTable[24], false);;
			return false;
		}

		// get the bytes
		byte[] rawThis = null;
		byte[] rawThat = null;
		
		try { rawThis = this.getEncoded(); } catch(Exception e) {
			if (debug != null) {
			    debug.exception(16384L, className, stringTable[20], e);
				debug.exit(16384L, className, stringTable[20], false);
			}
			return false; }

		try { rawThat = ((DESKey)anObject).getEncoded(); } catch(Exception e) {
			if (debug != null) {
				debug.exception(16384L, className, stringTable[22], e);
				debug.exit(16384L, className, stringTable[22], false);
			}
			return false; }

		// Compare, then clear the copy of the other key
		boolean retval = Arrays.equals(rawThis, rawThat);
		Arrays.fill(rawThat, (byte)0x0);
		
		if (debug != null) debug.exit(16384L, className, stringTable[26], retval);
		
		return retval;
	}

	/**
	 * Reconstitutes this key from the stream.
	 */
	private void readObject(ObjectInputStream s)
		throws IOException, ClassNotFoundException {
			
		if (debug != null) debug.entry(8192L, className, stringTable[16], s);
		
		s.defaultReadObject();
		// make sure we don't share references ...
		//
		if (stringTable[5].equals(keyType)) {
			this.key = this.key.clone();
			this.icsfToken = null;
			this.ckdsLabel = null;
		} else if (stringTable[1].equals(keyType)) {
			this.key = null;
			this.icsfToken = this.icsfToken.clone();
			this.ckdsLabel = null;
		} else if (stringTable[3].equals(keyType)) {
			this.key = null;
			this.icsfToken = null;
			this.ckdsLabel = this.ckdsLabel.clone();
		}
		
		if (debug != null) debug.exit(8192L, className, stringTable[16]);

	}

	protected void finalize() {
		
		if (debug != null) debug.entry(16384L, className, stringTable[15]); 
		
		if (this.key != null) {
			Arrays.fill(this.key, (byte)0x0);
			this.key = null;
		} else if (null!=this.icsfToken) {
			Arrays.fill(this.icsfToken, (byte)0x0);
			this.icsfToken = null;
		} else if (null!=this.ckdsLabel) {
			Arrays.fill(this.ckdsLabel, (byte)0x0);
			this.ckdsLabel = null;
		}			
		
		if (debug != null) debug.exit(16384L, className, stringTable[15]);

	}

    // Converts a String to a char[], pre-masking a single char
    private static char [] toMaskedChars(String enc) {
        char [] trans = enc.toCharArray();

        if (trans.length < 2)
            if (trans.length == 0) return trans;
            else {
                trans[0] ^= 0x1d;
                return trans;
            }

        return trans;
    }

    // Converts a masked char[] to a String
    private static String fromMaskedChars(char [] encryptedString) {
        int tIndex;
        char tChar;

        for (int counter = 0; counter < encryptedString.length; counter += tIndex) {
            tIndex = 1; tChar = encryptedString[counter];
         	switch (counter %  5) {
        case 0: tChar ^= 0x77;
        	break;
        case 1: tChar ^= 0x28;
    		break;
        case 2: tChar ^= 0x3b;
    		break;
        case 3: tChar ^= 0x4f;
    		break;
        default: tChar ^= 0x1d;
          	}
            
            encryptedString[counter] = tChar;

        }

        return (new String(encryptedString)).intern();
    }

}
